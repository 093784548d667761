/*
 * Supplies the grading rules for one district, school and year. It computes the credit a student
 * earns in a course from recorded period, semester and final-exam marks. It also reads grading
 * scales, weights, period dates, honor-roll bands, GPA messages and posting switches from the
 * SWITCHES table. setEnvironment fixes the district, school and year that every query binds, and
 * getCourseValues loads the course credit and term flags that the credit methods read through
 * getCredit, isHalfTerm, isOneTerm and isBothTerms, so both must run first. Each credit method
 * also leaves the attempted-credit figure in CUP for getCUP. Database failures mostly show a modal
 * error dialog and fall back to defaults.
 */
package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import pams.Master;
import pams.misc.PAMSFrame;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import PamsCoreLib.sched.scCourseRecord;
import PamsCoreLib.sched.scCourseUtility;
import java.sql.Date;
import javax.swing.JOptionPane;
import pams.misc.DataLink;

public class grGradeAssistant {

	public Statement stmt;

	/**
	 * Set only through setEnvironment, which turns null into an empty string. Nearly every
	 * SWITCHES, GRADES, RESOURCE and stugpa query binds these three values, and the credit rules
	 * compare district and school against fixed codes.
	 */
	public String year;
	public String district;
	public String school;

	public String showSemester, showFinal;

	/**
	 * Starts from the gradelockpassword setting when the object is built. isLockedGrade overwrites
	 * it from record type 07, so getLockedPwd returns whichever value was written last.
	 */
	public String lockedPwd = Master.getSetting("gradelockpassword", null);


	private String dateformat = "yyyy-MM-dd", timeformat = "hh:mm:ss";
	private String currtime = null;
	private String currdate = null;

	/**
	 * Credit attempted, as a string, left by the most recent getCUE or getCUEarned call. It is
	 * empty when an S, N or U mark stops the calculation or when the rules find no rows. For the
	 * GRADES-based methods, a schedule type other than 6, 9, 4 or 8 leaves the previous value in
	 * place.
	 */
	private String CUP="";

	/**
	 * Both formatters are reused on every call. The date and time getters reapply their pattern
	 * before each format, so a pattern passed to getCurrentDate(String) does not carry over to the
	 * next plain call.
	 */
	private SimpleDateFormat dateform = new SimpleDateFormat(), timeform = new SimpleDateFormat();
	/**
	 * Captured once when the object is built and then only moved forward by the date and time
	 * getters. The dates they return are therefore construction time plus three seconds per call,
	 * not a fresh clock reading.
	 */
	private GregorianCalendar realDate = new GregorianCalendar();

	/**
	 * floor, ceiling and round are filled by useFloor. course_credit is filled by getCourseValues,
	 * which stores any negative credit as -1.
	 */
	private float floor, ceiling, round, course_credit;
	/**
	 * Term flags that getCourseValues resets and then sets from the course's semester code and
	 * comments. The credit methods branch on them through their is- getters.
	 */
	private boolean half = false, halfTerm=false, oneTerm=false, bothTerms=false, grade40=false;
	private boolean honorCourse=false, advancedPlacement=false;
	public boolean alternate=false;
	/**
	 * waveExamFloor, allowNegative and autoPostAtnd are only ever switched on, by useFloor. Once a
	 * grade level sets one, it stays true for later calls on the same object.
	 */
	private boolean waveExamFloor=false;
	private boolean allowNegative=false;
	private boolean autoPostAtnd=false;
	private String pdfFileName=null;
	private String courseCode="";
	private int contentArea=0;
	/**
	 * calcAlpha, examRequired and comprehensiveExam are cleared and set again on every isPostAlpha
	 * call.
	 */
	boolean calcAlpha=false;
	private boolean examRequired=false;
	private boolean comprehensiveExam=false;
	/**
	 * Defaults to true. useFloor rewrites it on each call and clears it whenever the posting
	 * switch's average-on-detail flag is anything but D.
	 */
	private boolean finalOnDetail=true;

	public static String ManualS = "Manual.txt";

	private String SPACE = " ";
	private String NOT_FOUND_LOW = "Not Found In Courses File For Grade ";
	private String NOT_FOUND_HIGH = "Not Found In Courses File For Grade 9 Or Above";

	/**
	 * Schedule type code that steers the credit and CUP rules: 6 and 9 split periods into two
	 * groups, and 4 and 8 use the gpny 3 and 4 marks for a second half. It defaults to 6, and
	 * setScheduleType and getScheduleType overwrite it.
	 */
	private String scheduleType="6";

	/**
	 * Shared by every instance. loadCurYearGpaLine formats GPAs to four places with it before
	 * cutting them to three.
	 */
	private static DecimalFormat dFormat = new DecimalFormat("0.0000");


	private Master master;

	/**
	 * Every query in the class is prepared through this link, which is built on the connection the
	 * constructor picks.
	 */
	private PCLDataLink dLink;


	/**
	 * Keeps the caller's Statement and builds the data link on PAMSFrame's connection. master
	 * stays null, so getMaster returns null for objects made this way.
	 */
	public grGradeAssistant(Statement stmt) {
		this.stmt = stmt;
		System.gc();
		dLink = new PCLDataLink(PAMSFrame.getConnection());
	}


	/**
	 * Keeps the Master and builds the data link on Master's static connection. stmt stays null in
	 * this case.
	 */
	public grGradeAssistant(Master m) {
		master = m;
		System.gc();
		dLink = new PCLDataLink(Master.getConnection());
	}


	public Master getMaster() {
		return master;
	}


	/**
	 * Must run before any query method, because year, district and school are bound into those
	 * queries and the credit rules compare district and school codes with equals. Null becomes an
	 * empty string and surrounding spaces are trimmed, so a code such as 053 must be passed in
	 * exactly that form.
	 */
	public void setEnvironment(String year, String district, String school) {
		this.year = year!=null ? year.trim() : "";
		this.district = district!=null ? district.trim() : "";
		this.school = school!=null ? school.trim() : "";
	}



	// Each call advances the stored calendar by three seconds before formatting.
	public String getCurrentDate() {
		// isLockedGrade parses this yyyy-MM-dd result with java.sql.Date.valueOf, so dateformat
		// has to keep that layout.
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		return currdate;
	}



	/**
	 * Takes the same three-second step as getCurrentDate but formats with the caller's pattern.
	 * The next plain getCurrentDate call reapplies yyyy-MM-dd.
	 */
	public String getCurrentDate(String format) {
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(format);
		currdate = dateform.format(realDate.getTime());
		return currdate;
	}



	/**
	 * hh is the 12-hour clock with no AM/PM marker, so a time of 13:05:00 formats as 01:05:00, the
	 * same as 1 in the morning.
	 */
	public String getCurrentTime() {
		realDate.add(Calendar.SECOND, 3);
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		return currtime;
	}



	/**
	 * Returns the text before the first space, for values laid out as a number and then a letter:
	 * "87 B+" gives "87". A value with no space makes substring(0, -1) throw, and a null throws on
	 * indexOf. Both land in the catch and give "0".
	 */
	public String getNumericGrade(String value) {
		try {
			value = value.substring(0, value.indexOf(" "));
		} catch (Exception e) {
			value = "0";
		}
		return value;
	}



	/**
	 * Keeps everything after the first space: "87 B+*" gives "B+*", and the *, @ and # marks then
	 * turn into spaces that are trimmed, leaving "B+". With no space, indexOf gives -1, so the
	 * whole trimmed value is kept and "A" stays "A". Null becomes " ", whose space is at index 0,
	 * so the result is empty.
	 */
	public String getAlphaGrade(String value) {
		value = value!=null ? value.trim() : " ";
		value = value.substring(value.indexOf(" ")+1, value.length()).trim();
		value = value.replace('*',' ');
		value = value.replace('@',' ');
		value = value.replace('#',' ');
		return value.trim();
	}



	/**
	 * Appends getCurrentTime, which advances the shared calendar, so building a user stamp also
	 * shifts the next date or time by three seconds.
	 */
	public String getUser(String programInitials) {
		return programInitials+System.getProperty("user.name")+"-"+getCurrentTime();
	}



	/**
	 * Meaningful only right after a getCUE or getCUEarned call for the same course; this getter
	 * does not recalculate the value.
	 */
	public String getCUP() {
		return CUP;
	}


	public void setScheduleType(String value) {
		// Null falls back to 6, the same default the field starts with.
		scheduleType = value!=null ? value.trim() : "6";
	}


	public String getSchedule() {
		return scheduleType;
	}



	public String getPDF() {
		return pdfFileName;
	}


	public String getCourseCode() {
		return courseCode;
	}


	public int getContentArea() {
		return contentArea;
	}


	public boolean isHonorCourse() {
		return honorCourse;
	}

	public boolean isAPCourse() {
		return advancedPlacement;
	}

    /* getCUE - returns the credit earned */
    public String getCUE(String sidno, String grade, String course) {

      // Set to true to trace each stage of the calculation on standard output.
      boolean showCalc = false;
      float fCredit = 0f;
      String alpha = "", gpny = "", val = "";
      String fullCredit, halfCredit = "";
      String s1alpha = "", s2alpha = "", s3alpha = "", s4alpha = ""; // semester grades
      boolean passS1 = false, passS2 = false, passS3 = false, passS4 = false; // semester pass/fail
      boolean passF1 = false, passF2 = false; // final exams pass/fail
      boolean hasS1 = false, hasS2 = false, hasS3 = false, hasS4 = false; // has semesters
      boolean hasF1 = false, hasF2 = false; // has final exams
      boolean hasP1 = false, hasP2 = false, hasP3 = false, hasP4 = false; // has grading periods
      boolean hasP5 = false, hasP6 = false, hasP7 = false, hasP8 = false; // has grading periods
      boolean violation = false;  // any violations such as I, W, *, # or @ marks

      // getCredit is the course credit loaded by getCourseValues. Zero or below becomes NC, and NC
      // skips the half-credit and partial-credit lookups that follow.
      fullCredit = (this.getCredit() <=0.0) ? "NC" : ("" + this.getCredit());
      String schedType = this.getSchedule();
      // Stays Y, which allows partial credit, when the course has no credit, when record type 04
      // has no row, or when its flag is null. Any other stored value means no partial credit.
      String partialAllowed = "Y"; // allow partial credit

      if (showCalc) System.out.println("fullCredit:" + fullCredit);
	  if (showCalc) System.out.println("schedType:" + schedType);

      if (!fullCredit.equals("NC") & !fullCredit.equals("")) {
		  // Half the course credit. It serves both as the half-credit amount and as the
		  // per-semester or per-period unit, so a 1.0 credit gives 0.5.
		  fCredit = (Float.parseFloat(fullCredit) / 2f);

          try {
      	    // Report-card settings for the grade level. Only the last matching row's
      	    // swrcpartialcredit counts.
      	    ResultSet recType = this.getRecordType(grade,"04");
      	    recType.last();
      	    if (recType.last()){
              partialAllowed = (recType.getString("swrcpartialcredit") != null) ? recType.getString("swrcpartialcredit") : "Y";
		    }
      	    recType.close();
      	    recType = null;
          } catch (SQLException e) {
      	    System.out.println("ERROR getRecordType 04: " + e);
          }
	  }

      // Half credit is reported only when it exceeds 0.25; otherwise the full credit stands in.
      // Credit 1.0 gives halfCredit 0.5. Credit 0.5 gives fCredit 0.25 and halfCredit 0.5. NC
      // stays NC.
      halfCredit = (fCredit > 0.25) ? ("" + fCredit) : fullCredit;

      if (showCalc) System.out.println("halfCredit:" + halfCredit);

      // A failure in this query is only printed. The rules below still run on whatever flags were
      // set before it, which usually means no credit earned.
      try {
        PreparedStatement pstmt = dLink.prepareStatement(
        "SELECT grrectype,grrecperiod,grmark,grgpny FROM GRADES " +
        "WHERE grsidno = ? AND grcorlocal = ? AND grschyear = ? AND grdistrict = ?",false);
        pstmt.setString(1,sidno);
        pstmt.setString(2,course);
        pstmt.setString(3,year);
        pstmt.setString(4,district);

        String recordType = "";
        String recordPeriod = "";
        ResultSet gradesRS = pstmt.executeQuery();
        while (gradesRS.next()) { // going across entire list!!!

          recordType = gradesRS.getString("grrectype");
          recordPeriod = gradesRS.getString("grrecperiod");
          alpha = gradesRS.getString("grmark");
          gpny = gradesRS.getString("grgpny");
          // A null gpny becomes 0, which matches none of the slot numbers. A final with gpny 0
          // becomes the first-half final. A semester with gpny 0 goes to the period test or else
          // to semester 2.
          gpny = (gpny != null) ? gpny.trim() : "0";
          // A null mark is treated as F, so it still records the slot but never passes it.
          alpha = (alpha != null) ? alpha.toUpperCase().trim() : "F";

          // True when the mark is empty or is one of S, N, U, SN, NU or SNU. The whole calculation
          // then stops with no credit earned and no credit attempted, and any rows not yet read
          // are ignored.
          if ("SNU".indexOf(alpha) > -1) {
             CUP = "";
             return "";
		  }

          if (recordType.equalsIgnoreCase("F")) {
            //*** FINAL EXAM ***
            if ((schedType.equals("4") | schedType.equals("8")) & gpny.equals("3") | gpny.equals("4"))  { // 4 X 4 Block
            	hasF2 = true;
            	// Passing means the mark contains no F, so D passes and F+ fails.
            	if (alpha.indexOf("F") == -1) passF2 = true; //S3,S4
            } else {  // All others
            	hasF1 = true;
            	if (alpha.indexOf("F") == -1) passF1 = true;
            }

            // do other checks here
            if (alpha.indexOf("*") > -1) violation = true;
            if (alpha.indexOf("#") > -1) violation = true;
            if (alpha.indexOf("@") > -1) violation = true;
            // An incomplete or withdrawal mark on any final cancels the passes of both finals,
            // including one set by an earlier row, and counts as a violation.
            if (alpha.toUpperCase().indexOf("I") > -1) {
              passF1 = passF2 = false; violation = true; //*** flag error ****
            }
            if (alpha.toUpperCase().indexOf("W") > -1) {
              passF1 = passF2 = false; violation = true; //*** flag error ****
            }

          } else if (recordType.equalsIgnoreCase("S")) {

            //*** SEMESTER ***
            if (gpny.equals("1")) {
            	// Semester slots are tested in order and the first match wins. Because gpny 1 and
            	// 2 come before the schedule tests, a gpny 1 row is semester 1 under every
            	// schedule.
            	hasS1 = true;
            	s1alpha = alpha;
            	if (alpha.indexOf("F") == -1) passS1 = true; //S1
            	if (alpha.toUpperCase().indexOf("I") > -1) passS1 = false;
                if (alpha.toUpperCase().indexOf("W") > -1) passS1 = false;

            } else if (gpny.equals("2")) {
            	hasS2 = true;
            	s2alpha = alpha;
            	if (alpha.indexOf("F") == -1) passS2 = true; //S2
            	if (alpha.toUpperCase().indexOf("I") > -1) passS2 = false;
                if (alpha.toUpperCase().indexOf("W") > -1) passS2 = false;

            // 4 x 4 schedules!!
            } else if ((schedType.equals("4") | schedType.equals("8")) & isBothTerms() & gpny.equals("3")) { // Q1 and Q2
            		// On a 4 or 8 schedule, a course flagged for both terms files its gpny 3
            		// semester as semester 1. The S1 and S2 rules below then judge it together
            		// with any gpny 2 row.
            		hasS1 = true;
                	s1alpha = alpha;
                	if (alpha.indexOf("F") == -1) passS1 = true; //S1
                	if (alpha.toUpperCase().indexOf("I") > -1) passS1 = false;
                	if (alpha.toUpperCase().indexOf("W") > -1) passS1 = false;
            } else if ((schedType.equals("4") | schedType.equals("8")) & (gpny.equals("3"))) {
                 	// Otherwise, on those two schedules, gpny 3 is semester 3 of the S3/S4 pair.
                 	hasS3 = true;
                 	s3alpha = alpha;
                 	if (alpha.indexOf("F") == -1) passS3 = true; //S3
                 	if (alpha.toUpperCase().indexOf("I") > -1) passS3 = false;
                 	if (alpha.toUpperCase().indexOf("W") > -1) passS3 = false;
            } else if (!schedType.equals("4") & !schedType.equals("8") & recordPeriod.equals("1")) {
            	// On schedules other than 4 and 8, a row whose gpny is not 1 or 2 is placed by its
            	// period number, and period 1 means semester 1.
            	hasS1 = true;
            	s1alpha = alpha;
            	if (alpha.indexOf("F") == -1) passS1 = true; //S1
            	if (alpha.toUpperCase().indexOf("I") > -1) passS1 = false;
            	if (alpha.toUpperCase().indexOf("W") > -1) passS1 = false;
            } else if (gpny.equals("4")) {
            	// A gpny 4 row lands here unless it is on a schedule other than 4 or 8 and its
            	// period is 1.
            	hasS4 = true;
            	s4alpha = alpha;
            	if (alpha.indexOf("F") == -1) passS4 = true; //S4
            	if (alpha.toUpperCase().indexOf("I") > -1 ) passS4 = false;
                if (alpha.toUpperCase().indexOf("W") > -1) passS4 = false;
            } else {
            	// Every remaining semester row, including one whose gpny was null, counts as
            	// semester 2.
            	hasS2 = true;
            	s2alpha = alpha;
            	if (alpha.indexOf("F") == -1) passS2 = true; //S2
            	if (alpha.toUpperCase().indexOf("I") > -1) passS2 = false;
            	if (alpha.toUpperCase().indexOf("W") > -1) passS2 = false;
            }

          } else if (recordType.equalsIgnoreCase("P")) {

            //*** QUARTER ***
            if (recordPeriod.equals("1")) {hasP1 = true;}
            else if (recordPeriod.equals("2")) {hasP2 = true;}
            else if (recordPeriod.equals("3")) {hasP3 = true;}
            else if (recordPeriod.equals("4")) {hasP4 = true;}
            else if (recordPeriod.equals("5")) {hasP5 = true;}
            else if (recordPeriod.equals("6")) {hasP6 = true;}
            else if (recordPeriod.equals("7")) {hasP7 = true;}
            else if (recordPeriod.equals("8")) {hasP8 = true;}
          }
        }
        gradesRS.close(); gradesRS = null;
        pstmt.close(); pstmt = null;

      } catch (SQLException ge) {System.out.println("ERROR gradesRS: " + ge);}

      if (showCalc) System.out.println("partialAllowed:" + partialAllowed);

      // start logic

     if (!partialAllowed.equalsIgnoreCase("Y")) { // NO Partial Credit

       //** CUE **
       // just test for passing
       if (passF1) val = fullCredit;
       if (passF2) val = fullCredit;

	   if (showCalc) System.out.println("1: " + course + " " + fullCredit + " " + halfCredit + " " + val);

       // Each later rule overwrites val, so the order of the blocks sets their priority. The
       // violation wipe and the district 053 and 016 rules come last and win over the general
       // ones.
       if (!this.isHalfTerm()) {
         //** CUEX **
         if (fCredit > 0.25 & passF1 & hasS1 & !hasS2) val = halfCredit;
         if (fCredit >0.25 &  passF1 & !hasS1 & hasS2) val = halfCredit;
         if (fCredit > 0.25 & passF2 & hasS3 & !hasS4) val = halfCredit;
         if (fCredit > 0.25 & passF2 & !hasS3 & hasS4) val = halfCredit;
       }

	   if (showCalc) System.out.println("2: " + course + " " + fullCredit + " " + halfCredit + " " + val);

       //** CUE **
       if (!hasF1 & passS1 & passS2) val = fullCredit;
       // With no final in a half, passing both of its semesters earns the full credit; the same
       // rule for semesters 1 and 2 sits just before this one.
       if (!hasF2 & passS3 & passS4) val = fullCredit;
       // For a one-semester course, any passed semester whose half has no final earns the full
       // credit.
       if (this.isHalfTerm()) {
         if (!hasF1 & passS1) val = fullCredit;
         if (!hasF1 & passS2) val = fullCredit;
         if (!hasF2 & passS3) val = fullCredit;
         if (!hasF2 & passS4) val = fullCredit;
       }

	   if (showCalc) System.out.println("3: " + course + " " + fullCredit + " " + halfCredit + " " + val);

         //** CUEX **
       if ((!district.equals("2421")) & ((!district.equals("031") & !school.equals("013"))) &
           ((!district.equals("039") & !school.equals("003")) &
           (!district.equals("016")) & (!district.equals("048")) &
           (!district.equals("004")) & (!district.equals("001")))) { // excluded districts
         // These rules apply except when the district is 2421, 031, 039, 016, 048, 004 or 001, or
         // when the school code is 013 or 003 in any district, since each school test is ANDed on
         // its own. Where they apply, a passed semester recorded without its partner and without a
         // final earns half credit.
         if (!hasF1 & passS1 & !hasS2 & !this.isHalfTerm()) val = halfCredit;
         if (!hasF1 & !hasS1 & passS2 & !this.isHalfTerm()) val = halfCredit;
         if (!hasF2 & !hasS3 & passS4 & !this.isHalfTerm()) val = halfCredit;
         if (!hasF2 & passS3 & !hasS4 & !this.isHalfTerm()) val = halfCredit;
       }

	   if (showCalc) System.out.println("4: " + course + " " + fullCredit + " " + halfCredit + " " + val);

       // check violations
       if ((hasF1 | hasF2) & !passF1 & !passF2 & violation) val = "";

       // district 053
       if (district.equals("053")) {
         // District 053 caps a passed final at half credit in three cases: the matching second
         // semester did not pass; the first semester failed while the second is exactly D; or the
         // first semester's mark carries a *. Just before this block, a recorded final with
         // neither half passed and any violation mark clears val to empty.
         if (passF1 & !passS2) val = halfCredit;
         if (passF1 & hasS1 & !passS1 & s2alpha.equals("D")) val = halfCredit;
         if (passF2 & !passS4) val = halfCredit;
         if (passF2 & hasS3 & !passS3 & s4alpha.equals("D")) val = halfCredit;

         if (passF1 & s1alpha.indexOf("*") > -1) val = halfCredit;
         if (passF2 & s3alpha.indexOf("*") > -1) val = halfCredit;
       }

       if (district.equals("016") & (!hasF1 & !hasF2) & !this.isBothTerms()) {
   		 // In district 016, with no finals and a course not flagged both terms, each passed
   		 // semester earns fCredit. Credit 1.0 with two passed semesters gives 0.5 × 2 = "1.0".
   		 // With none passed the result is empty.
   		 int passed = 0;
         if (passS1) passed++;
         if (passS2) passed++;
         if (passS3) passed++;
         if (passS4) passed++;
         val = (passed > 0) ? String.valueOf(fCredit * passed) : "";
       }

       if (showCalc) System.out.println("5: " + course + " " + fullCredit + " " + halfCredit + " " + val);

	   if (showCalc) System.out.println("No Partial Credit Allowed - " + course + " " + fullCredit + " " + halfCredit + " " + val);

     } else { // Partial Credit Allowed

       //** CUE Partial****
       if (showCalc) System.out.println("1: " + course + " " + fullCredit + " " + halfCredit + " " + val);
       // just test for passing
       if (passF1) val = fullCredit;
       if (passF2) val = fullCredit;

	   if (showCalc) System.out.println("2: " + course + " " + fullCredit + " " + halfCredit + " " + val);

       //** CUEX ****
       if (!this.isHalfTerm() & !passF1 & !passF2) {
		  // With partial credit allowed and no final passed, each passed semester adds fCredit,
		  // but only when fCredit exceeds 0.25. Credit 1.0 with S1 and S3 passed gives "1.0",
		  // while credit 0.5 always gives "0.0". A failed final does not block this sum.
		  float iVal = 0f;

          if (fCredit > 0.25 & passS1) iVal += fCredit;
          if (fCredit > 0.25 & passS2) iVal += fCredit;
          if (fCredit > 0.25 & passS3) iVal += fCredit;
          if (fCredit > 0.25 & passS4) iVal += fCredit;
          val = iVal + "";
       } else if (!this.isHalfTerm()) {

		 if (showCalc) System.out.println("X: " + course + " " + passF1 + " " + hasS1 + " " + hasS2);
       	 if (showCalc) System.out.println("X: " + course + " " + passF2 + " " + hasS3 + " " + hasS4);

         // Here some final passed, and half credit replaces the full credit when only one semester
         // of that half is on record.
         if (fCredit > 0.25 & passF1 & hasS1 & !hasS2) val = halfCredit;
         if (fCredit > 0.25 & passF1 & !hasS1 & hasS2) val = halfCredit;
         if (fCredit > 0.25 & passF2 & hasS3 & !hasS4) val = halfCredit;
         if (fCredit > 0.25 & passF2 & !hasS3 & hasS4) val = halfCredit;
       }

	   if (showCalc) System.out.println("3: " + course + " " + fullCredit + " " + halfCredit + " " + val);

       //** CUE Partial****
       if (this.isHalfTerm()) {
         // For a one-semester course, a passed semester with no final in its half earns the full
         // credit, overriding the sum above.
         if (!hasF1 & passS1) val = fullCredit;
         if (!hasF1 & passS2) val = fullCredit;
         if (!hasF2 & passS3) val = fullCredit;
         if (!hasF2 & passS4) val = fullCredit;
       }

	   if (showCalc) System.out.println("4: " + course + " " + fullCredit + " " + halfCredit + " " + val);

       //** CUEX Partial****
       if ((!district.equals("2421")) & ((!district.equals("031") & !school.equals("013"))) & ((!district.equals("039") & !school.equals("003")) & (!district.equals("016")))) { // excluded districts
         // Uses the same exclusions as the no-partial branch except 048, 004 and 001. The test is
         // on passing rather than on having a record, so one passed and one failed semester
         // without a final gives half credit.
         if (!hasF1 & passS1 & !passS2 & !this.isHalfTerm()) val = halfCredit;
         if (!hasF1 & !passS1 & passS2 & !this.isHalfTerm()) val = halfCredit;
         if (!hasF2 & !passS3 & passS4 & !this.isHalfTerm()) val = halfCredit;
         if (!hasF2 & passS3 & !passS4 & !this.isHalfTerm()) val = halfCredit;
       }

       // district 053
       if (district.equals("053")) {
         if (passF1 & !passS2) val = halfCredit;
         if (passF1 & hasS1 & !passS1 & s2alpha.equals("D")) val = halfCredit;
         if (passF2 & !passS4) val = halfCredit;
         if (passF2 & hasS3 & !passS3 & s4alpha.equals("D")) val = halfCredit;

         if (passF1 & s1alpha.indexOf("*") > -1) val = halfCredit;
         if (passF2 & s3alpha.indexOf("*") > -1) val = halfCredit;
       }

       if (district.equals("016") & (!hasF1 & !hasF2) & !this.isBothTerms()) {
   		 // The same per-semester count for district 016 as in the no-partial branch.
   		 int passed = 0;
         if (passS1) passed++;
         if (passS2) passed++;
         if (passS3) passed++;
         if (passS4) passed++;
         val = (passed > 0) ? String.valueOf(fCredit * passed) : "";
       }

       if (showCalc) System.out.println("5: " + course + " " + fullCredit + " " + halfCredit + " " + val);

	   if (showCalc) System.out.println("Partial Credit Allowed - " + course + " " + fullCredit + " " + halfCredit + " " + val);
     }

     // CUP logic

     if (schedType.equals("6")) {
     		// Schedule 6 splits periods into 1–3 and 4–6. CUP starts at half credit and becomes
     		// the full credit when both groups have a period row, or for a one-semester course
     		// with a complete group or any S1 or S2 row. With no period rows it is the full credit
     		// if a first-half final exists, and empty otherwise. Example: credit 1.0 with P2 and
     		// P5 rows gives "1.0", while P2 alone gives "0.5".
     		CUP = halfCredit;
     		if (this.isHalfTerm() & hasP1 & hasP2 & hasP3) CUP = fullCredit;
     		if (this.isHalfTerm() & hasP4 & hasP5 & hasP6) CUP = fullCredit;
     		if (this.isHalfTerm() & hasS1) CUP = fullCredit;
     		if (this.isHalfTerm() & hasS2) CUP = fullCredit;
			if ((hasP1 | hasP2 | hasP3) & (hasP4 | hasP5 | hasP6)) CUP = fullCredit;
     		if (!hasP1 & !hasP2 & !hasP3 & !hasP4 & !hasP5 & !hasP6 & hasF1) CUP = fullCredit;

     		if (!hasP1 & !hasP2 & !hasP3 & !hasP4 & !hasP5 & !hasP6 & !hasF1) CUP = "";

     } else if (schedType.equals("9")) {
     		// Schedule 9 applies the same rules to periods 1–2 and 4–5. A period 3 row plays no
     		// part here.
     		CUP = halfCredit;
     		if (this.isHalfTerm() & hasP1 & hasP2) CUP = fullCredit;
     		if (this.isHalfTerm() & hasP4 & hasP5) CUP = fullCredit;
     		if (this.isHalfTerm() & hasS1) CUP = fullCredit;
     		if (this.isHalfTerm() & hasS2) CUP = fullCredit;
	 		if ((hasP1 | hasP2) & (hasP4 | hasP5)) CUP = fullCredit;
     		if (!hasP1 & !hasP2 & !hasP4 & !hasP5 & hasF1) CUP = fullCredit;

     		if (!hasP1 & !hasP2 & !hasP4 & !hasP5 & !hasF1) CUP = "";

     } else if (schedType.equals("4")) {
     		// Schedule 4 starts at half credit and moves to full for two periods of one half or
     		// for one period from each half. For courses not flagged both terms it then scales by
     		// period count. With credit 1.0 (fCredit 0.5), P1, P2 and P3 give "1.5", and all four
     		// periods give "2.0".
     		CUP = halfCredit;
     		if (hasP1 & hasP2 & !this.isBothTerms()) CUP = fullCredit;
     		if ((hasP1 | hasP2) & (hasP4 | hasP5) & this.isBothTerms()) CUP = fullCredit;
     		if (hasP3 & hasP4) CUP = fullCredit;
     		if ((hasP1 | hasP2) & (hasP3 | hasP4)) CUP = fullCredit;

     		if ((hasP1 | hasP2) & (hasP3 & hasP4) & !this.isBothTerms()) CUP = (fCredit * 3f) + "";
     		if (hasP1 & hasP2 & (hasP3 | hasP4) & !this.isBothTerms()) CUP = (fCredit * 3f) + "";
     		if (hasP1 & hasP2 & hasP3 & hasP4 & !this.isBothTerms()) CUP = (fCredit * 4f) + "";

     		// A final with no period rows at all still counts as the full credit attempted.
     		if (!hasP1 & !hasP2 & !hasP3 & !hasP4 & (hasF1 | hasF2)) CUP = fullCredit;

     		// half credit courses here
     		if (fCredit <= 0.25) {
                 // Courses of 0.5 credit or less (fCredit at most 0.25) are rescaled. A one-term
                 // course counts fCredit per period present, up to 4 ×. Any other course counts
                 // two units per period, up to 8 ×. Credit 0.5 with all four periods gives "1.0"
                 // for one term and "2.0" otherwise. A single period leaves the half credit set
                 // above.
                 if (this.isOneTerm()) {
			     	if (hasP1 & hasP2) CUP = (fCredit * 2f) + "";
         	        if (hasP3 & hasP4) CUP = (fCredit * 2f) + "";
         	        if ((hasP1 | hasP2) & (hasP3 | hasP4)) CUP = (fCredit * 2f) + "";

     		      	if ((hasP1 | hasP2) & (hasP3 & hasP4)) CUP = (fCredit * 3f) + "";
     		       	if (hasP1 & hasP2 & (hasP3 | hasP4)) CUP = (fCredit * 3f) + "";
     		        if (hasP1 & hasP2 & hasP3 & hasP4) CUP = (fCredit * 4f) + "";
                 } else {
			     	if (hasP1 & hasP2) CUP = (fCredit * 4f) + "";
         	        if (hasP3 & hasP4) CUP = (fCredit * 4f) + "";
         	        if ((hasP1 | hasP2) & (hasP3 | hasP4)) CUP = (fCredit * 4f) + "";

     		      	if ((hasP1 | hasP2) & (hasP3 & hasP4)) CUP = (fCredit * 6f) + "";
     		       	if (hasP1 & hasP2 & (hasP3 | hasP4)) CUP = (fCredit * 6f) + "";
     		        if (hasP1 & hasP2 & hasP3 & hasP4) CUP = (fCredit * 8f) + "";
                 }
 			}

     		// No period rows and no final rows leaves nothing attempted.
     		if (!hasP1 & !hasP2 & !hasP3 & !hasP4 & !hasF1 & !hasF2) CUP = "";

     } else if (schedType.equals("8")) {
     		// Schedule 8 groups periods into 1–4 and 5–8. A complete group, or one row from each
     		// group, gives the full credit.
     		CUP = halfCredit;
     		if (hasP1 & hasP2 & hasP3 & hasP4) CUP = fullCredit;
     		if (hasP5 & hasP6 & hasP7 & hasP8) CUP = fullCredit;
	 		if ((hasP1 | hasP2 | hasP3 | hasP4) & (hasP5 | hasP6 | hasP7 | hasP8)) CUP = fullCredit;

     		if (!hasP1 & !hasP2 & !hasP3 & !hasP4 & !hasP5 & !hasP6 & !hasP7 & !hasP8 & (hasF1 | hasF2)) CUP = fullCredit;

     		// half credit courses here
     		if (fCredit <= 0.25) {
                 // For courses of 0.5 credit or less: a one-term course with rows in both groups
                 // gets 2 × fCredit and a complete group gets 4 ×. Any other course gets 4 × for a
                 // complete group or for rows in both groups, and 8 × when all eight periods are
                 // present.
                 if (this.isOneTerm()) {
           		     if (hasP1 & hasP2 & hasP3 & hasP4) CUP = (fCredit * 2f) + "";
           		     if (hasP5 & hasP6 & hasP7 & hasP8) CUP = (fCredit * 2f) + "";
			     	 if ((hasP1 | hasP2 | hasP3 | hasP4) & (hasP5 | hasP6 | hasP7 | hasP8)) CUP = (fCredit * 2f) + "";

                     if (hasP1 & hasP2 & hasP3 & hasP4) CUP = (fCredit * 4f) + "";
                   	 if (hasP5 & hasP6 & hasP7 & hasP8) CUP = (fCredit * 4f) + "";
                 } else {
                     if (hasP1 & hasP2 & hasP3 & hasP4) CUP = (fCredit * 4f) + "";
                   	 if (hasP5 & hasP6 & hasP7 & hasP8) CUP = (fCredit * 4f) + "";
			     	 if ((hasP1 | hasP2 | hasP3 | hasP4) & (hasP5 | hasP6 | hasP7 | hasP8)) CUP = (fCredit * 4f) + "";

                     if (hasP1 & hasP2 & hasP3 & hasP4 & hasP5 & hasP6 & hasP7 & hasP8) CUP = (fCredit * 8f) + "";
                 }
 			}

     		if (!hasP1 & !hasP2 & !hasP3 & !hasP4 & !hasP5 & !hasP6 & !hasP7 & !hasP8 & !hasF1 & !hasF2) CUP = "";
     }

     // In the no-partial branch val stays empty when no rule fired. In the partial branch a course
     // that is not one-semester gets at least "0.0".
     return val;
    }//End of getCUE method

	/**
	 * Section-aware form of the GRADES credit calculation. It first reads the section's RESOURCE
	 * semester flags. It then counts the student's marks from sections of the course in this
	 * district and year that carry those same flags, plus marks from sections the school's
	 * RESOURCE does not list for the course. Mark classification and the credit and CUP rules
	 * follow getCUE, with the differences noted below. getCourseValues and the schedule type must
	 * be set first.
	 */
	public String getCUEarned(String sidno, String grade, String course, String section){
		boolean showCalc = false; // debug output
	 
		float fCredit = 0;
	  
		String partialAllowed = "Y";
	  
	  	String halfCredit = "";
		String fullCredit = (getCredit()<=0)?"NC":getCredit()+"";
		
		String schedType = getSchedule();
		
		if(showCalc) System.out.println("fullCredit:"+fullCredit  );
		if(showCalc) System.out.println("schedType:"+schedType  );
		
	  	// NC means the course carries no credit. Half credit is then NC too, and the
	  	// partial-credit flag is never looked up.
	  	if(fullCredit.equals("NC") | fullCredit.equals("")){ //If not used
			halfCredit = fullCredit;
		
	  	}else{ //Credit is used
			/* Half Credit values */
			fCredit = Float.parseFloat(fullCredit)/2;
			
			try{

				ResultSet recType = getRecordType(grade,"04"); //Get partial credit rule
				recType.last();
				if(recType.last()){
					partialAllowed = (recType.getString("swrcpartialcredit")!=null?recType.getString("swrcpartialcredit"):"Y"); //Anything but Y means no partial credit
				}	
				recType.close();recType = null;
			}catch(SQLException e){
				System.out.println("ERROR "+"getRecordType 04"+": "+e);
			}

			// Uses the same 0.25 threshold as getCUE, so a course worth 0.5 credit reports its
			// full 0.5 as the half credit.
			if(fCredit>.25){
				halfCredit = fCredit+"";
			}else{
				halfCredit = fullCredit;
			}

     	}   
	  
	  	
		if(showCalc) System.out.println("halfCredit:"+halfCredit  );
		String value = "";
	  	String s1alpha = "";
		String s2alpha = "";
		String s3alpha = "";
		String s4alpha = "";
	  
		String alpha = "";
	  	String recordType = "";
	  	String recordPeriod = "";
		String gpny = "";


		boolean passS1 = false;
		boolean passS2 = false;
		boolean passS3 = false;
		boolean passS4 = false;
	
		boolean passF1 = false;
		boolean passF2 = false;
	
		boolean hasS1 = false;
		boolean hasS2 = false;
		boolean hasS3 = false;
		boolean hasS4 = false;
	
		boolean hasF1 = false;
		boolean hasF2 = false;
	  
		boolean hasP1 = false;
		boolean hasP2 = false;
		boolean hasP3 = false;
		boolean hasP4 = false;
		boolean hasP5 = false;
		boolean hasP6 = false;
		boolean hasP7 = false;
		boolean hasP8 = false;
				
  		boolean violation = false;
	  
		// Semester flags of the given section. When several RESOURCE rows match, the last one read
		// wins; with none, all four stay false.
		boolean S1 = false;
		boolean S2 = false;
		boolean S3 = false;
		boolean S4 = false;
		/* Semester flags of the given section on the Resource */
		try{
    PreparedStatement pstmt = dLink.prepareStatement("SELECT RESEMESTER, RESEMESTER2, RESEMESTER3, RESEMESTER4 "+
            "FROM RESOURCE WHERE REDISTRICT = ? AND RESCHOOL = ? AND REYEAR = ? AND RESECTION = ?",false);
    pstmt.setString(1, district);pstmt.setString(2, school);pstmt.setString(3, year);pstmt.setString(4, section);
    ResultSet rs2 = pstmt.executeQuery();
    while(rs2.next()){
        S1 = (rs2.getString("RESEMESTER")!=null?rs2.getString("RESEMESTER").equals("Y"):false);
        S2 = (rs2.getString("RESEMESTER2")!=null?rs2.getString("RESEMESTER2").equals("Y"):false);
        S3 = (rs2.getString("RESEMESTER3")!=null?rs2.getString("RESEMESTER3").equals("Y"):false);
        S4 = (rs2.getString("RESEMESTER4")!=null?rs2.getString("RESEMESTER4").equals("Y"):false);        
    }
    rs2.close();rs2 = null;
    pstmt.close();pstmt = null;
		}catch(SQLException e){
			e.printStackTrace();
		}
	
	  	ResultSet gradesRS;
		// Two groups joined by OR. The first takes rows of this course from sections that the
		// school's RESOURCE does not list for the course. The second takes rows from sections the
		// district lists for the course in this year; its subquery has no school filter and is
		// narrowed below by the section's semester flags.
		String queryStr = "select grrectype,grrecperiod,grmark,grgpny "+
		" from grades where (grdistrict = ? and grschyear = ? and grsidno = ? and grcorlocal = ? and grsection "+
								"not in (select resection from resource where redistrict = ? and reschool = ? and reyear = ? and recourse = ?)) "+
						  "OR (grdistrict = ? and "+
								"grschyear = ? and grsidno = ? and grcorlocal = ? and grsection in "+
								"(select resection from resource where redistrict = ? and reyear = ? and "+
								"recourse = ?";
	  
	  	
		// Each Y flag of the section adds a matching filter, so only sections that also have each
		// of those semesters count. With no flags set, every section of the course in the district
		// and year qualifies.
		if(S1) queryStr += " and resemester = 'Y'";
	  	if(S2) queryStr += " and resemester2 = 'Y'";
		if(S3) queryStr += " and resemester3 = 'Y'";
		if(S4) queryStr += " and resemester4 = 'Y'";
	  	
		// Closes both the RESOURCE subquery and the second OR group. The semester filters add no
		// placeholders, so the parameter count stays fixed.
		queryStr += "))";
	  
	    try{
    	PreparedStatement pstmt = dLink.prepareStatement(queryStr,false);
		// Fifteen values in placeholder order: four for the first grades filter, four for its
		// subquery, four for the second grades filter, and three for its subquery, which has no
		// school.
		String[] params = {district, year, sidno, course, district, school, year, course,
				district, year, sidno, course, district, year, course};
		for(int i = 0; i < params.length; i++) pstmt.setString(i+1, params[i]);
 	    gradesRS = pstmt.executeQuery();
	  	while (gradesRS.next()){ // run through grade records
		    recordType = gradesRS.getString("grrectype");
		    recordPeriod = gradesRS.getString("grrecperiod");
		    alpha = gradesRS.getString("grmark");
		    gpny  = gradesRS.getString("grgpny");
	  		gpny =(gpny!=null?gpny.trim():"0");
	  		alpha = (alpha != null)?alpha.toUpperCase().trim():"F"; //If Alpha Blank Assume Failing
    		      		
	  		// As in getCUE, an empty mark or one made only of S, N and U ends the calculation with
	  		// no credit earned and no credit attempted.
	  		if("SNU".indexOf(alpha)>-1){
		    	CUP = ""; return "";
		    }
	      
	  	if(recordType.equalsIgnoreCase("F")){
			// Unlike getCUE, a gpny 3 final on a 4 or 8 schedule goes to the second half only when
			// the course is not flagged both terms. A gpny 4 final still always does.
			if(((schedType.equals("4") | schedType.equals("8")) & (!isBothTerms() & gpny.equals("3"))) | gpny.equals("4")){
		    	hasF2 = true;		    	
		      	if((alpha.indexOf("F") == -1)) passF2 = true;		      	
			}else{
				hasF1 = true;		        
		      	if((alpha.indexOf("F") == -1)) passF1 = true;
			}
			if(alpha.indexOf("*")>-1) violation = true;
		    if(alpha.indexOf("#")>-1) violation = true;
		    if(alpha.indexOf("@")>-1) violation = true;
		      
			if(alpha.toUpperCase().indexOf("I")>-1){ 
				passF1 = false;
				passF2 = false;
				violation = true;
			}
	      	if(alpha.toUpperCase().indexOf("W")>-1){ 
				passF1 = false;
				passF2 = false;
				violation = true;
			}
	    }else if(recordType.equalsIgnoreCase("S")){ //Semester
			if(gpny.equals("1")){
		    	hasS1 = true;
		        s1alpha = alpha;
		        if((alpha.indexOf("F") == -1)) passS1 = true;
		        if(alpha.toUpperCase().indexOf("I")>-1) passS1 = false;
		        if(alpha.toUpperCase().indexOf("W")>-1) passS1 = false;
		    }else if(gpny.equals("2")){
		        hasS2 = true; s2alpha = alpha;
		        if((alpha.indexOf("F") == -1)) passS2 = true;
		        if(alpha.toUpperCase().indexOf("I")>-1) passS2 = false;
		        if(alpha.toUpperCase().indexOf("W")>-1) passS2 = false;                
			}else if((schedType.equals("4") | schedType.equals("8")) & isBothTerms() & gpny.equals("3")){
				hasS1 = true; s1alpha = alpha;
		        if((alpha.indexOf("F") == -1)) passS1 = true;
		        if(alpha.toUpperCase().indexOf("I")>-1) passS1 = false;
		        if(alpha.toUpperCase().indexOf("W")>-1) passS1 = false;
			}else if((schedType.equals("4") | schedType.equals("8")) & gpny.equals("3")){
				hasS3 = true; s3alpha = alpha;
		        if((alpha.indexOf("F") == -1)) passS3 = true;
		        if(alpha.toUpperCase().indexOf("I")>-1) passS3 = false;
		        if(alpha.toUpperCase().indexOf("W")>-1) passS3 = false;				
			}else if(!(schedType.equals("4") | schedType.equals("8")) & recordPeriod.equals("1")){
				hasS1 = true; s1alpha = alpha;
		        if((alpha.indexOf("F") == -1)) passS1 = true;
		        if(alpha.toUpperCase().indexOf("I")>-1) passS1 = false;
		        if(alpha.toUpperCase().indexOf("W")>-1) passS1 = false;
			}else if(gpny.equals("4")){
				hasS4 = true; s4alpha = alpha;
		        if((alpha.indexOf("F") == -1)) passS4 = true;
		        if(alpha.toUpperCase().indexOf("I")>-1) passS4 = false;
		        if(alpha.toUpperCase().indexOf("W")>-1) passS4 = false;			
			}else{ 
				hasS2 = true; s2alpha = alpha;
				  
		        if((alpha.indexOf("F") == -1)) passS2 = true;
		        if(alpha.toUpperCase().indexOf("I")>-1) passS2 = false;
		        if(alpha.toUpperCase().indexOf("W")>-1) passS2 = false;		      			      
		      	
		      }
		    }else if(recordType.equalsIgnoreCase("P")){
		        // These are independent ifs, but a row sets at most one flag because the period
		        // values differ.
		        if(recordPeriod.equals("1")) hasP1 = true;
		        if(recordPeriod.equals("2")) hasP2 = true;
		        if(recordPeriod.equals("3")) hasP3 = true;
		        if(recordPeriod.equals("4")) hasP4 = true;		        
		        if(recordPeriod.equals("5")) hasP5 = true;
		        if(recordPeriod.equals("6")) hasP6 = true;
		        if(recordPeriod.equals("7")) hasP7 = true;
		        if(recordPeriod.equals("8")) hasP8 = true;
			}         
  		}
		gradesRS.close();gradesRS = null;
    	pstmt.close();pstmt = null;
    	
      }catch(SQLException ge){
    	  System.out.println("ERROR "+"gradesRS"+": "+ge);
      }
	  	
	  	if(showCalc) System.out.println("partialAllowed:"+partialAllowed);
	  	if(!partialAllowed.equalsIgnoreCase("Y")){ //No Partial Credit
			if(passF1) value = fullCredit;
			if(passF2) value = fullCredit;
			if(showCalc) System.out.println("1: "+course+" "+fullCredit+" "+halfCredit+" "+value);

		    if(!isHalfTerm()){
				if((fCredit > .25) & (passF1) & (hasS1) & (!hasS2)) value = halfCredit;
		        if((fCredit > .25) & (passF1) & (!hasS1) & (hasS2)) value = halfCredit;
				 
				if((fCredit > .25) & (passF2) & (hasS3) & (!hasS4)) value = halfCredit;
				if((fCredit > .25) & (passF2) & (!hasS3) & (hasS4)) value = halfCredit;
		    }
			
			if(showCalc) System.out.println("2: "+course+" "+fullCredit+" "+halfCredit+" "+value);
		    if((!hasF1) & (passS1 & passS2)) value = fullCredit;
			if((!hasF2) & (passS3 & passS4)) value = fullCredit;
		      
			if(isHalfTerm()){
				if((!hasF1) & (passS1)) value = fullCredit;
			    if((!hasF1) & (passS2)) value = fullCredit;
			    if((!hasF2) & (passS3)) value = fullCredit;
				if((!hasF2) & (passS4)) value = fullCredit;
			}
			if(showCalc) System.out.println("3: "+course+" "+fullCredit+" "+halfCredit+" "+value);

			if(!district.equals("2421") & (!district.equals("031") & !school.equals("013")) &
			(!district.equals("039") & !school.equals("003")) & 
			!district.equals("016") & !district.equals("048") & !district.equals("004") & !district.equals("001")){
				if(!hasF1 & passS1 & !hasS2 & !isHalfTerm()) value = halfCredit;
		        if(!hasF1 & !hasS1 & passS2 & !isHalfTerm()) value = halfCredit;
				if(!hasF2 & !hasS3 & passS4 & !isHalfTerm()) value = halfCredit;
		        if(!hasF2 & passS3 & !hasS4 & !isHalfTerm()) value = halfCredit;
			}
			if(showCalc) System.out.println("4: "+course+" "+fullCredit+" "+halfCredit+" "+value);

			if((hasF1|hasF2) && (!passF1 & !passF2) && violation) value = "";
		    
		    if(district.equals("053")){
				if((passF1) & !passS2) value = halfCredit;
				if((passF1) & hasS1 && (!passS1 && s2alpha.equals("D"))) value = halfCredit;
				
				if((passF2) & !passS4) value = halfCredit;
				if((passF2) & hasS3 && (!passS3 && s4alpha.equals("D"))) value = halfCredit;
				
				if((passF1) & s1alpha.indexOf("*")>-1) value = halfCredit;
				if((passF2) & s3alpha.indexOf("*")>-1) value = halfCredit;
		    }

			// District 016: credit for each passed semester when there is no full-year grade
			if(district.equals("016") & (!hasF1 & !hasF2) & !isBothTerms()){
				int passed = 0;
				if(passS1) passed++;
				if(passS2) passed++;
				if(passS3) passed++;
				if(passS4) passed++;
				
				value = (passed>0)?(fCredit*passed) + "" : "";
			}
		      
			// In the no-partial branch only, a both-terms course of 0.5 credit or less earns
			// nothing unless the first-half final passed. This overrides every rule above it.
			if(fCredit <= .25 & isBothTerms() && !passF1){
				value = "";
			}
			if(showCalc) System.out.println("5: "+course+" "+fullCredit+" "+halfCredit+" "+value);

			if(showCalc) System.out.println("No Partial Credit Allowed - "+course+" "+fullCredit+" "+halfCredit+" "+value);
		}else{ //Partial Credit Allowed

			if(showCalc) System.out.println("1: "+course+" "+fullCredit+" "+halfCredit+" "+value);
			if(passF1) value = fullCredit;
			if(passF2) value = fullCredit;
			if(showCalc) System.out.println("2: "+course+" "+fullCredit+" "+halfCredit+" "+value);
		      // With partial credit, a both-terms course of 0.5 credit or less gets "0.0" when the
		      // first-half final did not pass, and otherwise keeps the full credit from that
		      // final. The per-semester sum is skipped for it, though the later rules can still
		      // change the value.
		      if(fCredit <=  .25 & isBothTerms()){ //Half Credit Course but both Semesters
		        if(!passF1) value = "0.0";
		      }else if(!isHalfTerm() & !passF1 & !passF2){
				float iVal = 0;
		        if(fCredit > .25 & passS1) iVal = iVal + fCredit;
		        if(fCredit > .25 & passS2) iVal = iVal + fCredit;
				if(fCredit > .25 & passS3) iVal = iVal + fCredit;
				if(fCredit > .25 & passS4) iVal = iVal + fCredit;
				 
				value = iVal+"";  
			}else if(!isHalfTerm()){
		        if(showCalc) System.out.println("X: "+course+" "+passF1+" "+hasS1+" "+hasS2);
		        if(showCalc) System.out.println("X: "+course+" "+passF2+" "+hasS3+" "+hasS4);
		        
				if((fCredit > .25) & (passF1) & (hasS1) & (!hasS2)) value = halfCredit;
		        if((fCredit > .25) & (passF1) & (!hasS1) & (hasS2)) value = halfCredit;
				if((fCredit > .25) & (passF2) & (hasS3) & (!hasS4)) value = halfCredit;
				if((fCredit > .25) & (passF2) & (!hasS3) & (hasS4)) value = halfCredit;
		      }
			if(showCalc) System.out.println("3: "+course+" "+fullCredit+" "+halfCredit+" "+value);
		      if(isHalfTerm()){
				if((!hasF1) & (passS1)) value = fullCredit;
				if((!hasF1) & (passS2)) value = fullCredit;
				if((!hasF2) & (passS3)) value = fullCredit;
				if((!hasF2) & (passS4)) value = fullCredit;
		      }
       
		      if(showCalc) System.out.println("4: "+course+" "+fullCredit+" "+halfCredit+" "+value);
          
			if(!district.equals("2421") & (!district.equals("031") & !school.equals("013")) & (!district.equals("039") & !school.equals("003")) & !district.equals("016")){
				if(!hasF1 & passS1 & !passS2 & !isHalfTerm()) 
				{value = halfCredit;}
		        if(!hasF1 & !passS1 & passS2 & !isHalfTerm()) value = halfCredit;
				if(!hasF2 & !passS3 & passS4 & !isHalfTerm()) value = halfCredit;
		        if(!hasF2 & passS3 & !passS4 & !isHalfTerm()) value = halfCredit;
			}
		      if(district.equals("053")){
				if((passF1) & !passS2) value = halfCredit;
				if((passF1) & hasS1 && (!passS1 && s2alpha.equals("D"))) value = halfCredit;
				
				if((passF2) & !passS4) value = halfCredit;
				if((passF2) & hasS3 && (!passS3 && s4alpha.equals("D"))) value = halfCredit;
				
				if((passF1) & s1alpha.indexOf("*")>-1) value = halfCredit;
				if((passF2) & s3alpha.indexOf("*")>-1) value = halfCredit;
		      }

			// District 016: credit for each passed semester when there is no full-year grade
			if(district.equals("016") & (!hasF1 & !hasF2) & !isBothTerms()){
				int passed = 0;
				if(passS1) passed++;
				if(passS2) passed++;
				if(passS3) passed++;
				if(passS4) passed++;
				
				value = (passed>0)?(fCredit*passed) + "" : "";
			}      
		      
		      if(showCalc) System.out.println("5: "+course+" "+fullCredit+" "+halfCredit+" "+value);
			if(showCalc) System.out.println("Partial Credit Allowed - "+course+" "+fullCredit+" "+halfCredit+" "+value);

	  	}
		
	//Term Specific Code
	if(schedType.equals("6")){
		// The schedule 6 and 9 attempted-credit rules here match getCUE, including clearing CUP
		// when there are no period rows and no first-half final.
		CUP = halfCredit;
	
		if(isHalfTerm() & hasP1 & hasP2 & hasP3) CUP = fullCredit;
		if(isHalfTerm() & hasP4 & hasP5 & hasP6) CUP = fullCredit;
		if(isHalfTerm() & (hasS1)) CUP = fullCredit;
		if(isHalfTerm() & (hasS2)) CUP = fullCredit;
		
		if(((hasP1 | hasP2 | hasP3) & (hasP4 | hasP5 | hasP6))) CUP = fullCredit;
		if((!hasP1 & !hasP2 & !hasP3 & !hasP4 & !hasP5 & !hasP6) & hasF1)  CUP = fullCredit;
		
		if((!hasP1 & !hasP2 & !hasP3 & !hasP4 & !hasP5 & !hasP6 & !hasF1))  CUP = "";
	
	}else if(schedType.equals("9")){
		CUP = halfCredit;
		
		if(isHalfTerm() & hasP1 & hasP2) CUP = fullCredit;
		if(isHalfTerm() & hasP4 & hasP5) CUP = fullCredit;
		if(isHalfTerm() & (hasS1)) CUP = fullCredit;
		if(isHalfTerm() & (hasS2)) CUP = fullCredit;
		
		if(((hasP1 | hasP2) & (hasP4 | hasP5))) CUP = fullCredit;
		if((!hasP1 & !hasP2 & !hasP4 & !hasP5) & hasF1)  CUP = fullCredit;
		
		if((!hasP1 & !hasP2 & !hasP4 & !hasP5 & !hasF1))  CUP = "";
	}else if(schedType.equals("4")){

		CUP = halfCredit;

		if(hasP1 & hasP2 & !isBothTerms()) CUP = fullCredit;
		if(((hasP1 | hasP2) & (hasP4 | hasP5) & isBothTerms())) CUP = fullCredit;
		if(hasP3 & hasP4) CUP = fullCredit;
		if((hasP1 | hasP2) & (hasP3 | hasP4) ) CUP = fullCredit;
		if(((hasP1 | hasP2) & (hasP3 & hasP4) & (!isBothTerms()) ) ) CUP = (fCredit * 3)+"";
		if(((hasP1 & hasP2) &(hasP3 | hasP4) & (!isBothTerms()) ) ) CUP = (fCredit * 3)+"";
		
		if(((hasP1 & hasP2) & (hasP3 & hasP4) & (!isBothTerms()) ) ) CUP = (fCredit * 4)+"";
		if((!hasP1 & !hasP2 & !hasP3 & !hasP4) & (hasF1 | hasF2)) CUP = fullCredit;

		// For courses of 0.5 credit or less: one-term or grade40 courses count fCredit per period
		// up to 4 ×. Both-terms courses take the full credit from any period 1, 2, 4 or 5 row. All
		// others count two units per period up to 8 ×, so fCredit 0.25 with all four periods gives
		// "2.0".
		if(fCredit <= .25){
			if(showCalc) System.out.println("A: "+course+" "+fullCredit+" "+halfCredit+" "+CUP);
			
			if(isOneTerm() | isGrade40()){
				if(hasP1 & hasP2) CUP = (fCredit * 2)+""; 
				if(hasP3 & hasP4) CUP = (fCredit * 2)+""; 
				if((hasP1 | hasP2) & (hasP3 | hasP4) ) CUP = (fCredit * 2)+""; 
				
				if(((hasP1 | hasP2) & (hasP3 & hasP4) ) ) CUP = (fCredit * 3)+""; 
				if(((hasP1 & hasP2) &(hasP3 | hasP4) ) ) CUP = (fCredit * 3)+"";
				
				if((hasP1 & hasP2) & (hasP3 & hasP4) ) CUP = (fCredit * 4)+"";
				if(showCalc) System.out.println("B: "+course+" "+fullCredit+" "+halfCredit+" "+CUP);
			}else if(isBothTerms()){ 
				if(hasP1 | hasP2 | hasP4 | hasP5) CUP = fullCredit;
				if(showCalc) System.out.println("B: "+course+" "+fullCredit+" "+halfCredit+" "+CUP);
			}else{			
				if(showCalc) System.out.println("C: "+course+" "+fullCredit+" "+halfCredit+" "+CUP);
				if(hasP1 & hasP2) CUP = (fCredit * 4)+"";
				if(hasP3 & hasP4) CUP = (fCredit * 4)+"";
				if((hasP1 | hasP2) & (hasP3 | hasP4) ) CUP = (fCredit * 4)+"";
				
				if(((hasP1 | hasP2) & (hasP3 & hasP4) ) ) CUP = (fCredit * 6)+"";
				if(((hasP1 & hasP2) &(hasP3 | hasP4) ) ) CUP = (fCredit * 6)+"";
				if((hasP1 & hasP2) & (hasP3 & hasP4) ) CUP = (fCredit * 8)+"";
				if(showCalc) System.out.println("D: "+course+" "+fullCredit+" "+halfCredit+" "+CUP);
			}
		}
		if((!hasP1 & !hasP2 & !hasP3 & !hasP4) & (!hasF1 & !hasF2))  CUP = "";
	}else if(schedType.equals("8")){
		CUP = halfCredit;

		if(hasP1 & hasP2 & hasP3 & hasP4) CUP = fullCredit;
		if(hasP5 & hasP6 & hasP7 & hasP8) CUP = fullCredit;

		if(((hasP1 | hasP2 | hasP3 | hasP4) & (hasP5 | hasP6 | hasP7 | hasP8))) CUP = fullCredit;
		if((!hasP1 & !hasP2 & !hasP3 & !hasP4 & !hasP5 & !hasP6 & !hasP7 & !hasP8) & (hasF1 | hasF2))  CUP = fullCredit;

		if(fCredit <= .25){
			if(isOneTerm()){
				if(hasP1 & hasP2 & hasP3 & hasP4) CUP = (fCredit * 2)+"";
				if(hasP5 & hasP6 & hasP7 & hasP8) CUP = (fCredit * 2)+"";

				if(((hasP1 | hasP2 | hasP3 | hasP4) & (hasP5 | hasP6 | hasP7 | hasP8))) CUP = (fCredit * 2)+"";

				if(hasP1 & hasP2 & hasP3 & hasP4) CUP = (fCredit * 4)+"";
				if(hasP5 & hasP6 & hasP7 & hasP8) CUP = (fCredit * 4)+"";
			}else if(isBothTerms()){ 
				// A both-terms course of 0.5 credit or less takes the full credit from any period
				// 1, 2, 4 or 5 row, the same rule as under schedule 4.
				if(hasP1 | hasP2 | hasP4 | hasP5) CUP = fullCredit;
				if(showCalc) System.out.println("B: "+course+" "+fullCredit+" "+halfCredit+" "+CUP);
			}else{
				// The pair checks that follow overwrite these group checks. A course with periods
				// 1–4 all present therefore ends at 2 × fCredit rather than 4 ×: fCredit 0.25
				// gives "1.0" here and then "0.5".
				if(hasP1 & hasP2 & hasP3 & hasP4) CUP = (fCredit * 4)+"";
				if(hasP5 & hasP6 & hasP7 & hasP8) CUP = (fCredit * 4)+"";

				if(hasP1 & hasP2) CUP = (fCredit * 2)+"";
				if(hasP3 & hasP4) CUP = (fCredit * 2)+"";
				if(hasP5 & hasP6) CUP = (fCredit * 2)+"";
				if(hasP7 & hasP8) CUP = (fCredit * 2)+"";
			}
		}

		// No period rows and no finals leaves nothing attempted.
		if((!hasP1 & !hasP2 & !hasP3 & !hasP4 & !hasP5 & !hasP6 & !hasP7 & !hasP8) & (!hasF1 & !hasF2))  CUP = "";		
	}

  	  	return value;
	  }

  /**
   * Transcript form of the credit calculation. It uses the same mark classification and the same
   * earned-credit rules, but reads TRANSCPT rows for the student, course, year and district. It
   * does not classify period rows, so CUP here depends only on semester and final rows.
   * getCourseValues must run first, as for the other forms.
   */
  public String getCUE(String sidno,String grade,String course,boolean boo)
  {
    float fCredit = 0f;
    String partialAllowed = "Y";
    String alpha = "";
    String recordType = "";
    String recordPeriod = "";
    String gpny = "";
    String halfCredit = "";
    String cCredit = "";
    String value = "";
    String s1alpha = "";
    String s2alpha = "";
    String s3alpha = "";
    String s4alpha = "";
    boolean passS1 = false;
    boolean passS2 = false;
    boolean passS3 = false;
    boolean passS4 = false;
    boolean passF1 = false;
    boolean passF2 = false;
    boolean hasS1 = false;
    boolean hasS2 = false;
    boolean hasS3 = false;
    boolean hasS4 = false;
    boolean hasF1 = false;
    boolean hasF2 = false;
    boolean violation = false;
    
    // Zero or negative course credit becomes NC, which leaves fCredit at 0 and halfCredit equal to
    // NC.
    cCredit = getCredit() <= 0d ? "NC" : ""+getCredit();
    String sched = getSchedule();

    // Full Credit
    String fullCredit = cCredit;

    // Half Credit
    if((!cCredit.equals("NC")) & (!cCredit.equals("")))
    {
      fCredit = Float.parseFloat(cCredit) /2f;
      try
      {
        ResultSet recType = getRecordType(grade,"04");
        recType.last();
        
        if(recType.last())
        {
          partialAllowed = recType.getString("swrcpartialcredit") != null ? recType.getString("swrcpartialcredit") : "Y";
        }
        recType.close();
        recType = null;
      }
      catch(SQLException e){System.out.println("ERROR getRecordType 04: "+e);}
      // The same 0.25 threshold: credit 1.0 gives halfCredit "0.5", and credit 0.5 keeps "0.5" as
      // both the half and the full credit.
      if(fCredit > 0.25d) 
        halfCredit = ""+fCredit;
      else
        halfCredit = cCredit;
    }
    else
      halfCredit = cCredit;
      

    
    try
    {
 // Transcript columns mirror the GRADES ones with a tr prefix. A failure is only printed, and the
 // rules run on whatever flags were set.
 PreparedStatement pstmt = dLink.prepareStatement("SELECT trrectype,trrecperiod,trmark,trgpny FROM TRANSCPT WHERE trsidno = ? AND trcorlocal = ? AND trschyear = ? AND trdistrict = ?",false);
 pstmt.setString(1,sidno);
 pstmt.setString(2,course);
 pstmt.setString(3,year);
 pstmt.setString(4,district);
 ResultSet gradesRS = pstmt.executeQuery();

      while(gradesRS.next())
      {
        recordType = gradesRS.getString("trrectype");
        recordPeriod = gradesRS.getString("trrecperiod");
        alpha = gradesRS.getString("trmark");
        gpny = gradesRS.getString("trgpny");
        gpny = gpny != null ? gpny.trim():"0";
        alpha = alpha != null ? alpha.toUpperCase().trim():"F";
        
        if("SNU".indexOf(alpha) > -1 ){CUP = "";return "";}

        if(recordType.equalsIgnoreCase("F"))
        {
          // The same precedence as in getCUE applies: a gpny 4 final is always the second-half
          // final.
          if((sched.equals("4") | sched.equals("8")) & gpny.equals("3") | gpny.equals("4"))
          {
            hasF2 = true;
            if(alpha.indexOf("F") == -1)
              passF2 = true;
          }
          else
          {
            hasF1 = true;
            if(alpha.indexOf("F") == -1)
              passF1 = true;
          }
          if(alpha.indexOf("*") > -1)
            violation = true;
          if(alpha.indexOf("#") > -1)
            violation = true;
          if(alpha.indexOf("@") > -1)
            violation = true;
          if(alpha.toUpperCase().indexOf("I") > -1)
          {
            passF1 = false;
            passF2 = false;
            violation = true;
          }
          if(alpha.toUpperCase().indexOf("W") > -1)
          {
            passF1 = false;
            passF2 = false;
            violation = true;
          }
        }
        else if(recordType.equalsIgnoreCase("S"))
        {
          if(gpny.equals("1"))
          {
            hasS1 = true;
            s1alpha = alpha;
            if(alpha.indexOf("F") == -1)
              passS1 = true;
            if(alpha.toUpperCase().indexOf("I") > -1)
              passS1 = false;
            if(alpha.toUpperCase().indexOf("W") > -1)
              passS1 = false;
          }
          else if(gpny.equals("2"))
          {
            hasS2 = true;
            s2alpha = alpha;
            if(alpha.indexOf("F") == -1)
              passS2 = true;
            if(alpha.toUpperCase().indexOf("I") > -1)
              passS2 = false;
            if(alpha.toUpperCase().indexOf("W") > -1)
              passS2 = false;
          }
          else if((sched.equals("4") | sched.equals("8")) & isBothTerms() & gpny.equals("3"))
          {
            hasS1 = true;
            s1alpha = alpha;
            if(alpha.indexOf("F") == -1)
              passS1 = true;
            if(alpha.toUpperCase().indexOf("I") > -1)
              passS1 = false;
            if(alpha.toUpperCase().indexOf("W") > -1)
              passS1 = false;
          }
          else if((sched.equals("4") | sched.equals("8")) & gpny.equals("3"))
          {
            hasS3 = true;
            s3alpha = alpha;
            if(alpha.indexOf("F") == -1)
              passS3 = true;
            if(alpha.toUpperCase().indexOf("I") > -1)
              passS3 = false;
            if(alpha.toUpperCase().indexOf("W") > -1)
              passS3 = false;
          }
          else if((!sched.equals("4") & !sched.equals("8")) & (recordPeriod.equals("1")))
          {
            hasS1 = true;
            s1alpha = alpha;
            if(alpha.indexOf("F") == -1)
              passS1 = true;
            if(alpha.toUpperCase().indexOf("I") > -1)
              passS1 = false;
            if(alpha.toUpperCase().indexOf("W") > -1)
              passS1 = false;
          }
          else if(gpny.equals("4"))
          {
            hasS4 = true;
            s4alpha = alpha;
            if(alpha.indexOf("F") == -1)
              passS4 = true;
            if(alpha.toUpperCase().indexOf("I") > -1)
              passS4 = false;
            if(alpha.toUpperCase().indexOf("W") > -1)
              passS4 = false;
          }
          else
          {
            hasS2 = true;
            s2alpha = alpha;
            if(alpha.indexOf("F") == -1)
              passS2 = true;
            if(alpha.toUpperCase().indexOf("I") > -1)
              passS2 = false;
            if(alpha.toUpperCase().indexOf("W") > -1)
              passS2 = false;
          }
        }
      }
      gradesRS.close();
      gradesRS = null;
      pstmt.close();
      pstmt = null;
    }
    catch(SQLException ge){System.out.println("ERROR gradesRS: "+ge);}


    if(!partialAllowed.equalsIgnoreCase("Y"))
    {
      if(passF1)
        value = fullCredit;
      if(passF2)
        value = fullCredit;
          
      if(!isHalfTerm())
      {
        if((fCredit > 0.25) & passF1 & hasS1 & !hasS2)
          value = halfCredit;
        if((fCredit > 0.25) & passF1 & !hasS1 & hasS2)
          value = halfCredit;
        if((fCredit > 0.25) & passF2 & hasS3 & !hasS4)
          value = halfCredit;
        if((fCredit > 0.25) & passF2 & !hasS3 & hasS4)
          value = halfCredit;
      }

            
      // No full-year record: both semesters passed earns the full course credit
      if((!hasF1 & passS1) & passS2)
        value = fullCredit;
      if((!hasF2 & passS3) & passS4)
        value = fullCredit;

      // Half-term courses: one passed semester earns the full credit
      if(isHalfTerm())
      {
        if((!hasF1 & passS1))
          value = fullCredit;
        if((!hasF1 & passS2))
          value = fullCredit;
        if((!hasF2 & passS3))
          value = fullCredit;
        if((!hasF2 & passS4))
          value = fullCredit;
      }
          
      // A single semester alone earns half credit, except in the districts and schools listed here
      if(!district.equals("2421") & (!district.equals("031") & !school.equals("013")) & (!district.equals("039") & !school.equals("003")) & !district.equals("016") & !district.equals("048") & !district.equals("004") & !district.equals("001"))
      {
        if((!hasF1 & passS1) & (!hasS2) & !isHalfTerm())
          value = halfCredit;
        if((!hasF1 & !hasS1) & (passS2) & !isHalfTerm())
          value = halfCredit;
        if((!hasF2 & !hasS3) & (passS4) & !isHalfTerm())
          value = halfCredit;
        if((!hasF2 & passS3) & (!hasS4) & !isHalfTerm())
          value = halfCredit;
      }
          
      // A failed year record with a violation mark earns nothing
      if((hasF1 | hasF2) & (!passF1 & !passF2) & violation)
        value = "";

      if(district.equals("053"))
      {
        // Passed year record without a passed second semester earns half credit
        if(passF1 & !passS2)
          value = halfCredit;
        if(passF1 & hasS1 & !passS1 & s2alpha.equals("D"))
          value = halfCredit;

        if(passF2 & !passS4)
          value = halfCredit;
        if(passF2 & hasS3 & !passS3 & s4alpha.equals("D"))
          value = halfCredit;

        // A starred semester grade limits the credit to half
        if(passF1 & s1alpha.indexOf("*") > -1)
          value = halfCredit;
        if(passF2 & s3alpha.indexOf("*") > -1)
          value = halfCredit;
      }
      
      if(district.equals("016") & (!hasF1 & !hasF2) & !isBothTerms())
      {
        int passed = 0;
        if(passS1)
          passed++;
        if(passS2)
          passed++;
        if(passS3)
          passed++;
        if(passS4)
          passed++;
        value = passed > 0 ? String.valueOf(fCredit * passed):"";
      }
    }
    else // Partial credit allowed
    {
      if(passF1)
        value = fullCredit;
      if(passF2)
        value = fullCredit;
          
      if(!isHalfTerm())
      {
        if((fCredit > 0.25) & passF1 & hasS1 & !hasS2)
          value = halfCredit;
        if((fCredit > 0.25) & passF1 & !hasS1 & hasS2)
          value = halfCredit;
        if((fCredit > 0.25) & passF2 & hasS3 & !hasS4)
          value = halfCredit;
        if((fCredit > 0.25) & passF2 & !hasS3 & hasS4)
          value = halfCredit;
      }

      // With partial credit, a failed final still leaves half credit for a passed semester of its
      // half. The no-partial branch has no such rule.
      if(hasF1 & !passF1 & passS1)
        value = halfCredit;
      if(hasF1 & !passF1 & passS2)
        value = halfCredit;
      if(hasF2 & !passF2 & passS3)
        value = halfCredit;
      if(hasF2 & !passF2 & passS4)
        value = halfCredit;
            
      // No full-year record: both semesters passed earns the full course credit
      if((!hasF1 & passS1) & passS2)
        value = fullCredit;
      if((!hasF2 & passS3) & passS4)
        value = fullCredit;

      // Half-term courses: one passed semester earns the full credit
      if(isHalfTerm())
      {
        if((!hasF1 & passS1))
          value = fullCredit;
        if((!hasF1 & passS2))
          value = fullCredit;
        if((!hasF2 & passS3))
          value = fullCredit;
        if((!hasF2 & passS4))
          value = fullCredit;
      }

      // A single passed semester earns half credit, except in the districts and schools listed here
      if(!district.equals("2421") & (!district.equals("031") & !school.equals("013")) & (!district.equals("039") & !school.equals("003")) & !district.equals("016"))
      {
        if((!hasF1 & passS1) & (!passS2) & !isHalfTerm())
          value = halfCredit;
        if((!hasF1 & !passS1) & (passS2) & !isHalfTerm())
          value = halfCredit;
        if((!hasF2 & !passS3) & (passS4) & !isHalfTerm())
          value = halfCredit;
        if((!hasF2 & passS3) & (!passS4) & !isHalfTerm())
          value = halfCredit;
      }
          
      if(district.equals("053"))
      {
        // Passed year record without a passed second semester earns half credit
        if(passF1 & !passS2)
          value = halfCredit;
        if(passF1 & hasS1 & !passS1 & s2alpha.equals("D"))
          value = halfCredit;

        if(passF2 & !passS4)
          value = halfCredit;
        if(passF2 & hasS3 & !passS3 & s4alpha.equals("D"))
          value = halfCredit;

        // A starred semester grade limits the credit to half
        if(passF1 & s1alpha.indexOf("*") > -1)
          value = halfCredit;
        if(passF2 & s3alpha.indexOf("*") > -1)
          value = halfCredit;
      }

      if(district.equals("016") & (!hasF1 & !hasF2) & !isBothTerms())
      {
        int passed = 0;
        if(passS1)
          passed++;
        if(passS2)
          passed++;
        if(passS3)
          passed++;
        if(passS4)
          passed++;
        value = passed > 0 ? String.valueOf(fCredit * passed):"";
      }
    }

    // CUP starts at half credit. It becomes full for a one-semester course with any semester row,
    // for a complete semester pair, or for a final whose half has no semester rows. Example:
    // credit 1.0 with only S1 recorded gives "0.5".
    CUP = halfCredit;
    // Half-term courses with any semester record use the full credit
    if(isHalfTerm() & (hasS1 | hasS2 | hasS3 | hasS4))
      CUP = fullCredit;

    if((hasS1 & hasS2) | (hasS3 & hasS4))
      CUP = fullCredit;
    
    if(((!hasS1 & !hasS2) & hasF1) | ((!hasS3 & !hasS4) & hasF2 ))
      CUP = fullCredit;
    
    return value;
  }

	/**
	 * Single-section form of the GRADES credit calculation. Rows are limited to this section as
	 * well as to the student, course, year and district. Classification and earned-credit rules
	 * match getCUE; the attempted-credit rules differ in the cases noted below.
	 */
	public String getCUE(String sidno, String grade, String course, String section)
	{

		// this routine determines the credit earned for a transcript record

		float fCredit = 0.00f; //calculated part credit value
		String partialAllowed = "Y"; //does alpha earn credit for term pass

		String alpha = "";
		String recordType = "";
		String recordPeriod = "";
		String gpny = "";
		String halfCredit = "";
		String value = "";
		String s1alpha = "";
		String s2alpha = "";
		String s3alpha = "";
		String s4alpha = "";

		boolean passS1 = false;
		boolean passS2 = false;
		boolean passS3 = false;
		boolean passS4 = false;
		boolean passF1 = false;
		boolean passF2 = false;
		boolean hasS1 = false;
		boolean hasS2 = false;
		boolean hasS3 = false;
		boolean hasS4 = false;
		boolean hasF1 = false;
		boolean hasF2 = false;
		boolean hasP1 = false;
		boolean hasP2 = false;
		boolean hasP3 = false;
		boolean hasP4 = false;
		boolean hasP5 = false;
		boolean hasP6 = false;
		boolean hasP7 = false;
		boolean hasP8 = false;

		boolean violation = false; //set to true if alpha,withdrawal etc

		//check for full credit on recorded course
		String fullCredit = (getCredit() <= 0.0) ? "NC" : "" + getCredit();

		String schedType = getSchedule();

		//check for partial credit on recorded course
		if (fullCredit.equals("NC") | fullCredit.equals("")){
			halfCredit = fullCredit;
		}else{
			fCredit = Float.parseFloat(fullCredit) / 2f;

			try{
				ResultSet recType = getRecordType(grade,"04");

				recType.last();
				if (recType.last() == true){
					partialAllowed = (recType.getString("swrcpartialcredit") != null) ? recType.getString("swrcpartialcredit") : "Y";
				}

				recType.close();
				recType = null;
			}catch (SQLException e){
				System.out.println("ERROR getRecordType 04: " + e);
			}


			if (fCredit > 0.25){
				halfCredit = "" + fCredit;
			}else{
				halfCredit = fullCredit;
			}
		}//else

		//gather up grades recorded for this course
		try{
			// The section is bound to the fourth placeholder and the district to the fifth.
			PreparedStatement pstmt = dLink.prepareStatement("SELECT grrectype,grrecperiod,grmark,grgpny FROM GRADES WHERE grsidno = ? AND grcorlocal = ? AND grschyear = ? AND grsection = ?AND grdistrict =?",false);

			pstmt.setString(1,sidno);
			pstmt.setString(2,course);
			pstmt.setString(3,year);
			pstmt.setString(4,section);
			pstmt.setString(5,district);

			ResultSet gradesRS = pstmt.executeQuery();

			while(gradesRS.next()){
				recordType = gradesRS.getString("grrectype");
				recordPeriod = gradesRS.getString("grrecperiod");
				alpha = gradesRS.getString("grmark");

				gpny = gradesRS.getString("grgpny");

				gpny = ((gpny != null)) ? gpny.trim() : "0";

				alpha = (alpha != null) ? alpha.toUpperCase().trim() : "F";

				//blank or S/N/U marks carry no credit value
				if ("SNU".indexOf(alpha) > -1){
					CUP = "";
					return "";
				}

				//build booleans from selected records
				if (recordType.equalsIgnoreCase("F")){

					if ((schedType.equals("4") | schedType.equals("8")) & gpny.equals("3") | gpny.equals("4")){
						hasF2 = true;

						if (alpha.indexOf("F") == -1)
							passF2 = true;
						//end if
					}else{
						hasF1 = true;

						if (alpha.indexOf("F") == -1)
							passF1 = true;
						//end if
					}//end if

					if (alpha.indexOf("*") > -1)
						violation = true;
					//end if

					if (alpha.indexOf("#") > -1)
						violation = true;
					//end if

					if (alpha.indexOf("@") > -1)
						violation = true;

					//incomplete/withdrawal checks
					//doesnt matter which field has it
					if (alpha.toUpperCase().indexOf("I") > -1){
						passF1 = false;
						passF2 = false;
						violation = true;
					}

					if (alpha.toUpperCase().indexOf("W") > -1){
						passF1 = false;
						passF2 = false;
						violation = true;
					}

					// continue skips straight to the next row, with the same effect as reaching
					// the end of the branch.
					continue; //get next record off SQL query
				}else if (recordType.equalsIgnoreCase("S")){

					if (gpny.equals("1")){
						hasS1 = true;
						//save alpha for special conditions
						s1alpha = alpha;

						if (alpha.indexOf("F") == -1)
							passS1 = true;


						if (alpha.toUpperCase().indexOf("I") > -1)
							passS1 = false;
						//end if

						if (alpha.toUpperCase().indexOf("W") > -1)
							passS1 = false;
						//end if

						continue;
					}else if (gpny.equals("2")){
						hasS2 = true;
						//save alpha for special conditions
						s2alpha = alpha;

						if (alpha.indexOf("F") == -1)
							passS2 = true;


						if (alpha.toUpperCase().indexOf("I") > -1)
							passS2 = false;
						//end if

						if (alpha.toUpperCase().indexOf("W") > -1)
							passS2 = false;
						//end if

						continue;
					}else if (((schedType.equals("4") | schedType.equals("8")) & isBothTerms()) & gpny.equals("3")){
						hasS1 = true;
						//save alpha for special conditions
						s1alpha = alpha;

						if (alpha.indexOf("F") == -1)
							passS1 = true;


						if (alpha.toUpperCase().indexOf("I") > -1)
							passS1 = false;
						//end if

						if (alpha.toUpperCase().indexOf("W") > -1)
							passS1 = false;
						//end if

						continue;
					}else if (((schedType.equals("4") | schedType.equals("8")) & gpny.equals("3"))){
						hasS3 = true;
						//save alpha for special conditions
						s3alpha = alpha;

						if (alpha.indexOf("F") == -1)
							passS3 = true;


						if (alpha.toUpperCase().indexOf("I") > -1)
							passS3 = false;
						//end if

						if (alpha.toUpperCase().indexOf("W") > -1)
							passS3 = false;
						//end if

						continue;
					}else if ((!schedType.equals("4") & !schedType.equals("8")) & recordPeriod.equals("1")){
						hasS1 = true;
						//save alpha for special conditions
						s1alpha = alpha;

						if (alpha.indexOf("F") == -1)
							passS1 = true;


						if (alpha.toUpperCase().indexOf("I") > -1)
							passS1 = false;
						//end if

						if (alpha.toUpperCase().indexOf("W") > -1)
							passS1 = false;
						//end if

						continue;
					}else if (gpny.equals("4")){
						hasS4 = true;
						//save alpha for special conditions
						s4alpha = alpha;

						if (alpha.indexOf("F") == -1)
							passS4 = true;


						if (alpha.toUpperCase().indexOf("I") > -1)
							passS4 = false;
						//end if

						if (alpha.toUpperCase().indexOf("W") > -1)
							passS4 = false;
						//end if

						continue;
					}else{
						hasS2 = true;
						//save alpha for special conditions
						s2alpha = alpha;

						if (alpha.indexOf("F") == -1)
							passS2 = true;


						if (alpha.toUpperCase().indexOf("I") > -1)
							passS2 = false;
						//end if

						if (alpha.toUpperCase().indexOf("W") > -1)
							passS2 = false;
						//end if

						continue;
					}//end if
				}else if (recordType.equalsIgnoreCase("P")){
					if (recordPeriod.equals("1")){
						hasP1 = true;
					}else if (recordPeriod.equals("2")){
						hasP2 = true;
					}else if (recordPeriod.equals("3")){
						hasP3 = true;
					}else if (recordPeriod.equals("4")){
						hasP4 = true;
					}else if (recordPeriod.equals("5")){
						hasP5 = true;
					}else if (recordPeriod.equals("6")){
						hasP6 = true;
					}else if (recordPeriod.equals("7")){
						hasP7 = true;
					}else if (recordPeriod.equals("8")){
						hasP8 = true;
					}//end if

					continue;
				}//end if
			}

			gradesRS.close();
			gradesRS = null;
			pstmt.close();
			pstmt = null;

		}catch (SQLException ge){
			System.out.println("ERROR gradesRS: " + ge);
		}

		//generic credit assignment, 2421 overrides
		if (!partialAllowed.equalsIgnoreCase("Y")){
			if (passF1){
				value = fullCredit;
			}

			if (passF2){
				value = fullCredit;
			}

			//handle half term passes
			if (!isHalfTerm()){
				if (fCredit > .25 & passF1 & hasS1 & !hasS2){
					value = halfCredit;
				}

				if (fCredit > .25 & passF1 & !hasS1 & hasS2){
					value = halfCredit;
				}

				if (fCredit > .25 & passF2 & hasS3 & !hasS4){
					value = halfCredit;
				}

				if (fCredit > .25 & passF2 & !hasS3 & hasS4){
					value = halfCredit;
				}
			}

			if (!hasF1 & (passS1 & passS2))
				value = fullCredit;
			//end if

			if (!hasF2 & (passS3 & passS4))
				value = fullCredit;
			//end if

			if (isHalfTerm()){
				if (!hasF1 & passS1){
					value = fullCredit;
				}

				if (!hasF1 & passS2){
					value = fullCredit;
				}

				if (!hasF2 & passS3){
					value = fullCredit;
				}

				if (!hasF2 & passS4){
					value = fullCredit;
				}

			}//end if

			if (!district.equals("2421") 
					& (!district.equals("031") & !school.equals("013")) 
					& (!district.equals("039") & !school.equals("003")) 
					& !district.equals("016") & !district.equals("048") 
					& !district.equals("004") & !district.equals("001")){
				
				if (!hasF1 & passS1 & !hasS2 & !isHalfTerm()){
					value = halfCredit;
				}

				if (!hasF1 & !hasS1 & passS2 & !isHalfTerm()){
					value = halfCredit;
				}

				if (!hasF2 & !hasS3 & passS4 & !isHalfTerm()){
					value = halfCredit;
				}

				if (!hasF2 & passS3 & !hasS4 & !isHalfTerm()){
					value = halfCredit;
				}
				
			}

			if ((hasF1 | hasF2) & (!passF1 & !passF2)){
				if (violation) //if F has violation clear credit value
					value = "";
				//end if
			}

			if (district.equals("053")){
				if ((passF1 & !passS2))
					value = halfCredit;
				//end if

				if ((passF1 & (hasS1 & !passS1)) & s2alpha.equals("D")){
					value = halfCredit;
				}

				if ((passF2 & !passS4))
					value = halfCredit;
				//end if

				if ((passF2 & (hasS3 & !passS3)) & s4alpha.equals("D")){
					value = halfCredit;
				}

				if ((passF1 & s1alpha.indexOf("*") > -1))
					value = halfCredit;
				//end if

				if ((passF2 & s3alpha.indexOf("*") > -1))
					value = halfCredit;
				//end if

			}

			if ((district.equals("016") & (!hasF1 & !hasF2)) & !isBothTerms()){
				
				int passed = 0;
				
				if (passS1)
					passed++;
				
				if (passS2)
					passed++;
				
				if (passS3)
					passed++;
				
				if (passS4)
					passed++;
				
				//classes can be recognized with a half credit for every sem taken
				value = passed > 0 ? String.valueOf(fCredit * passed) : "";
				
			}
				
			//----------------------------Start partialAllowed = TRUE---------------------------
		}else{
			if (passF1){
				value = fullCredit;
			}

			if (passF2){
				value = fullCredit;
			}

			//handle half term passes
			if (!isHalfTerm()){
				if (fCredit > .25 & passF1 & hasS1 & !hasS2){
					value = halfCredit;
				}

				if (fCredit > .25 & passF1 & !hasS1 & hasS2){
					value = halfCredit;
				}

				if (fCredit > .25 & passF2 & hasS3 & !hasS4){
					value = halfCredit;
				}

				if (fCredit > .25 & passF2 & !hasS3 & hasS4){
					value = halfCredit;
				}
			}

			if (hasF1 & !passF1 & passS1)
				value = halfCredit;
			//end if

			if (hasF1 & !passF1 & passS2)
				value = halfCredit;
			//end if

			if (hasF2 & !passF2 & passS3)
				value = halfCredit;
			//end if

			if (hasF2 & !passF2 & passS4)
				value = halfCredit;
			//end if

			if (!hasF1 & (passS1 & passS2))
				value = fullCredit;
			//end if

			if (!hasF2 & (passS3 & passS4))
				value = fullCredit;
			//end if

			if (isHalfTerm()){
				if (!hasF1 & passS1){
					value = fullCredit;
				}

				if (!hasF1 & passS2){
					value = fullCredit;
				}

				if (!hasF2 & passS3){
					value = fullCredit;
				}

				if (!hasF2 & passS4){
					value = fullCredit;
				}

			}//end if

			if (!district.equals("2421") & (!district.equals("031") & !school.equals("013")) & (!district.equals("039") & !school.equals("003")) & (!district.equals("016"))){
				if (!hasF1 & (passS1 & !passS2) & !isHalfTerm()){
					value = halfCredit;
				}

				if (!hasF1 & (!passS1 & passS2) & !isHalfTerm()){
					value = halfCredit;
				}

				if (!hasF2 & (!passS3 & passS4) & !isHalfTerm()){
					value = halfCredit;
				}

				if (!hasF2 & passS3 & !passS4 & !isHalfTerm()){
					value = halfCredit;
				}
			}

			if (district.equals("053")){
				if ((passF1 & !passS2))
					value = halfCredit;
				//end if

				if ((passF1 & (hasS1 & !passS1)) & s2alpha.equals("D")){
					value = halfCredit;
				}

				if ((passF2 & !passS4))
					value = halfCredit;
				//end if

				if ((passF2 & (hasS3 & !passS3)) & s4alpha.equals("D")){
					value = halfCredit;
				}

				if ((passF1 & s1alpha.indexOf("*") > -1))
					value = halfCredit;
				//end if

				if ((passF2 & s3alpha.indexOf("*") > -1))
					value = halfCredit;
				//end if

			}//end if

			//half credit for every passed semester
			if ((district.equals("016") & (!hasF1 & !hasF2)) & !isBothTerms()){
				
				int passed = 0;
				
				if (passS1)
					passed++;
				
				if (passS2)
					passed++;
				
				if (passS3)
					passed++;
				
				if (passS4)
					passed++;
				
				value = passed > 0 ? String.valueOf(fCredit * passed) : "";
				
			}
			
		}//end if

		//block scheduling code
		if (schedType.equals("6")){
			// Unlike getCUE, schedules 6 and 9 here never clear CUP. A section with no period rows
			// and no final rows therefore still reports half credit.
			CUP = halfCredit;

			if (isHalfTerm() & hasP1 & hasP2 & hasP3){
				CUP = fullCredit;
			}

			if (isHalfTerm() & hasP4 & hasP5 & hasP6){
				CUP = fullCredit;
			}

			if ((hasP1 | hasP2 | hasP3) & (hasP4 | hasP5 | hasP6)){
				CUP = fullCredit;
			}

			if (((!hasP1 & !hasP2 & !hasP3) & (!hasP4 & !hasP5 & !hasP6)) & hasF1){
				CUP = fullCredit;
			}

		}else if (schedType.equals("9")){
			CUP = halfCredit;

			if (isHalfTerm() & hasP1 & hasP2){
				CUP = fullCredit;
			}

			if (isHalfTerm() & hasP4 & hasP5){
				CUP = fullCredit;
			}

			if ((hasP1 | hasP2) & (hasP4 | hasP5)){
				CUP = fullCredit;
			}

			if (((!hasP1 & !hasP2) & (!hasP4 & !hasP5)) & hasF1){
				CUP = fullCredit;
			}

		}else if (schedType.equals("4")){
			CUP = halfCredit;

			if (hasP1 & hasP2 & !isBothTerms()){
				CUP = fullCredit;
			}

			if ((hasP1 | hasP2) & (hasP4 | hasP5) & isBothTerms()){
				CUP = fullCredit;
			}

			if (hasP3 & hasP4){
				CUP = fullCredit;
			}

			if ((hasP1 | hasP2) & (hasP3 | hasP4)){
				CUP = fullCredit;
			}

			if ((hasP1 | hasP2) & (hasP3 & hasP4) & !isBothTerms()){
				CUP = "" + (fCredit * 3f);
			}

			if ((hasP1 & hasP2) & (hasP3 | hasP4) & !isBothTerms()){
				CUP = "" + (fCredit * 3f);
			}

			if ((hasP1 & hasP2) & (hasP3 & hasP4) & !isBothTerms()){
				CUP = "" + (fCredit * 4f);
			}

			//check for a bonus pass
			if (((!hasP1 & !hasP2 & !hasP3) & !hasP4) & (hasF1 | hasF2)){
				// Reached only when no period rows exist. Schedule 4 has no step in this method
				// that empties CUP.
				CUP = fullCredit;
			}

			//part credit area
			if (fCredit <= 0.25){

				// Schedule 4 has no one-term or both-terms split here: every course of 0.5 credit
				// or less counts two units per period. fCredit 0.25 with periods 1 and 2 gives
				// "1.0".
				if (hasP1 & hasP2){
					CUP = "" + (fCredit * 4f);
				}

				if (hasP3 & hasP4){
					CUP = "" + (fCredit * 4f);
				}

				if ((hasP1 | hasP2) & (hasP3 | hasP4)){
					CUP = "" + (fCredit * 4f);
				}

				if ((hasP1 | hasP2) & (hasP3 & hasP4)){
					CUP = "" + (fCredit * 6f);
				}

				if ((hasP1 & hasP2) & (hasP3 | hasP4)){
					CUP = "" + (fCredit * 6f);
				}

				if ((hasP1 & hasP2) & (hasP3 & hasP4)){
					CUP = "" + (fCredit * 8f);
				}
			}//end if

		}else if (schedType.equals("8")){
			CUP = halfCredit;

			// Schedule 8 follows getCUE, including the one-term split for small courses and the
			// final clear when no rows of any kind exist.
			if ((hasP1 & hasP2) & (hasP3 & hasP4)){
				CUP = fullCredit;
			}

			if ((hasP5 & hasP6) & (hasP7 & hasP8)){
				CUP = fullCredit;
			}

			if ((hasP1 | hasP2 | hasP3 | hasP4) & (hasP5 | hasP6 | hasP7 | hasP8)){
				CUP = fullCredit;
			}

			//check for a bonus pass
			if (((!hasP1 & !hasP2 & !hasP3) & (!hasP4 & !hasP5 & !hasP6) & (!hasP7 & !hasP8)) & (hasF1 | hasF2)){
				CUP = fullCredit;
			}

			//part credit area
			if (fCredit <= 0.25){

				if (isOneTerm()){
					if ((hasP1 & hasP2) & (hasP3 & hasP4)){
						CUP = "" + (fCredit * 2f);
					}

					if ((hasP5 & hasP6) & (hasP7 & hasP8)){
						CUP = "" + (fCredit * 2f);
					}

					if ((hasP1 | hasP2 | hasP3 | hasP4) & (hasP5 | hasP6 | hasP7 | hasP8)){
						CUP = "" + (fCredit * 2f);
					}

					if ((hasP1 & hasP2) & (hasP3 & hasP4)){
						CUP = "" + (fCredit * 4f);
					}

					if ((hasP5 & hasP6) & (hasP7 & hasP8)){
						CUP = "" + (fCredit * 4f);
					}

				}else{
					if ((hasP1 & hasP2) & (hasP3 & hasP4)){
						CUP = "" + (fCredit * 4f);
					}

					if ((hasP5 & hasP6) & (hasP7 & hasP8)){
						CUP = "" + (fCredit * 4f);
					}

					if ((hasP1 | hasP2 | hasP3 | hasP4) & (hasP5 | hasP6 | hasP7 | hasP8)){
						CUP = "" + (fCredit * 4f);
					}

					if ((hasP1 & hasP2) & (hasP3 & hasP4) & (hasP5 & hasP6) & (hasP7 & hasP8)){
						CUP = "" + (fCredit * 8f);
					}

				}//end if

			}//end if

			//no records at all, don't fill in credit earned
			if (!hasP1 & !hasP2 & !hasP3 & !hasP4 & !hasP5 & !hasP6 & !hasP7 & !hasP8 & !hasF1 & !hasF2){
				CUP = "";
			}//end if

		}//end if

		return value;
		
	}

    /**
     * Looks up the schedule type for a grade level in record type 03 and also stores it in
     * scheduleType, so the credit methods use it from then on. A missing, null or blank value
     * becomes "0", which matches none of the schedule branches in the GRADES-based credit methods.
     */
    public String getScheduleType(String gradeLevel) {

        // Reset first, so a failed or empty lookup cannot leave the previous grade level's type
        // behind.
        scheduleType = "0";
        try {
            PreparedStatement pstmt = dLink.prepareStatement("SELECT swgpschedtype FROM SWITCHES WHERE " +
                    "swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '03' AND " +
                    "to_number(swgpgdfrom,'00') <= to_number(?,'00') AND " +
                    "to_number(swgpgdthru,'00') >= to_number(?,'00') ", false);

            pstmt.setString(1,  district);
            pstmt.setString(2,  school);
            pstmt.setString(3,  year);
            pstmt.setString(4,  gradeLevel);
            pstmt.setString(5,  gradeLevel);

            ResultSet rs = pstmt.executeQuery();

            rs.last();

            // take the last record returned
            if (rs.last()) {
                // When grade ranges overlap, the last matching row wins.
                scheduleType = rs.getString("swgpschedtype");
            }

            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        }
        catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getScheduleType",
                        "Please Check Your Schedule Type In The Sponsor Settings!\n" + e.getMessage());
        }

        if (scheduleType != null)
            scheduleType = scheduleType.trim();
        else
            scheduleType = "0";

        if (scheduleType.equals(""))
            scheduleType = "0";

        return scheduleType;

    } // end getScheduleType(String)

    public String getLockedPwd() {
        return lockedPwd;
    }

    /**
     * Decides whether a grade recorded on a yyyy-MM-dd date is too old to change. It is locked
     * once its age in days reaches the lockout from record type 07, and no row or a lockout of 0
     * means 365 days. For example, a grade 400 days old with lockout 0 is locked. A malformed date
     * makes Date.valueOf throw IllegalArgumentException before the try; any error inside the try
     * is printed and leaves the grade unlocked.
     */
    public boolean isLockedGrade(String grade, String date) {

        boolean isLocked = false;
        long days = 0;
        long lockout = 365;
        Date recDate = Date.valueOf(date);
        // getCurrentDate advances the shared calendar, so each check also moves later stamps
        // forward by three seconds.
        Date curDate = Date.valueOf(getCurrentDate());

        try {
            // The millisecond difference is divided by 86,400,000 and truncated to whole days.
            days = (curDate.getTime() - recDate.getTime()) / (24 * 60 * 60 * 1000);
            ResultSet rs = getRecordType(grade, "07");
            while (rs.next()) {
                lockout = rs.getLong("swpglockout");
                // lockedPwd is set here as a side effect. The last row read wins, and a null
                // swchar0 gives the gradelockpassword setting of driver.info. With no rows, lockedPwd
                // keeps its previous value.
                lockedPwd = (rs.getString("swchar0") != null ? rs.getString("swchar0").trim() : Master.getSetting("gradelockpassword", null));
            }
            if (lockout == 0) { lockout = 365; }
            isLocked = (days >= lockout);
            rs.close();
            rs = null;
        } // end Try
        catch (Exception e) { System.out.println(e); }
        return (isLocked);
    } // end isLockedGrade(String, String)

	/**
	 * Runs a grade-level query on SWITCHES for one record type, given as a numeric string such as
	 * "04", and returns the open ResultSet. The caller reads and closes it, which also closes the
	 * statement through closeOnCompletion. Types 1 and 3 to 13 have column lists here. Any other
	 * number prints a message, and the query built without a column list then fails like a broken
	 * query does: a dialog appears and null is returned.
	 */
	public ResultSet getRecordType(String gradeLevel, String recType) {

        int recTypeInt = 0;
        recType = ((recType != null) ? recType.trim() : "");
		if (recType == null) {
		    System.out.println("You passed a null recordType: recType = " + recType);
		}
		else {
		    // A non-numeric code throws NumberFormatException to the caller. "04" and "4" both
		    // reach case 4, but the trimmed string itself is bound to swrectype below, so its form
		    // must match the stored code.
		    recTypeInt = Integer.parseInt(recType);
		}
		String rectypeQRY = "";
		ResultSet switchesRS = null;

		switch (recTypeInt) {

	/* Grading Scale */
        case 1:

            // Each column list ends with the two grade-range placeholders and a trailing space, so
            // the shared filter appended below joins on cleanly.
            rectypeQRY = "SELECT swgsgdfrom,swgsgdthru,swgsalpafrom,swgsalpathru," +
                         "swgsnumafrom,swgsnumathru,swgsalpbfrom,swgsalpbthru," +
                         "swgsnumbfrom,swgsnumbthru,swgsalpcfrom,swgsalpcthru," +
                         "swgsnumcfrom,swgsnumcthru,swgsalpdfrom,swgsalpdthru," +
                         "swgsnumdfrom,swgsnumdthru,swgsalpffrom,swgsalpfthru," +
                         "swgsnumffrom,swgsnumfthru,swgsaltscale " +
                         "FROM switches WHERE to_number(swgsgdfrom,'00') <= ? AND " +
                         "to_number(swgsgdthru,'00') >= ? ";
            break;

	/* Marking Periods */
        case 3:


			rectypeQRY = "SELECT swgpgdfrom,swgpgdthru,swgpschedtype," +
						 "swgp1fromdate,swgp1thrudate," +
						 "swgp2fromdate,swgp2thrudate," +
						 "swgp3fromdate,swgp3thrudate," +
						 "swgp4fromdate,swgp4thrudate," +
						 "swgp5fromdate,swgp5thrudate," +
						 "swgp6fromdate,swgp6thrudate " +
		 				 "FROM switches WHERE to_number(swgpgdfrom,'00') <= ? AND " +
						 "to_number(swgpgdthru,'00') >= ? ";
			break;

            /* Report Card Settings */
        case 4:

            rectypeQRY = "SELECT swrcgdfrom,swrcgdthru,swrcdetail,swrcshowpromoted," +
                         "swrcgradedisplay,swrcpartialcredit,swrcgpatype,swrcdisplaycredit," +
                         "swrcmovehalf,swrchoorays," +
                         "swrcabsencetype,swrcsemestergpa,swrcfinalgpa,swrcdispsem,swrcdispfin " +
                         "FROM switches WHERE to_number(swrcgdfrom,'00') <= ? AND " +
                         "to_number(swrcgdthru,'00') >= ? ";
            break;

            /* Honor Roll Program */
        case 5:

            rectypeQRY = "SELECT swhrgdfrom,swhrgdthru,swhrgpafrom,swhrgpathru," +
                         "swhrlowgrade,swhrdiscription " +
                         "FROM switches WHERE to_number(swhrgdfrom,'00') <= ? AND " +
                         "to_number(swhrgdthru,'00') >= ? ";
            break;

            /* Honor Roll Exclusions */
        case 6:

            rectypeQRY = "SELECT swhrexsungegdfrom,swhrexsungegdthru,swhrexsunge," +
                         "swhrexcludezero,swhogpainc,swhogpadec,swhogpalow,swhotomanyfs " +
                         "FROM switches WHERE to_number(swhrexsungegdfrom,'00') <= ? AND " +
                         "to_number(swhrexsungegdthru,'00') >= ? ";
            break;

            /* Post & GPA Programs */
        case 7:

            rectypeQRY = "SELECT swpggdfrom,swpggdthru,swpgposttype,swpgavgtype," +
						 "swpgexamrequired,swpgfinalrequired,swpgavgondetail,swpgusefloor," +
						 "swpgcomments,swpgfinalonf,swpgautopostatnd,swpgautopostexam," +
						 "swpgautoposti,swpgroundupon,swpglockout,swpgpasswdreq,swchar0 " +
						 "FROM switches WHERE to_number(swpggdfrom,'00') <= ? AND " +
						 "to_number(swpggdthru,'00') >= ? ";
			break;

            /* Scale Weights */
        case 8:

            rectypeQRY = "SELECT swwggdfrom,swwggdthru,swwgp1,swwgp2,swwgp3,swwgp4," +
                         "swwgp5,swwgp6,swwge1,swwge2,swwge3,swwge4,swwgce1,swwgce2 " +
                         "FROM switches WHERE to_number(swwggdfrom,'00') <= ? AND " +
                         "to_number(swwggdthru,'00') >= ? ";
            break;

            /* Semester Programs */
        case 9:

            rectypeQRY = "SELECT swmpgdfrom,swmpgdthru,swmpgpyear,swmpgpsem1,swmpgpsem2," +
                         "swmpp1,swmpp2,swmpp3,swmpp4,swmpp5,swmpp6,swmpe1,swmpe2,swmpc1," +
                         "swmplastgporexam1,swmplastgporexam2,swmpminqpa,swmpminqpyr," +
                         "swmpminqps1,swmpminqps2 " +
                         "FROM switches WHERE to_number(swmpgdfrom,'00') <= ? AND " +
                         "to_number(swmpgdthru,'00') >= ? ";
            break;

            /* Determine Year Grade */
        case 10:

            rectypeQRY = "SELECT swcalcgdfrom,swcalcgdthru,swcalcmethod " +
                         "FROM switches WHERE to_number(swcalcgdfrom,'00') <= ? AND " +
                         "to_number(swcalcgdthru,'00') >= ? ";
            break;

            /* Percentages */
        case 11:

            rectypeQRY = "SELECT swtbpercentgdfrom,swtbpercentgdthru,swtbpercode,swtbpercent " +
                         "FROM switches WHERE to_number(swtbpercentgdfrom,'00') <= ? AND " +
                         "to_number(swtbpercentgdthru,'00') >= ? ";
            break;

            /* Additional Points */
        case 12:

            rectypeQRY = "SELECT swtbaddgdfrom,swtbaddgdthru,swtbaddptfrom," +
                         "swtbaddptthru,swtbaddpt " +
                         "FROM switches WHERE to_number(swtbaddgdfrom,'00') <= ? AND " +
                         "to_number(swtbaddgdthru,'00') >= ? ";
            break;
            
        case 13:

            rectypeQRY = "SELECT swtrgdfrom,swtrgdthru,swtralphonor,swtrnumhonor," +
                         "swtrranktie,swtrrankon,swtrtiebreaker,swtrpartcredit " +
                         "FROM switches WHERE to_number(swtrgdfrom,'00') <= ? AND " +
                         "to_number(swtrgdthru,'00') >= ? ";
            break;

        default:
            System.out.println("recordType " + recTypeInt + " not found in switches!");
        }

        // only the known record types carry the two grade level parameters
        boolean hasGradeRange = !rectypeQRY.equals("");

        // Appended to every type. When no case matched, only these last four placeholders exist,
        // which is why the grade binds below depend on hasGradeRange.
        rectypeQRY += "AND swrectype = ? AND swyear = ? " +
                      "AND swschool = ? AND swdistrict = ?";

        try {
            PreparedStatement pstmt = dLink.prepareStatement(rectypeQRY, false);
            int param = 1;
            if (hasGradeRange) {
                pstmt.setString(param++, gradeLevel);
                pstmt.setString(param++, gradeLevel);
            }
            pstmt.setString(param++, recType);
            pstmt.setString(param++, year);
            pstmt.setString(param++, school);
            pstmt.setString(param, district);
            switchesRS = pstmt.executeQuery();
            // The statement closes itself once the returned result set is closed, so every caller
            // must close the ResultSet.
            pstmt.closeOnCompletion();
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getRecordType", "Please Check Your Sponsor Settings For Record "+
                    "Type " + recType + "!\n" + e.getMessage());
        }

        rectypeQRY = null;
        return(switchesRS);

	} // end getRecordType(String , String)

    /**
     * Finds the honor-roll description a student earns for one grading period. It reads the GPA
     * type and the semester and final GPA styles from record type 04, and builds stugpa column
     * names from them and rectypeNprd. It then reads the student's lowest grade and GPA, and takes
     * the first record type 05 band for the grade level whose GPA range holds the GPA and whose
     * lowest-grade threshold is at least the student's. An empty result means no settings, no low
     * grade or no matching band.
     */
    public String getHonorRoll(String gradeLevel, String sidno, String rectypeNprd) {

        gradeLevel = (gradeLevel != null ? gradeLevel.trim() : "");
        sidno = (sidno != null ? sidno.trim() : "");
        rectypeNprd = (rectypeNprd != null ? rectypeNprd.trim() : "");
        // rectypeNprd forms part of the stugpa column names
        if (!rectypeNprd.matches("\\w*")) {
            System.out.println("rectypeNprd '" + rectypeNprd + "' is not a valid period code");
            return("");
        }
        String honorRoll = "";
        String  gpaType, semGPA, finGPA, lowgrd, lowfldname, gpafldname, selectQRY;
        gpaType = "";
        semGPA = "";
        finGPA = "";
        lowgrd = "";
        lowfldname = "gplow";
        gpafldname = "gpgpa";
        selectQRY = "";
        float gpa = 0;

        ResultSet reportCardSettingsRS = null;
        ResultSet stugpainfoRS = null;
        ResultSet honorinfoRS = null;

        reportCardSettingsRS = getRecordType(gradeLevel, "04");

        try {
            // Only the first report-card row is read here, whereas the other record-type readers
            // keep the last one.
            if (reportCardSettingsRS.next()) {
                // Column 7 is swrcgpatype, and columns 12 and 13 are swrcsemestergpa and
                // swrcfinalgpa, in the record type 04 column list of getRecordType.
                gpaType = reportCardSettingsRS.getString(7);
                semGPA = reportCardSettingsRS.getString(12);
                finGPA = reportCardSettingsRS.getString(13);

                gpaType = (gpaType != null ? gpaType.trim() : "");
                semGPA = (semGPA != null ? semGPA.trim() : "");
                finGPA = (finGPA != null ? finGPA.trim() : "");

                reportCardSettingsRS.close();
                reportCardSettingsRS = null;
            } else {
                showErrorDialog("grGradeAssistant.getHonorRoll(A)", "There are no report card settings for " +
                        "gradeLevel=" + gradeLevel + " : reportCardSettingsRS = null");
                honorRoll = "";
                return("");
            }
        } catch (Exception d) { System.out.println(d.getMessage()); }

        // Example: GPA type AB with period code s1 and semester style D gives the column
        // gpgpaalps1d, and the low-grade column becomes gplows1. A GPA type other than AB, NB, AL
        // or NL adds nothing after gpgpa.
        if (gpaType.equals("AB"))
            gpafldname = gpafldname + "alp" + rectypeNprd;
        if (gpaType.equals("NB"))
            gpafldname = gpafldname + "num" + rectypeNprd;
        if (gpaType.equals("AL"))
            gpafldname = gpafldname + "adjalp" + rectypeNprd;
        if (gpaType.equals("NL"))
            gpafldname = gpafldname + "adjnum" + rectypeNprd;

        if (rectypeNprd.substring(0, 1).equalsIgnoreCase("s")) {
            if (semGPA.equalsIgnoreCase("D"))
                gpafldname = gpafldname + "d";
        }
        // For final periods, style D adds d, S adds s, and F, C or A add f; any other style adds
        // no suffix.
        if (rectypeNprd.substring(0, 1).equalsIgnoreCase("f")) {
            if (finGPA.equalsIgnoreCase("D"))
                gpafldname = gpafldname + "d";
            if (finGPA.equalsIgnoreCase("S"))
                gpafldname = gpafldname + "s";
            if (finGPA.equalsIgnoreCase("F") ||
                    finGPA.equalsIgnoreCase("C") || finGPA.equalsIgnoreCase("A"))
                gpafldname = gpafldname + "f";
        }

        lowfldname = lowfldname + rectypeNprd;

        try {
            PreparedStatement pstmt = dLink.prepareStatement("SELECT " + lowfldname + ", " + gpafldname + " FROM stugpa " +
                    "WHERE gpyear = ? AND gpsidno = ? AND gpdistrict = ?", false);

            pstmt.setString(1, year);
            pstmt.setString(2, sidno);
            pstmt.setString(3, district);

            stugpainfoRS = pstmt.executeQuery();
            if (stugpainfoRS.next()) {
                lowgrd = stugpainfoRS.getString(1);
                gpa = stugpainfoRS.getFloat(2);
                lowgrd = (lowgrd != null ? lowgrd.trim() : "");
                // A blank lowest grade means the student has no honor roll, and the band lookup is
                // skipped.
                if (lowgrd.equals("")) {
                    honorRoll = "";
                    return("");
                }
            }
            else {
                // With no stugpa row, the GPA stays 0 and the lowest grade stays empty, and the
                // band query still runs with those values.
                System.out.println("there is no stugpa information for sidno=" + sidno + " : stugpainfoRS = null");
            }

            stugpainfoRS.close();
            stugpainfoRS = null;
            pstmt.close();
            pstmt = null;
        }
        catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getHonorRoll(B)", "Please Check/Update Your Current GPAs!\n" +
                    e.getMessage());
        }

        try {
            PreparedStatement pstmt = dLink.prepareStatement("SELECT swhrdiscription FROM switches WHERE swrectype = '05' AND swyear = ? AND " +
                    "to_number(swhrgdfrom,'00') <= to_number(?,'00') AND " +
                    "to_number(swhrgdthru,'00') >= to_number(?,'00') AND " +
                    "swdistrict = ? AND swschool = ? AND " +
                    "swhrgpafrom <= ? AND swhrgpathru >= ? AND swhrlowgrade >= ? " +
                    "order by swhrgpafrom DESC, swhrgpathru DESC, swhrlowgrade", false);
            pstmt.setString(1, year);
            pstmt.setString(2, gradeLevel);
            pstmt.setString(3, gradeLevel);
            pstmt.setString(4, district);
            pstmt.setString(5, school);
            pstmt.setFloat(6, gpa);
            pstmt.setFloat(7, gpa);
            pstmt.setString(8, lowgrd);
            honorinfoRS = pstmt.executeQuery();
            // Bands are sorted with the highest GPA floor first, so the first row returned is the
            // top band the GPA falls into. A band whose description is blank yields an empty
            // result.
            if (honorinfoRS.next()) {
                honorRoll = honorinfoRS.getString(1);
                honorRoll = (honorRoll != null ? honorRoll.trim() : "");
                if (honorRoll.equals("")) {
                    honorRoll = "";
                    return("");
                }
            }

            honorinfoRS.close();
            honorinfoRS = null;
            pstmt.close();
            pstmt = null;
        }
        catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getHonorRoll(C)", "Please Check Your Honor Roll Settings!\n" +
                    e.getMessage());
        }

        return(honorRoll);

    } // end getHonorRoll(String, String, String)

	public void getCourseError() {

	}

	/**
	 * Loads one course's credit, term flags, honors and AP flags, content area, curriculum file
	 * and course code into the fields that the credit and scale methods read. Every flag is reset
	 * first, so a course that cannot be found leaves credit 0 and all flags false. courseCode
	 * alone is not reset and keeps the previous course's value.
	 */
	public void getCourseValues(String grade, String course) {

	    half = false;
	    halfTerm = false;
	    oneTerm = false;
	    bothTerms = false;
	    alternate = false;
	    grade40 = false;
	    honorCourse = false;
	    advancedPlacement = false;
	    course_credit = 0;
	    pdfFileName = null;
		contentArea = 0;
	    int gradeLevel = 0;

	    // Convert to integer.
	    try {
	        // A non-numeric grade shows a dialog and the lookup then uses grade level 0.
	        gradeLevel = Integer.parseInt(grade);
	    }
	    catch (NumberFormatException nfe) {
	        showErrorDialog("grGradeAssistant.getCourseValues", "GradeLevel '" + grade + "' is not valid.");
	        gradeLevel = 0;
	    }

	    // Get the course record.
	    new scCourseUtility();
	    // The lookup is tried first with the boolean flag false, and again with it true if nothing
	    // was found.
	    scCourseRecord courseRecord = scCourseUtility.getCourse(course, district, school, gradeLevel, false, dLink);
	    if (courseRecord == null) {
	        // Retry the lookup with the other source flag.
	        courseRecord = scCourseUtility.getCourse(course, district, school, gradeLevel, true, dLink);
	    }

	    if (courseRecord != null) {
	        try {
	            // A credit that does not parse leaves 0, which the credit methods treat as NC.
	            course_credit = Float.parseFloat(courseRecord.getCredit());
	        }
	        catch (NumberFormatException nfe) { }

	        String semesters = courseRecord.getSemesters();
	       	String comments = courseRecord.getComments();
	       	pdfFileName = courseRecord.getCurriculumFile();
	       	courseCode = courseRecord.getCocorcode();

			try {
			    contentArea = Integer.parseInt(courseRecord.getGroup());
			}
			catch (NumberFormatException nfe) { }

	        // Semester code 1 marks a one-semester course, 2 a one-term course, and 4 a both-terms
	        // course. Any other code leaves all three false.
	        if (semesters.equalsIgnoreCase("1")) {
	            half = true;
	            halfTerm = true;
	        }
	        if (semesters.equalsIgnoreCase("2"))
	            oneTerm = true;
	        if (semesters.equalsIgnoreCase("4"))
	            bothTerms = true;

	        // Negative credit is stored as -1. Exactly 0.5 credit counts as half credit, unless
	        // the comments contain Z, which is checked below.
	        if (course_credit < 0) course_credit = (float) -1;
	        if (course_credit == (float) .5)
	            half = true;

	        if (comments.indexOf("Z") > -1) half = false;
	        // An A in the comments selects the alternate grading scale in getLowNumerics,
	        // getHighNumerics, getLowAlphas and getHighAlphas.
	        if (comments.indexOf("A") > -1) alternate = true;

	        // Only the first of H, C, V and 4 found, tested in that order, takes effect. V sets
	        // both honors and AP, while 4 sets AP only when none of H, C or V is present, so
	        // comments "H4" give honors without AP.
	        if (comments.indexOf("H") > -1) honorCourse = true;
	        else if (comments.indexOf("C") > -1) honorCourse = true;
	        else if (comments.indexOf("V") > -1) {
	            honorCourse = true;
	            advancedPlacement = true;
	        }
	        else if (comments.indexOf("4") > -1) advancedPlacement = true;
	    }
	}

  /**
  * Get course credit.
  */
  public String getCourseCredit(String gradeLevel, String course) {
    // Reads the COURSES credit for a local course code, either specific to the district or shared
    // through a null or empty district, and skips courses whose comments contain O. Grades above 8
    // match any course starting at grade 9 or higher. Grades up to 8 need the exact starting
    // grade, and grade 8 falls back to the 9-and-up search. The first row's credit is returned;
    // zero, no row or a failed query gives NC. No fields are changed.
    int grd = 0;
    float credit = 0.0f;
    String value = "NC";// NC = "No Credit" by default.
    try {
       grd = Integer.parseInt(gradeLevel);
    }
    catch (NumberFormatException nfe) {
      showErrorDialog("grGradeAssistant.getCourseCredit",
                      "GradeLevel '" + gradeLevel + "' is not valid.");
    }

     String creditSql = "SELECT cocredit FROM COURSES WHERE cocorlocal = ? " +
                   "and (codistrict=? or codistrict is null or codistrict='') " +
                  "AND (cocomm not like '%O%' " + "OR cocomm is null) ";
    // After a parse failure grd stays 0, so the exact-match path is used with the raw grade
    // string.
    if (grd > 8) {
      creditSql += "AND to_number(cogdfrom,'00') >= '09'";
    }
    else {// grd <=8
      creditSql += "AND to_number(cogdfrom,'00') = to_number(?,'00')";
    }

   try {
     PreparedStatement creditStmt = dLink.prepareStatement(creditSql, false);
     creditStmt.setString(1, course);
     creditStmt.setString(2, district);
     if (grd <= 8) {
       creditStmt.setString(3, gradeLevel);
     }
     ResultSet creditRs = creditStmt.executeQuery();
     // With &, both operands are evaluated, so first() moves the cursor even when the grade is not
     // 8. The first() call further down repositions it anyway.
     if ((!creditRs.first()) & (grd == 8)) { // & code is used for boolean evaluation.
       // No grade 8 course found, so look among the courses from grade 09 up.
       creditSql = "SELECT cocredit FROM COURSES WHERE cocorlocal = ? " +
                   "AND (cocomm not like '%O%' " +
                   "OR cocomm is null) AND to_number(cogdfrom,'00') >= '09' " +
                   "and (codistrict=? or codistrict is null or codistrict='') ";
       creditRs.close();
       creditStmt.close();
       creditStmt = dLink.prepareStatement(creditSql, false);
       creditStmt.setString(1, course);
       creditStmt.setString(2, district);
       creditRs = creditStmt.executeQuery();
     }
     if (creditRs.first()) {
       credit = creditRs.getFloat("cocredit");
     }
     creditRs.close();
     creditRs = null;
     creditStmt.close();
     creditStmt = null;
     creditSql = null;
   }
   catch (SQLException e) {
     showErrorDialog("grGradeAssistant.getCourseCredit",
                     "Please Check Your Course File!\n" + e.getMessage());
   }

  // A credit of 1.0 reads back as "1.0"; 0 or a negative value gives NC.
  value = (credit <= 0.0) ? "NC" : "" + credit;
  return value;

  }

  public boolean isFinalOnDetail() {
    return finalOnDetail;
  }

  public boolean isHalfCredit() {
    return half;
  }

  public boolean isHalfTerm() {
    return halfTerm;
  }

  public boolean isOneTerm() {
    return oneTerm;
  }

  public boolean isBothTerms() {
    return bothTerms;
  }

  public boolean isGrade40() {
    return grade40;
  }

  public boolean isAutoPostAtnd() {
    return autoPostAtnd;
  }

  public boolean isWaveExamFloor() {
    return waveExamFloor;
  }

  public boolean isAllowNegative() {
    return allowNegative;
  }

   public boolean isAlternateScale() {
    return alternate;
  }

  public boolean isCalcAlpha() {
    return calcAlpha;
  }

  public float getRound() {
  return round;
  }

  public float getFloor() {
    return floor;
  }

  public float getCeiling() {
    return ceiling;
  }

  public float getCredit() {
    return course_credit;
  }

  public boolean isExamRequired() {
    return examRequired;
  }

   public boolean isComprehensiveExam() {
    return comprehensiveExam;
  }

  /**
   * Reads the grade posting switches for the grade level and sets
   * round, floor, ceiling and the final on detail, exam, attendance
   * and negative grade flags.
   *
   * @param gradeLevel String grade level
   * @return char char value indicating what type of floor switch is active.
   */
  public char useFloor(String gradeLevel) {
    //indicate floor based on swpgusefloor in switches
    String floorFlag = "N";
    // These defaults stand when record type 07 has no row: no floor, final on detail, and no exam,
    // attendance or negative posting.
    String finalFlag = "D";
    String examFlag = "N";
    String attendFlag = "N";
    String negativeFlag = "N";
    // round, floor and ceiling are reset on every call, so a grade level with no settings does not
    // inherit the previous one's values. ceiling defaults to 200.
    round = 0.0f;
    floor = 0.0f;
    ceiling = 200.0f;
    int grd = 0; // grade  as integer
    int[] gdFrom = new int[6];
    int[] gdThru = new int[6];
    float[] min = new float[6];
    float[] max = new float[6];
    String sql = "SELECT swpgusefloor, swpgavgondetail,swpgroundupon," +
                 "swpgautopostexam,swpgautopostatnd,swpgnegpost " +
                 "FROM SWITCHES WHERE swdistrict = ? AND swschool = ? " +
                 "AND swyear = ? AND swrectype = '07' " +
                 "AND to_number(swpggdfrom,'00') <= to_number(?,'00') " +
                 "AND to_number(swpggdthru,'00') >= to_number(?,'00')";
    try {
      PreparedStatement pstmt = dLink.prepareStatement(sql, false);
      pstmt.setString(1, district);
      pstmt.setString(2, school);
      pstmt.setString(3, year);
      pstmt.setString(4, gradeLevel);
      pstmt.setString(5, gradeLevel);
      ResultSet rs = pstmt.executeQuery();
      //only want last.
      while (rs.next()) {
        // Each row overwrites the flags, so the last matching row wins.
        floorFlag = (rs.getString(1) != null) ? (rs.getString(1).trim()): "N";
        finalFlag = (rs.getString(2) != null)? (rs.getString(2).trim()) : "D";
        round = rs.getFloat(3);
        examFlag = (rs.getString(4) != null) ? (rs.getString(4).trim()) : "N";
        attendFlag = (rs.getString(5) != null) ? (rs.getString(5).trim()) : "N";
        negativeFlag = (rs.getString(6) != null) ? (rs.getString(6).trim()) : "N";
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    }
    catch (NullPointerException npe) {
      // This catch restores the defaults for the floor flag, the final flag and round only; the
      // exam, attendance and negative flags keep whatever was read.
      floorFlag = "N";
      finalFlag = "D"; //default value
      round = 0.0f;
      showErrorDialog("Error Reading Pupil Progression Settings",
                      "Please Check Pupil Progression Settings Grade Posting Tab (Record Type '07')\nFor Incomplete Settings For Grade " +
                      gradeLevel + ".");
    }
    catch (SQLException ex) {
      showErrorDialog("grGradeAssistant.useFloor()",
                      "Please Check Your Pupil Progression Settings For Grade Posting Tab!\n" +
                      ex.getMessage());
    }
    // If floor flag allows for use of floor, read floor settings
    // for grouping.
    if (!floorFlag.equals("N")) {
      // Record type 02 holds up to six grade bands, each with a from and thru grade and a min and
      // max. It is read only when the floor flag is not N.
      String floorSql = "SELECT swfloor1gdfrom, swfloor1gdthru, swfloor1min, swfloor1max, swfloor2gdfrom, swfloor2gdthru, swfloor2min, swfloor2max, swfloor3gdfrom, swfloor3gdthru, swfloor3min, swfloor3max, swfloor4gdfrom, swfloor4gdthru, swfloor4min, swfloor4max, swfloor5gdfrom, swfloor5gdthru, swfloor5min, swfloor5max, swfloor6gdfrom, swfloor6gdthru, swfloor6min, swfloor6max FROM SWITCHES WHERE swrectype = '02' AND swyear = ? " +
                        "AND swschool = ? AND swdistrict = ?";
      try {
        PreparedStatement floorStmt = dLink.prepareStatement(floorSql, false);
        floorStmt.setString(1, year);
        floorStmt.setString(2, school);
        floorStmt.setString(3, district);
        ResultSet rs = floorStmt.executeQuery();
        // should only be one or zero but jic, only want last setting.
        while (rs.next()) {
          gdFrom[0] = rs.getInt("swfloor1gdfrom");
          gdFrom[1] = rs.getInt("swfloor2gdfrom");
          gdFrom[2] = rs.getInt("swfloor3gdfrom");
          gdFrom[3] = rs.getInt("swfloor4gdfrom");
          gdFrom[4] = rs.getInt("swfloor5gdfrom");
          gdFrom[5] = rs.getInt("swfloor6gdfrom");
          gdThru[0] = rs.getInt("swfloor1gdthru");
          gdThru[1] = rs.getInt("swfloor2gdthru");
          gdThru[2] = rs.getInt("swfloor3gdthru");
          gdThru[3] = rs.getInt("swfloor4gdthru");
          gdThru[4] = rs.getInt("swfloor5gdthru");
          gdThru[5] = rs.getInt("swfloor6gdthru");
          min[0] = rs.getFloat("swfloor1min");
          min[1] = rs.getFloat("swfloor2min");
          min[2] = rs.getFloat("swfloor3min");
          min[3] = rs.getFloat("swfloor4min");
          min[4] = rs.getFloat("swfloor5min");
          min[5] = rs.getFloat("swfloor6min");
          max[0] = rs.getFloat("swfloor1max");
          max[1] = rs.getFloat("swfloor2max");
          max[2] = rs.getFloat("swfloor3max");
          max[3] = rs.getFloat("swfloor4max");
          max[4] = rs.getFloat("swfloor5max");
          max[5] = rs.getFloat("swfloor6max");
         try {
          grd = Integer.parseInt(gradeLevel);
        }
        catch (NumberFormatException nfe) {
          showErrorDialog("grGradeAssistant.useFloor()", "Grade '" +
                          gradeLevel + "' is not valid.");
        }
        // The first band that contains the grade sets floor and ceiling. With band 1 at grades
        // 9–12, min 60 and max 100, grade "10" gives floor 60 and ceiling 100. A grade in no band
        // keeps 0 and 200. An unset band reads as 0–0, which can match only grade 0.
        for (int x = 0; x < 6; x++) {
            if ((gdFrom[x]<= grd) && (gdThru[x]>= grd)) {
                floor = min[x];
                ceiling = max[x];
                break;
          }
        }
        }
        rs.close();
        rs=null;
        floorStmt.close();
        floorStmt = null;
        floorSql = null;
        min = null;
        max = null;
        gdThru = null;
        gdFrom = null;
      }
      catch (SQLException e) {}
    }
    sql = null;
    // finalOnDetail is rewritten on every call, unlike the three flags below, which are only ever
    // turned on.
    if (!finalFlag.equals("D")) {
      finalOnDetail = false;
    }
    else {
      finalOnDetail = true;
    }
    if (examFlag.equals("Y")) {
      waveExamFloor = true;
    }
    if (attendFlag.equals("Y")) {
      autoPostAtnd = true;
    }
    if (negativeFlag.equals("Y")) {
      allowNegative = true;
    }
    //return flag that indicates when to use floor
    return floorFlag.charAt(0);
  }

  /**
   * Does the current grade level based
   * on switches file post alpha grades or not.
   * @param gradeLevel String
   * @return boolean true = letter grade.
   */
  public boolean isPostAlpha(String gradeLevel)
  {
    //indicate true if posting alpha
    boolean alpha = false;
    // These three flags are cleared on each call and set again from the last matching record type
    // 07 row: average type A sets calcAlpha, exam type S sets examRequired, and C sets
    // comprehensiveExam.
    comprehensiveExam = false;
    examRequired = false;
    calcAlpha = false;
    String postType = "";
    String avgType = "";
    String examType = "";


    String sql = "SELECT swpgposttype, swpgavgtype, swpgexamrequired "+
                 "FROM SWITCHES WHERE swdistrict = ? AND swschool = ?" +
                 " AND swyear = ? AND swrectype = '07' " +
                 "AND to_number(swpggdfrom,'00') <= to_number(?,'00') " +
                 "AND to_number(swpggdthru,'00') >= to_number(?,'00')";

    try
    {
      PreparedStatement pstmt = dLink.prepareStatement(sql, false);
      pstmt.setString(1, district);
      pstmt.setString(2, school);
      pstmt.setString(3, year);
      pstmt.setString(4, gradeLevel);
      pstmt.setString(5, gradeLevel);
      ResultSet rs = pstmt.executeQuery();

      // Missing switches info gives an empty resultset, not an exception.
      //only want last.
      rs.last();
      if (rs.last()) {
        postType = rs.getString(1);
        avgType = rs.getString(2);
        examType = rs.getString(3);
        postType = (postType != null) ? postType.trim() : "";
        avgType = (avgType != null) ? avgType.trim() : "";
        examType = (examType != null) ? examType.trim() : "";
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    }
    catch (SQLException e) {
      showErrorDialog("grGradeAssistant.isPostAlpha()",
                      "Please Check Your Grade Posting Settings In Sponsor File!\n" +
                      e.getMessage());
    }

     // Grade levels 99 and 88 are exempt from these warnings. Any other grade gets one dialog for
     // each blank or missing field.
     if (postType.equalsIgnoreCase("") & (!gradeLevel.equals("99") & !gradeLevel.equals("88"))){
       showErrorDialog("Switches Grade Posting Record Type 7",
                     "Please check Post Grades settings for gradeLevel:" + gradeLevel);
     }
     if (avgType.equalsIgnoreCase("") & (!gradeLevel.equals("99") & !gradeLevel.equals("88"))){
         showErrorDialog("Switches Grade Posting Record Type 7",
                       "Please check Avg Sem/Final settings for gradeLevel:" + gradeLevel);
     }
     if (examType.equalsIgnoreCase("") & (!gradeLevel.equals("99") & !gradeLevel.equals("88"))){
          showErrorDialog("Switches Grade Posting Record Type 7",
                       "Please check Semester Exam settings for gradeLevel:" + gradeLevel);
     }


    if (postType.equalsIgnoreCase("A")) {
     alpha = true;
    }
    if (avgType.equalsIgnoreCase("A")) {
     calcAlpha = true;
    }
    if (examType.equalsIgnoreCase("S") ){
      examRequired = true;
    }
    else if(examType.equalsIgnoreCase("C")) {
      comprehensiveExam = true;
    }

    sql = null;
    examType = null;
    avgType=  null;
    postType = null;
    return alpha;
  }

  /**
   * Get grade weights for grade period, semester exam and final exam.
   * @param gradeLevel String
   * @return float[] 0.00 for every weight that was not read.
   */
  public float[] getWeights(String gradeLevel)
    {
    // Fourteen weights in select order: periods 1–8, exams 1–4, then the two swwgce values. The
    // last matching row wins, and a missing row or a null column, which getFloat reads as 0,
    // leaves 0.
    float weights[] =
        {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
      int x = 0;
      String sql="SELECT swwgp1,swwgp2,swwgp3,swwgp4,swwgp5,swwgp6,swwgp7,swwgp8," +
                 "swwge1,swwge2,swwge3,swwge4,swwgce1,swwgce2 "+
                 "FROM SWITCHES WHERE swrectype = '08' AND swyear = ? " +
                 "AND swschool = ? " +
                 "AND swdistrict = ? " +
                 "AND to_number(swwggdfrom,'00') <= to_number(?,'00') " +
                 "AND to_number(swwggdthru,'00') >= to_number(?,'00')";

      try {
        PreparedStatement pstmt = dLink.prepareStatement(sql, false);
        pstmt.setString(1, year);
        pstmt.setString(2, school);
        pstmt.setString(3, district);
        pstmt.setString(4, gradeLevel);
        pstmt.setString(5, gradeLevel);
        ResultSet rs = pstmt.executeQuery();
        //only want last
          while (rs.next()) {
            weights[0] = rs.getFloat(1);
            weights[1] = rs.getFloat(2);
            weights[2] = rs.getFloat(3);
            weights[3] = rs.getFloat(4);
            weights[4] = rs.getFloat(5);
            weights[5] = rs.getFloat(6);
            weights[6] = rs.getFloat(7);
            weights[7] = rs.getFloat(8);
            weights[8] = rs.getFloat(9);
            weights[9] = rs.getFloat(10);
            weights[10] = rs.getFloat(11);
            weights[11] = rs.getFloat(12);
            weights[12] = rs.getFloat(13);
            weights[13] = rs.getFloat(14);
          }
         rs.close();
         rs = null;
         pstmt.close();
         pstmt = null;
      }
      catch (SQLException e) {
           showErrorDialog("grGradeAssistant.getWeights()",
                           "Please Check Your Sponsor File Weights!\n" +
                           e.getMessage());
          }
      sql = null;
    return weights;
  }

  /**
    * Get From dates of grading periods.
    * @param gradeLevel String
    * @return String[] blank dates for grading periods that were not read.
    */
  public String[] getMPFromDates(String gradeLevel)
  {
    // Eight period start dates as MM-dd-yyyy text, produced through formatDate. Null columns and a
    // missing row give empty strings, and the last matching row wins.
    String fDates[] = {"", "", "", "", "", "", "", "" };
    try {
     PreparedStatement pstmt = dLink.prepareStatement("SELECT swgp1fromdate,swgp2fromdate," +
                 "swgp3fromdate,swgp4fromdate," +
                 "swgp5fromdate,swgp6fromdate," +
                 "swgp7fromdate,swgp8fromdate "  +
                 "FROM SWITCHES " +
                 "WHERE swrectype = '03' "  +
                 "AND swyear = ? " +
                 "AND swschool = ? "  +
                 "AND swdistrict = ? " +
                 "AND to_number(swgpgdfrom,'00') <= to_number(?,'00') " +
                 "AND to_number(swgpgdthru,'00') >= to_number(?,'00') ", false);

      // The placeholder order here is year, school, district. getMPThruDates binds district,
      // school, year instead, to match its own WHERE clause.
      pstmt.setString(1,year);
      pstmt.setString(2,school);
      pstmt.setString(3,district);
      pstmt.setString(4,gradeLevel);
      pstmt.setString(5,gradeLevel);

      ResultSet rs = pstmt.executeQuery();
     //Only want last !
      while (rs.next()) {
        for (int i = 0; i<8 ;i++) {
          fDates[i] = rs.getString(i+1);
          if (fDates[i] == null) {
            fDates[i] = "";
          }
         fDates[i] = formatDate(fDates[i]);
        }
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    }
    catch (SQLException e) {
      showErrorDialog("grGradeAssistant.getMPFromDates()",
                      "Please Check Your Grading Periods!\n" + e.getMessage());
    }
    return fDates;
  }

  /**
   * Get thru dates for grading periods.
   * @param gradeLevel String
   * @return String[] blank dates for grading periods that were not read.
   */
  public String[] getMPThruDates(String gradeLevel)
  {
    String tDates[] = {"", "", "", "", "", "", "", "" };
    try {
      PreparedStatement pstmt = dLink.prepareStatement("SELECT swgp1thrudate," +
                "swgp2thrudate,swgp3thrudate,swgp4thrudate," +
                "swgp5thrudate,swgp6thrudate,swgp7thrudate,swgp8thrudate " +
                "FROM SWITCHES " +
                "WHERE swdistrict = ? " +
                "AND swschool = ? AND swyear = ? " +
                "AND swrectype = '03' " +
                "AND to_number(swgpgdfrom,'00') <= to_number(?,'00') " +
                "AND to_number(swgpgdthru,'00') >= to_number(?,'00') ", false);

      // This order matches this query's WHERE clause, which starts with the district.
      pstmt.setString(1,district);
      pstmt.setString(2,school);
      pstmt.setString(3,year);
      pstmt.setString(4,gradeLevel);
      pstmt.setString(5,gradeLevel);

      ResultSet rs = pstmt.executeQuery();
     //Only want last !
      while (rs.next()) {
        for (int i = 0; i < 8; i++) {
          tDates[i] = rs.getString(i + 1);
          if (tDates[i] == null) {
            tDates[i] = "";
          }
          tDates[i] = formatDate(tDates[i]);
        }
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    }
    catch (SQLException e) {
      showErrorDialog("grGradeAssistant.getMPThruDates()",
                      "Please Check Your Grading Periods!\n" + e.getMessage());
    }
    return tDates;
  }

  public String formatDate(String date) {
    // Example: Convert "2000-12-31" To "12-31-2000"
    date= date.trim();
    // Only the first ten characters are used, so any time part of a timestamp is dropped. Shorter
    // strings, including empty ones, pass through unchanged. A null argument throws on trim, so
    // callers replace null with an empty string first.
    if (date.length() >=10) {
     String y = date.substring(0,4);
     String z = date.substring(5,10);
     date = z + "-" + y;
    }
   return date;
 }

    // Return List Of Low Scores For Calculating Letters NUMERICS
    public float[] getLowNumerics(String gradeLevel) {
        // Lower bounds of the A, B, C, D and F numeric ranges in the grading scale for the grade
        // level, in that order, with zeros when nothing matches.
        float[] values = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        int x = 0;

        // Get Grading Scale                          
        try {
            PreparedStatement pstmt = dLink
                    .prepareStatement(
                            "SELECT swgsnumafrom,swgsnumbfrom,swgsnumcfrom,swgsnumdfrom,swgsnumffrom FROM SWITCHES " +
                                    "WHERE swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '01' AND " +
                                    "to_number(swgsgdfrom,'00') <= to_number(?,'00') AND to_number(swgsgdthru,'00') >= to_number(?,'00') AND swgsaltscale != 'Y'",
                            false);
            // The course's alternate flag from getCourseValues selects the scale row marked
            // swgsaltscale Y; otherwise rows not marked Y are used. Under SQL comparison rules, a
            // row whose swgsaltscale is null matches neither query.
            if (isAlternateScale()) {
                pstmt = dLink
                        .prepareStatement(
                                "SELECT swgsnumafrom,swgsnumbfrom,swgsnumcfrom,swgsnumdfrom,swgsnumffrom FROM SWITCHES " +
                                        "WHERE swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '01' AND " +
                                        "to_number(swgsgdfrom,'00') <= to_number(?,'00') AND to_number(swgsgdthru,'00') >= to_number(?,'00') AND swgsaltscale = 'Y'",
                                false);
            }
            pstmt.setString(1, district);
            pstmt.setString(2, school);
            pstmt.setString(3, year);
            pstmt.setString(4, gradeLevel);
            pstmt.setString(5, gradeLevel);

            ResultSet rs = pstmt.executeQuery();

            // The last matching row wins.
            while (rs.next()) {
                values[0] = rs.getFloat(1); // A
                values[1] = rs.getFloat(2); // B
                values[2] = rs.getFloat(3); // C
                values[3] = rs.getFloat(4); // D
                values[4] = rs.getFloat(5); // F
            } // While

            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getLowNumerics()", "Please Check Your Grading Scales!\n" + e.getMessage());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return values;
    }

    // Return List Of High Scores For Calculating Letters NUMERICS
    public float[] getHighNumerics(String gradeLevel) {
        // Upper bounds of the same five numeric ranges, chosen by the same alternate-scale rule as
        // getLowNumerics.
        float[] values = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        int x = 0;

        try {
            PreparedStatement pstmt = dLink
                    .prepareStatement(
                            "SELECT swgsnumathru,swgsnumbthru,swgsnumcthru,swgsnumdthru,swgsnumfthru FROM SWITCHES " +
                                    "WHERE swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '01' AND " +
                                    "to_number(swgsgdfrom,'00') <= to_number(?,'00') AND to_number(swgsgdthru,'00') >= to_number(?,'00') AND swgsaltscale != 'Y'",
                            false);

            if (isAlternateScale()) {
                pstmt = dLink
                        .prepareStatement(
                                "SELECT swgsnumathru,swgsnumbthru,swgsnumcthru,swgsnumdthru,swgsnumfthru FROM SWITCHES " +
                                        "WHERE swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '01' AND " +
                                        "to_number(swgsgdfrom,'00') <= to_number(?,'00') AND to_number(swgsgdthru,'00') >= to_number(?,'00') AND swgsaltscale = 'Y'",
                                false);
            }
            pstmt.setString(1, district);
            pstmt.setString(2, school);
            pstmt.setString(3, year);
            pstmt.setString(4, gradeLevel);
            pstmt.setString(5, gradeLevel);

            ResultSet rs = pstmt.executeQuery();

            while (rs.next()) {
                values[0] = rs.getFloat(1); // A
                values[1] = rs.getFloat(2); // B
                values[2] = rs.getFloat(3); // C
                values[3] = rs.getFloat(4); // D
                values[4] = rs.getFloat(5); // F
            }

            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getHighNumerics()",
                    "Please Check Your Grading Scales!\n" + e.getMessage());
        }

        return values;
    }

    /*
    * Get The Saved Low Alpha Values For O,S,N,U
    * */
    public float[] getLowSNUAlp() {
        // Defaults for the O, S, N and U lower alpha bounds, kept when the GRJGRADEBOOK row is
        // missing or the read fails.
        float[] values = {9.999f, 1.500f, 0.500f, 0.000f};
        int x = 0;

        // Get The Saved Grade Book Settings
        String sql = "SELECT O_LOW_ALP,S_LOW_ALP,N_LOW_ALP,U_LOW_ALP FROM GRJGRADEBOOK WHERE "
                + "DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND RECTYPE = '02' ";

        // Errors from the read itself are swallowed and the defaults are returned; only a failed
        // insert shows a dialog.
        try {
            PreparedStatement query = dLink.prepareStatement(sql, false);
            query.setString(1, district);
            query.setString(2, school);
            query.setString(3, year);
            ResultSet rs = query.executeQuery();
            boolean found = false;
            while (rs.next()) {
                found = true;
                values[0] = rs.getFloat(1);
                values[1] = rs.getFloat(2);
                values[2] = rs.getFloat(3);
                values[3] = rs.getFloat(4);
            } // While

            rs.close();
            rs = null;
            query.close();
            query = null;

            // With no row for this district, school and year, a default row is inserted so that
            // later reads find it. This call still returns the defaults above, which equal the
            // inserted low alpha values. Only this method inserts, so getLowSNUNum returns its
            // built-in defaults until this method has run.
            if (!found) {// If No Settings Found, Insert Defaults
                try {
                    PreparedStatement pstmt = dLink.prepareStatement(
                            "INSERT INTO GRJGRADEBOOK (DISTRICT, SCHOOL, YEAR, RECTYPE, O_LOW_ALP, O_HIGH_ALP, O_LOW_NUM, O_HIGH_NUM,"
                                    +
                                    "S_LOW_ALP, S_HIGH_ALP, S_LOW_NUM, S_HIGH_NUM,N_LOW_ALP, N_HIGH_ALP, N_LOW_NUM, N_HIGH_NUM,"
                                    +
                                    "U_LOW_ALP, U_HIGH_ALP, U_LOW_NUM, U_HIGH_NUM) VALUES "
                                    +
                                    "(?,?,?,'02','9.999','9.999','999.00','999.00','1.500','2.000','86.500','100.00',"
                                    +
                                    "'0.500','1.499','69.500','86.499','0.000','0.499','0.000','69.499')", false);

                    pstmt.setString(1, district.trim());
                    pstmt.setString(2, school.trim());
                    pstmt.setString(3, year.trim());

                    pstmt.executeUpdate();

                    pstmt.close();
                    pstmt = null;
                } catch (SQLException e) {
                    showErrorDialog("grGradeAssistant.getLowSNUAlp()",
                            "Please Check Your Grading Scales!\n" + e.getMessage());
                }
            } // If

        } catch (SQLException e) {
        }
        sql = null;

        return values;
    }

    public float[] getLowSNUNum() {
        // Defaults for the O, S, N and U lower numeric bounds. Read errors are swallowed, and no
        // row is inserted here.
        float[] values = {99.999f, 86.500f, 69.500f, 0.000f};
        int x = 0;

        // Get The Saved Grade Book Settings
        String sql = "SELECT O_LOW_NUM,S_LOW_NUM,N_LOW_NUM,U_LOW_NUM FROM GRJGRADEBOOK WHERE "
                + "DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND RECTYPE = '02' ";

        try {
            PreparedStatement query = dLink.prepareStatement(sql, false);
            query.setString(1, district);
            query.setString(2, school);
            query.setString(3, year);
            ResultSet rs = query.executeQuery();
            while (rs.next()) {
                values[0] = rs.getFloat(1);
                values[1] = rs.getFloat(2);
                values[2] = rs.getFloat(3);
                values[3] = rs.getFloat(4);
            } // While
            rs.close();
            rs = null;
            query.close();
            query = null;
        } catch (SQLException e) {
        }
        sql = null;
        return values;
    }

    /**
     * Get The Grading Scale Switches, Low Alpha Settings
     *
     * @param gradeLevel String
     * @return float[]
     */
    public float[] getLowAlphas(String gradeLevel) {
        // Lower bounds of the A to F alpha ranges, chosen by the same alternate-scale rule as
        // getLowNumerics; the last row wins and the values are zeros when nothing matches.
        float[] values = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        int x = 0;

        try {
            PreparedStatement pstmt = dLink
                    .prepareStatement(
                            "SELECT swgsalpafrom,swgsalpbfrom,swgsalpcfrom,swgsalpdfrom,swgsalpffrom FROM SWITCHES " +
                                    "WHERE swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '01' AND " +
                                    "to_number(swgsgdfrom,'00') <= to_number(?,'00') AND to_number(swgsgdthru,'00') >= to_number(?,'00') AND swgsaltscale != 'Y'",
                            false);
            if (isAlternateScale()) {
                pstmt = dLink
                        .prepareStatement(
                                "SELECT swgsalpafrom,swgsalpbfrom,swgsalpcfrom,swgsalpdfrom,swgsalpffrom FROM SWITCHES " +
                                        "WHERE swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '01' AND " +
                                        "to_number(swgsgdfrom,'00') <= to_number(?,'00') AND to_number(swgsgdthru,'00') >= to_number(?,'00') AND swgsaltscale = 'Y'",
                                false);
            }
            pstmt.setString(1, district);
            pstmt.setString(2, school);
            pstmt.setString(3, year);
            pstmt.setString(4, gradeLevel);
            pstmt.setString(5, gradeLevel);

            ResultSet rs = pstmt.executeQuery();

            while (rs.next()) {
                values[0] = rs.getFloat(1); // A
                values[1] = rs.getFloat(2); // B
                values[2] = rs.getFloat(3); // C
                values[3] = rs.getFloat(4); // D
                values[4] = rs.getFloat(5); // F
            } // While

            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getLowAlphas()", "Please Check Your Grading Scales!\n" + e.getMessage());
        }

        return values;
    }

    /**
     * Get The Grading Scale Switches, High Alpha Settings
     *
     * @param gradeLevel String
     * @return float[]
     */
    public float[] getHighAlphas(String gradeLevel) {
        // Upper bounds of the A to F alpha ranges, with the same scale choice and defaults as
        // getLowAlphas.
        float[] values = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        int x = 0;

        try {
            PreparedStatement pstmt = dLink
                    .prepareStatement(
                            "SELECT swgsalpathru,swgsalpbthru,swgsalpcthru,swgsalpdthru,swgsalpfthru FROM SWITCHES " +
                                    "WHERE swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '01' AND " +
                                    "to_number(swgsgdfrom,'00') <= to_number(?,'00') AND to_number(swgsgdthru,'00') >= to_number(?,'00') AND swgsaltscale != 'Y'",
                            false);
            if (isAlternateScale()) {
                pstmt = dLink
                        .prepareStatement(
                                "SELECT swgsalpathru,swgsalpbthru,swgsalpcthru,swgsalpdthru,swgsalpfthru FROM SWITCHES " +
                                        "WHERE swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '01' AND " +
                                        "to_number(swgsgdfrom,'00') <= to_number(?,'00') AND to_number(swgsgdthru,'00') >= to_number(?,'00') AND swgsaltscale = 'Y'",
                                false);
            }
            pstmt.setString(1, district);
            pstmt.setString(2, school);
            pstmt.setString(3, year);
            pstmt.setString(4, gradeLevel);
            pstmt.setString(5, gradeLevel);

            ResultSet rs = pstmt.executeQuery();

            while (rs.next()) {
                values[0] = rs.getFloat(1); // A
                values[1] = rs.getFloat(2); // B
                values[2] = rs.getFloat(3); // C
                values[3] = rs.getFloat(4); // D
                values[4] = rs.getFloat(5); // F
            } // While

            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getHighAlphas()", "Please Check Your Grading Scales!\n" + e.getMessage());
        }

        return values;
    }

    /**
     * getDistrictPolicy
     * Return Array Of 20 District Policies. DISTRICT POLICY tab.
     * If Some Pieces Of An Array Are Missing, Use The Correct Defaults On Those Pieces
     * And Notify The Teacher You are Using Defaults
     */
    public String[] getDistrictPolicy(String gradeLevel) {
        // Index i holds column i+1 of the select list, from swmpgpyear at 0 to swmpminqps2 at 19.
        // The last matching row wins.
        String[] policy = new String[20];
        String sql = "SELECT swmpgpyear,swmpgpsem1,swmpgpsem2,swmplastgporexam1,swmplastgporexam2,swmpp1," +
                "swmpp2,swmpp3,swmpp4,swmpp5,swmpp6,swmpp7,swmpp8,swmpe1,swmpe2,swmpc1,swmpminqpa,swmpminqpyr,swmpminqps1," +
                "swmpminqps2 FROM SWITCHES WHERE " +
                "swrectype = '09' AND swyear = ? AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swmpgdfrom,'00') <= ? "
                + "AND to_number(swmpgdthru,'00') >= ?";

        // Set The District Policy Settings
        try {
            // prepareSwitchQuery binds year, school, district and then the grade twice, which
            // matches the placeholder order of this SQL.
            PreparedStatement query = prepareSwitchQuery(sql, gradeLevel);
            ResultSet rs = query.executeQuery();

            while (rs.next()) {
                for (int i = 0; i < 20; i++) {
                    policy[i] = rs.getString(i + 1);
                }
            }
            rs.close();
            rs = null;
            query.close();
            query = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getDistrictPolicy()", "Please Check Your Sponsor District Policy Settings!\n" + e.getMessage());
        }

        // Trim The Fields And Set The Defaults
        boolean missing = false;

        // Set The Defaults 0.0 For The First 3 Fields
        for (int i = 0; i < 3; i++) {
            if (policy[i] == null) {
                missing = true;
            }
            policy[i] = (policy[i] != null) ? policy[i].trim() : "0.0";
        }
        // Set The Defaults N For Last GP Or Exam, Project 1-8, Exam And Cumulative Flags
        for (int i = 3; i < 16; i++) {
            if (policy[i] == null) {
                missing = true;
            }
            policy[i] = (policy[i] != null) ? policy[i].trim() : "N";
        }

        // Set The Defaults 0.0 For The Minimum Quality Point Fields
        for (int i = 16; i < 20; i++) {
            if (policy[i] == null) {
                missing = true;
            }
            policy[i] = (policy[i] != null) ? policy[i].trim() : "0.0";
        }

        // A missing row, or any null column, triggers one warning naming the grade level, except
        // for grades 99 and 88. The defaults are returned either way.
        if (missing & (!gradeLevel.equals("99")) & (!gradeLevel.equals("88"))) {
            showErrorDialog("grGradeAssistant.getDistrictPolicy()", "Please check your switches, DISTRICT POLICY tab for gradeLevel " + gradeLevel
                    + ". Defaults are currently being used.");
        }

        sql = null;
        return policy;
    }

    /**
     * getGradeDisplay
     * Get The Report Card Switches Grade Display Settings
     */
    public String[] getGradeDisplay(String gradeLevel) {
        // Defaults in select order: grade display, show semester, show final, display credit,
        // partial credit. A matching row replaces all five with the raw column values, which may
        // be null and are not trimmed.
        String[] gradeDisplay = {"B", "Y", "Y", "N", "Y"};

        String sql = "SELECT swrcgradedisplay,swrcdispsem,swrcdispfin,swrcdisplaycredit,swrcpartialcredit " +
                "FROM SWITCHES WHERE " +
                "swrectype = '04' AND swyear = ? AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swrcgdfrom,'00') <= ? "
                + "AND to_number(swrcgdthru,'00') >= ?";

        try {
            PreparedStatement query = prepareSwitchQuery(sql, gradeLevel);
            ResultSet rs = query.executeQuery();

            while (rs.next()) {
                for (int i = 0; i < 5; i++) {
                    gradeDisplay[i] = rs.getString(i + 1);
                }
            }

            rs.close();
            rs = null;
            query.close();
            query = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getGradeDisplay", "Please Check Your Report Card Settings In Sponsor!\n" + e.getMessage());
        }

        sql = null;
        return gradeDisplay;
    }

    /**
     * getAtndDisc
     * Get The Report Card Switches Detail Setting
     */
    public String getAtndDisc(String gradeLevel) {
        // Stays N when there is no row; a row whose swrcdetail is null returns null.
        String result = "N";
        String sql = "SELECT swrcdetail FROM SWITCHES WHERE " +
                "swrectype = '04' AND swyear = ? AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swrcgdfrom,'00') <= ? "
                + "AND to_number(swrcgdthru,'00') >= ?";

        try {
            PreparedStatement query = prepareSwitchQuery(sql, gradeLevel);
            ResultSet rs = query.executeQuery();
            while (rs.next()) {
                result = rs.getString(1);
            }
            rs.close();
            rs = null;
            query.close();
            query = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getAtndDisc()", "Please Check Your Report Card Settings In Sponsor!\n" + e.getMessage());
        }

        sql = null;
        return result;
    }

    /**
     * getHoorayGPA
     * Check The Old and Current GPA Average For Print
     * Of Hooray Exceed Threshold Message
     */
    public String getHoorayGPA(String gradeLevel, String old, String cur) {
        // Builds the GPA-increase message when the rise from old to current reaches the swhogpainc
        // threshold of record type 06. For example, old 2.5, current 3.0 and threshold 0.5 give
        // the message with 0.5 points. Blank GPA strings count as 0, a non-numeric one throws
        // NumberFormatException, and no matching row returns empty. A threshold of 0, which is
        // also how a null reads, reports even an unchanged GPA.
        String MSG = "", sql = "";
        float threshold = 0.0f, oldGpa = 0.0f, curGpa = 0.0f;

        sql = "SELECT swhogpainc FROM SWITCHES WHERE " +
                "swrectype = '06' AND swyear = ? AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swhrexsungegdfrom,'00') <= ? "
                + "AND to_number(swhrexsungegdthru,'00') >= ?";

        try {
            PreparedStatement query = prepareSwitchQuery(sql, gradeLevel);
            ResultSet rs = query.executeQuery();

            while (rs.next()) {
                threshold = rs.getFloat(1);

                if (!old.trim().equals("")) {
                    oldGpa = Float.parseFloat(old);
                }
                if (!cur.trim().equals("")) {
                    curGpa = Float.parseFloat(cur);
                }
                MSG = ((curGpa - oldGpa) >= threshold) ? "** HOORAY * GPA Increased " + (curGpa - oldGpa) + " Points For Grading Period " : "";
            }

            rs.close();
            rs = null;
            query.close();
            query = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getHoorayGPA()", "Please Check Your Grading Scales!\n" + e.getMessage());
        }

        sql = null;
        return MSG;
    }

    public String getWarningGPA(String gradeLevel, String old, String cur) {
        /*
         * Check The Old and Current GPA Average For Print Of Warning Exceeded Threshold Message.
         */
        String MSG = "", sql = "";
        // Works like getHoorayGPA but for a drop: the message appears when old minus current
        // reaches swhogpadec. For example, old 3.5, current 2.5 and threshold 1.0 give the message
        // with 1.0 points.
        float threshold = 0.0f, oldGpa = 0.0f, curGpa = 0.0f;

        sql = "SELECT swhogpadec FROM SWITCHES WHERE " +
                "swrectype = '06' AND swyear = ? AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swhrexsungegdfrom,'00') <= ? "
                + "AND to_number(swhrexsungegdthru,'00') >= ?";

        try {
            PreparedStatement query = prepareSwitchQuery(sql, gradeLevel);
            ResultSet rs = query.executeQuery();

            while (rs.next()) {
                threshold = rs.getFloat(1);
                if (!old.trim().equals("")) {
                    oldGpa = Float.parseFloat(old);
                }
                if (!cur.trim().equals("")) {
                    curGpa = Float.parseFloat(cur);
                }
                MSG = ((oldGpa - curGpa) >= threshold) ? "** WARNING * GPA Decreased " + (oldGpa - curGpa) + " Points For Grading Period " : "";
            }

            rs.close();
            rs = null;
            query.close();
            query = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getWarningGPA()", e.getMessage());
        }

        sql = null;

        return MSG;
    }

    private PreparedStatement prepareSwitchQuery(String sql, String gradeLevel) throws SQLException {
        // Binds the five placeholders that the record-type switch queries share, in the order
        // year, school, district, grade, grade. Any SQL passed in must list them in that order.
        // SQLException reaches the caller's own catch.
        PreparedStatement query = dLink.prepareStatement(sql, false);
        query.setString(1, year);
        query.setString(2, school);
        query.setString(3, district);
        query.setString(4, gradeLevel);
        query.setString(5, gradeLevel);
        return query;
    }

	public String getWarningLowGPA(String gradeLevel, String gpa)
	{
		// The low-GPA warning appears when the GPA is at or below swhogpalow from the last
		// matching record type 06 row. A blank GPA counts as 0, so with a limit of 1.0 it still
		// produces the warning. No row returns an empty string.
		String 	MSG 		= "";
		float 	lowGpaLimit = 0;
		float 	gpaValue 	= 0;
		String 	sqlQuery   = "SELECT swhogpalow FROM SWITCHES WHERE swrectype = '06' " +
            						 "AND swyear = ? " +
                                     "AND swschool = ? " +
                                     "AND swdistrict = ? " +
                                     "AND to_number(swhrexsungegdfrom,'00') <= ? " + 
                                     "AND to_number(swhrexsungegdthru,'00') >= ?";
		try {
			PreparedStatement	pstmt	= dLink.prepareStatement(sqlQuery, false);

			pstmt.setString(1, year);
			pstmt.setString(2, school);
			pstmt.setString(3, district);
			pstmt.setString(4, gradeLevel);
			pstmt.setString(5, gradeLevel);

			ResultSet 	rs = pstmt.executeQuery();
			rs.last();
			if ( rs.last() )
			{
				lowGpaLimit = rs.getFloat(1);

				if (!gpa.trim().equals(""))
					gpaValue = Float.parseFloat(gpa);

				MSG = ((gpaValue <= lowGpaLimit) ? "** WARNING * GPA Very Low For Grading Period " : "");
			}
			rs.close(); rs = null;
			pstmt.close(); pstmt = null;
		} catch (SQLException e) {
				showErrorDialog("grGradeAssistant.getWarningLowGPA()",e.getMessage());
		}
		sqlQuery = null;
		return MSG;
	}

	public String getHoorays(String gradeLevel)
	{
		// Returns N when there is no row or the value is null; otherwise it returns the raw
		// swrchoorays value from the last matching record type 04 row.
		String 			hooray 	= "N";

		try {
			PreparedStatement	pstmt	= dLink.prepareStatement("SELECT swrchoorays FROM SWITCHES WHERE swrectype = '04' " +
                                         		"AND swyear = ? " +
                                         		"AND swschool = ? " +
                                         		"AND swdistrict = ? " +
                                         		"AND to_number(swrcgdfrom,'00') <= to_number(?,'00') " +
                                         		"AND to_number(swrcgdthru,'00') >= to_number(?,'00') ", false);

            pstmt.setString(1, year);
            pstmt.setString(2, school);
            pstmt.setString(3, district);
            pstmt.setString(4, gradeLevel);
            pstmt.setString(5, gradeLevel);

            ResultSet rs = pstmt.executeQuery();
            rs.last();
            if ( rs.last() )
                hooray = rs.getString(1);

			if ( hooray == null )
				hooray = "N";
				
			rs.close(); rs = null;
			pstmt.close(); pstmt = null;
		} catch (SQLException e) {
				showErrorDialog("grGradeAssistant.getHoorays()",e.getMessage());
		}
		return hooray;
	}

	/**
	 * Builds one printable GPA line for a student's current year without using any instance state.
	 * It opens its own data link on PAMSFrame's connection and reads the report-card display
	 * settings for the grade. It then takes the matching stugpa row and lays out period, semester,
	 * final and cumulative GPAs for schedule type 6, 9, or 4 and 8. Any other schedule returns an
	 * empty string.
	 */
	public static String loadCurYearGpaLine(String year, String district, String school, String sidno, String grade, String schedule)
	{
		// Index layout: 0–5 periods, 6–9 semesters, 10–11 finals, 12 the c or cd cumulative
		// column, and 13 the cd column.
		String[] 		gpaArray 		= new String[14];
		// Defaults used when there is no settings row: dispsem Y, dispfin Y, GPA type AB, semester
		// style S and final style F. A row replaces all five, with nulls becoming empty strings.
		// An empty GPA type matches no column family, which leaves every GPA blank.
		String[] 		gradeDisplay 	= {"Y","Y","AB","S","F"};
		DataLink		dLinkStatic		= new DataLink(PAMSFrame.getConnection());
		PreparedStatement pstmt;
		ResultSet 		rs,gpaRS;

		try {
			pstmt = dLinkStatic.prepareStatement("SELECT swrcdispsem,swrcdispfin,swrcgpatype,swrcsemestergpa,swrcfinalgpa " +
						"FROM SWITCHES WHERE swrectype = '04' AND swyear = ? AND swschool = ? " +
                        "AND swdistrict = ? AND to_number(swrcgdfrom,'00') <= to_number(?,'00') " +
                        "AND to_number(swrcgdthru,'00') >= to_number(?,'00') ", false);

            pstmt.setString(1, year);
            pstmt.setString(2, school);
            pstmt.setString(3, district);
            pstmt.setString(4, grade);
            pstmt.setString(5, grade);

            rs = pstmt.executeQuery();
            rs.last();
            if ( rs.last() ) {
				for (int i=0; i < 5; i++) {
					gradeDisplay[i] = rs.getString(i+1);
					gradeDisplay[i] = (gradeDisplay[i] != null ? gradeDisplay[i].trim() : "");
				}
			}
			rs.close(); rs = null;
			pstmt.close(); pstmt = null;
		} catch (SQLException e) {System.out.println("GradeDisplay " + e.getMessage());}

		try {
			pstmt = dLinkStatic.prepareStatement("SELECT * FROM stugpa WHERE gpyear = ? AND gpdistrict = ? " +
                                          		       "AND gpschool = ? AND gpsidno = ? ", false);

            pstmt.setString(1, year);
            pstmt.setString(2, district);
            pstmt.setString(3, school);
            pstmt.setString(4, sidno);
            gpaRS = pstmt.executeQuery();
            gpaRS.last();
            if ( gpaRS.last() ) {
				// GPA type AB, NB, AL or NL picks the alp, num, adjalp or adjnum column family.
				// Semester style D picks the d columns. Final style D or S picks the d or s
				// columns, and any other style picks the f columns. In each family, index 13 takes
				// the cd column.
				if (gradeDisplay[2].equals("AB")) {
					gpaArray[0] = gpaRS.getString("gpgpaalpp1");
					gpaArray[1] = gpaRS.getString("gpgpaalpp2");
					gpaArray[2] = gpaRS.getString("gpgpaalpp3");
					gpaArray[3] = gpaRS.getString("gpgpaalpp4");
					gpaArray[4] = gpaRS.getString("gpgpaalpp5");
					gpaArray[5] = gpaRS.getString("gpgpaalpp6");
					if (gradeDisplay[3].equals("D")) {
					  gpaArray[6] = gpaRS.getString("gpgpaalps1d");
					  gpaArray[7] = gpaRS.getString("gpgpaalps2d");
					  gpaArray[8] = gpaRS.getString("gpgpaalps3d");
					  gpaArray[9] = gpaRS.getString("gpgpaalps4d");
				    }
				    else {
					  gpaArray[6] = gpaRS.getString("gpgpaalps1");
					  gpaArray[7] = gpaRS.getString("gpgpaalps2");
					  gpaArray[8] = gpaRS.getString("gpgpaalps3");
					  gpaArray[9] = gpaRS.getString("gpgpaalps4");
				    }
				    if (gradeDisplay[4].trim().equals("D")) {
					  gpaArray[10] = gpaRS.getString("gpgpaalpf1d");
					  gpaArray[11] = gpaRS.getString("gpgpaalpf2d");
					  gpaArray[12] = gpaRS.getString("gpgpaalpcd");
				    }
				    else if (gradeDisplay[4].equals("S")) {
					  gpaArray[10] = gpaRS.getString("gpgpaalpf1s");
					  gpaArray[11] = gpaRS.getString("gpgpaalpf2s");
					  gpaArray[12] = gpaRS.getString("gpgpaalpcs");
				    }
					else {
					  gpaArray[10] = gpaRS.getString("gpgpaalpf1f");
					  gpaArray[11] = gpaRS.getString("gpgpaalpf2f");
					  gpaArray[12] = gpaRS.getString("gpgpaalpcf");
				    }
					gpaArray[13] = gpaRS.getString("gpgpaalpcd");
				} else if (gradeDisplay[2].equals("NB")) {
					gpaArray[0] = gpaRS.getString("gpgpanump1");
					gpaArray[1] = gpaRS.getString("gpgpanump2");
					gpaArray[2] = gpaRS.getString("gpgpanump3");
					gpaArray[3] = gpaRS.getString("gpgpanump4");
					gpaArray[4] = gpaRS.getString("gpgpanump5");
					gpaArray[5] = gpaRS.getString("gpgpanump6");
					if (gradeDisplay[3].equals("D")) {
					  gpaArray[6] = gpaRS.getString("gpgpanums1d");
					  gpaArray[7] = gpaRS.getString("gpgpanums2d");
					  gpaArray[8] = gpaRS.getString("gpgpanums3d");
					  gpaArray[9] = gpaRS.getString("gpgpanums4d");
				    }
				    else {
					  gpaArray[6] = gpaRS.getString("gpgpanums1");
					  gpaArray[7] = gpaRS.getString("gpgpanums2");
					  gpaArray[8] = gpaRS.getString("gpgpanums3");
					  gpaArray[9] = gpaRS.getString("gpgpanums4");
				    }
				    if (gradeDisplay[4].equals("D")) {
					  gpaArray[10] = gpaRS.getString("gpgpanumf1d");
					  gpaArray[11] = gpaRS.getString("gpgpanumf2d");
					  gpaArray[12] = gpaRS.getString("gpgpanumcd");
				    }
				    else if (gradeDisplay[4].equals("S")) {
					  gpaArray[10] = gpaRS.getString("gpgpanumf1s");
					  gpaArray[11] = gpaRS.getString("gpgpanumf2s");
					  gpaArray[12] = gpaRS.getString("gpgpanumcs");
				    }
					else {
					  gpaArray[10] = gpaRS.getString("gpgpanumf1f");
					  gpaArray[11] = gpaRS.getString("gpgpanumf2f");
					  gpaArray[12] = gpaRS.getString("gpgpanumcf");
				    }
					gpaArray[13] = gpaRS.getString("gpgpanumcd");
				} else if (gradeDisplay[2].equals("AL")) {
					gpaArray[0] = gpaRS.getString("gpgpaadjalpp1");
					gpaArray[1] = gpaRS.getString("gpgpaadjalpp2");
					gpaArray[2] = gpaRS.getString("gpgpaadjalpp3");
					gpaArray[3] = gpaRS.getString("gpgpaadjalpp4");
					gpaArray[4] = gpaRS.getString("gpgpaadjalpp5");
					gpaArray[5] = gpaRS.getString("gpgpaadjalpp6");
					if (gradeDisplay[3].equals("D")) {
					  gpaArray[6] = gpaRS.getString("gpgpaadjalps1d");
					  gpaArray[7] = gpaRS.getString("gpgpaadjalps2d");
					  gpaArray[8] = gpaRS.getString("gpgpaadjalps3d");
					  gpaArray[9] = gpaRS.getString("gpgpaadjalps4d");
				    }
				    else {
					  gpaArray[6] = gpaRS.getString("gpgpaadjalps1");
					  gpaArray[7] = gpaRS.getString("gpgpaadjalps2");
					  gpaArray[8] = gpaRS.getString("gpgpaadjalps3");
					  gpaArray[9] = gpaRS.getString("gpgpaadjalps4");
				    }
				    if (gradeDisplay[4].equals("D")) {
					  gpaArray[10] = gpaRS.getString("gpgpaadjalpf1d");
					  gpaArray[11] = gpaRS.getString("gpgpaadjalpf2d");
					  gpaArray[12] = gpaRS.getString("gpgpaadjalpcd");
				    }
				    else if (gradeDisplay[4].equals("S")) {
					  gpaArray[10] = gpaRS.getString("gpgpaadjalpf1s");
					  gpaArray[11] = gpaRS.getString("gpgpaadjalpf2s");
					  gpaArray[12] = gpaRS.getString("gpgpaadjalpcs");
				    }
					else {
					  gpaArray[10] = gpaRS.getString("gpgpaadjalpf1f");
					  gpaArray[11] = gpaRS.getString("gpgpaadjalpf2f");
					  gpaArray[12] = gpaRS.getString("gpgpaadjalpcf");
				    }
					gpaArray[13] = gpaRS.getString("gpgpaadjalpcd");
				} else if (gradeDisplay[2].equals("NL")) {
					gpaArray[0] = gpaRS.getString("gpgpaadjnump1");
					gpaArray[1] = gpaRS.getString("gpgpaadjnump2");
					gpaArray[2] = gpaRS.getString("gpgpaadjnump3");
					gpaArray[3] = gpaRS.getString("gpgpaadjnump4");
					gpaArray[4] = gpaRS.getString("gpgpaadjnump5");
					gpaArray[5] = gpaRS.getString("gpgpaadjnump6");
					if (gradeDisplay[3].equals("D")) {
					  gpaArray[6] = gpaRS.getString("gpgpaadjnums1d");
					  gpaArray[7] = gpaRS.getString("gpgpaadjnums2d");
					  gpaArray[8] = gpaRS.getString("gpgpaadjnums3d");
					  gpaArray[9] = gpaRS.getString("gpgpaadjnums4d");
				    }
				    else {
					  gpaArray[6] = gpaRS.getString("gpgpaadjnums1");
					  gpaArray[7] = gpaRS.getString("gpgpaadjnums2");
					  gpaArray[8] = gpaRS.getString("gpgpaadjnums3");
					  gpaArray[9] = gpaRS.getString("gpgpaadjnums4");
				    }
				    if (gradeDisplay[4].equals("D")) {
					  gpaArray[10] = gpaRS.getString("gpgpaadjnumf1d");
					  gpaArray[11] = gpaRS.getString("gpgpaadjnumf2d");
					  gpaArray[12] = gpaRS.getString("gpgpaadjnumcd");
				    }
				    else if (gradeDisplay[4].equals("S")) {
					  gpaArray[10] = gpaRS.getString("gpgpaadjnumf1s");
					  gpaArray[11] = gpaRS.getString("gpgpaadjnumf2s");
					  gpaArray[12] = gpaRS.getString("gpgpaadjnumcs");
				    }
					else {
					  gpaArray[10] = gpaRS.getString("gpgpaadjnumf1f");
					  gpaArray[11] = gpaRS.getString("gpgpaadjnumf2f");
					  gpaArray[12] = gpaRS.getString("gpgpaadjnumcf");
				    }
					gpaArray[13] = gpaRS.getString("gpgpaadjnumcd");
				}
			}
			gpaRS.close(); gpaRS = null;
			pstmt.close(); pstmt = null;
		} catch (SQLException gpaException) { gpaException.printStackTrace(); }

		// Round to three decimals; zero values are shown as blanks
		for(int i=0; i < 14; i++) {
			// A null column becomes "0", which ends up printed as blank.
			gpaArray[i] = (gpaArray[i] != null ? gpaArray[i].trim() : "0");
			float gpa;
			try {
				gpa = Float.parseFloat(gpaArray[i]);
			} catch (NumberFormatException nfe) {
				gpaArray[i] = "0";
				gpa = 0; 
			}
			// Adding 0.0005 and then cutting the four-place text to three places rounds half up:
			// 1.2345 becomes 1.2350, formatted "1.2350", cut to "1.235", and 2.9996 becomes
			// "3.000". A value that rounds to 0.000, including an empty or unparsable one, becomes
			// ten spaces, the same blank the display switches use below.
			gpa += .0005F;
			gpaArray[i] = dFormat.format(gpa);
			if (gpaArray[i].length() > gpaArray[i].indexOf(".")+4)
				gpaArray[i] = gpaArray[i].substring(0,gpaArray[i].indexOf(".")+4);
			if (gpaArray[i].equals("0.000"))
				gpaArray[i] = "          ";
		}

		// Display switch N hides the four semester GPAs. Any dispfin other than Y hides the two
		// final GPAs at indexes 10 and 11, but not the cumulative ones.
		if (gradeDisplay[0].equals("N")) {
			gpaArray[6] = "          ";
			gpaArray[7] = "          ";
			gpaArray[8] = "          ";
			gpaArray[9] = "          ";
		}

		if (!gradeDisplay[1].equals("Y")) {
			gpaArray[10] = "          ";
			gpaArray[11] = "          ";
		}

		// Schedule 6 shows six periods, with S1 after P3 and S2 after P6. Schedule 9 labels its P3
		// and P4 from the fourth and fifth period columns, matching the periods the credit methods
		// use for that schedule. Schedules 4 and 8 show only semesters and the two finals, and
		// take their cumulative value from index 12 rather than 13.
		if (schedule.equals("6"))
	        return "GPA LINE    P1="+gpaArray[0]+"   P2="+gpaArray[1]+"   P3="+gpaArray[2]+"   S1="+gpaArray[6]+"   P4="+gpaArray[3]+"   P5="+
	               gpaArray[4]+"   P6="+gpaArray[5]+"   S2="+gpaArray[7]+"   FIN="+gpaArray[10]+"   CU YR="+gpaArray[13];

		if (schedule.equals("9"))
	        return "GPA LINE    P1="+gpaArray[0]+"   P2="+gpaArray[1]+"   S1="+gpaArray[6]+"   P3="+gpaArray[3]+"   P4="+gpaArray[4]+
	               "   S2="+gpaArray[7]+"   FIN="+gpaArray[10]+"   CU YR="+gpaArray[13];

		if (schedule.equals("4") | schedule.equals("8"))
	        return "GPA LINE    S1="+gpaArray[6]+"   S2="+gpaArray[7]+"   FALL="+gpaArray[10]+"   S3="+gpaArray[8]+"   S4="+
	               gpaArray[9]+"   SPR="+gpaArray[11]+"   CU YR="+gpaArray[12];

		return "";
	}

    private void showErrorDialog(String title, String message)
    {
        // The dialog is modal and has no parent frame, so the calling thread waits until the user
        // closes it. A query that fails inside a loop shows one dialog per call.
        JOptionPane.showMessageDialog( null, message, title, JOptionPane.ERROR_MESSAGE );
    }

	public void cleanup() {
		// Drops the references to the statement, environment, formatters and calendar, while dLink
		// and the course fields are kept. Afterwards the date and time getters throw
		// NullPointerException, and queries bind null codes until setEnvironment runs again.
		if (stmt != null) {
			stmt = null;
		}
		if (year != null) {
			year = null;
		}
		if (district != null) {
			district = null;
		}
		if (school != null) {
			school = null;
		}
		if (showSemester != null) {
			showSemester = null;
		}
		if (showFinal != null) {
			showFinal = null;
		}
		if (dateform != null) {
			dateform = null;
		}
		if (timeform != null) {
			timeform = null;
		}
		if (dateformat != null) {
			dateformat = null;
		}
		if (timeformat != null) {
			timeformat = null;
		}
		if (currtime != null) {
			currtime = null;
		}
		if (currdate != null) {
			currdate = null;
		}
		if (realDate != null) {
			realDate = null;
		}
    }
}

package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class grGradeAssistant {

  private String CUP;
  public String year,district,school;

  private PCLDataLink dLink;

    /* getCUE - returns the credit earned */
    public String getCUE(String sidno, String grade, String course) {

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

      // Zero or negative credit is shown as "NC". That value passes through unchanged into val and
      // CUP wherever fullCredit or halfCredit is assigned.
      fullCredit = (this.getCredit() <=0.0) ? "NC" : ("" + this.getCredit());
      String schedType = this.getSchedule();
      // Partial credit defaults to "Y" when there is no type-04 record, when its column is null,
      // or when the lookup throws.
      String partialAllowed = "Y"; // allow partial credit

      if (showCalc) System.out.println("fullCredit:" + fullCredit);
	  if (showCalc) System.out.println("schedType:" + schedType);

      if (!fullCredit.equals("NC") & !fullCredit.equals("")) {
		  // fCredit is half the course credit, for example 1.0 gives 0.5. It stays 0 when the
		  // credit is "NC", which also turns off every fCredit > 0.25 rule below.
		  fCredit = (Float.parseFloat(fullCredit) / 2f);

          try {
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

      // halfCredit is only a true half when fCredit is above 0.25. With credit 1.0, fCredit is 0.5
      // and halfCredit is "0.5". With credit 0.5, fCredit is 0.25 and halfCredit stays at the full
      // "0.5". With no credit, halfCredit is "NC".
      halfCredit = (fCredit > 0.25) ? ("" + fCredit) : fullCredit;

      if (showCalc) System.out.println("halfCredit:" + halfCredit);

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
        // Every grade row for the student, course, year and district is read before any rule is
        // applied. The row order does not affect the flags, except that a later row for the same
        // slot overwrites its semester mark.
        while (gradesRS.next()) { // going across entire list!!!

          recordType = gradesRS.getString("grrectype");
          recordPeriod = gradesRS.getString("grrecperiod");
          alpha = gradesRS.getString("grmark");
          gpny = gradesRS.getString("grgpny");
          // A missing grading-period number becomes "0", which matches none of the "1" to "4"
          // checks below.
          gpny = (gpny != null) ? gpny.trim() : "0";
          // A missing mark becomes "F", so it counts as a failing grade rather than being skipped.
          alpha = (alpha != null) ? alpha.toUpperCase().trim() : "F";

          // Any mark that is a substring of "SNU" ends the method at once with no credit and an
          // empty CUP. That includes "S", "N", "U", "SN", "NU" and an empty mark, because indexOf
          // of "" is 0. The later CUP logic never runs for this course.
          if ("SNU".indexOf(alpha) > -1) {
             CUP = "";
             return "";
		  }

          if (recordType.equalsIgnoreCase("F")) {
            //*** FINAL EXAM ***
            if ((schedType.equals("4") | schedType.equals("8")) & gpny.equals("3") | gpny.equals("4"))  { // 4 X 4 Block
            	hasF2 = true;
            	if (alpha.indexOf("F") == -1) passF2 = true; //S3,S4
            } else {  // All others
            	hasF1 = true;
            	if (alpha.indexOf("F") == -1) passF1 = true;
            }

            // do other checks here
            if (alpha.indexOf("*") > -1) violation = true;
            if (alpha.indexOf("#") > -1) violation = true;
            if (alpha.indexOf("@") > -1) violation = true;
            if (alpha.toUpperCase().indexOf("I") > -1) {
              passF1 = passF2 = false; violation = true; //*** flag error ****
            }
            if (alpha.toUpperCase().indexOf("W") > -1) {
              passF1 = passF2 = false; violation = true; //*** flag error ****
            }

          } else if (recordType.equalsIgnoreCase("S")) {

            //*** SEMESTER ***
            if (gpny.equals("1")) {
            	hasS1 = true;
            	s1alpha = alpha;
            	if (alpha.indexOf("F") == -1) passS1 = true; //S1
            	// Marks are tested by substring, so "DI" or "FW" count as not passed even though
            	// they contain other letters.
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
            		hasS1 = true;
                	s1alpha = alpha;
                	if (alpha.indexOf("F") == -1) passS1 = true; //S1
                	if (alpha.toUpperCase().indexOf("I") > -1) passS1 = false;
                	if (alpha.toUpperCase().indexOf("W") > -1) passS1 = false;
            } else if ((schedType.equals("4") | schedType.equals("8")) & (gpny.equals("3"))) {
                 	hasS3 = true;
                 	s3alpha = alpha;
                 	if (alpha.indexOf("F") == -1) passS3 = true; //S3
                 	if (alpha.toUpperCase().indexOf("I") > -1) passS3 = false;
                 	if (alpha.toUpperCase().indexOf("W") > -1) passS3 = false;
            } else if (!schedType.equals("4") & !schedType.equals("8") & recordPeriod.equals("1")) {
            	hasS1 = true;
            	s1alpha = alpha;
            	if (alpha.indexOf("F") == -1) passS1 = true; //S1
            	if (alpha.toUpperCase().indexOf("I") > -1) passS1 = false;
            	if (alpha.toUpperCase().indexOf("W") > -1) passS1 = false;
            } else if (gpny.equals("4")) {
            	hasS4 = true;
            	s4alpha = alpha;
            	if (alpha.indexOf("F") == -1) passS4 = true; //S4
            	if (alpha.toUpperCase().indexOf("I") > -1 ) passS4 = false;
                if (alpha.toUpperCase().indexOf("W") > -1) passS4 = false;
            } else {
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
       if (!hasF2 & passS3 & passS4) val = fullCredit;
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
         if (passF1 & !passS2) val = halfCredit;
         if (passF1 & hasS1 & !passS1 & s2alpha.equals("D")) val = halfCredit;
         if (passF2 & !passS4) val = halfCredit;
         if (passF2 & hasS3 & !passS3 & s4alpha.equals("D")) val = halfCredit;

         if (passF1 & s1alpha.indexOf("*") > -1) val = halfCredit;
         if (passF2 & s3alpha.indexOf("*") > -1) val = halfCredit;
       }

       // In district 016, with no finals, val replaces all earlier results. It is fCredit times
       // the number of passed semesters, for example 0.5 × 3 = "1.5".
       if (district.equals("016") & (!hasF1 & !hasF2) & !this.isBothTerms()) {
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
		  float iVal = 0f;

          if (fCredit > 0.25 & passS1) iVal += fCredit;
          if (fCredit > 0.25 & passS2) iVal += fCredit;
          if (fCredit > 0.25 & passS3) iVal += fCredit;
          if (fCredit > 0.25 & passS4) iVal += fCredit;
          val = iVal + "";
       } else if (!this.isHalfTerm()) {

		 if (showCalc) System.out.println("X: " + course + " " + passF1 + " " + hasS1 + " " + hasS2);
       	 if (showCalc) System.out.println("X: " + course + " " + passF2 + " " + hasS3 + " " + hasS4);

         if (fCredit > 0.25 & passF1 & hasS1 & !hasS2) val = halfCredit;
         if (fCredit > 0.25 & passF1 & !hasS1 & hasS2) val = halfCredit;
         if (fCredit > 0.25 & passF2 & hasS3 & !hasS4) val = halfCredit;
         if (fCredit > 0.25 & passF2 & !hasS3 & hasS4) val = halfCredit;
       }

	   if (showCalc) System.out.println("3: " + course + " " + fullCredit + " " + halfCredit + " " + val);

       //** CUE Partial****
       if (this.isHalfTerm()) {
         if (!hasF1 & passS1) val = fullCredit;
         if (!hasF1 & passS2) val = fullCredit;
         if (!hasF2 & passS3) val = fullCredit;
         if (!hasF2 & passS4) val = fullCredit;
       }

	   if (showCalc) System.out.println("4: " + course + " " + fullCredit + " " + halfCredit + " " + val);

       //** CUEX Partial****
       if ((!district.equals("2421")) & ((!district.equals("031") & !school.equals("013"))) & ((!district.equals("039") & !school.equals("003")) & (!district.equals("016")))) { // excluded districts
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
     		CUP = halfCredit;
     		if (this.isHalfTerm() & hasP1 & hasP2 & hasP3) CUP = fullCredit;
     		if (this.isHalfTerm() & hasP4 & hasP5 & hasP6) CUP = fullCredit;
     		if (this.isHalfTerm() & hasS1) CUP = fullCredit;
     		if (this.isHalfTerm() & hasS2) CUP = fullCredit;
			if ((hasP1 | hasP2 | hasP3) & (hasP4 | hasP5 | hasP6)) CUP = fullCredit;
     		// A final with no period grades still earns the full CUP.
     		if (!hasP1 & !hasP2 & !hasP3 & !hasP4 & !hasP5 & !hasP6 & hasF1) CUP = fullCredit;

     		// No period grades and no final leave CUP empty. This check must stay last so that it
     		// overrides the half-credit start.
     		if (!hasP1 & !hasP2 & !hasP3 & !hasP4 & !hasP5 & !hasP6 & !hasF1) CUP = "";

     } else if (schedType.equals("9")) {
     		CUP = halfCredit;
     		if (this.isHalfTerm() & hasP1 & hasP2) CUP = fullCredit;
     		if (this.isHalfTerm() & hasP4 & hasP5) CUP = fullCredit;
     		if (this.isHalfTerm() & hasS1) CUP = fullCredit;
     		if (this.isHalfTerm() & hasS2) CUP = fullCredit;
	 		if ((hasP1 | hasP2) & (hasP4 | hasP5)) CUP = fullCredit;
     		if (!hasP1 & !hasP2 & !hasP4 & !hasP5 & hasF1) CUP = fullCredit;

     		if (!hasP1 & !hasP2 & !hasP4 & !hasP5 & !hasF1) CUP = "";

     } else if (schedType.equals("4")) {
     		CUP = halfCredit;
     		if (hasP1 & hasP2 & !this.isBothTerms()) CUP = fullCredit;
     		if ((hasP1 | hasP2) & (hasP4 | hasP5) & this.isBothTerms()) CUP = fullCredit;
     		if (hasP3 & hasP4) CUP = fullCredit;
     		if ((hasP1 | hasP2) & (hasP3 | hasP4)) CUP = fullCredit;

     		// When the block course spans only one term, CUP can exceed full credit. With credit
     		// 1.0, three periods give 0.5 × 3 = "1.5" and four give "2.0".
     		if ((hasP1 | hasP2) & (hasP3 & hasP4) & !this.isBothTerms()) CUP = (fCredit * 3f) + "";
     		if (hasP1 & hasP2 & (hasP3 | hasP4) & !this.isBothTerms()) CUP = (fCredit * 3f) + "";
     		if (hasP1 & hasP2 & hasP3 & hasP4 & !this.isBothTerms()) CUP = (fCredit * 4f) + "";

     		if (!hasP1 & !hasP2 & !hasP3 & !hasP4 & (hasF1 | hasF2)) CUP = fullCredit;

     		// half credit courses here
     		if (fCredit <= 0.25) {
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

     		if (!hasP1 & !hasP2 & !hasP3 & !hasP4 & !hasF1 & !hasF2) CUP = "";

     } else if (schedType.equals("8")) {
     		CUP = halfCredit;
     		if (hasP1 & hasP2 & hasP3 & hasP4) CUP = fullCredit;
     		if (hasP5 & hasP6 & hasP7 & hasP8) CUP = fullCredit;
	 		if ((hasP1 | hasP2 | hasP3 | hasP4) & (hasP5 | hasP6 | hasP7 | hasP8)) CUP = fullCredit;

     		if (!hasP1 & !hasP2 & !hasP3 & !hasP4 & !hasP5 & !hasP6 & !hasP7 & !hasP8 & (hasF1 | hasF2)) CUP = fullCredit;

     		// half credit courses here
     		if (fCredit <= 0.25) {
                 if (this.isOneTerm()) {
           		     if (hasP1 & hasP2 & hasP3 & hasP4) CUP = (fCredit * 2f) + "";
           		     if (hasP5 & hasP6 & hasP7 & hasP8) CUP = (fCredit * 2f) + "";
			     	 if ((hasP1 | hasP2 | hasP3 | hasP4) & (hasP5 | hasP6 | hasP7 | hasP8)) CUP = (fCredit * 2f) + "";

                     // These checks come after the times-2 rules, so a full quarter of periods
                     // takes the times-4 value.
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

     // Only the credit earned is returned. Callers read the credit possible from CUP after this
     // call.
     return val;
    }//End of getCUE method

}//End of grGradeAssistant class

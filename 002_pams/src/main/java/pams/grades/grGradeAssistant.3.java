package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Works out credit units earned for one student's course section and keeps a second per-term
 * figure in CUP; district, school and year must be set before use.
 */
public class grGradeAssistant{
	
	public String year, district, school;
	private String CUP;

	private PCLDataLink dLink;
	/**
	 * Returns the earned credit as a string: "" for no credit or a non-credit mark, "NC" when the
	 * course carries no credit, otherwise a number. CUP is overwritten on every call, but only
	 * when the schedule type is 4, 6, 8 or 9 or a mark is one of S, N, U.
	 */
	public String getCUEarned(String sidno, String grade, String course, String section){
		boolean showCalc = false; // debug output
	 
		float fCredit = 0;
	  
		String partialAllowed = "Y";
	  
	  	String halfCredit = "";
		// A credit of zero or less becomes "NC", so the parse below only ever sees a positive
		// number.
		String fullCredit = (getCredit()<=0)?"NC":getCredit()+"";
		
		String schedType = getSchedule();
		
		if(showCalc) System.out.println("fullCredit:"+fullCredit  );
		if(showCalc) System.out.println("schedType:"+schedType  );
		
	  	// The single | evaluates both sides; with "NC" the half credit is also "NC" and fCredit
	  	// stays 0.
	  	if(fullCredit.equals("NC") | fullCredit.equals("")){ //If not used
			halfCredit = fullCredit;
		
	  	}else{ //Credit is used
			/* Half Credit values */
			fCredit = Float.parseFloat(fullCredit)/2;
			
			try{

				ResultSet recType = getRecordType(grade,"04"); //Get partial credit rule
				recType.last();
				// last() is called twice; the second call decides, so an empty result keeps the
				// default "Y".
				if(recType.last()){
					partialAllowed = (recType.getString("swrcpartialcredit")!=null?recType.getString("swrcpartialcredit"):"Y"); //Anything but Y means no partial credit
				}	
				recType.close();recType = null;
			}catch(SQLException e){
				System.out.println("ERROR "+"getRecordType 04"+": "+e);
			}

			// A course worth 0.5 or less has fCredit of 0.25 or less and cannot be split, so half
			// credit stays the full credit. Example: 1.0 gives 0.5, but 0.5 stays 0.5.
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
    // If several resource rows match, only the last one's semester flags are kept.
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
		// The first branch takes grades from sections not offered for this course in this school;
		// the second takes sections of the course in any school of the district, narrowed to the
		// semesters flagged above. With no flags set, every section of the course qualifies.
		String queryStr = "select grrectype,grrecperiod,grmark,grgpny "+
		" from grades where (grdistrict = ? and grschyear = ? and grsidno = ? and grcorlocal = ? and grsection "+
								"not in (select resection from resource where redistrict = ? and reschool = ? and reyear = ? and recourse = ?)) "+
						  "OR (grdistrict = ? and "+
								"grschyear = ? and grsidno = ? and grcorlocal = ? and grsection in "+
								"(select resection from resource where redistrict = ? and reyear = ? and "+
								"recourse = ?";
	  
	  	
		// Each flag adds a required semester, so a section flagged for two semesters matches only
		// sections flagged for both.
		if(S1) queryStr += " and resemester = 'Y'";
	  	if(S2) queryStr += " and resemester2 = 'Y'";
		if(S3) queryStr += " and resemester3 = 'Y'";
		if(S4) queryStr += " and resemester4 = 'Y'";
	  	
		queryStr += "))";
	  
	    try{
    	PreparedStatement pstmt = dLink.prepareStatement(queryStr,false);
		// Parameter order must follow the placeholders in queryStr; the second group leaves out
		// school because the subquery has no reschool condition.
		String[] params = {district, year, sidno, course, district, school, year, course,
				district, year, sidno, course, district, year, course};
		for(int i = 0; i < params.length; i++) pstmt.setString(i+1, params[i]);
 	    gradesRS = pstmt.executeQuery();
	  	while (gradesRS.next()){ // run through grade records
		    recordType = gradesRS.getString("grrectype");
		    recordPeriod = gradesRS.getString("grrecperiod");
		    alpha = gradesRS.getString("grmark");
		    gpny  = gradesRS.getString("grgpny");
	  		// A missing period value counts as "0", which matches none of the semester slots and
	  		// so falls through to S2 for semester records.
	  		gpny =(gpny!=null?gpny.trim():"0");
	  		// A blank mark is treated as a fail.
	  		alpha = (alpha != null)?alpha.toUpperCase().trim():"F"; //If Alpha Blank Assume Failing
    		      		
	  		// This also fires on an empty mark, because indexOf("") is 0; the call then returns ""
	  		// at once and clears CUP, skipping all later rules.
	  		if("SNU".indexOf(alpha)>-1){
		    	CUP = ""; return "";
		    }
	      
	  	if(recordType.equalsIgnoreCase("F")){
			// In 4 and 8 schedules a final with period value 3 belongs to the second term unless
			// the course spans both terms; a period value of 4 always counts as the second-term
			// final.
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
	  	// Only an explicit "Y" in the record-type rule allows partial credit; any other value,
	  	// including blank, takes this branch.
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
		    // Rules run in sequence and each later match overwrites value, so their order sets
		    // priority.
		    if((!hasF1) & (passS1 & passS2)) value = fullCredit;
			if((!hasF2) & (passS3 & passS4)) value = fullCredit;
		      
			if(isHalfTerm()){
				if((!hasF1) & (passS1)) value = fullCredit;
			    if((!hasF1) & (passS2)) value = fullCredit;
			    if((!hasF2) & (passS3)) value = fullCredit;
				if((!hasF2) & (passS4)) value = fullCredit;
			}
			if(showCalc) System.out.println("3: "+course+" "+fullCredit+" "+halfCredit+" "+value);

			// Because of the single &, the pairs for 031 and 039 exclude every record whose
			// district or school matches, not only that exact district and school pair.
			if(!district.equals("2421") & (!district.equals("031") & !school.equals("013")) &
			(!district.equals("039") & !school.equals("003")) & 
			!district.equals("016") & !district.equals("048") & !district.equals("004") & !district.equals("001")){
				if(!hasF1 & passS1 & !hasS2 & !isHalfTerm()) value = halfCredit;
		        if(!hasF1 & !hasS1 & passS2 & !isHalfTerm()) value = halfCredit;
				if(!hasF2 & !hasS3 & passS4 & !isHalfTerm()) value = halfCredit;
		        if(!hasF2 & passS3 & !hasS4 & !isHalfTerm()) value = halfCredit;
			}
			if(showCalc) System.out.println("4: "+course+" "+fullCredit+" "+halfCredit+" "+value);

			// A failed final with a violation mark clears any credit earned from semesters.
			if((hasF1|hasF2) && (!passF1 & !passF2) && violation) value = "";
		    
		    if(district.equals("053")){
				if((passF1) & !passS2) value = halfCredit;
				// Mixes & and &&; hasS1 is checked before the rest without short-circuit, which
				// only matters for clarity since all operands are plain booleans.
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
				
				// Example: fCredit 0.5 with S1 and S2 passed gives "1.0"; nothing passed gives "".
				value = (passed>0)?(fCredit*passed) + "" : "";
			}
		      
			// A small course spread over both terms earns nothing without a passed first final.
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
		      // The message says this is a half-credit course given over both semesters; without a
		      // first-final pass it records "0.0" rather than "".
		      if(fCredit <=  .25 & isBothTerms()){ //Half Credit Course but both Semesters
		        if(!passF1) value = "0.0";
		      }else if(!isHalfTerm() & !passF1 & !passF2){
				// Adds fCredit for each passed semester. Example: credit 1.0 with only S1 passed
				// gives "0.5".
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
		CUP = halfCredit;
	
		if(isHalfTerm() & hasP1 & hasP2 & hasP3) CUP = fullCredit;
		if(isHalfTerm() & hasP4 & hasP5 & hasP6) CUP = fullCredit;
		if(isHalfTerm() & (hasS1)) CUP = fullCredit;
		if(isHalfTerm() & (hasS2)) CUP = fullCredit;
		
		if(((hasP1 | hasP2 | hasP3) & (hasP4 | hasP5 | hasP6))) CUP = fullCredit;
		if((!hasP1 & !hasP2 & !hasP3 & !hasP4 & !hasP5 & !hasP6) & hasF1)  CUP = fullCredit;
		
		// With no period records and no F1, CUP is cleared even if half credit was set above.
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
		// These multiples overwrite the fullCredit settings above when three or four periods are
		// present. Example: fCredit 0.5 with P1, P3 and P4 gives "1.5".
		if(((hasP1 | hasP2) & (hasP3 & hasP4) & (!isBothTerms()) ) ) CUP = (fCredit * 3)+"";
		if(((hasP1 & hasP2) &(hasP3 | hasP4) & (!isBothTerms()) ) ) CUP = (fCredit * 3)+"";
		
		if(((hasP1 & hasP2) & (hasP3 & hasP4) & (!isBothTerms()) ) ) CUP = (fCredit * 4)+"";
		if((!hasP1 & !hasP2 & !hasP3 & !hasP4) & (hasF1 | hasF2)) CUP = fullCredit;

		// Courses worth 0.5 or less are rescaled per period. Example: fCredit 0.25 with all four
		// periods in the last branch gives "2.0".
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

				// These run after the combined rule, so four periods in one half-year override the
				// "times 2" value set there.
				if(hasP1 & hasP2 & hasP3 & hasP4) CUP = (fCredit * 4)+"";
				if(hasP5 & hasP6 & hasP7 & hasP8) CUP = (fCredit * 4)+"";
			}else if(isBothTerms()){ 
				if(hasP1 | hasP2 | hasP4 | hasP5) CUP = fullCredit;
				if(showCalc) System.out.println("B: "+course+" "+fullCredit+" "+halfCredit+" "+CUP);
			}else{
				if(hasP1 & hasP2 & hasP3 & hasP4) CUP = (fCredit * 4)+"";
				if(hasP5 & hasP6 & hasP7 & hasP8) CUP = (fCredit * 4)+"";

				if(hasP1 & hasP2) CUP = (fCredit * 2)+"";
				if(hasP3 & hasP4) CUP = (fCredit * 2)+"";
				if(hasP5 & hasP6) CUP = (fCredit * 2)+"";
				if(hasP7 & hasP8) CUP = (fCredit * 2)+"";
			}
		}

		if((!hasP1 & !hasP2 & !hasP3 & !hasP4 & !hasP5 & !hasP6 & !hasP7 & !hasP8) & (!hasF1 & !hasF2))  CUP = "";		
	}

  	  	// Only value is returned; callers read the per-term figure from CUP.
  	  	return value;
	  }
	
}

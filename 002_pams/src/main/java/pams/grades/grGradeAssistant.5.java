package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Works out the credit values earned by a student's grade records.
 */
public class grGradeAssistant
{

	public String year;

	private PCLDataLink dLink;

	public String district;

	public String school;

	private String CUP;

	/**
	 * Returns the credit value earned for one course section as a string ("" when none is earned).
	 * As a side effect it leaves a block-schedule credit value in CUP. The fields dLink, year,
	 * district and school must be set before calling. A null district or school would throw at the
	 * district checks below.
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
			// Example: full credit 1.0 gives fCredit 0.5. Full credit 0.5 gives 0.25, which is not
			// above 0.25, so halfCredit falls back to the full value "0.5".
			fCredit = Float.parseFloat(fullCredit) / 2f;

			try{
				ResultSet recType = getRecordType(grade,"04");

				recType.last();
				// last() returns false on an empty result, so a missing record type, like a SQL
				// error, leaves partialAllowed at its default "Y".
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
			// All five keys narrow the search to one student, course, year, section and district.
			// Every row found here feeds the pass/has flags below.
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

				// A missing gpny becomes "0". That value matches none of the gpny tests, so S rows
				// with it fall through to the later branches.
				gpny = ((gpny != null)) ? gpny.trim() : "0";

				// A null mark is read as "F", so it counts as a fail.
				alpha = (alpha != null) ? alpha.toUpperCase().trim() : "F";

				//blank or S/N/U marks carry no credit value
				if ("SNU".indexOf(alpha) > -1){
					// indexOf also matches an empty mark (index 0) and the pairs "SN" and "NU".
					// Any such row ends the whole calculation at once, with no credit and an empty
					// CUP.
					CUP = "";
					return "";
				}

				//build booleans from selected records
				if (recordType.equalsIgnoreCase("F")){

					// & binds tighter than |, so gpny "4" selects the second full-year slot
					// whatever the schedule type is. gpny "3" selects it only on schedule types 4
					// and 8.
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

					// Violations are flagged only on F rows. They matter only at the clearing
					// step, where an F row exists but was not passed.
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
					// P rows only mark which periods exist. Pass or fail is ignored, and the flags
					// are used only for the block-schedule CUP.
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
			// These closes are skipped when a SQLException is thrown. In that case the flags stay
			// as gathered so far and the rules still run.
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

			// Each grouped pair holds only when both parts differ. So a school code of "013" or
			// "003" excludes the half-credit rules in any district.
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

			// Credit is cleared only when there are F rows, none of them passed, and a violation
			// was flagged.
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

			// Example: fCredit 0.5 with three passed terms gives "1.5". With no passed term the
			// value is "".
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

			// Only with partial credit allowed does a passed term earn half credit after a failed
			// final.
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

			// Unlike the branch above, district "016" is the only plain district excluded here.
			// The others still get these half-credit rules.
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
			// CUP starts at the half value. The later tests raise it when the period records cover
			// enough of the block.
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

			// These multiple-of-half values come after the fullCredit tests so they take priority.
			// Example: fCredit 0.5 times 3 gives "1.5".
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
				CUP = fullCredit;
			}

			//part credit area
			if (fCredit <= 0.25){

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

					// These tests repeat the conditions just above with a higher multiplier, so
					// they win whenever both halves of a side are present.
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

		// Only value is returned. The CUP result is kept in the field.
		return value;
		
	}

}

package pams.misc;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JCheckBox;
import javax.swing.JFrame;

/*
 *******************************************************************************
 * miscLeapGeeBuild        java class to process imported LEAP or GEE files    *
 *                                                                             *
 *******************************************************************************
 */
public class miscLeapGeeBuild extends JFrame  implements MouseListener {
  private String Login;
  private String Machine;
  private String Address;
  private String CurDate;
  private int current;
  private String[] masterRecord;
  private ResultSet studentRs;
  private int processed;
  private int errors;
  private JCheckBox matchCkBx;
  
  /**
   * A task that performs the LEAP/GEE import file processing.
   */
  class ActualTask {
        
    // parses one fixed-width line of the "03" test format and saves it
    private void processActFixedField(String importLine){
      double length = importLine.trim().length();
      
      // Only trimmed lengths of 782, 783 or 821 are parsed. Any other line is printed with the
      // running processed count and skipped without adding to errors.
      if (length != 783 && length != 782 && length != 821) {
        System.out.println("");
        System.out.println("LINE LENGTH ERROR ON OR ABOUT LINE " + processed);
        System.out.println(importLine);
        return;
      }

			boolean errFlag = false;
      // Each line starts a fresh 81-slot record. Slot 0 is reserved for the existing record key,
      // and slots that are never assigned stay null.
      masterRecord = new String[81];
      String testString = "";
      masterRecord[1] = testString; //district
			masterRecord[2] = testString;  //school
      
			// The grade is read from 230-232, or from 232-234 when that field is blank.
			testString = importLine.substring(230, 232).trim(); //grade if given
			if (testString.trim().equals(""))
				testString = importLine.substring(232, 234).trim();
			masterRecord[3] = testString;  //grade
                        
			testString = importLine.substring(226, 230).trim(); //test year
			// When the four-digit year is blank, "20" is prefixed to the two-digit year at
			// 234-236, so "09" becomes "2009".
			if (testString.trim().equals(""))  
				testString = "20" + importLine.substring(234, 236).trim();
 			masterRecord[4] = testString;  //testYear
 			
      testString = importLine.substring( 2,  27).trim(); //student last name
      masterRecord[5] = testString;
      testString = importLine.substring( 27,  43).trim(); //student first name
      masterRecord[6] = testString;
      testString = importLine.substring(43, 44).trim(); //student middle name
      masterRecord[7] = testString;
			// Trimmed lines of up to 782 characters carry the SSN at 90-99. Longer lines have
			// none, so the SSN is blank and a match is allowed only when matchCkBx is checked.
			if (importLine.trim().length() <= 782) {
				testString = importLine.substring(90, 99).trim(); //student social security number
				masterRecord[8] = testString;
				// An empty SSN or one containing a dash blocks the match unless matchCkBx is
				// checked.
				if (testString.isEmpty() || testString.contains("-"))
					errFlag = !matchCkBx.isSelected();   //  value of check box
			} else { 
				masterRecord[8] = "";
					errFlag = !matchCkBx.isSelected();   //  value of check box
			}
      String valA = importLine.substring(191, 204).trim();  // AD num
			// An AD number longer than 10 characters loses its first three characters. For
			// example, 13 characters become the last 10.
			if (valA.length() > 10)
				valA = valA.substring(3);
      String valB = importLine.substring(690, 700).trim(); //PEIMS Id
			testString = "";
      // Slot 9 becomes a quoted, comma-separated list, such as 'A','B'. If only one id is present
      // it holds 'A' alone, and if both are blank it is an empty string.
      if (!valA.isEmpty()) 
				testString = "'" + valA + "'";     
      if (!valB.isEmpty()) 
				testString += (testString.isEmpty() ? "'" + valB + "'" : ",'" + valB + "'");
       masterRecord[9] = testString;
			// Any AD number or PEIMS Id clears an SSN error, because slot 9 alone can be used to
			// find the student.
			if (errFlag && !testString.isEmpty()) errFlag = false;
      testString = importLine.substring(88, 90).trim(); //ethnicity
      masterRecord[10] = testString;
			// Ethnicity is left-padded to two digits, so "5" becomes "05" and "" becomes "00".
			while (masterRecord[10].length() < 2)
				masterRecord[10] = "0" + masterRecord[10];
			testString = importLine.substring(100, 106).trim(); //student date of birth 
			// A six-digit MMDDYY date becomes MM/DD/YYYY. Years 50-99 map to 19xx and 00-49 map to
			// 20xx, so "031507" becomes "03/15/2007". A non-numeric year keeps its two digits,
			// which makes the result length 8, so the fallback below runs.
			if (testString.length() == 6) {
				String YYYY = testString.substring(4, 6);  // year part of DOB
				try {
					int yr = Integer.parseInt(YYYY);
					YYYY = (yr >= 50) ? "19" + YYYY : "20" + YYYY;
				} catch (NumberFormatException nfe) {};
				testString = testString.substring(0, 2) + "/" + testString.substring(2, 4) + "/" +  YYYY;
			} 
			
			// The fallback reads YYYYMMDD at 154-162, so "20070315" becomes "03/15/2007". A bad
			// date there is an error only when slot 9 has no id.
			if (testString.length() != 10) {
				testString = importLine.substring(154, 162).trim(); //student date of birth 
				if (testString.length() == 8)
					testString = testString.substring(4, 6) + "/" + testString.substring(6, testString.length()) + "/" + testString.substring(0, 4);
				else
					if (masterRecord[9].isEmpty())
						errFlag = true;
			}
      masterRecord[11] = testString;
      testString = importLine.substring(260, 262).trim();
      masterRecord[12] = testString;     
      testString = importLine.substring(262, 264).trim();
      masterRecord[13] = testString;     
      testString = importLine.substring(264, 266).trim();
      masterRecord[14] = testString;     
      testString = importLine.substring(266, 268).trim();
      masterRecord[15] = testString;     
      testString = importLine.substring(268, 270).trim();
      masterRecord[16] = testString;     
      testString = importLine.substring(319, 321).trim();
      masterRecord[17] = testString;
      testString = importLine.substring(321, 323).trim();
      masterRecord[18] = testString;
      testString = importLine.substring(323, 325).trim();
      masterRecord[19] = testString;
      testString = importLine.substring(325, 327).trim();
      masterRecord[20] = testString;
      testString = importLine.substring(327, 329).trim();
      masterRecord[21] = testString;
      testString = importLine.substring(329, 331).trim();
      masterRecord[22] = testString;
      testString = importLine.substring(331, 333).trim();
      masterRecord[23] = testString;
			masterRecord[24] = Login;  // user of imported file
			masterRecord[25] = Machine;  // machine of user
			masterRecord[26] = Address;  // address of user
			masterRecord[27] = CurDate;  // current date

      // The "03" format stores its raw scores in slots 28-29. The "07" format uses slots 30-31.
      testString = importLine.substring(162, 164).trim(); // raw score
      masterRecord[28] = testString;  
      testString = importLine.substring(164, 166).trim(); // raw score
      masterRecord[29] = testString;     
      // This test uses the untrimmed length, so slots 32-43 are filled only when the raw line
      // reaches 821 characters. Otherwise they stay null.
      if (importLine.length() >= 821) {
				testString = importLine.substring(790, 792).trim();
				masterRecord[32] = testString;     
				testString = importLine.substring(795, 797).trim();
				masterRecord[33] = testString;     
				testString = importLine.substring(797, 799).trim();
				masterRecord[34] = testString;     
				testString = importLine.substring(799, 801).trim();
				masterRecord[35] = testString;     
				testString = importLine.substring(801, 803).trim();
				masterRecord[36] = testString;     
				testString = importLine.substring(803, 805).trim();
				masterRecord[37] = testString;     
				testString = importLine.substring(805, 807).trim();
				masterRecord[38] = testString;     
				testString = importLine.substring(807, 809).trim();
				masterRecord[39] = testString;     
				testString = importLine.substring(812, 814).trim(); // raw score
				masterRecord[40] = testString;  
				testString = importLine.substring(814, 816).trim(); // raw score
				masterRecord[41] = testString;     
				testString = importLine.substring(819, 820).trim(); // raw score
				masterRecord[42] = testString;  
				testString = importLine.substring(820, 821).trim(); // raw score
				masterRecord[43] = testString;     
      }
			// look for student in student master
			if (!errFlag) {
				try { 
					studentRs = getStuData(masterRecord, false);  //query student master with valid data
					if (studentRs == null) {		// if can't find with SSN or SASID then fail
						writeError("No Student Master Found For " + masterRecord[5] + ", " + masterRecord[6] + " SSN: \"" + masterRecord[8] + "\" SASID: \"" + masterRecord[9] + "\"  DOB: \"" + masterRecord[11] + "\"");
						errFlag = true;
					} else {  	// if found student
						// When several rows match, the last row supplies the district, school,
						// names and ids. A null column keeps the value parsed from the file.
						if (studentRs.last()) {
							masterRecord[1] = (studentRs.getString("STDISTRICT") != null) ? studentRs.getString("STDISTRICT").trim() : masterRecord[1];
							masterRecord[2] = (studentRs.getString("STSCHOOL") != null) ? studentRs.getString("STSCHOOL").trim() : masterRecord[2];
							masterRecord[5] = (studentRs.getString("STLNAME") != null) ? studentRs.getString("STLNAME").trim() : masterRecord[5];
							masterRecord[6] = (studentRs.getString("STFNAME") != null) ? studentRs.getString("STFNAME").trim() : masterRecord[6];
							masterRecord[7] = (studentRs.getString("STMIDNAME") != null) ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
							masterRecord[8] = (studentRs.getString("STSSN") != null) ? studentRs.getString("STSSN").trim() : masterRecord[8];
							masterRecord[9] = (studentRs.getString("STSIDNO") != null) ? studentRs.getString("STSIDNO").trim() : masterRecord[9];
						} else {
							// When the result is empty, the record fails only if checkBirthdate
							// accepts the date. Otherwise it goes on to be saved with the file's
							// values.
							if (checkBirthdate(masterRecord[11])) {
								writeError("No Student Master Found For " + masterRecord[5] + ", " + masterRecord[6] + " SSN: \"" + masterRecord[8] + "\" SASID: \"" + masterRecord[9] + "\"  DOB: \"" + masterRecord[11] + "\"");
								errFlag = true;
							}
						}
					}
					// The result set is closed and cleared on every path that reaches here, so the
					// shared studentRs field does not hold rows from a previous line.
					if (studentRs != null)
						studentRs.close();
					studentRs = null;
				} catch (SQLException se) {
					System.out.println(current + ": " + se.getMessage());  
					writeError(se.getMessage());
					errFlag = true;
				}
			} else { //  record does not have required data to do match
					writeError("Invalid SSN, SASID or DOB For " + masterRecord[5] + ", " + masterRecord[6] + " SSN: \"" + masterRecord[8] + "\" SASID: \"" + masterRecord[9] + "\"  DOB: \"" + masterRecord[11] + "\"");
					errFlag = true;
			}
			// Only error-free records are saved. A key of "0" means no record exists yet, so it is
			// inserted. Any other key is stored in slot 0 so the update targets that record.
			if (!errFlag) {     
					String tempKey = checkForActRecord(masterRecord, "03" ); //query actual with valid data
					if (tempKey.equals("0"))
						insertActRecord(masterRecord, "03" );
					else {
						masterRecord[0] = tempKey;
						updateActRecord(masterRecord, "03" );
					}
			} else {
				errors++;			
			}
    }
    
    
    // parses one fixed-width line of the "07" test format and saves it
    private void processPlanFixedField(String importLine){
      double length = importLine.length();
      
      // The "07" format checks the untrimmed length and accepts only 1100 or 1129 characters.
      // Other lines are printed and skipped without counting an error.
      if (length != 1100 && length != 1129) {
        System.out.println("");
        System.out.println("LINE LENGTH ERROR ON OR ABOUT LINE " + processed);
        System.out.println(importLine);
        return;
      }

			boolean errFlag = false;
      masterRecord = new String[81];
      String testString = "";
      masterRecord[1] = testString; //district
			masterRecord[2] = testString;  //school
			testString = importLine.substring(135, 137).trim(); //grade
			masterRecord[3] = testString;  //grade
			testString = importLine.substring(131, 135).trim(); //test year
 			masterRecord[4] = testString;  //testYear
 			
      testString = importLine.substring( 43,  68).trim(); //student last name
      masterRecord[5] = testString;
      testString = importLine.substring( 68,  84).trim(); //student first name
      masterRecord[6] = testString;
      testString = importLine.substring(84, 85).trim(); //student middle name
      masterRecord[7] = testString;
      testString = importLine.substring(1049, 1064).trim(); //student social security number
      masterRecord[8] = testString;
      testString = importLine.substring(1064, 1079).trim(); //student id number
      masterRecord[9] = testString;
      testString = importLine.substring(139, 141).trim(); //ethnicity
      masterRecord[10] = testString;
			while (masterRecord[10].length() < 2)
				masterRecord[10] = "0" + masterRecord[10];
      testString = importLine.substring(109, 117).trim(); //student date of birth 
      // A plan date of birth that is not exactly eight characters is stored as blank.
      if (testString.length() == 8)
        testString = testString.substring(4, 6) + "/" + testString.substring(6, testString.length()) + "/" + testString.substring(0, 4);
      else
        testString = "";
      masterRecord[11] = testString;
      testString = importLine.substring(149, 151).trim();
      masterRecord[12] = testString;
      testString = importLine.substring(151, 153).trim();
      masterRecord[13] = testString;
      testString = importLine.substring(153, 155).trim();
      masterRecord[14] = testString;
      testString = importLine.substring(155, 157).trim();
      masterRecord[15] = testString;
      testString = importLine.substring(157, 159).trim();
      masterRecord[16] = testString;
      testString = importLine.substring(159, 161).trim();
      masterRecord[17] = testString;
      testString = importLine.substring(161, 163).trim();
      masterRecord[18] = testString;
      testString = importLine.substring(163, 165).trim();
      masterRecord[19] = testString;
      testString = importLine.substring(165, 167).trim();
      masterRecord[20] = testString;
      // Slots 21-23 have no field in this format and are set to blank.
      testString = "";
      masterRecord[21] = testString;
      testString = "";
      masterRecord[22] = testString;
      testString = "";
      masterRecord[23] = testString;
			masterRecord[24] = Login;  // user of imported file
			masterRecord[25] = Machine;  // machine of user
			masterRecord[26] = Address;  // address of user
			masterRecord[27] = CurDate;  // current date

      testString = importLine.substring(275, 277).trim(); // raw score
      masterRecord[30] = testString;  // raw score n
      testString = importLine.substring(277, 279).trim(); // raw score
      masterRecord[31] = testString;  // raw score m
			if (masterRecord[8] == null && masterRecord[9] == null) {    //check for empty SSN
				writeError("Import Record Line Has No SSAN");
				errFlag = true;
			} else {
				// At least one of SSN or student id must be non-empty and free of dashes before
				// the student master is queried. Otherwise the line is reported as having no SSAN.
				if ((!masterRecord[8].isEmpty() & !masterRecord[8].contains("-")) || (!masterRecord[9].isEmpty() & !masterRecord[9].contains("-"))) {    //check for a usable SSN or student id
				try { 
					// The lookup passes SSN, student id, grade and test year separately instead of
					// the whole record.
					studentRs = getStuData(masterRecord[8], masterRecord[9], masterRecord[3], masterRecord[4]);  //query student master with valid data
					if (studentRs == null) {		// if can't find with SSN or SEID then fail
						writeError("No Student Master Found For Student ID \"" + masterRecord[8] + "\" / \"" + masterRecord[9] + "\" - " + masterRecord[5] + ", " + masterRecord[6]);
						errFlag = true;
					} else {  	// if found student
						if (studentRs.last()) {
							masterRecord[1] = (studentRs.getString("STDISTRICT") != null) ? studentRs.getString("STDISTRICT").trim() : masterRecord[1];
							masterRecord[2] = (studentRs.getString("STSCHOOL") != null) ? studentRs.getString("STSCHOOL").trim() : masterRecord[2];
							masterRecord[5] = (studentRs.getString("STLNAME") != null) ? studentRs.getString("STLNAME").trim() : masterRecord[5];
							masterRecord[6] = (studentRs.getString("STFNAME") != null) ? studentRs.getString("STFNAME").trim() : masterRecord[6];
							masterRecord[7] = (studentRs.getString("STMIDNAME") != null) ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
							masterRecord[8] = (studentRs.getString("STSSN") != null) ? studentRs.getString("STSSN").trim() : masterRecord[8];
							masterRecord[9] = (studentRs.getString("STSIDNO") != null) ? studentRs.getString("STSIDNO").trim() : masterRecord[9];
						} else {
							if (checkBirthdate(masterRecord[11])) {
								writeError("No Student Master Found For Student ID \"" + masterRecord[8] + "\" / \"" + masterRecord[9] + "\" - " + masterRecord[5] + ", " + masterRecord[6] + "  DOB: " + masterRecord[11]);
								errFlag = true;
							}
						}
					}
					if (studentRs != null)
						studentRs.close();
					studentRs = null;
				} catch (SQLException se) {
					System.out.println(current + ": " + se.getMessage());  
					writeError(se.getMessage());
					errFlag = true;
				}
			} else {
				writeError("Import Record Line Has No SSAN");
				errFlag = true;
			}
		}
		// Unlike the "03" path, this record is still checked and saved when errFlag is set. The
		// error is only added to the count.
		if (errFlag)
			errors++;			
      String tempKey = checkForActRecord(masterRecord, "07" ); //query actual with valid data
      if (tempKey.equals("0"))
        insertActRecord(masterRecord, "07" );
      else {
        masterRecord[0] = tempKey;
        updateActRecord(masterRecord, "07" );
      }
    }

  }


}

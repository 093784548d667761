package pams.misc;

import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JFrame;

//	LEAP/GEE import program

public class miscLeapGeeBuild extends JFrame implements MouseListener
{
	
	private String Login, Machine, Address, CurDate;
	private int current;
	private String[] masterRecord;
	private ResultSet studentRs;
	private int processed, errors;


	/**
	 * Builds one 69-slot master record per fixed-width import line, validates it, and writes it
	 * through the enclosing frame's insert and update helpers.
	 */
	class ActualTask {

 // At this point, the input file record should be in fixed field format; process accordingly
	    private void processLeapGeeFixedField(String line) {
		String work;
		boolean bad = false;
		// Records must be exactly 3029 characters because every field below is cut at a fixed
		// offset. A shorter or longer line is only printed and skipped: it is not counted in
		// errors and nothing is inserted or updated.
		if(line.length() != 3029) {
				System.out.println("");
				System.out.println("LINE LENGTH ERROR ON OR ABOUT LINE " + processed);
				System.out.println(line);
				return;
		}
		// All 69 slots start as "" so that fields never set from the line are empty strings, not
		// null, when the record is written.
		masterRecord = new String[69];
		for (int c=0; c < masterRecord.length; c++) {
		    masterRecord[c] = "";
		}
		// 1 - SITE
		//   The first non-blank of these fields supplies the site code
		//   Checks are made for an invalid 000 value
		work = line.substring(2608, 2611).trim(); // SPRING EOC (District Site Code)
		// The site code comes from the first non-blank source in this order: spring EOC, fall EOC,
		// spring CRCT, fall CRCT, and lastly spring GEE near the start of the line. The school
		// site below follows the same order.
		if(work.equals("")) {
				work = line.substring(2614, 2617).trim(); // FALL EOC (District Site Code)
		}
		if(work.equals("")) {
				work = line.substring(2620, 2623).trim(); // SPRING CRCT (District Site Code)
		}
		if(work.equals("")) {
				work = line.substring(2626, 2629).trim(); // FALL CRCT (District Site Code)
		}
		if(work.equals("")) {
				work = line.substring(7, 10).trim(); // SPRING GEE (District Site Code)
		}
		// Double quotes are stripped before padding, so a quoted site still pads correctly.
		masterRecord[1] = work.replaceAll("\"",""); //remove embedded double-quotes
		while(masterRecord[1].length() < 3) masterRecord[1] = "0" + masterRecord[1];
		if(masterRecord[1].equals("000")) {
			System.out.println("" + current + ": Invalid District Site - \"" + work + "\".");
			writeError("Invalid District Site - \"" + work + "\".");
			bad=true;
		}
		work = line.substring(2611, 2614).trim(); // SPRING EOC (School Site Code)
		if(work.equals("")) {
				work = line.substring(2617, 2620).trim(); // FALL EOC (School Site Code)
		}
		if(work.equals("")) {
				work = line.substring(2623, 2626).trim(); // SPRING CRCT (School Site Code)
		}
		if(work.equals("")) {
				work = line.substring(2629, 2632).trim(); // FALL CRCT (School Site Code)
		}
		if(work.equals("")) {
				work = line.substring(10, 13).trim(); // SPRING GEE (School Site Code)
		}
		masterRecord[2] = work.replaceAll("\"",""); //remove embedded double-quotes
		while(masterRecord[2].length() < 3) masterRecord[2] = "0" + masterRecord[2];
		if(masterRecord[2].equals("000")) {
			System.out.println("" + current + ": School Site - \"" + work + "\".");
			writeError("School Site - \"" + work + "\".");
			bad=true;
		}
		masterRecord[2] = work;
		// 2 - SYEAR
		work = line.substring(0,2).trim();
		masterRecord[3] = work;
		// 3 - CENTURY
		work = line.substring(2,6).trim();
		masterRecord[4] = work;
		// 4 - LASTNAME
		work = line.substring(95, 107).trim();
		masterRecord[5] = work;
		// 5 - FIRSTNAME
		work = line.substring(107, 115).trim();
		masterRecord[6] = work;
		// 6 - MI
		work = line.substring(115, 116).trim();
		masterRecord[7] = work;
		// 7 - SSAN
		work = line.substring(116, 125).trim();
		masterRecord[8] = work;
		while(masterRecord[8].length() < 9) masterRecord[8] = "0" + masterRecord[8];
		if(masterRecord[8].equals("000000000")) {
			writeError("Invalid SSAN - \"" + work + "\".");
			bad=true;
		}
		else if (masterRecord[8].contains("-")) {
			writeError("Invalid SSAN - \"" + work + "\".");
			bad=true;
		}
		// 8 - SID
		work = line.substring(135, 144).trim();
		masterRecord[10] = work;
		// 9 - GRADE
		work = line.substring(93, 95).trim();
		masterRecord[11] = work;
		while(masterRecord[11].length() < 2) masterRecord[11] = "0" + masterRecord[11];
		// Grades 09 to 12 collapse to "HS". A one-digit "9" is padded to "09" first, so it also
		// becomes "HS".
		if(masterRecord[11].equals("09") | masterRecord[11].equals("10") | 
		masterRecord[11].equals("11") | masterRecord[11].equals("12")) masterRecord[11] = "HS";
		// Only "04", "08" and "HS" are accepted here. Every score branch below is chosen from this
		// value.
		if(!masterRecord[11].equals("04") & !masterRecord[11].equals("08") & !masterRecord[11].equals("HS")) {
			writeError("Invalid Grade - \"" + work + "\".");
			bad=true;
		}
		// 10 - ELIGIBILITY DESCRIPTION
		work = line.substring(2130, 2131).trim();
		masterRecord[12] = work;
		
		// 11 - YEAR GEE ADMINISTERED
		work = line.substring(1576, 1579).trim();
		masterRecord[13] = work;
		// 12 - ACHIEVEMENT LEVEL
		work = line.substring(1579, 1582).trim();
		masterRecord[14] = getAchievementCode(work);
		// 13 - TEST STATUS
		work = line.substring(2125, 2126).trim();
		if(work.equals("N")) {
				work = "NOT REQUIRED";
		}
		else if(work.equals("P")) {
				work = "PREVIOUSLY PASSED";
		}
		else if(work.equals("I")) {
				work = "INITIAL";
		}
		else if(work.equals("R")) {
				work = "RETEST";
		}
		masterRecord[15] = work;
		// 14 - ENGLISH LANGUAGE ARTS RAW SCORE
		work = line.substring(1582, 1586).trim();
		// The second argument to convertScore is chosen per grade (04, 08, otherwise HS) and
		// differs by field. Change it only within the matching branch.
		if(masterRecord[11].equals("04")) {
				// When the test status is "NOT REQUIRED", the score is stored as "" instead of
				// converted.
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		masterRecord[16] = work;
		// 15 - MATHEMATICS RAW SCORE
		work = line.substring(1586, 1590).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,8);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,8);
		}
		else {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,8);
		}
		masterRecord[17] = work;
		// 16 - SCIENCE RAW SCORE
		work = line.substring(1590, 1594).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		else {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		masterRecord[18] = work;
		// 17 - SOCIAL STUDIES RAW SCORE
		work = line.substring(1598, 1602).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,9);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,9);
		}
		else {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,9);
		}
		masterRecord[19] = work;
		// 18 - ENGLISH LANGUAGE ARTS SS SCORE
		work = line.substring(1602, 1606).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,8);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		else {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		masterRecord[20] = work;
		// 19 - MATHEMATICS SS SCORE
		work = line.substring(1606, 1610).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,18);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,18);
		}
		else {
				work = masterRecord[15].equals("NOT REQUIRED") ? "" : convertScore(work,18);
		}
		masterRecord[21] = work;
		// 20 - YEAR GEE ADMINISTERED
		work = line.substring(1697, 1700).trim();
		masterRecord[22] = work;
		// 21 - ACHIEVEMENT LEVEL
		work = line.substring(1700, 1703).trim();
		masterRecord[23] = getAchievementCode(work);
		// 22 - TEST STATUS
		work = line.substring(2126, 2127).trim();
		if(work.equals("N")) {
				work = "NOT REQUIRED";
		}
		else if(work.equals("P")) {
				work = "PREVIOUSLY PASSED";
		}
		else if(work.equals("I")) {
				work = "INITIAL";
		}
		else if(work.equals("R")) {
				work = "RETEST";
		}
		masterRecord[24] = work;
		// 23 - ENGLISH LANGUAGE ARTS RAW SCORE
		work = line.substring(1703, 1707).trim();
		if(masterRecord[11].equals("04")) {
				// From here the scores of this block depend on the status in slot 24, not slot 15.
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,24);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		else {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		masterRecord[25] = work;
		// 24 - MATHEMATICS/ALGEBRA I RAW SCORE
		work = line.substring(1707, 1711).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,3);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,13);
		}
		else {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,13);
		}
		masterRecord[26] = work;
		// 25 - PHYSICAL SCIENCE RAW SCORE
		work = line.substring(1711, 1715).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,6);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,9);
		}
		else {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,13);
		}
		masterRecord[27] = work;
		// 26 - SOCIAL STUDIES RAW SCORE
		work = line.substring(1715, 1719).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,16);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,16);
		}
		else {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		masterRecord[28] = work;
		// 27 - ENGLISH LANGUAGE ARTS SS SCORE
		work = line.substring(1719, 1723).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,16);
		}
		else {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		masterRecord[29] = work;
		// 28 - MATHEMATICS/ALGEBRA I SS SCORE
		work = line.substring(1723, 1727).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,13);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else {
				work = masterRecord[24].equals("NOT REQUIRED") ? "" : convertScore(work,16);
		}
		masterRecord[30] = work;
		// 29 - YEAR GEE ADMINISTERED
		work = line.substring(1818, 1821).trim();
		masterRecord[31] = work;
		// 30 - ACHIEVEMENT LEVEL
		work = line.substring(1821, 1824).trim();
		masterRecord[32] = getAchievementCode(work);
		// 31 - TEST STATUS
		work = line.substring(2127, 2128).trim();
		if(work.equals("N")) {
				work = "NOT REQUIRED";
		}
		else if(work.equals("P")) {
				work = "PREVIOUSLY PASSED";
		}
		else if(work.equals("I")) {
				work = "INITIAL";
		}
		else if(work.equals("R")) {
				work = "RETEST";
		}
		masterRecord[33] = work;
		// 32 - ENGLISH LANGUAGE ARTS ESSAY RAW SCORE
		work = line.substring(1824, 1828).trim();
		if(masterRecord[11].equals("04")) {
				// Scores in this block depend on the status in slot 33.
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,14);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,14);
		}
		else {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,14);
		}
		masterRecord[34] = work;
		// 33 - ENGLISH LANGUAGE ARTS FUNCTIONING ON GRADE LEVEL RAW SCORE
		work = line.substring(1828, 1832).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,16);
		}
		masterRecord[35] = work;
		// 34 - ENGLISH LANGUAGE ARTS TOTAL RAW SCORE
		work = line.substring(1832, 1836).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,12);
		}
		masterRecord[36] = work;
		// 35 - MATHEMATICS RAW SCORE			
		work = line.substring(1836, 1840).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,14);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,8);
		}
		masterRecord[37] = work;
		// 36 - SOCIAL STUDIES RAW SCORE
		work = line.substring(1840, 1844).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,10);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,14);
		}
		else {
				work = masterRecord[33].equals("NOT REQUIRED") ? "" : convertScore(work,8);
		}
		masterRecord[38] = work;
		// 37 - YEAR GEE ADMINISTERED
		work = line.substring(1939, 1942).trim();
		masterRecord[39] = work;
		// 38 - ACHIEVEMENT LEVEL
		work = line.substring(1942, 1945).trim();
		masterRecord[40] = getAchievementCode(work);
		// 39 - TEST STATUS
		work = line.substring(2128, 2129).trim();
		if(work.equals("N")) {
				work = "NOT REQUIRED";
		}
		else if(work.equals("P")) {
				work = "PREVIOUSLY PASSED";
		}
		else if(work.equals("I")) {
				work = "INITIAL";
		}
		else if(work.equals("R")) {
				work = "RETEST";
		}
		masterRecord[41] = work;
		// 40 - ENGLISH LANGUAGE ARTS ESSAY RAW SCORE
		work = line.substring(1945, 1949).trim();
		if(masterRecord[11].equals("04")) {
				// Scores in this block depend on the status in slot 41.
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,22);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,19);
		}
		else {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,13);
		}
		masterRecord[42] = work;
		// 41 - ENGLISH LANGUAGE ARTS FUNCTIONING ON GRADE LEVEL RAW SCORE
		work = line.substring(1949, 1953).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,14);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,16);
		}
		else {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,19);
		}
		masterRecord[43] = work;
		// 42 - ENGLISH LANGUAGE ARTS WORKPLACE RAW SCORE
		work = line.substring(1953, 1957).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,11);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,13);
		}
		else {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,16);
		}
		masterRecord[44] = work;
		// 43 - MATHEMATICS RAW SCORE
		work = line.substring(1957, 1961).trim();
		if(masterRecord[11].equals("04")) {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,19);
		}
		else if(masterRecord[11].equals("08")) {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,28);
		}
		else {
				work = masterRecord[41].equals("NOT REQUIRED") ? "" : convertScore(work,28);
		}
		masterRecord[45] = work;
		// Slots 46 to 49 record the login, machine, address and date of the current import
		// session, the same for every record.
		work = Login;
		masterRecord[46] = work;
		work = Machine;
		masterRecord[47] = work;
		work = Address;
		masterRecord[48] = work;
		work = CurDate;
		masterRecord[49] = work;
		
		work = line.substring(144,152).trim();
		// Only a full eight-character value is reformatted, so "01022003" becomes "01/02/2003".
		// Any other length is stored as "", which is also what checkBirthdate sees at line 520.
		if(work.length() == 8) {
				work = work.substring(0,2) + "/" + work.substring(2,4) + "/" + work.substring(4,work.length()); 
		}
		else {
				work = "";
		}
		masterRecord[50] = work;
		
		// Slot 51 is "01" for high-school records and "02" for everything else, including grades
		// rejected above.
		masterRecord[51] = masterRecord[11].equals("HS") ? "01" : "02";
		
		// Special education codes are copied as trimmed strings with no validation.
		work = line.substring(554,557).trim();			// Special Education Exceptionality Code
		masterRecord[52] = work;
		
		work = line.substring(557,560).trim();			// Special Education - GT Code
		masterRecord[53] = work;
		
		work = line.substring(2104,2105).trim();		// Special Education - GEE Code (Accommodation Option)
		masterRecord[54] = work;
		
		
		work = line.substring(2114,2115).trim();		// Special Education - EOC Code (Accommodation Option)
		masterRecord[55] = work;
		
		work = line.substring(2124,2125).trim();		// Special Education - CRCT Code (Accommodation Option)
		masterRecord[56] = work;
		
 // Check for existance of MASTER record
		if(masterRecord[8] != null) {
				// This uses the same rules as the SSAN validation above, so records already
				// flagged for their SSAN never query the master.
				if(!masterRecord[8].equals("000000000") & !masterRecord[8].contains("-")) {
						try {
								studentRs = getStuData(masterRecord[8]);
							if(studentRs == null) {
									writeError("No Student Master Found For SSAN \"" + masterRecord[8]
												+ "\" - " + masterRecord[5] + ", " + masterRecord[6]);
									bad=true;
							}
							else if(studentRs.last()) {
									masterRecord[5] = (studentRs.getString("STLNAME") != null) ? studentRs.getString("STLNAME").trim() : 
												masterRecord[5];
									masterRecord[6] = (studentRs.getString("STFNAME") != null) ? studentRs.getString("STFNAME").trim() : 
												masterRecord[6];
									masterRecord[7] = (studentRs.getString("STMIDNAME") != null) ? studentRs.getString("STMIDNAME").trim() : 
												masterRecord[7];
									masterRecord[8] = (studentRs.getString("STSSN") != null) ? studentRs.getString("STSSN").trim() :
												masterRecord[8];
									masterRecord[9] = (studentRs.getString("STSIDNO") != null) ? studentRs.getString("STSIDNO").trim() : 
												masterRecord[9];
							}
							else {
								// An empty result set is reported as a missing master only when
								// checkBirthdate accepts slot 50. Otherwise the record passes this
								// check silently.
								if(checkBirthdate(masterRecord[50])) {
									writeError("No Student Master Found For SSAN \"" + masterRecord[8]
												+ "\" - " + masterRecord[5] + ", " + masterRecord[6]
												+ "  DOB: " + masterRecord[50]);
									bad=true;
								}
							}
							studentRs.close();
							studentRs = null;
						}
						catch (SQLException se) {
								System.out.println("" + current + ": " + se.getMessage());
                            writeError(se.getMessage());
								bad=true;
						}
				}
		}
		else {
					writeError("Import Record Line Has No SSAN");
					bad=true;
		}
		// A record that fails any check adds one to errors, however many checks failed. It still
		// goes on to be inserted or updated below.
		if(bad) errors++;
     // Check for existance of import record and insert (or update) accordingly
		String record = checkForRecord(masterRecord);
		// checkForRecord returns "0" when no import record exists, and a new row is inserted. Any
		// other value is treated as the existing record's key and stored in slot 0 before the
		// update.
		if(record.equals("0")) {
			insertRecord(masterRecord);
		}
		else {
			masterRecord[0] = record;
			updateRecord(masterRecord);
		}
	} 

	}
	
}

package pams.transcript;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scCourseRecord;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;
import pams.misc.DataLink;
import pams.sched.scUtility;

/**
 * Builds the codes for a state transcript export: course type, distance learning type and site,
 * early graduation, retention, repeatable course remaps and part number checks. Most methods use
 * the workstation t or dlink, so both must be set before they are called.
 */
public class trStateTranscript implements Printable {

	trTranscriptWorkstation t = null;

	private DataLink dlink;

	/**
	 * Get CourseTypeCode
	 *
	 * Derives the state course type from the course comments, the state category
	 * and the first two characters of the course code.
	 */
	public String get_CourseTypeCode(scCourseRecord container){
		String corType = container.getComments();
		String corCat = container.getStatecategory();
		String corCode = container.getCourseCode();
		// A one-character code is kept whole, so it can never equal "50" or "60". An empty code is
		// also kept, but a null code throws here.
		if(corCode.length()>1) {
			corCode = corCode.substring(0,2);
		}

		// These checks run top to bottom and the first match wins. Codes starting "50" or "60" are
		// decided here, before the comment letters are looked at, so a comment of "D" on a course
		// code "50..." still yields SE.
		if(corType.equals("") && corCat.equals("SPCE") && corCode.equals("50")){
			corType = "SE";
		}else if (corType.equals("") && corCat.equals("SPCE") && corCode.equals("60")){
			corType = "GT";
		}else if (corCode.equals("50")){
			corType = "SE";
		}else if (corCode.equals("60")){
			corType = "GT";
		}else if (corType.equals("") && corCat.equals("SPCE")){
			corType = "SE";
		}else if (corType.equals("")){
			corType = "RG";
		}else if(corType.indexOf("D") > -1){
			corType = "DE";
		}else if(corType.indexOf("J") > -1){
			corType = "DA";
		}else if(corType.indexOf("K") > -1){
			corType = "DI";
		}else if(corType.indexOf("5") > -1){
			corType = "TA";
		}else if(corType.indexOf("3") > -1){
			corType = "GT";
		}else if((corType.indexOf("V") > -1) || (corType.indexOf("4") > -1) || (corType.indexOf("4") > -1)){
			corType = "AP";
		}else if(corType.indexOf("6") > -1){
			corType = "IB";
		}else if(corType.indexOf("1") > -1){
			corType = "SE";
		}else if(corType.indexOf("H") > -1 || corType.indexOf("C") > -1){
			corType = "HR";
		} else if (corType.indexOf("7") > -1){
			corType = "HR";
		}else {
			corType = "RG";
		}

		return corType;
	}
	
	/**
	 * <b>Summary:</b> Determines the distance learning type for a section.
	 * Here are the ways that distance learning is determined for each section, in order:
	 * <ul>
	 * <li>Find the section's distance learning code in the raw records, if not found go to the next step</li>
	 * <li>Find the section's distance learning code in the Resource table, if not found go to the next step</li>
	 * <li>Assume that the section is not distance learning (type is two blanks)</li>
	 * </ul>
	 * @param sidno student id number
	 * @param courseName course name
	 * @param recnum record number
	 * @param myDistrict district number
	 * @param mySchool school number
	 * @param myYear school year in 4 digit number
	 * @return an array where [0] is the distance learning type and [1] is the distance learning site
	 * Type Codes are: 01 - Individual study, 02 - Telelearning/video-based, 03 - Online/web-based, 04 - Instructor not located in the
	 * classroom with the students, but students partipate simultaneously as the instructor is teaching the class, 05 - Other forms of
	 * both traditional and distant learning
	 */
	public String[] get_DistanceCorType(String sidno, String courseName, String recnum, String myDistrict, String mySchool, String myYear){


		String value[] = new String[2];

		// Prepare for recovering the section and distLearn from the raw records
		String sectionNum = "";
		String distLearn = "  ";
		String distSite = "";
		
		// Index 39 of the raw record holds the section and index 45 holds the distance learning
		// flag. Both are scrubbed before they are compared with "".
		Object rawRec[] = t.readFromRawRecs(recnum);
		// First, get the section from the raw records
		String trsection = StringUtil.scrub((String)rawRec[39]);
		String dLearn = StringUtil.scrub((String)rawRec[45]);
		
		// get the section num
		if(!trsection.equals("")){
			sectionNum = trsection;
		}

        // The following is the mapping of the distance learn code to the 2 char code
        // 1 - individual study = 01
        // 2 - telelearning/video-based = 02
        // 3 - online/web-based = 03
        // 4 - instructor not located in classroom with students = 04
        // 5 - other forms of both trad and distance learning = 05
        if(!dLearn.equals("")){
        	// The lowest digit found wins. For example, "35" maps to 03.
        	if(dLearn.contains("1")){
        		distLearn = "01";
        	}
        	else if(dLearn.contains("2")){
        		distLearn = "02";
        	}
        	else if(dLearn.contains("3")){
        		distLearn = "03";
        	}
        	else if(dLearn.contains("4")){
        		distLearn = "04";
        	}
        	else if(dLearn.contains("5")){
        		distLearn = "05";
        	}else {
        		distLearn = "  ";
        	}
        }

		// The raw record takes precedence. The resource table is only consulted when the raw
		// record gives no code, and a code from the raw record always comes with an empty site.
		if(!distLearn.equals("  ")){
			value[0] = distLearn;
			value[1] = distSite;
			return value;
		}
		
		// second, get the distance learning code from resource
		String sql = "";
		// Without a section there is nothing to look up, so the result stays two blanks.
		if(!sectionNum.equals("")) {
			sql = "select redistlearn, revocdistrict, revocschool from resource where redistrict ='" + String.valueOf(myDistrict).replace("'", "''") + "'";
			// School 700 is not filtered by school, so any school in the district can match. Only
			// the first row returned is used.
			if(!mySchool.equals("700")){
				sql += " and reschool ='" + String.valueOf(mySchool).replace("'", "''") +"'";
			}
			sql += " and reyear ='" + String.valueOf(myYear).replace("'", "''") +"' and resection ='" + sectionNum.replace("'", "''") + "'";
			try {
				ResultSet reRS = dlink.executeQuery(sql, false);
				if(reRS.first()){
					// String.valueOf turns a null column into the text "null", which then falls to
					// the two-blank branch.
					distLearn = String.valueOf(reRS.getString("redistlearn")).trim();
					String dDistrict = StringUtil.scrub(reRS.getString("revocdistrict"));
					String dSchool = StringUtil.scrub(reRS.getString("revocschool"));
					if(distLearn.equals("Y")) {
						distLearn = "03";
					}else if(distLearn.equals("1")) {
						distLearn = "01";
					}else if(distLearn.equals("2")) {
						distLearn = "02";
					}else if(distLearn.equals("3")) {
						distLearn = "03";
					}else if(distLearn.contains("4")) {
						distLearn = "04";
						distSite = dDistrict + dSchool;
					}else if(distLearn.contains("5")) {
						distLearn = "05";
					}else {
						distLearn = "  ";
					}
				}
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		// third, the last resort!
		value[0] = distLearn;
		value[1] = distSite;
		return value;
	}
	
	/**
	 * Returns true when the leave code contains one of the listed codes, or when the graduation
	 * date is not empty. Null for either argument throws.
	 */
	public boolean is_early_grad(String lcode, String graduationdate){
		boolean isGrad = false;
		// leave codes 61, 70, 71 and 80 or any graduation date count as an early graduation
		if(lcode.contains("61") || lcode.contains("70") || lcode.contains("71") || lcode.contains("80")){
			isGrad = true;
		}
		if(!graduationdate.isEmpty()) {
			isGrad = true;
		}
		return isGrad;
	}
	
	/**
	 * Rewrites the course code in record[20] in place: each code in a known list is replaced by
	 * the one code for that subject. If the year cannot be parsed it stays 0, which counts as
	 * before 2011 for theatre.
	 */
	public void convert_to_repeatable(Object record[], String tmpyear){

		int year = 0;
		try{
			year = scUtility.parseInt(tmpyear);
		} catch (Exception ignore){
			// year stays 0
		}

		// These are the bad codes, each mapped to the good one
		String goodBand = "030302";
		Vector badBand = new Vector(Arrays.asList("030402", "030403","030404","030405","030406","030407","030408"));

		String goodWEnsemble = "030303";
		Vector badWEnsemble = new Vector(Arrays.asList("030412", "030413","030414","030415","030416","030417","030418"));

		String goodJEnsemble = "030304";
		Vector badJEnsemble = new Vector(Arrays.asList("030422", "030423","030424","030425","030426","030427","030428"));

		String goodChoir = "030312";
		Vector badChoir = new Vector(Arrays.asList("030432", "030433","030434","030435","030436","030437","030438"));

		String goodVEnsemble = "030313";
		Vector badVEnsemble = new Vector(Arrays.asList("030442", "030443","030444","030445","030446","030447","030448"));

		String goodOrchestra = "030322";
		Vector badOrchestra = new Vector(Arrays.asList("030452", "030453","030454","030455","030456","030457","030458"));

		String goodMusic = "030360";
		Vector badMusic = new Vector(Arrays.asList("030462", "030463","030464","030465","030466","030467","030468"));

		String goodPiano = "030363";
		Vector badPiano = new Vector(Arrays.asList("030472", "030473","030474","030475","030476","030477","030478"));

		String goodDance = "030611";
		Vector badDance = new Vector(Arrays.asList("030612", "030613","030614","030615","030616","030617","030618"));

		// Before 2011 theatre maps to 030711; from 2011 it maps to 030721.
		String goodTheatre = (year < 2011)? "030711" : "030721" ;
		Vector badTheatre = new Vector(Arrays.asList("030712", "030713","030714","030715","030716","030717","030718"));
		// from 2014 on, no theatre codes are remapped
		if (year >= 2014) {
			// From 2014 the theatre list holds only a placeholder that is never a real six-digit
			// code, so no theatre code is remapped.
			badTheatre = new Vector(new Vector(Arrays.asList("------")));
		}

		// The lists do not overlap and no replacement code appears in any list, so each code is
		// changed at most once and the order of these checks does not matter.
		if(badBand.contains(record[20].toString())){
			record[20] = goodBand;
		}

		if(badWEnsemble.contains(record[20].toString())){
			record[20] = goodWEnsemble;
		}

		if(badJEnsemble.contains(record[20].toString())){
			record[20] = goodJEnsemble;
		}

		if(badChoir.contains(record[20].toString())){
			record[20] = goodChoir;
		}

		if(badVEnsemble.contains(record[20].toString())){
			record[20] = goodVEnsemble;
		}

		if(badOrchestra.contains(record[20].toString())){
			record[20] = goodOrchestra;
		}

		if(badMusic.contains(record[20].toString())){
			record[20] = goodMusic;
		}

		if(badPiano.contains(record[20].toString())){
			record[20] = goodPiano;
		}

		if(badDance.contains(record[20].toString())){
			record[20] = goodDance;
		}

		if(badTheatre.contains(record[20].toString())){
			record[20] = goodTheatre;
		}

	}

	/**
	 * Find out if a student was retained in the same grade (i.e. repeated the grade)
	 * @param myDistrict - the district number
	 * @param mySchool - the school number
	 * @param myYear - the year
	 * @param mySid - the student id number
	 * @param myGrade - the grade
	 * @return true - student did repeat the grade
	 */
	public boolean is_retained(String myDistrict, String mySchool, String myYear, String mySid, String myGrade){
		boolean isRetained = false;
		String sql = "";
		// only the requested year is checked, not previous years
		sql = "select stsidno from stu0001 where stdistrict ='" + String.valueOf(myDistrict).replace("'", "''") + "' and stschool ='"  + String.valueOf(mySchool).replace("'", "''") +"' and styear ='" + String.valueOf(myYear).replace("'", "''") +"'";
		sql += " and stsidno ='" + String.valueOf(mySid).replace("'", "''") + "' and to_number(stgrade,'00') ='" + String.valueOf(myGrade).replace("'", "''") + "'";
		sql += " and (stfcode in('A', 'B', 'D', 'E', 'F', 'H','J','N', 'L', 'T', 'V','W', 'X','Y','Z','1'))";
		try {
			ResultSet rs = dlink.executeQuery(sql, false);
			if(rs.first()){
				isRetained = true;
			}
			rs.close();
		}catch(SQLException sqle){
			System.out.println("error at is_retained " + sqle);
			sqle.printStackTrace();
		}
		return isRetained;
	}

	/**
	 *  Counts the passing, non-exempt semester grades of the displayed
	 *  records with the given course code; more than 1 requires a part number.
	 *
	 * @param sidno - the students id number
	 * @param sCode - the course code
	 * @param checkGrades - whether grades are checked
	 * @return - true if a part number is required
	 */
	public boolean pePartNumberRequired(String sidno, String sCode, boolean checkGrades){

		boolean hass1 = false;
		boolean hass2 = false;

		String semester = "";


		int count = 0;


		for(int j = 0; j < t.orderedDisplayVector.size(); j++){
			Object testrec[] = (Object[]) t.orderedDisplayVector.elementAt(j);

			// normalize the grades to P or F
			if(testrec[4].toString().equalsIgnoreCase("I")) testrec[4] = "F";
			if(testrec[8].toString().equalsIgnoreCase("I")) testrec[8] = "F";
			if(testrec[12].toString().equalsIgnoreCase("I")) testrec[12] = "F";
			if(testrec[4].toString().indexOf("#") > -1) testrec[4] = "F";
			if(testrec[8].toString().indexOf("#") > -1) testrec[8] = "F";
			if(testrec[12].toString().indexOf("#") > -1) testrec[12] = "F";
			if(testrec[4].toString().indexOf("*") > -1) testrec[4] = "F";
			if(testrec[8].toString().indexOf("*") > -1) testrec[8] = "F";
			if(testrec[12].toString().indexOf("*") > -1) testrec[12] = "F";
			if(testrec[4].toString().indexOf("@") > -1) testrec[4] = "F";
			if(testrec[8].toString().indexOf("@") > -1) testrec[8] = "F";
			if(testrec[12].toString().indexOf("@") > -1) testrec[12] = "F";
			if(testrec[4].toString().indexOf("S") > -1) testrec[4] = "P";
			if(testrec[8].toString().indexOf("S") > -1) testrec[8] = "P";
			if(testrec[12].toString().indexOf("S") > -1) testrec[12] = "P";
			if(testrec[4].toString().indexOf("N") > -1) testrec[4] = "P";
			if(testrec[8].toString().indexOf("N") > -1) testrec[8] = "P";
			if(testrec[12].toString().indexOf("N") > -1) testrec[12] = "P";
			if(testrec[4].toString().indexOf("U") > -1) testrec[4] = "F";
			if(testrec[8].toString().indexOf("U") > -1) testrec[8] = "F";
			if(testrec[12].toString().indexOf("U") > -1) testrec[12] = "F";

			if( testrec[20].toString().trim().equalsIgnoreCase(sCode.trim())){
				// Only the first two semesters count, grades in columns 4 and 8, each skipped when
				// its exempt flag in column 6 or 10 is "true". Empty or F grades are skipped. Two
				// passing semesters across any matching rows give true.
				if((!testrec[4].toString().equalsIgnoreCase("f") & !testrec[4].equals("") & !testrec[4].toString().equalsIgnoreCase("I")
						& (!testrec[6].toString().equalsIgnoreCase("true")))){
					count++;
				}

				if((!testrec[8].toString().equalsIgnoreCase("f") & !testrec[8].equals("") & !testrec[8].toString().equalsIgnoreCase("I")
						& (!testrec[10].toString().equalsIgnoreCase("true")))){
					count++;
				}
			}
		}
		return (count > 1);
	}

	/**
	 * Parses the first run of digits anywhere in the string. For example, "ab12c34" gives 12 and
	 * "abc" gives 0. Sign characters are ignored, and a run longer than int range throws
	 * NumberFormatException.
	 */
	public static int parseFirstInt(String intString) {  
	    char[] chars = intString.toCharArray();  
	    int value = 0;  
	    int start = -1;  
	    int end = -1;  

	    for (int j = 0; j < chars.length; ++j) {  
	        if (start < 0) {  
	            // Haven't found any digits yet.  
	            if (Character.isDigit(chars[j])) start = j;  
	        } else {  
	            // We've already found digits.  
	            if (!Character.isDigit(chars[j])) {  
	                end = j;  
	                break;  
	            }  
	        }  
	    }  

	    if (start < 0) {  
	        // No digits found.  
	        return value;  
	    }  

	    if (end < 0) end = chars.length;  
	    return Integer.parseInt(intString.substring(start, end));  
	}
	
	/**
	 * Get's the special semester code
	 * @return C for recovery, Z for summer or zero credits, otherwise F
	 */
	private String get_special_semester_code(String recordNumber){
		String special = "F";
		
		// if we don't find a special semester code, it's fall, f
		String sql = "select trtotxtrpts, trsummer, trrecovery from transcpt where recnum ='" + String.valueOf(recordNumber).replace("'", "''") + "'";
		try{
			ResultSet rs = dlink.executeQuery(sql, false);
			if(rs.first()){
				// null credits count as 0
				String ce = (rs.getString("trtotxtrpts") != null)? rs.getString("trtotxtrpts").trim() : "0";
				boolean isSummer = rs.getBoolean("trsummer");
				boolean isRecovery = rs.getBoolean("trrecovery");
				if(isRecovery) {
					special = "C";
				}else if(isSummer) {
					special = "Z";
				}else if(ce.equals("0")) {
					special = "Z";
				}else if(ce.equals("0.5")) {
					special = "F";
				}
			}
		}catch(SQLException sqle){
			System.out.println(sql);
			sqle.printStackTrace();
		}
		return special;
	}

}

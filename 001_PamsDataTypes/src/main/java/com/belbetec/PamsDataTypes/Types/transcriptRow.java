/*
 * Combines one course's semester-one, semester-two and final transcriptRecord objects, any of
 * which may be null, with an optional courseRecord and a setup HashMap, and derives the values
 * shown on one transcript line. Most accessors read the first present record in the order semester
 * one, semester two, final, and several then fall back on the course record. getTranscriptRow and
 * getThaiTranscriptRow assemble those values into a positional Vector, taking credits from the CuP
 * and CuE fields that setCredits fills by running calculateCuP and calculateCuE. The course record
 * must be attached with setCoRec or setBlankCoRec before setCredits, because both credit
 * calculations read its semester count and credit directly. setSchools supplies the school-name
 * map that the grade-source text looks names up in.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

/**
 * params and schools are raw HashMaps; values read from params are converted with toString or cast
 * inside try blocks that fall back to a default when the key is missing or holds another type.
 */
public class transcriptRow implements Serializable {

	/**
	 * Semester-one record; this and the two fields below may each be null, and the accessors check
	 * for that before reading them.
	 */
	private transcriptRecord semOneRec;
	private transcriptRecord semTwoRec;
	private transcriptRecord finalRec;
	/**
	 * Course dictionary entry, null until setCoRec or setBlankCoRec runs. The credit calculations
	 * and the grade-record branches of getPart and isCumulativeAllYearCourse read it directly, so
	 * it has to be attached before those are called.
	 */
	private courseRecord coRec;
	private String EMPTY;
	/**
	 * Credit potential as text, filled only by setCredits from calculateCuP and null before that;
	 * getTranscriptRow emits it when a course record is attached.
	 */
	public String CuP;
	/**
	 * Credit earned as text, filled by setCredits in the same call as CuP.
	 */
	public String CuE;
	/**
	 * Text held for the caller through getPE and setPE; nothing else in this class reads or writes
	 * it.
	 */
	private String posErrors = "";
	/**
	 * Scrubbed by setCourseLongName; when non-empty it replaces the records' local course name in
	 * getCourseName.
	 */
	private String courseLongName = "";
	
	/**
	 * Setup values keyed by name, such as showNumeric, useRawHonor, showGrdSource, oneSem,
	 * allowPartial, district, stuSchool, remoteSite, sisSchoolNum and sisSchoolName; the same map
	 * is handed out by getSetupInfo.
	 */
	HashMap params = null;
	/**
	 * School names keyed by school code, supplied by setSchools; the grade-source text looks names
	 * up here by the record's school, the student's school or the remote site.
	 */
	HashMap schools = null;

	/**
	 * Set to true by both setCoRec and setBlankCoRec and never reset; it guards the course-record
	 * fallbacks.
	 */
	private boolean coRecIsSet = false;
	//transcript rows with information from course dictionary only
	private boolean coRecIsSetBlank = false;

	/**
	 *Holds the sem1, sem2 and final record for a particular course.
	 *Also has data fields with values from the "Transcripts" set up.
	 */
	public transcriptRow(transcriptRecord recOne, transcriptRecord recTwo, transcriptRecord recThree, HashMap hm) {
		// The records are stored as given, nulls allowed; coRec, schools and the long name stay
		// unset until their setters are called.
		semOneRec = recOne;
		semTwoRec = recTwo;
		finalRec = recThree;
		// The setup map is kept by reference, so later changes the caller makes to hm are seen by
		// the getters that read params.
		params = hm;
	}


	/**
	 * Only the first present record is consulted, in the order semester one, semester two, final.
	 * The row is a transcript row when that record is not a grade record, and a row with no
	 * records at all counts as one.
	 */
	public boolean isTrRec() {
		if (getSemOne() != null) {
			return !getSemOne().isGradeRec();
		}
		else if (getSemTwo() != null) {
			return !getSemTwo().isGradeRec();
		}
		else if (getFinalRec() != null) {
			return !getFinalRec().isGradeRec();
		}
		return true;
	}

	/**
	 * Reads only semester one's trcomm1, with no fallback; getGroup is the variant that also tries
	 * the other records and the course record.
	 */
	public String getTrGroup() {
		if (getSemOne() == null) {
			return "";
		}
		return getSemOne().getTrcomm1();
	}

	/**
	 * Semester-one mark, scrubbed, with one trailing "!" removed by scrubExclamation; empty when
	 * there is no semester-one record.
	 */
	public String getS1a() {
		if (getSemOne() == null) {
			return "";
		}

		return scrubExclamation(getSemOne().getTrmark());
	}

	/**
	 * Returns the trtotgp value as stored and untrimmed; getTranscriptRow replaces it with an
	 * empty string when showNumeric is false.
	 */
	public String getS1n() {
		if (getSemOne() == null) {
			return "";
		}
		return getSemOne().getTrtotgp();
	}

	/**
	 * Full school-year text; getTranscriptRow keeps only its last two characters and
	 * getThaiTranscriptRow keeps a leading part.
	 */
	public String getS1year() {
		if (getSemOne() == null) {
			return "";
		}

		return getSemOne().getTrschyear();
	}
	
	/**
	 * Returns true if the comment code marks the course as cumulative all-year ("8").
	 */
	public boolean isCumulativeAllYearCourse() {
		// Walks the records in order and lets the first one with a non-empty comment decide. A
		// transcript record uses its own trimmed trcomm, and a grade record uses the course
		// record's comment. For example a semester-one trcomm of "38" returns true at once, while
		// a blank one moves the search on to semester two.
		String trcomm;
		if (getSemOne() !=  null) {
			// For a grade record the course comment is read straight from coRec, so a course
			// record must be attached before a row holding grade records is asked.
			trcomm = !getSemOne().isGradeRec() ? getSemOne().getTrcomm().trim() : coRec.getCocomm().trim();
			// A transcript record with a blank comment borrows the course comment, but only when
			// useCourseRec finds no positive trtotgpmis and a course record is attached. The
			// borrowed value is not trimmed, so a course comment made of spaces still ends the
			// search with false.
			if (!getSemOne().isGradeRec() && trcomm.isEmpty() && this.useCourseRec() && this.coRecIsSet) trcomm = this.getCoRec().getCocomm();
			// Returning here, even with false, stops the search, so a later record's "8" is not
			// seen once an earlier record has any comment.
			if (trcomm.length() > 0) return trcomm.contains("8");
		}
		if (getSemTwo() !=  null) {
			trcomm = !getSemTwo().isGradeRec() ? getSemTwo().getTrcomm().trim() : coRec.getCocomm().trim();
			if (!getSemTwo().isGradeRec() && trcomm.isEmpty() && this.useCourseRec() && this.coRecIsSet) trcomm = this.getCoRec().getCocomm();
			if (trcomm.length() > 0) return trcomm.contains("8");
		}
		if (getFinalRec() != null) {
			trcomm = !getFinalRec().isGradeRec() ? getFinalRec().getTrcomm().trim() : coRec.getCocomm().trim();
			if (!getFinalRec().isGradeRec() && trcomm.isEmpty() && this.useCourseRec() && this.coRecIsSet) trcomm = this.getCoRec().getCocomm();
			if (trcomm.length() > 0) return trcomm.contains("8");
		} 
		// No record had a comment, so the course comment decides, again only when useCourseRec is
		// true and a course record is attached.
		return this.useCourseRec() && this.coRecIsSet ? this.getCoRec().getCocomm().contains("8"): false;
	}

	public String getHonors() {
		String trcomm;

		// Same order as isCumulativeAllYearCourse, but each comment is reduced by courseType to a
		// single code. For a transcript record the reduced code is trimmed, so a comment with no
		// recognised code yields the " " from courseType, trims to empty and passes the search on
		// to the next record.
		if (getSemOne() !=  null) {
			// A grade record takes the scrubbed course comment instead, which courseType reduces
			// on return; courseType turns "H5" into "5", because 5 ranks ahead of H.
			trcomm = !getSemOne().isGradeRec() ? courseType(getSemOne().getTrcomm()).trim() : StringUtil.scrub(this.getCoRec().getCocomm());
			if (!getSemOne().isGradeRec() && trcomm.length() < 0 && this.useCourseRec() && this.coRecIsSet) trcomm = StringUtil.scrub(this.getCoRec().getCocomm());
			if (trcomm.length() > 0) {//first look to transcript records for the honors comment code;
				return courseType(trcomm);
			}
		}
		if (getSemTwo() !=  null) {
			trcomm = !getSemTwo().isGradeRec() ? courseType(getSemTwo().getTrcomm()).trim() : StringUtil.scrub(this.getCoRec().getCocomm());
			if (!getSemTwo().isGradeRec() && trcomm.length() < 0 && this.useCourseRec() && this.coRecIsSet) trcomm = StringUtil.scrub(this.getCoRec().getCocomm());
			if (trcomm.length() > 0) {//first look to transcript records for the honors comment code;
				return courseType(trcomm);
			}
		}
		if (getFinalRec() != null) {
			trcomm = !getFinalRec().isGradeRec() ? courseType(getFinalRec().getTrcomm()).trim() : StringUtil.scrub(this.getCoRec().getCocomm());
			if (!getFinalRec().isGradeRec() && trcomm.length() < 0 && this.useCourseRec() && this.coRecIsSet) trcomm = StringUtil.scrub(this.getCoRec().getCocomm());
			if (trcomm.length() > 0) {//first look to transcript records for the honors comment code;
				return courseType(trcomm);
			}
		} 
		// The course comment is used only when useCourseRec is true and a course record is
		// attached.
		return this.useCourseRec() && this.coRecIsSet ? courseType(StringUtil.scrub(this.getCoRec().getCocomm())) : ""; // no comment code return empty string
	}

	public String getRawHonors() {
		String trcomm;

		// Same search as getHonors, but the comment is returned as stored rather than reduced to
		// one code. A transcript comment is not trimmed, so one made only of spaces ends the
		// search and is returned as is.
		if (getSemOne() !=  null) {
			trcomm = !getSemOne().isGradeRec() ? getSemOne().getTrcomm() : StringUtil.scrub(this.getCoRec().getCocomm());
			if (!getSemOne().isGradeRec() && trcomm.length() < 0 && this.useCourseRec() && this.coRecIsSet) trcomm = StringUtil.scrub(this.getCoRec().getCocomm());
			if (trcomm.length() > 0) {//first look to transcript records for the honors comment code;
				return trcomm;
			}
		}
		if (getSemTwo() !=  null) {
			trcomm = !getSemTwo().isGradeRec() ? getSemTwo().getTrcomm() : StringUtil.scrub(this.getCoRec().getCocomm());
			if (!getSemTwo().isGradeRec() && trcomm.length() < 0 && this.useCourseRec() && this.coRecIsSet) trcomm = StringUtil.scrub(this.getCoRec().getCocomm());
			if (trcomm.length() > 0) {//first look to transcript records for the honors comment code;
				return trcomm;
			}
		}
		if (getFinalRec() != null) {
			trcomm = !getFinalRec().isGradeRec() ? getFinalRec().getTrcomm() : StringUtil.scrub(this.getCoRec().getCocomm());
			if (!getFinalRec().isGradeRec() && trcomm.length() < 0 && this.useCourseRec() && this.coRecIsSet) trcomm = StringUtil.scrub(this.getCoRec().getCocomm());
			if (trcomm.length() > 0) {//first look to transcript records for the honors comment code;
				return trcomm;
			}
		} 
		return this.useCourseRec() && this.coRecIsSet ? StringUtil.scrub(this.getCoRec().getCocomm()) : ""; // no comment code return empty string
	}


	public String getPart() {
		String trpart;

		// Same search over trpart. Transcript records use their own trpart reduced by courseType
		// and trimmed, while grade records read the course record's copart directly, so coRec has
		// to be attached for those.
		if (getSemOne() !=  null) {
			trpart = !getSemOne().isGradeRec() ? courseType(getSemOne().getTrpart()).trim() : coRec.getCopart().trim();
			if (!getSemOne().isGradeRec() && trpart.length() < 0) {
				trpart = coRec.getCopart().trim();
			}
			// The value passes through courseType a second time here, which leaves a single
			// recognised code unchanged.
			if (trpart.length() > 0) return courseType(trpart);
		}
		if (getSemTwo() !=  null) {
			trpart = !getSemTwo().isGradeRec() ? courseType(getSemTwo().getTrpart()).trim() : coRec.getCopart().trim();
			if (!getSemTwo().isGradeRec() && trpart.length() < 0) trpart = coRec.getCopart().trim();
			if (trpart.length() > 0) return courseType(trpart);
		}
		if (getFinalRec() != null) {
			trpart = !getFinalRec().isGradeRec() ? courseType(getFinalRec().getTrpart()).trim() : coRec.getCopart().trim();
			if (!getFinalRec().isGradeRec() && trpart.length() < 0) trpart = coRec.getCopart().trim();
			if (trpart.length() > 0 ) return courseType(trpart);
		} 
		
		// Course fallback, under the same useCourseRec and coRecIsSet conditions as getHonors.
		return this.useCourseRec() && this.coRecIsSet ? courseType(this.getCoRec().getCopart().trim()) : ""; // no comment code return empty string
	} 

	public Boolean getS1Replaced() {
		// True when semester one's trcomm2 contains "R"; calculateCuE then treats that semester's
		// mark as F.
		if (getSemOne() == null) {
			return false;
		}
		else if (getSemOne().getTrcomm2().trim().contains("R") ){
			return true;
		}
		return false;
	}

	public String getS1Recnum() {
		if (getSemOne() == null) {
			return "";
		}
		return getSemOne().getRecnum();
	}

	public String getS2a() {
		if (getSemTwo() == null) {
			return "";
		}
		return scrubExclamation(getSemTwo().getTrmark());
	}

	public String getS2n() {
		if (getSemTwo() == null) {
			return "";
		}
		return getSemTwo().getTrtotgp();
	}

	public String getS2year() {
		if (getSemTwo() == null) {
			return "";
		}
		return getSemTwo().getTrschyear();
	}

	public Boolean getS2Replaced() {
		if (getSemTwo() == null) {
			return false;
		}
		else if (getSemTwo().getTrcomm2().trim().contains("R") ){
			return true;
		}
		return false;
	}

	public String getS2Recnum() {
		if (getSemTwo() == null) {
			return "";
		}
		return getSemTwo().getRecnum();
	}

	public String getFinalA() {
		if (getFinalRec() == null) {
			return "";
		}
		return scrubExclamation(getFinalRec().getTrmark());
	}

	public String getFinalN() {
		if (getFinalRec() == null) {
			return "";
		}
		return getFinalRec().getTrtotgp();
	}

	public String getFinalYear() {
		if (getFinalRec() == null) {
			return "";
		}
		return getFinalRec().getTrschyear();
	}

	public Boolean getFinalReplaced() {
		if (getFinalRec() == null) {
			return false;
		}
		else if (getFinalRec().getTrcomm2().contains("R") ){
			return true;
		}
		return false;
	}

	public String getFRecnum() {
		if (getFinalRec() == null) {
			return "";
		}
		return getFinalRec().getRecnum();
	}

	public String getStateCode() {
		// Picks the first non-blank trcorcode among semester one, semester two and final, then the
		// course record's cocorcode, and trims the result. A blank value in an earlier record does
		// not stop the search, unlike the name and id accessors.
		if (getSemOne() != null && getSemOne().getTrcorcode().trim().length() > 0) {
			return getSemOne().getTrcorcode().trim();
		}
		else if (getSemTwo() != null && getSemTwo().getTrcorcode().trim().length() > 0) {
			return getSemTwo().getTrcorcode().trim();
		}
		else if (getFinalRec() != null && getFinalRec().getTrcorcode().trim().length() > 0) {
			return getFinalRec().getTrcorcode().trim();
		}
		else if (getCoRec() != null && getCoRec().getCocorcode().trim().length() > 0) {
			return getCoRec().getCocorcode().trim();
		}

		return "";
	}

	/**
	 * Builds the display row: group, course name, uuid, semester and final marks,
	 * credits, honors, grade source and record numbers.
	 */
	public Vector getTranscriptRow() {
		// The row is positional and always has 26 entries, so consumers index into it. Entries are
		// Strings except the three Replaced flags, which are Boolean, and CuP or CuE, which are
		// null when setCredits has not run.
		Vector row = new Vector();

		// Defaults used when a key is missing or unreadable: numeric marks shown, raw honors off.
		boolean showNumeric = true;
		boolean showF = false;
		boolean useRawHonorBool = false;

		try {
			// A missing key makes toString throw, which is swallowed so the default stands.
			// Boolean.valueOf is true only for the text "true", ignoring case, so any other value
			// such as "yes" turns the numeric columns off.
			showNumeric = Boolean.valueOf(params.get("showNumeric").toString());
		}
		catch (Exception e) {}

		try {
			showF = Boolean.valueOf(params.get("showF").toString());
		}
		catch (Exception e) {}

		try {
			useRawHonorBool = Boolean.valueOf(params.get("useRawHonor").toString());
		}
		catch (Exception e) {}



		row.add(getGroup());
		row.add(getCourseName());
		// UUID
		row.add(this.getCourseUuid());
		// With showNumeric off the numeric column is still added as an empty string, so later
		// columns keep their positions.
		if (showNumeric == true) {
			row.add(getS1n());
		}
		else {
			row.add("");
		}

		row.add(getS1a());
		String s1Year = getS1year();
		if (s1Year.length() > 0) {
			// Keeps the last two characters of the year, for example "2019" becomes "19".
			s1Year = s1Year.substring(s1Year.length() -2, s1Year.length());
		}
		row.add(s1Year);
		row.add(getS1Replaced());
		if (showNumeric == true){
			row.add(getS2n());
		}
		else {
			row.add("");
		}

		row.add(getS2a());
		String s2Year = getS2year();
		if (s2Year.length() > 0) {
			s2Year = s2Year.substring(s2Year.length() -2, s2Year.length());
		}
		row.add(s2Year);
		row.add(getS2Replaced());
		if (showNumeric == true) {
			row.add(getFinalN());
		}
		else {
			row.add("");
		}
		row.add(getFinalA());
		String fYear = getFinalYear();
		if (fYear.length() > 0) {
			fYear = fYear.substring(fYear.length() -2, fYear.length());
		}
		row.add(fYear);
		row.add(getFinalReplaced());

		//adding cuP and CuE
		if (this.coRecIsSet()) {  
			// Credits are added only when a course record is attached. They are the values stored
			// by the last setCredits call, not recomputed here.
			row.add(this.getCuP());
			row.add(this.getCuE());

		} else {
			row.add("");
			row.add("");
		}

		// useRawHonor selects the untranslated comment from getRawHonors instead of the single
		// code from getHonors.
		if (useRawHonorBool == false) {
			row.add(this.getHonors());
		} else {
			row.add(this.getRawHonors());
		}

		// currGrade gives "G" when any present record is a grade record.
		row.add(this.currGrade());
        row.add("");
		row.add(this.getStateCode());  
		// Grade-source text built from each record's site, remark and state, in the style selected
		// by showGrdSource.
		row.add(this.getGradeSource());
		if(this.coRecIsSet) {
			row.add("");
		} else {
			row.add("");
		}
        
        // Record numbers of the three records, each empty when that record is missing.
        row.add(this.getS1Recnum());
		row.add(this.getS2Recnum());
		row.add(this.getFRecnum());

		return row;
	}
	
	
	/**
	 * Builds the same 26 positional entries as getTranscriptRow; the only difference is how the
	 * three year columns are cut.
	 */
	public Vector getThaiTranscriptRow() {
		Vector row = new Vector();

		boolean showNumeric = true;
		boolean showF = false;
		boolean useRawHonorBool = false;

		try {
			showNumeric = Boolean.valueOf(params.get("showNumeric").toString());
		}
		catch (Exception e) {}

		try {
			showF = Boolean.valueOf(params.get("showF").toString());
		}
		catch (Exception e) {}

		try {
			useRawHonorBool = Boolean.valueOf(params.get("useRawHonor").toString());
		}
		catch (Exception e) {}



		row.add(getGroup());
		row.add(getCourseName());
		// UUID
		row.add(this.getCourseUuid());
		if (showNumeric == true) {
			row.add(getS1n());
		}
		else {
			row.add("");
		}

		row.add(getS1a());
		String s1Year = getS1year();
		if (s1Year.length() > 0) {
			// Keeps the leading characters of the year up to the length of its scrubbed form,
			// instead of the last two.
			s1Year = s1Year.substring(0, StringUtil.scrub(s1Year).length());
		}
		row.add(s1Year);
		row.add(getS1Replaced());
		if (showNumeric == true){
			row.add(getS2n());
		}
		else {
			row.add("");
		}

		row.add(getS2a());
		String s2Year = getS2year();
		if (s2Year.length() > 0) {
			s2Year = s2Year.substring(0, StringUtil.scrub(s2Year).length());
		}
		row.add(s2Year);
		row.add(getS2Replaced());
		if (showNumeric == true) {
			row.add(getFinalN());
		}
		else {
			row.add("");
		}
		row.add(getFinalA());
		String fYear = getFinalYear();
		if (fYear.length() > 0) {
			fYear = fYear.substring(0, StringUtil.scrub(fYear).length());
		}
		row.add(fYear);
		row.add(getFinalReplaced());

		//adding cuP and CuE
		if (this.coRecIsSet()) {  
			row.add(this.getCuP());
			row.add(this.getCuE());

		} else {
			row.add("");
			row.add("");
		}

		if (useRawHonorBool == false) {
			row.add(this.getHonors());
		} else {
			row.add(this.getRawHonors());
		}

		row.add(this.currGrade());
        row.add("");
		row.add(this.getStateCode());  
		row.add(this.getGradeSource());
		if(this.coRecIsSet) {
			row.add("");
		} else {
			row.add("");
		}
        
        row.add(this.getS1Recnum());
		row.add(this.getS2Recnum());
		row.add(this.getFRecnum());

		return row;
	}

	/**
	 * Getter/setter method for internal hashmap of schools.
	 */
	private HashMap getSchools() {
		// Returns null until setSchools is called.
		return this.schools;
	}

	/**
	 * When showGrdSource is on, a name lookup against a missing map throws, getGradeSource catches
	 * it and the source column comes back empty. In the older style a failed lookup just leaves
	 * the school name empty.
	 */
	public void setSchools(HashMap hm) {
		this.schools = hm;
	}

	public String getPE() {
		return this.posErrors;
	}

	public void setPE(String value) {
		this.posErrors = value;
	}

	public String getCuP() {
		return this.CuP;
	}

	/**
	 * Stores both credit values; calculateCuE runs calculateCuP again itself, so potential is
	 * computed twice. The values are snapshots: later changes to the records, the course record or
	 * the setup, such as setFinOnlyMode, are not reflected until this is called again.
	 */
	public void setCredits() {
		this.CuP = this.calculateCuP();
		this.CuE = this.calculateCuE();
	}

	public String getCuE() {
		return this.CuE;
	}

	/**
	 * Returns coRec as a courseRecord.
	 */
	public courseRecord getCoRec() {
		return coRec;
	}

	/**
	 * Returns true if the courseRecord is set.
	 * Use this to check if the course record has been pulled from the course database yet.
	 */
	public boolean coRecIsSet() {
		return coRecIsSet;
	}

	/**
	 * Sets the courseRecord for this transcriptRecord.
	 */
	public void setCoRec(courseRecord coRec) {
		// The passed record itself is changed and must be non-null. The credit calculations read
		// this normalised count, where 2 makes a lone semester earn half the course credit.
		if (coRec.getCosemesters().trim().equals("4")) { // a count of 4 is stored as 2 semesters
			coRec.setCosemesters("2");
		}
		this.coRec = coRec;
		this.coRecIsSet = true;
	}
	
	/**
	 * Sets the coRec on a transcript Row with information from the course dictionary.
	 */
	public void setBlankCoRec(courseRecord coRec) {
		// Unlike setCoRec the semester count is left as given. The blank flag lets callers tell
		// dictionary-only rows apart, and coRecIsSet is set too, so the course-record fallbacks
		// treat the record as attached.
		this.coRec = coRec;
		this.coRecIsSet = true;
		this.coRecIsSetBlank = true;
	}
	
	public boolean isBlankCoRec() {
		return this.coRecIsSetBlank;
	}

	public transcriptRecord getSemOne() {
		return semOneRec;
	}

	public void setSemOne(transcriptRecord rec) {
		semOneRec = rec;
	}

	public transcriptRecord getSemTwo() {
		return this.semTwoRec;
	}

	public void setSemTwo(transcriptRecord rec) {
		this.semTwoRec = rec;
	}

	public transcriptRecord getFinalRec() {
		return this.finalRec;
	}

	public void setFinalRec(transcriptRecord rec) {
		this.finalRec = rec;
	}

	/** Fetches the HashMap of setup information contained in the "Transcripts" record. */
	public HashMap getSetupInfo() {
		return params;
	}

	private String getCourseLongName() {
		return this.courseLongName;
	}

	/**
	 * Sets the course's long name, used in place of the transcript's local course name.
	 */
	public void setCourseLongName(String courseName) {
		this.courseLongName = StringUtil.scrub(courseName);
	}

	/**
	 * Get the UUID of the course
	 */
	public String getCourseUuid() {
		// Takes the first non-empty course uuid among the three records, then the course record's
		// couuid. The values are not trimmed, so one made of spaces is returned as found.
		String uuid = "";
		if (getSemOne() != null) {
			uuid = getSemOne().getTrcourseuuid();
		}
		if (uuid.isEmpty() && getSemTwo() != null) {
			uuid = getSemTwo().getTrcourseuuid();
		}
		if (uuid.isEmpty() && getFinalRec() != null) {
			uuid = getFinalRec().getTrcourseuuid();	
		}
		if (uuid.isEmpty() && getCoRec() != null) {
			uuid = getCoRec().getCouuid();
		}
	
		return uuid;
	}

	/**
	 * A non-empty long name wins. Otherwise the first present record decides even if its local
	 * name is blank, and the course record is not consulted.
	 */
	public String getCourseName() {
		//sems 1 and 2 have this info as well as the final.
		if (!getCourseLongName().isEmpty()) {
			return getCourseLongName();
		}
		else {
			if (this.getSemOne() != null) {
				return this.getSemOne().getTrcorlocal();
			}
			else if (this.getSemTwo() != null) {
				return this.getSemTwo().getTrcorlocal();
			}
			else if (this.getFinalRec() != null) {
				return this.getFinalRec().getTrcorlocal();
			}
		}

		return "";
	}

	public String getSidno() {
		// The first present record decides, trimmed, even when its value is blank; getDistrict,
		// getSchool and getGradeLvl follow the same rule.
		if (this.getSemOne() != null) {
			return this.getSemOne().getTrsidno().trim();
		}
		else if (this.getSemTwo() != null) {
			return this.getSemTwo().getTrsidno().trim();
		}
		else if (this.getFinalRec() != null) {
			return this.getFinalRec().getTrsidno().trim();
		}

		return "";
	}

	public String getDistrict() {
		if (this.getSemOne() != null) {
			return this.getSemOne().getTrdistrict().trim();
		}

		else if (this.getSemTwo() != null) {
			return this.getSemTwo().getTrdistrict().trim();
		}

		else if (this.getFinalRec() != null) {
			return this.getFinalRec().getTrdistrict().trim();
		}

		return "";
	}

	public String getSchool() {
		if (this.getSemOne() != null) {
			return this.getSemOne().getTrschool().trim();
		}

		else if (this.getSemTwo() != null) {
			return this.getSemTwo().getTrschool().trim();
		}

		else if (this.getFinalRec() != null) {
			return this.getFinalRec().getTrschool().trim();
		}

		return "";
	}

	public String getGradeLvl() {
		if (this.getSemOne() != null) {
			return this.getSemOne().getTrgrade().trim();
		}

		else if (this.getSemTwo() != null) {
			return this.getSemTwo().getTrgrade().trim();
		}
		else if (this.getFinalRec() != null) {
			return this.getFinalRec().getTrgrade().trim();
		}
		else {
			// With no records at all the grade level is "0", not empty.
			return "0";
		}

	}

	public String getGroup() {
		// Returns the first non-empty trcomm1, then the course record's cogroup, else "0". The
		// values are compared untrimmed, but both credit calculations trim the result and return
		// empty for a group of "C".
		if (getSemOne() != null && !this.getSemOne().getTrcomm1().equals("")) {
			return getSemOne().getTrcomm1();
		}
		else if (this.getSemTwo() != null && !this.getSemTwo().getTrcomm1().equals("")) {
			return getSemTwo().getTrcomm1();
		}
		else if (this.getFinalRec() != null && !this.getFinalRec().getTrcomm1().equals("")) {
			return getFinalRec().getTrcomm1();
		}
		else if (getCoRec() != null && !getCoRec().getCogroup().equals("")) {
			return getCoRec().getCogroup();
		}
		else {
			return "0";
		}
	}
	
	

	private String getGradeSource() {
		String curGSource = "";
        
        // Switch between new and old getGradeSource
        boolean showGrdSource = false;
        // showGrdSource has to be stored as a Boolean object. A missing key or a String such as
        // "true" throws on the cast or unboxing, which leaves the older style selected.
        try { showGrdSource = (Boolean) params.get("showGrdSource"); } catch (Exception e) { showGrdSource = false; }
        try {
            // Each present record is passed the text built so far, in the order semester one,
            // semester two, final, so later records append to or wrap around earlier ones.
            if (showGrdSource) {
                if (this.getSemOne() != null) {
                    curGSource = this.newGradeSource(this.getSemOne(), curGSource);
                }
                if (this.getSemTwo() != null) {
                    curGSource = this.newGradeSource(this.getSemTwo(), curGSource);
                }
                if (this.getFinalRec() != null) {
                    curGSource = this.newGradeSource(this.getFinalRec(), curGSource);
                }
                
                return curGSource;
            } else {
                if (this.getSemOne() != null) {
                    curGSource = this.oldGradeSource(this.getSemOne(), curGSource);
                }
                if (this.getSemTwo() != null) {
                    curGSource = this.oldGradeSource(this.getSemTwo(), curGSource);
                }
                if (this.getFinalRec() != null) {
                    curGSource = this.oldGradeSource(this.getFinalRec(), curGSource);
                }
                
                return curGSource;
            }  
        } catch (Exception e) {
            // Any exception, including a lookup against a missing school map, blanks the whole
            // column after the stack trace is printed.
            e.printStackTrace();
            return "";
        }       
	}
    
    
    /**
     * Older style: the first record that yields text sets the base, and later records append to it
     * or wrap it with their state and remark.
     */
    private String oldGradeSource (transcriptRecord semRecord, String curGSource) {
        String state  = semRecord.getTrstate2letter();
        String remark = semRecord.getTrremark();
        String siteCode = semRecord.getTrsitecode();
        String school = semRecord.getTrschool();
        String schoolName;
        // Lookups that fail for any reason, such as a missing map or key, leave these values empty
        // rather than aborting.
        try { schoolName = this.getSchools().get(school.trim()).toString(); } catch (Exception e) { schoolName = ""; }
        String remoteSite;
        try { remoteSite = params.get("remoteSite").toString(); } catch (Exception e) { remoteSite = ""; }
        String district;
        try { district = params.get("district").toString(); } catch (Exception e) { district="";}
        String stuSchool;
        try { stuSchool = params.get("stuSchool").toString(); } catch (Exception e) { stuSchool="";}
        
        // First contributing record: a grade record gives the remote site only when the course
        // comment holds D, J or K, and a transcript record gives its state and remark.
        if (curGSource.length() == 0) {
            if (semRecord.isGradeRec()){
                if (this.coRecIsSet) {
                    if (this.coRec.getCocomm().contains("D") || this.coRec.getCocomm().contains("J") || this.coRec.getCocomm().contains("K")) {
                      curGSource  = remoteSite;
                    } else {
                        curGSource = "";
                    }
                }                                                           
		} else {
			// A state of "null" or "LA" is dropped and any other state gets a hyphen, so "TX" with
			// remark "North" gives "TX-North".
			if (state.equals("null") || state.equals("LA")) state = "";
			if (state.length() > 0) state += "-";
			curGSource = state + remark;
		}

        // A transcript record that still has no text uses its site code when that differs from the
        // district and school joined together. Otherwise it uses the district, school and school
        // name when the school is not the student's own, and otherwise nothing.
        if (curGSource.isEmpty() && !semRecord.isGradeRec()) {
            
                if (!siteCode.isEmpty() & !siteCode.equals(district+school)){
                    curGSource = siteCode;
                } else if (!school.equals(stuSchool)) {
                    curGSource = district+school+schoolName;
                } else {
                    curGSource = "";
                }
            }
        } else { 
        
			// Later records: a grade record on a D, J or K course appends " / " and the remote
			// site.
			if (semRecord.isGradeRec()){
				if (this.coRecIsSet && (this.coRec.getCocomm().contains("D") || this.coRec.getCocomm().contains("J") || this.coRec.getCocomm().contains("K"))) {
                    String section = semRecord.trcorcode;
                    curGSource = curGSource + " / " + remoteSite; // always display the remote site
                            
                }
			} else { 
                
				if (state.equals("LA")) state = "";
				if (state.length() > 0) state += "-";
                // && binds tighter than ||, so this fires when there is a state, or when there is
                // a remark and no site code. The state is prefixed to the whole text so far, for
                // example "TX-North" with state "OK" and remark "South" becomes "OK-TX-North /
                // South".
                if (!state.isEmpty() || !remark.isEmpty() && siteCode.isEmpty()) curGSource = state + curGSource + " / " + remark; 
			}
			
			// With no state and a course record whose comment lacks D, J and K, the site code or
			// the district-school-name text is appended, or a bare " / " when the school is the
			// student's own.
			if (!semRecord.isGradeRec() && state.isEmpty()) {

                if (this.coRecIsSet && !this.coRec.getCocomm().contains("D") && !this.coRec.getCocomm().contains("J") && !this.coRec.getCocomm().contains("K")) {
                    if(!siteCode.isEmpty()){
                        curGSource = curGSource + " / " + siteCode;
                    } else if (!school.equals(stuSchool)) {
                        curGSource = curGSource  + " / " + district+school+schoolName;
                    } else {
                        curGSource = curGSource  + " / " + "";
                    }
                }
                
			}
            
		}
        
        return curGSource;
    }
    
     
    /**
     * Newer style: builds one record's source and combines it with the text from earlier records.
     */
    private String newGradeSource (transcriptRecord semRecord, String curGSource) {
        String gSource = "";
        // The site code is cleaned to six characters that parse as an integer: shorter or
        // non-numeric codes and "000000" become empty, and longer ones keep their first six
        // characters.
        String siteCode = StringUtil.scrub(semRecord.getTrsitecode());
        String remark = StringUtil.scrub(semRecord.getTrremark());
        String state = StringUtil.scrub(semRecord.getTrstate2letter());
        
        
        if (siteCode.length() < 6) {
           siteCode = "";
        }
        if (siteCode.length() > 6) {
            siteCode = siteCode.substring(0, 6);
        }
        if (siteCode.equals("000000")) {
            siteCode = "";
        }
        try { //in the case that siteCode is NOT A NUMBER
            Integer.parseInt(siteCode);
        } catch (Exception ex){
            siteCode = "";
        }
        
        // A remark of six or more characters whose first six parse as an integer supplies the site
        // code instead, for example "123456North" gives site "123456" and remark "North".
        // Otherwise the record's own site code and remark are restored.
        if(!remark.equals("")){
            // a remark may start with a six digit site code
            String tmpSiteCode = siteCode;
            String tmpSiteName = remark;
            if (remark.length() > 5) {
                siteCode = remark.substring(0, 6);    
                try {
                    Integer.parseInt(siteCode);
                    remark = remark.substring(6, remark.length());
                } catch(Exception ex) {
                   siteCode = tmpSiteCode; 
                   remark = tmpSiteName;
                }
            }
        }
        
        String sisSchoolName;
        try { sisSchoolName = params.get("sisSchoolName").toString(); } catch (Exception e) { sisSchoolName = "";}
        String sisSchoolNum;
        try { sisSchoolNum = params.get("sisSchoolNum").toString(); } catch (Exception e) { sisSchoolNum = ""; }
        String scd;
        String stuDistrict;
        try { stuDistrict = params.get("district").toString(); } catch (Exception e) { stuDistrict="";}
        String stuSchool;
        try { stuSchool = params.get("stuSchool").toString(); } catch (Exception e) { stuSchool="";}
        String remoteSite;
        try { remoteSite = params.get("remoteSite").toString(); } catch (Exception e) { remoteSite = ""; }
        
    
        // scd joins the student's district with sisSchoolNum when present, else with stuSchool.
        if (sisSchoolNum.isEmpty()) {
            scd = stuDistrict+stuSchool;
        } else {
            scd = stuDistrict + sisSchoolNum;
        } 
        
        // Priority is site code with remark, then site code alone, then remark alone, then the
        // remote site, then the student's own district and school. Remarks are cut or space-padded
        // to 46 characters by truncate before scrubbing.
        if ( !siteCode.equals("") && !remark.equals("") ) {
            // A remark that still starts with the same six-character code loses it, so the code is
            // not shown twice.
            if (remark.length() > 5 && siteCode.equals(remark.substring(0, 6))) remark = remark.substring (6, remark.length());
            gSource = StringUtil.scrub(siteCode+this.truncate(remark, 46));
        } else if ( !siteCode.equals("") ) {
            gSource = siteCode;
        } else if ( !remark.equals("") ) {
            gSource = StringUtil.scrub(this.truncate(remark, 46));
        } else if (siteCode.length() == 0 && remoteSite.length() == 6) {
            // The remote site's last three characters are the school key for the name lookup.
            String schoolName = (String) this.getSchools().get(remoteSite.substring(3, 6));
            gSource = StringUtil.scrub(remoteSite+schoolName);
        } else if (siteCode.length() == 0 ) {
            String schoolName = (String) this.getSchools().get( sisSchoolNum.isEmpty() ? stuSchool : sisSchoolNum );
            gSource = StringUtil.scrub(scd+schoolName);
        } else if (siteCode.length() == 0 && state.length() != 0 ) {
            gSource = StringUtil.scrub(this.truncate(remark, 46));
        } else if (siteCode.length() != 0 && state.length() != 0) {
            gSource = StringUtil.scrub(scd);
        } else if (siteCode.length() !=0 && state.length() == 0) {
            gSource = StringUtil.scrub(siteCode);
        }
        
        curGSource = StringUtil.scrub(curGSource);
        gSource = StringUtil.scrub(gSource);
        state = StringUtil.scrub(state);
        
        // The new text goes first and the earlier text after " / ", but only when it differs from
        // the whole earlier string. With sources "A", "B" and "C" for the three records the result
        // is "C / B / A", while "A" following "A" stays "A".
        if (!curGSource.isEmpty() && !(state+gSource.trim()).equals(curGSource.trim()) ) { // only append the previous source when it differs
            gSource = state + gSource + " / " + curGSource;
        } else {
            gSource = state + gSource.trim(); 
        }
        
        // For a grade record on a D, J or K course, a school-map entry keyed by the full remote
        // site replaces everything built so far, including earlier records' text.
        if (semRecord.isGradeRec() && this.coRecIsSet && (this.coRec.getCocomm().contains("D") || this.coRec.getCocomm().contains("J") || this.coRec.getCocomm().contains("K"))) {
            String postSecondarySource = StringUtil.scrub((String)this.getSchools().get(remoteSite));  // post secondary check
            if (!postSecondarySource.isEmpty()) gSource = postSecondarySource;
        }
        
        return StringUtil.scrub(gSource);
    }
    
   
    /**
	 * Takes the value of <code>s</code> and indents it to a string <code>width</code> long by padding
	 * spaces to the end of the string. If <code>width</code> is not greater than zero, an empty
	 * string is returned. If the number of characters in <code>s</code> exceeds <code>width</code>, the string is
	 * shortened to a string <code>width</code> characters long.
	 * @param s the string to truncate
	 * @param width the size to make the string if valid
	 * @return string that represents s indented to width characters in length
	 */
	public static String truncate(String s, int width) {
		return truncate(s, width, ' ');
	}
	
    /**
	 * Pads with <code>c</code> instead of a space. A null <code>s</code> is treated as empty.
	 * @param s the string to truncate
	 * @param width the size to make the string if valid
	 * @return string that represents s indented to width characters in length
	 */
	public static String truncate(String s, int width, char c) {
		if (width <= 0) {
			return "";
		}

		else {
			if (s == null) { 
				s = ""; 
			}
			// Pads one character at a time until width is reached, then cuts any excess, so
			// truncate("abc", 5, '.') gives "abc.." and truncate("abcdef", 3, '.') gives "abc".
			for (; s.length() < width; s += c);
			if (s.length() > width) {
				s = s.substring(0, width);
			}
			return s;
		}
	}

	/**
	 * Returns the current grade code for the row.
	 * Current grade codes are codes that specify whether or not a student is currently enrolled in a particular course.
	 */
	private String currGrade() {
		// Any present record that is a grade record yields "G"; the order of the checks does not
		// change the result.
		if (getSemOne() != null && getSemOne().isGradeRec()) {
			return "G";
		}

		else if(getSemTwo() != null && getSemTwo().isGradeRec()){
			return "G";
		}

		else if (getFinalRec() != null && getFinalRec().isGradeRec()) {
			return "G";
		}

		return "";
	}

	/**
	 * Reduces a comment string to one code by the priority order below, testing for each code
	 * anywhere in the string. "H5" gives "5" and "7C" gives "C". A string with none of these codes
	 * gives a single space, which callers that trim turn into empty. corType must not be null.
	 */
	public String courseType(String corType){
		// picks the first matching course type code in priority order
		if (corType.indexOf("D") > -1) corType = "D";
		else if (corType.indexOf("J") > -1) corType = "J";
		else if (corType.indexOf("K") > -1) corType = "K";
		else if (corType.indexOf("5") > -1) corType = "5";
		else if (corType.indexOf("3") > -1) corType = "3";
		else if (corType.indexOf("V") > -1) corType = "V";
		else if (corType.indexOf("4") > -1) corType = "4";
		else if (corType.indexOf("6") > -1) corType = "6";
		
		else if (corType.indexOf("1") > -1) corType = "1";
		else if (corType.indexOf("H") > -1) corType = "H";  
		else if (corType.indexOf("C") > -1) corType = "C";
		else if (corType.indexOf("7") > -1) corType = "7";
		else corType = " ";

		return corType;

	}

	/**
	 * Returns false when any present record's trtotgpmis parses above zero, with blanks read as 0.
	 * For example semester one "0" and final "1.0" give false, while records that all hold blank
	 * or "0" give true. A non-numeric value makes Float.parseFloat throw to the caller.
	 */
	public boolean useCourseRec(){
		//Do we have grade records, is so use the transcriptRecords instead.
		String CP = "";
		String CP1 = "";
		String CP2 = "";
		if (getSemOne() != null) { //checking if object exists
			if (getSemOne().getTrtotgpmis().equals("")) {
				CP = "0";
			} else {
				CP = getSemOne().getTrtotgpmis();
			}
		}
		if (getSemTwo() != null){
			if (getSemTwo() != null && getSemTwo().getTrtotgpmis().equals("")){
				CP1 = "0";
			} else {
				CP1 = getSemTwo().getTrtotgpmis();
			}
		}
		if (getFinalRec()!= null){
			if (getFinalRec() != null && getFinalRec().getTrtotgpmis().equals("")){
				CP2 = "0";
			} else {
				CP2 = getFinalRec().getTrtotgpmis();
			}
		}
		if (getSemOne() != null && Float.parseFloat(CP) > 0) {
			return false;
		}else if (getSemTwo() != null && Float.parseFloat(CP1) > 0){
			return false;
		} else if (getFinalRec() != null && Float.parseFloat(CP2) > 0) {
			return false;
		}
		return true;

	}

	/**
	 * Normalises credit text for display and for comparison with "0.0". ".5" becomes "0.5"
	 * followed by padding spaces, a single character such as "1" becomes "1.0", and anything else,
	 * such as "0.25" or "10", is returned trimmed but otherwise unchanged. Double.parseDouble
	 * ignores the trailing spaces, so the padded form still parses.
	 */
	protected String formatNumber(String num1) {
		num1 = num1.trim();
		if (num1.equals(".5")) {
			return "0.5            ";
		}

		else if (num1.length() == 1) {
			return num1 + ".0";
		}

		else {
			return num1;
		}
	}


	/**
	 * Calculates the credit potential (CuP) of the row from the final record,
	 * the semester records or the course record's credit.
	 */
	public String calculateCuP() {
		

		HashMap setupInfo = this.getSetupInfo();
		String group = this.getGroup();
		String EMPTY_STRING = "";
		String CuPf = "";
		String Zero = "0.0";
		boolean halfCredOption = false;
		boolean processSemCup= false;
		boolean processCourseCat = false;
		boolean warningSeen = false;
		boolean DEBUG = true;

		transcriptRecord semOne = this.getSemOne();
		transcriptRecord semTwo = this.getSemTwo();
		transcriptRecord finRec = this.getFinalRec();
		courseRecord courseRec =this.getCoRec();	

		// A blank semester count reads as 0, and any other non-integer text throws
		// NumberFormatException from parseInt. A record attached through setCoRec has already had
		// a count of "4" turned into "2".
		String tempSems = courseRec.getCosemesters().trim().equals("") ? "0" : courseRec.getCosemesters().trim();
		// credWarn marks a course record with no credit value; the lone-semester fallbacks below
		// then halve as if the course had two semesters.
		boolean credWarn = courseRec.getCocredit().trim().length() == 0;
        int semCount = Integer.parseInt(tempSems);

		//true if the user selects the setup option for "Cr Earned from One Grade per Sem".
		try {
			// oneSem has to be stored as a Boolean; a missing key fails on unboxing and leaves the
			// option off.
			halfCredOption = Boolean.valueOf((Boolean) setupInfo.get("oneSem"));  
		}
		catch (Exception e) {
			halfCredOption = false;
		}

		//Should not process co-select courses, still have to know if this is part of a group or not
		//even if it does not have credits.
		if (group.trim().equals("C") ) return EMPTY_STRING;

		else if (((semOne != null && semTwo == null) || (semOne == null && semTwo != null)) &&  (halfCredOption == true && semCount == 2)){
			// only one of the semester records is present
			processSemCup = true;
		}
		else if (finRec != null) { //if final rec != null
			//Use value in final record.
			CuPf = finRec.getTrtotgpmis().trim();
			//attempts to format CuP.
			if (CuPf.length() == 0){ //final has no TotGPMIS, fall back on the course record
				// Route chosen above: a row with exactly one semester record, the oneSem option
				// and a two-semester course takes the semester path. Otherwise a final record's
				// non-blank trtotgpmis is the answer, a blank one sends the row to the course
				// credit, and a row with no final takes the semester path. Rows in group "C" have
				// already returned empty.
				processCourseCat = true;
			}
			else {//there is a value for TotGPMis
				// For example a final trtotgpmis of "1" is returned as "1.0".
				CuPf = formatNumber(CuPf);
				return CuPf + EMPTY_STRING;
			} 
		}
		else {
			processSemCup = true; //no final record
		}
		String CuPS1 = Zero;
		String CuPS2 = Zero;

		//Process semOne and semTwo records
		if (processSemCup) {
			// Each present semester contributes its formatted trtotgpmis, with a blank or null
			// value read as "0.0".
			if (semOne != null){
				CuPS1 = semOne.getTrtotgpmis();
                if (CuPS1 != null) {
                    if (CuPS1.trim().length() != 0) {
                        CuPS1 = formatNumber(CuPS1);
                    } else {
                        CuPS1 = Zero;
                    }     
                } else {
                    CuPS1 = Zero;
                }
				
			}
			else { 
				CuPS1 = Zero;
			}

			if (semTwo != null){
				CuPS2 = semTwo.getTrtotgpmis();
				if (CuPS2 != null) {
                    if (CuPS2.trim().length() != 0) {
                        CuPS2 = formatNumber(CuPS2);
                    } else {
                        CuPS2 = Zero;
                    } 
			    } else {
                    CuPS2 = Zero;
                }
				
			}
			else {	
				CuPS2 = Zero;	
			}

			String CuPall = EMPTY_STRING;
			// A present semester with no value borrows the other's, so semester one "0.5" and a
			// blank semester two sum to 1.0. An absent semester does not borrow, so semester one
			// "0.5" alone sums to 0.5.
			if (CuPS1.equals("0.0") &  semOne != null){
				CuPS1 = CuPS2;
			}
			if (CuPS2.equals("0.0") & semTwo != null){
				CuPS2 = CuPS1;
			}

			// A value that cannot be parsed makes the sum zero, which leads to the course credit
			// below.
			double dval = 0;
			try {
				dval = Double.parseDouble(CuPS1) + Double.parseDouble(CuPS2);
			} catch (Exception e) {
				dval =0;
			}

			// When every present semester holds exactly "0" the result is "0.0", taken at face
			// value; blanks that sum to zero fall through to the course credit instead.
			if (semOne != null && semOne.getTrtotgpmis().trim().equals("0") && semTwo != null && semTwo.getTrtotgpmis().trim().equals("0")){ //else both are empty return 0.0 
				CuPall = this.formatNumber(EMPTY_STRING + dval);
				return CuPall;
			} else if (semOne != null && semOne.getTrtotgpmis().trim().equals("0") && semTwo == null) {
				CuPall = this.formatNumber(EMPTY_STRING + dval);
				return CuPall;
			} else if (semTwo != null && semTwo.getTrtotgpmis().trim().equals("0") && semOne == null) {
				CuPall = this.formatNumber(EMPTY_STRING + dval);
				return CuPall;
			}
            
			// The sum is rendered by Double's toString, so 1.0 becomes "1.0" and formatNumber
			// leaves it unchanged; a zero sum falls back on the course credit.
			CuPall = this.formatNumber(EMPTY_STRING + dval);
			if (!CuPall.equals(Zero)){
				return CuPall;
			}
			else {
				processCourseCat = true;
			}
		}

		//Fall back on the course record's credit.
		if (processCourseCat) {
			// The course credit is formatted the same way; a blank credit stays blank and parses
			// to 0 below.
			CuPf = courseRec.getCocredit();
			if (CuPf.trim().equals("v") && warningSeen) {
				warningSeen = true;
				return EMPTY_STRING;
			}
			CuPf = formatNumber(CuPf);
			// With a final record the course credit is used whole, unless oneSem applies to a lone
			// semester of a two-semester course, where it is halved: a credit of "1" then gives
			// "0.5".
			if (finRec != null){
				double dval = 0;
				String SemOneMark;
                try {
                    SemOneMark = semOne.getTrmark().trim();
                } catch (Exception e) {
                    SemOneMark = EMPTY_STRING;
                }
				String SemTwoMark;
                try {
                    SemTwoMark = semTwo.getTrmark().trim();
                } catch (Exception e) {
                    SemTwoMark = EMPTY_STRING;
                }
				try {
					dval = Double.parseDouble(CuPf);
				}
				catch (NumberFormatException e) {
					dval = 0.0;
				}

				if (credWarn && ((SemOneMark.length() != 0 &  SemTwoMark.length() == 0) ||
						(SemOneMark.length() == 0 & SemTwoMark.length() != 0))){
					dval = dval/2.0;
				}

				String temp = Zero;;
				if (halfCredOption == true) {
					if (((semOne != null && semTwo == null) || (semOne == null && semTwo != null)) && (semCount == 2) ){
						//If setup option includes "Cr Earned from One Grade per Sem".
						temp = EMPTY_STRING + dval / 2.0;
					} else {
						temp = EMPTY_STRING + dval;
					}
				} else {
					temp = EMPTY_STRING + dval;
				}
                
				temp = formatNumber(temp);


				return temp;
			} 
			else if (semOne == null && semTwo == null){
				// Without a final or any semester record the result is "0.0".
				return Zero;
			}//both of these records are not present
			else if (semOne != null && semTwo == null){// we omitted a semester
				double dval = 0;
				try {
					dval = Double.parseDouble(CuPf);
				}
				catch (NumberFormatException e) {
					dval = 0.0;
				}
                // Only semester one is present: the credit is halved for a two-semester course, or
                // for any course with no credit value, so credit "1.0" with a count of 2 gives
                // "0.5".
                if (credWarn) semCount = 2;
				if (semCount == 2 ) dval = dval/2.0;
				String temp = EMPTY_STRING + dval;
				temp = formatNumber(temp);
				return temp; 
			}
			else if (semOne == null && semTwo != null){// we omitted a semester
				double dval = 0;
				try {
					dval = Double.parseDouble(CuPf);
				}
				catch (NumberFormatException e) {
					dval = 0.0;
				}
                // Mirror of the semester-one case for a row holding only semester two.
                if (credWarn) semCount = 2;
                if (semCount == 2) dval = dval/2.0;
				String temp = EMPTY_STRING + dval;
				temp = formatNumber(temp);
				return temp; 
			}
			else { //have two semesters
				double dval = 0;
				try {
					dval = Double.parseDouble(CuPf);
				}
				catch (NumberFormatException e) {
					dval = 0.0;
				}

				// Both semesters present and no final: a course credit of 0.5 or less is doubled,
				// so "0.5" gives "1.0", while "1.0" is kept.
				if (dval <= .5 && semOne != null && semTwo != null ) {
					//this only works for courses that are half (.5) for "one per semester".
					//One semester credit per 2 records.
					dval = 2*dval;
				}                

				String temp = EMPTY_STRING + dval;
				temp = formatNumber(temp); 
				return temp; 
			}	
		} 
		else {
			return EMPTY_STRING;
		}
	}


	/**
	 * Calculates the credit earned (CuE) of the row from the final record,
	 * the semester records and the marks, honoring the partial credit setup.
	 */
	public String calculateCuE(){
		HashMap setupInfo = this.getSetupInfo();
		transcriptRecord semOne = this.getSemOne();
		transcriptRecord semTwo = this.getSemTwo();
		transcriptRecord finRec = this.getFinalRec();
		courseRecord courseRec =this.getCoRec();
		String EMPTY = "";
		String ZERO = "0.0";
		String group = this.getGroup();
		String CuEf = EMPTY;
		// Potential is recomputed here rather than read from CuP; it serves as the earned value
		// when the marks decide instead of stored points.
		String CuPf = this.calculateCuP();


		// Missing records give empty marks, which isPassingGrade treats as failing.
		String markS1 = semOne != null ? semOne.getTrmark().trim() : EMPTY;
		String markS2 = semTwo != null ? semTwo.getTrmark().trim() :  EMPTY;
		String markF =  finRec != null ? finRec.getTrmark().trim() : EMPTY;


		boolean halfCredOption = false;

		boolean processCourseCat = false;
		boolean processSemCuE= false;

		// A replaced record's mark is treated as F below.
		boolean replacedS1 = this.getS1Replaced();
		boolean replacedS2 = this.getS2Replaced();
		boolean replacedF = this.getFinalReplaced();

		// Same course-record inputs as calculateCuP, with the same NumberFormatException on a
		// non-integer semester count.
		boolean credWarn = courseRec.getCocredit().trim().length() == 0;
        String tempSems = courseRec.getCosemesters().trim().equals("") ? "0" : courseRec.getCosemesters().trim();
        int semCount = Integer.parseInt(tempSems);
        
		String gradeLvl;
		try {
			gradeLvl = setupInfo.get("grade").toString().trim();
		}
		catch (Exception e) {
			gradeLvl = EMPTY;
		}

		String district;
		try {
			// District code from the setup map; the codes "053" and "001" switch on extra rules
			// below.
			district = setupInfo.get("district").toString().trim(); 
		}
		catch (Exception e) {
			district = EMPTY;
		}
        
        //true if the user selects the setup option for "Cr Earned from One Grade per Sem".
		try {
			halfCredOption = (Boolean) setupInfo.get("oneSem");  
		}
		catch (Exception e) {
			halfCredOption = false;
		}

	    boolean allowPart;
		try {
			// allowPartial, stored as a Boolean, lets a failed final still earn credit from
			// passing semesters; when missing or of another type it is off.
			allowPart = (Boolean) setupInfo.get("allowPartial");  
		}
		catch (Exception e) {
			allowPart = false;
		}

		//Should not process co-select courses, still have to know if this is part of a group or not
		//even if it does not have credits.
		if (group.trim().equals("C") ) return EMPTY;


		//here get rid of the qualifiers for F#'s and F*'
		if ( replacedS1 || markS1.equals("F#")|| markS1.equals("F*")){
			// Marks flagged with # or * after F, and replaced semesters, are normalised to "F" so
			// the pass tests and the F comparisons below agree.
			markS1 = "F";
		}

		if (replacedS2 || markS2.equals("F#")|| markS2.equals("F*")){
			markS2 = "F";
		}
		if (replacedF){
			markF = "F";
		}
		if (markF.equals("F#")|| markF.equals("F*")){
			markF = "F";
		}
		// The final is stricter: any mark containing # or * becomes F, so "A*" counts as failing
		// on the final but passes on a semester.
		if (markF.contains("#") || markF.contains("*")) markF = "F";
		
		//Start processing ...
		if (((semOne != null && semTwo == null) || (semOne == null && semTwo != null)) && (halfCredOption == true && semCount == 2)){
			// only one of the semester records is present
			processSemCuE = true;	
		} 
		// Has a final record
		else if (finRec != null) { 
			//Use value in final record.
			CuEf = formatNumber(finRec.getTrtotxtrpts().trim());
			// Final record without earned points: a passing, unreplaced final earns the full
			// potential. A failing final earns "0.0" without allowPartial or goes to the semester
			// path with it, and an empty final mark goes to the semester path.
			if (CuEf.length() == 0){//final has no TotXtRpts, decide on the final and semester marks
				if (isPassingGrade(markF) && !replacedF){
                    CuEf = CuPf;
                    // && binds tighter than ||. District "053" halves a potential above 0.5 when
                    // the course has more than one semester and semester two did not pass (an
                    // absent semester two counts as not passing), when semester one failed and
                    // semester two is "D", or when semester one's mark contains "*". For example
                    // potential "1.0" becomes "0.5".
                    if (district.equals("053") & isPassingGrade(markF)
                            && ( semCount > 1 && !isPassingGrade(markS2) ||
                            markS1.length() > 0 && !isPassingGrade(markS1) && markS2.equalsIgnoreCase("D") ||
                            markS1.indexOf("*") > -1 ) ) {   
                        CuEf = Float.parseFloat(CuPf) > .5 ? String.valueOf(Float.parseFloat(CuPf)/2) : CuPf;
                    }
                    
					return CuEf;
				} else if (markF.length() != 0){
					if (allowPart == false){ 
						CuEf = ZERO;
						return CuEf;
					}else if (!isPassingGrade(markF)  ){
						processSemCuE = true;
					}
				} else 
                    processSemCuE = true;
                
			} 
			else {//final has rawpoints so use it
				// Final record with earned points: without allowPartial they count only if the
				// final passed, else "0.0"; with it a passing final keeps them and a failing one
				// goes to the semester path.
				if (allowPart == false) {
					//User does not allow partial, if final is F, CuEf is 0 else CuEf is earned value
					CuEf = isPassingGrade(markF) ? this.formatNumber(CuEf) : ZERO;
					return CuEf;
				} 
				else {
					if (isPassingGrade(markF)) {
						//User allows half cred
						return CuEf;
					} 
					else  {
						// failed final, evaluate the semester records
						processSemCuE = true;
					}
				}
			}
		}//no final process for grade in semester records.
		else processSemCuE = true;
		
		String CuES1 =ZERO;
		String CuES2 =ZERO;
		String CuPS1 =ZERO;
		String CuPS2 =ZERO;
        
        // District "001": when partial credit is off, the course has more than one semester, a
        // semester and the final are both missing and the present semester holds no non-zero
        // earned points, the result is "0.0".
        if (district.equals("001")) {
            String cue = "";
            cue = semOne != null ? this.formatNumber(StringUtil.scrub(semOne.getTrtotxtrpts()).trim()) : ""; 
            if (cue.length() == 0) cue = semTwo != null ? this.formatNumber(StringUtil.scrub(semTwo.getTrtotxtrpts()).trim()) : ""; 
            if (cue.equals("0.0")) cue = "";
            if (allowPart == false && semCount > 1 && ( semOne == null || semTwo == null ) && finRec == null && cue.length() == 0) {
                CuEf = ZERO;
                return CuEf;
            }
        }
        
		
        // A cumulative all-year course, one whose comment holds "8", earns nothing without
        // allowPartial when there is no final.
        if (this.isCumulativeAllYearCourse() && !allowPart && finRec == null ) {
            return ZERO;
        }
        
        //Process semOne and semTwo records
		if ( processSemCuE ){
			// Each present semester's earned points and potential count only when its own mark
			// passes; a blank value or a failing mark gives "0.0".
			if (semOne != null){
				CuPS1 = semOne.getTrtotgpmis().trim();
				CuES1 = semOne.getTrtotxtrpts().trim();
                if (CuES1 != null) {
                    if (CuES1.length() != 0) {
                        CuES1 = isPassingGrade(markS1) ? this.formatNumber(CuES1) : ZERO;
                       
                    } else {
                        CuES1 = ZERO;
                    }
                } else {CuES1 = ZERO;}
                
                if (CuPS1 != null) {
                    if (CuPS1.trim().length() != 0) {
                        CuPS1 = isPassingGrade(markS1) ? formatNumber(CuPS1) : ZERO;
                    } else {
                        CuPS1 = ZERO;
                    }
                } else {
                    CuPS1 = ZERO;
                }
			}
			else {
				CuPS1 = ZERO;
				CuES1 = ZERO;
			}

			if (semTwo != null){
				CuPS2 = semTwo.getTrtotgpmis().trim();
				CuES2 = semTwo.getTrtotxtrpts().trim();
                if (CuES2 != null) {
                    if (CuES2.length() != 0) {
                        CuES2 = isPassingGrade(markS2) ? this.formatNumber(CuES2) : ZERO;
                    } else {
                        CuES2 = ZERO;
                    }
                } else {CuES2 = ZERO;}
                if ( CuPS2 != null ) {
                    if (CuPS2.trim().length() != 0) {
                        CuPS2 = isPassingGrade(markS2) ? this.formatNumber(CuPS2) : ZERO;
                    } else {
                        CuPS2 = ZERO;
                    }
                } else {
                    CuPS2 = ZERO;
                }
				
			}
			else {
				CuPS2 = ZERO;
				CuES2 = ZERO;
			}

			String CuEall = EMPTY;
			String CuPall = EMPTY;
			// A present semester whose mark is not F borrows the other semester's value when its
			// own is zero; only a mark equal to F, ignoring case, blocks the borrowing. For
			// example semester one "A" with no points and semester two "B" with "0.5" sum to
			// "1.0".
			if (CuES1.equals(ZERO) &  semOne != null  & !markS1.equalsIgnoreCase("F")){
				CuES1 = CuES2;
			}
			if (CuES2.equals(ZERO) & semTwo != null  & !markS2.equalsIgnoreCase("F")){
				CuES2 = CuES1;
			}
			if (CuPS1.equals(ZERO) &  semOne != null & !markS1.equalsIgnoreCase("F")){
				CuPS1 = CuPS2;
			}
			if (CuPS2.equals(ZERO) & semTwo != null  & !markS2.equalsIgnoreCase("F")){
				CuPS2 = CuPS1;
			}
			// parseDouble trims whitespace, so the padded "0.5" form from formatNumber parses.
			double dval = Double.parseDouble(CuES1) + Double.parseDouble(CuES2);
			CuEall = this.formatNumber(EMPTY + dval);
			dval = Double.parseDouble(CuPS1) + Double.parseDouble(CuPS2);
			CuPall = this.formatNumber(EMPTY + dval);
			// Either sum being non-zero ends the search with the earned sum, so semesters with
			// potential but no earned points give "0.0" here.
			if (!CuEall.equals(ZERO) || !CuPall.equals(ZERO)){
				return CuEall;
			}
			else if (semOne != null && semTwo != null ) {
				// Both sums zero and both semesters present, so the potential decides: two passes
				// earn all of it, exactly one pass earns half, so "1.0" gives "0.5", and two
				// failures earn "0.0". The half is printed by float's toString rather than
				// formatNumber.
				CuEall = CuPf;  // use CuP for CuE
				if (isPassingGrade(markS1) && isPassingGrade(markS2)) {
					return CuEall;  
				} 
				else if  (!isPassingGrade(markS1) && isPassingGrade(markS2)) {
					float dCue = parseFloat(CuEall);
					return EMPTY + dCue / 2;
				} 
				else if  (isPassingGrade(markS1) && !isPassingGrade(markS2)) {
					float dCue = parseFloat(CuEall);
					return EMPTY + dCue / 2;
				} else {// failed two semester grades with no error message
					return ZERO;
				}
			}
			// use CuP for CuE
			else if (semOne != null || semTwo != null) {
				// One semester present: since the absent semester's empty mark fails, the
				// potential is earned exactly when the present mark passes.
				CuEall = CuPf;
				if ((isPassingGrade(markS1) == false && isPassingGrade(markS2)) ||
						(isPassingGrade(markS1) && isPassingGrade(markS2) == false)) {
					return CuEall;
				} else {// failed the only semester grade with no error message
					return ZERO;
				}
			} 
            else  {
				// no semester records
				if (!isPassingGrade(markF)) {
					// No semester records and a failing final give the empty string; a passing
					// final falls through to the end, which also returns empty.
					return CuEall; 
				}
			}
			
		}

		if (processCourseCat && ((semOne != null && semTwo == null)
                || (semOne == null && semTwo != null && semCount == 2))) {	
			//we omitted a semester, fall back on the course record's credit
			CuEf = courseRec.getCocredit().trim();
			CuEf = formatNumber(CuEf);
			if (finRec == null){
				//fall back on course record
				if (semOne == null && semTwo == null){
					return ZERO;
				}
				else if (semOne != null && semTwo == null){// we omitted a semester
					double dval = 0;
					try {
						dval = Double.parseDouble(CuEf);
					}
					catch (Exception e) {
						dval =0;
					}
					double cues1 = 0;
					double cues2 = 0;

					if (isPassingGrade(markS1)) {
                        if (credWarn) semCount = 2;
                        if (semCount == 2) {
                            cues1 = dval/2.0;
                        } else {
                            cues1 = dval;
                        }
					}
					String temp = EMPTY + cues1;
					temp = formatNumber(temp);
					return temp; 
					
				}
				else if (semOne == null && semTwo != null){// we omitted a semester
					double dval = 0;
					try {
						dval = Double.parseDouble(CuEf);
					}
					catch (NumberFormatException e) {
						dval = 0.0;
					}
					double cues2 = 0;

					if (isPassingGrade(markS2)) {
                        if (credWarn) semCount = 2;
                        if (semCount == 2) {
                            cues2 = dval/2.0;
                        } else {
                            cues2 = dval;
                        }						
					}
					String temp = EMPTY + cues2;
					temp = formatNumber(temp);
					return temp; 
				}
				else { //have two semesters                   
					double dval = 0;
					try {
						dval = Double.parseDouble(CuEf);
					}
					catch (NumberFormatException e) {
						dval = 0.0;
					}
					double cues1 = 0;
					double cues2 = 0;

					if (isPassingGrade(markS1)) {
                        if (credWarn) semCount = 2;
                        if (semCount == 2) {
                            cues1 = dval/2.0;
                        } else {
                            cues1 = dval;
                        }	
					}

					if (isPassingGrade(markS2)) {
                        if (credWarn) semCount = 2;
                        if (semCount == 2) {
                            cues2 = dval/2.0;
                        } else {
                            cues2 = dval;
                        }	
					}

					String temp = EMPTY + (cues1+cues2);
					temp = formatNumber(temp); 
					return temp; 
				}
			}
			else {
				//Final exists, use the final mark to determine what credits the student earns.
				markF = finRec.getTrmark().trim();
				if (isPassingGrade(markF)){
					double dval = 0;
					try {
						dval = Double.parseDouble(CuEf);
					}
					catch (Exception e) {
						dval =0;
					}
					String temp = EMPTY + dval;
					temp = formatNumber(temp);
					return temp;
				}
                if (!allowPart) {
                    return ZERO;
                }                
			}
		} 

		return EMPTY;
	}

    /**
     * Returns true if the given letter grade reflects a passing grade 
     * (assumes any and all numeric grades are passing).
     * @param grade a letter grade
     * @return whether or not the letter grade is considered passing
     */
    protected boolean isPassingGrade(String grade) {
    	// Only the first character after trimming decides: F, U, I, N, S and E in either case, or
    	// a blank, fail, and anything else passes. So "D-" and "P" pass while "S" and "IP" fail,
    	// and null is read as a blank.
    	grade = grade != null ? grade.trim() : " ";
    	char c = ' ';
    	try {
    		c = grade.charAt(0);
    		switch (c) {
			case 'F':
			case 'f':
			case 'U':
			case 'u':
			case 'I':
			case 'N':
			case 'n':
			case 's':
			case 'S':
			case 'i':
			case 'e':
			case 'E':
			case ' ':
				return false;
			}
    	}
    	catch (StringIndexOutOfBoundsException e) {
			return false;  // empty grade
		}
    	return true;
    }

    
    private static float parseFloat(String sint){
		// Wraps Float.parseFloat, printing sint and returning 0 when it can't be parsed.
		float f = 0.0f; 
		try {
			f = Float.parseFloat(sint);
		}
		catch (NumberFormatException e){
			System.out.println("Could not parse '" + sint + "':F");
			f = 0.0f;			
		}
		return f;
	}


    /**
     * Edits the semester records in place, clearing mark, trtotgp, trcomm2 and year, so the S1 and
     * S2 display columns come out blank and their Replaced flags false. Credits computed after
     * this see empty semester marks, which count as failing.
     */
    public void setFinOnlyMode() {
        // Finals only mode produces blank S1 and S2 columns
        if (this.getSemOne()!=null) {this.getSemOne().setTrmark("");this.getSemOne().setTrtotgp("");this.getSemOne().setTrcomm2("");this.getSemOne().setTrschyear("");};
        if (this.getSemTwo()!=null) {this.getSemTwo().setTrmark("");this.getSemTwo().setTrtotgp("");this.getSemTwo().setTrcomm2("");this.getSemTwo().setTrschyear("");};

    }
    
    /**
     * Null or empty marks are returned untouched; otherwise the mark is scrubbed first and only
     * one trailing "!" is removed per call.
     */
    private String scrubExclamation(String mark){
        // Remove the last character if it is !
        if (mark !=null && mark.length() > 0){
            mark = StringUtil.scrub(mark);            
            if (mark.substring(mark.length()-1, mark.length()).equals("!")){ // Last Character
                mark = mark.substring(0, mark.length()-1);  // return everything but the  mark.                 
            }
        }
        return mark;
        
    }
    
}

/*
 * Holds one student's mark in one class section, along with roster, course and housekeeping
 * details, as serializable string fields. Most setters pass their input through scrub, which trims
 * it, turns single and double quotes into backticks, turns carriage returns into newlines and cuts
 * it to a per-field length. The date, points, record-number and IP setters skip scrub. A dirty
 * flag starts true and is raised by a changed section, by every comment setter and by
 * setAdjustedValue; only reset clears it. setAdjustedValue splits a "points mark" string into
 * POINTS and MARK, getAdjustedValue and toString join them back, and getQualityPoints turns the
 * mark into a number from 0 to 4.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;

public class gradeRecord implements Serializable
{

	/**
	 * Separator between the points and the mark in the combined value: getNumericGrade and
	 * getAlphaGrade read it, and getAdjustedValue writes it.
	 */
	protected String WHITE_SPACE = " ";
	/**
	 * Must stay declared above the fields that take it as their initial value, because field
	 * initializers run in order and Java rejects a forward reference to it by simple name.
	 */
	protected String EMPTY_STRING = "";

	/**
	 * Starts true, so a new record counts as changed until reset is called.
	 */
	private boolean dirty = true;

	private String	RECNUM		= "";
	/**
	 * The three date fields have no initial value and stay null until set; their setters store the
	 * value as given.
	 */
	private String	RECORD_DATE;
	private String	CHANGE_DATE;
	private String	BIRTH_DATE;
	/**
	 * Points are stored without scrubbing, so they have no length limit.
	 */
	private String	POINTS		= "";
	private String	ORIG_POINTS	= "";
	private String	DISTRICT	= EMPTY_STRING;
	private String	SCHOOL		= EMPTY_STRING;
	private String	YEAR		= EMPTY_STRING;
	private String	SIDNO		= EMPTY_STRING;
	private String	LNAME		= EMPTY_STRING;
	private String	SNAME		= EMPTY_STRING;
	private String	FNAME		= EMPTY_STRING;
	private String	MNAME		= EMPTY_STRING;
	private String	GENDER		= EMPTY_STRING;
	private String	ETHNIC		= EMPTY_STRING;
	private String	GRADE		= EMPTY_STRING;
	private String	SPEC0		= EMPTY_STRING;
	private String	SPEC1		= EMPTY_STRING;
	private String	SPEC2		= EMPTY_STRING;
	private String	TEACHER		= EMPTY_STRING;
	private String	EMPID		= EMPTY_STRING;
	private String	SECTION		= EMPTY_STRING;
	private String	COURSE		= EMPTY_STRING;
	private String	COURSE_ID	= EMPTY_STRING;
	private String	COURSE_ST	= EMPTY_STRING;
	private String	PERIOD		= EMPTY_STRING;
	private String	ROOM		= EMPTY_STRING;
	private String	MARK		= EMPTY_STRING;
	private String	REC_TYPE	= EMPTY_STRING;
	private String	REC_PERIOD	= EMPTY_STRING;
	private String	SEMESTER	= EMPTY_STRING;
	private String	GPNY		= EMPTY_STRING;
	/**
	 * setOrigMark fills both this field and MARK, while setMark and setAdjustedValue change only
	 * MARK, so this keeps the earlier mark after later edits.
	 */
	private String	ORIG_MARK	= EMPTY_STRING;
	
	/**
	 * Twelve comment slots, which getComment reads by position.
	 */
	private String	COMM1		= EMPTY_STRING;
	private String	COMM2		= EMPTY_STRING;
	private String	COMM3		= EMPTY_STRING;
	private String	COMM4		= EMPTY_STRING;
	private String	COMM5		= EMPTY_STRING;
	private String	COMM6		= EMPTY_STRING;
	private String	COMM7		= EMPTY_STRING;
	private String	COMM8		= EMPTY_STRING;
	private String	COMM9		= EMPTY_STRING;
	private String	COMM10		= EMPTY_STRING;
	private String	COMM11		= EMPTY_STRING;
	private String	COMM12		= EMPTY_STRING;
	
	
	
	private String	CREATE_ID	= EMPTY_STRING;
	private String	CHANGE_ID	= EMPTY_STRING;
	private String	CREATE_IP	= EMPTY_STRING;
	private String	CHANGE_IP	= EMPTY_STRING;
	private String	CREATE_VER	= EMPTY_STRING;
	private String	CHANGE_VER	= EMPTY_STRING;
	private String	GRADE_TYPE	= EMPTY_STRING;
	private boolean	ISIMPORT	= false;

	// default constructor
	public gradeRecord()
	{
		super();
	}


	public boolean isDirty()
	{
		return dirty;
	}

	public void reset()
	{
		dirty = false;
	}
	

	/**
	 * Cleans a value before it is stored: null becomes empty, surrounding whitespace is trimmed,
	 * quotes become backticks and carriage returns become newlines, then the text is cut to
	 * iMaxSize characters. Example: scrub(" O'Neil ", 4) trims to "O'Neil", swaps to "O`Neil" and
	 * cuts to "O`Ne". A size of zero or less returns empty for any input.
	 */
	public String scrub(String sInput, int iMaxSize)
	{
		// if an invalid size passed in... return empty string
		if (iMaxSize <= 0)
			return EMPTY_STRING;

		// scrub and trim leading and trailing spaces
		sInput = (sInput != null) ? sInput.trim() : EMPTY_STRING;
		// replaceAll takes a regular expression, but a quote has no special meaning in one, so
		// each quote is replaced literally.
		sInput = sInput.replaceAll("\'", "`");
		sInput = sInput.replaceAll("\"", "`");
		// A "\r\n" line end becomes "\n\n". Trimming runs first, so carriage returns at either end
		// are already gone.
		sInput = sInput.replaceAll("\r", "\n");

		// remove data that is longer than allowed
		if (sInput.length() > iMaxSize)
			sInput = sInput.substring(0, iMaxSize);

		// Each replacement swaps one character for one, so the length cut gives the same result
		// whether it runs before or after them.
		return sInput;
	}


	// gradeRecnum
	public void setRecnum(String val)
	{
		// Stored as given, with no scrubbing and no null check.
		RECNUM = val;
	}

	public String getRecnum()
	{
		return RECNUM;
	}

	// district
	public void setDistrict(String val)
	{
		DISTRICT = scrub(val, 6);
	}

	public String getDistrict()
	{
		return DISTRICT;
	}

	// school
	public void setSchool(String val)
	{
		SCHOOL = scrub(val, 6);
	}

	public String getSchool()
	{
		return SCHOOL;
	}

	// year
	public void setYear(String val)
	{
		YEAR = scrub(val, 4);
	}

	public String getYear()
	{
		return YEAR;
	}

	// sidno
	public void setSidno(String val)
	{
		SIDNO = scrub(val, 9);
	}

	public String getSidno()
	{
		return SIDNO;
	}

	// lname
	public void setLastName(String val)
	{
		LNAME = scrub(val, 25);
	}

	public String getLastName()
	{
		return LNAME;
	}

	// sname
	public void setSuffixName(String val)
	{
		SNAME = scrub(val, 5);
	}

	public String getSuffixName()
	{
		return SNAME;
	}

	// fname
	public void setFirstName(String val)
	{
		FNAME = scrub(val, 25);
	}

	public String getFirstName()
	{
		return FNAME;
	}

	// mname
	public void setMiddleName(String val)
	{
		MNAME = scrub(val, 25);
	}

	public String getMiddleName()
	{
		return MNAME;
	}

	// birthdate
	public void setBirthDate(String val)
	{
		BIRTH_DATE = val;
	}

	public String getBirthDate()
	{
		return BIRTH_DATE;
	}

	// gender
	public void setGender(String val)
	{
		GENDER = scrub(val, 2);
	}

	public String getGender()
	{
		return GENDER;
	}

	// ethnicity
	public void setEthnic(String val)
	{
		ETHNIC = scrub(val, 2);
	}

	public String getEthnic()
	{
		return ETHNIC;
	}

	// grade
	public void setGrade(String val)
	{
		GRADE = scrub(val, 3);
	}

	public String getGrade()
	{
		return GRADE;
	}

	// spec0
	public void setSpec0(String val)
	{
		SPEC0 = scrub(val, 3);
	}

	public String getSpec0()
	{
		return SPEC0;
	}

	// spec1
	public void setSpec1(String val)
	{
		SPEC1 = scrub(val, 3);
	}

	public String getSpec1()
	{
		return SPEC1;
	}

	// spec2
	public void setSpec2(String val)
	{
		SPEC2 = scrub(val, 3);
	}

	public String getSpec2()
	{
		return SPEC2;
	}

	// teachername
	public void setTeacherName(String val)
	{
		TEACHER = scrub(val, 25);
	}

	public String getTeacherName()
	{
		return TEACHER;
	}

	// teacher id
	public void setTeacherId(String val)
	{
		EMPID = scrub(val, 9);
	}

	public String getTeacherId()
	{
		return EMPID;
	}

	// section
	public void setSectionId(String val)
	{
		val = scrub(val, 12);
		// The scrubbed value is compared, so setting " 12 " when SECTION is "12" leaves dirty as
		// it was. Unlike most setters, this one raises dirty, and only on a real change.
		if (!SECTION.equals(val))
		{
			SECTION = val;
			dirty = true;
		}
	}

	public String getSectionId()
	{
		return SECTION;
	}

	// course name
	public void setCourseName(String val)
	{
		COURSE = scrub(val, 16);
	}

	public String getCourseName()
	{
		return COURSE;
	}

	public void setStateCourseName(String val)
	{
		COURSE_ST = scrub(val, 35);
	}

	public String getStateCourseName()
	{
		return COURSE_ST;
	}

	public void setStateCourseId(String val)
	{
		COURSE_ID = scrub(val, 12);
	}

	public String getStateCourseId()
	{
		return COURSE_ID;
	}

	// room
	public void setClassRoom(String val)
	{
		ROOM = scrub(val, 6);
	}

	public String getClassRoom()
	{
		return ROOM;
	}

	// period
	public void setClassPeriod(String val)
	{
		PERIOD = scrub(val, 2);
	}

	public String getClassPeriod()
	{
		return PERIOD;
	}

	// record date
	public void setRecordDate(String val)
	{
		RECORD_DATE = val;
	}

	public String getRecordDate()
	{
		return RECORD_DATE;
	}

	public void setChangeDate(String val)
	{
		CHANGE_DATE = val;
	}

	public String getChangeDate()
	{
		return CHANGE_DATE;
	}

	// record type
	public void setRecordType(String val)
	{
		REC_TYPE = scrub(val, 1);
	}

	public String getRecordType()
	{
		return REC_TYPE;
	}

	// record period
	public void setRecordPeriod(String val)
	{
		REC_PERIOD = scrub(val, 1);
	}

	public String getRecordPeriod()
	{
		return REC_PERIOD;
	}

	// semester
	public void setSemester(String val)
	{
		SEMESTER = scrub(val, 2);
	}

	public String getSemester()
	{
		return SEMESTER;
	}

	public void setGPNY(String val)
	{
		GPNY = scrub(val, 2);
	}

	public String getGPNY()
	{
		return GPNY;
	}

	public void setOrigPoints(String val)
	{
		// Sets the original and the current points to the same value, so calling this after
		// setPoints or setAdjustedValue overwrites POINTS.
		ORIG_POINTS = val;
		setPoints(val);
	}

	public String getOrigPoints()
	{
		return ORIG_POINTS;
	}

	public void setPoints(String val)
	{
		POINTS = val;
	}

	public String getPoints()
	{
		return POINTS;
	}

	// mark
	public void setMark(String val)
	{
		MARK = scrub(val, 2);
	}

	public String getMark()
	{
		return MARK != null ? MARK : EMPTY_STRING;
	}

	public void setGradeType(String val)
	{
		GRADE_TYPE = scrub(val, 128);
	}

	public String getGradeType()
	{
		return GRADE_TYPE != null ? GRADE_TYPE : EMPTY_STRING;
	}

	public void setOrigMark(String val)
	{
		// The raw value goes to setMark, which scrubs it again, so both fields end up with the
		// same trimmed value of at most 2 characters.
		ORIG_MARK = scrub(val, 2);
		setMark(val);
	}

	public String getOrigMark()
	{
		return ORIG_MARK != null ? ORIG_MARK : EMPTY_STRING;
	}

	/**
	 * Letters are tried in the order A, B, C, D, O, S, N, and the first one found anywhere in the
	 * mark decides. So "B+" gives 3, "AB" gives 4, and "F" or an empty mark gives 0.
	 */
	public int getQualityPoints()
	{
		// the mark is upper-cased so lower-case letters match as well
		if (getMark().toUpperCase().contains("A"))
			return 4;
		else if (getMark().toUpperCase().contains("B"))
			return 3;
		else if (getMark().toUpperCase().contains("C"))
			return 2;
		else if (getMark().toUpperCase().contains("D"))
			return 1;
		else if (getMark().toUpperCase().contains("O"))
			return 3;
		else if (getMark().toUpperCase().contains("S"))
			return 2;
		else if (getMark().toUpperCase().contains("N"))
			return 1;

		return 0;
	}


	/**
	 * Returns the text before the first space: "85 B+" gives "85". With no space, indexOf returns
	 * -1 and substring throws; a null input also throws. Both are caught and give "0". A leading
	 * space gives an empty string.
	 */
	public String getNumericGrade(String sCombined)
	{
		try
		{
			return sCombined.substring(0, sCombined.indexOf(WHITE_SPACE));
		} catch (Exception e)
		{
			return "0";
		}
	}

	/**
	 * Returns the trimmed text after the first space: "85 B+" gives "B+". With no space, indexOf
	 * plus one is 0, so the whole value comes back trimmed; "B+" gives "B+". Only a null input
	 * reaches the catch and gives empty.
	 */
	public String getAlphaGrade(String sCombined)
	{
		try
		{
			return sCombined.substring(sCombined.indexOf(WHITE_SPACE) + 1, sCombined.length()).trim();
		} catch (Exception e)
		{
			return EMPTY_STRING;
		}
	}

	/**
	 * Writes both fields directly and skips scrub, so neither part is length-capped or has its
	 * quotes swapped. Example: "B+" with no space sets POINTS to "0" and MARK to "B+", and null
	 * empties both. dirty is raised even when nothing changed.
	 */
	public void setAdjustedValue(String val)
	{
		POINTS = (val != null) ? getNumericGrade(val) : "";
		MARK = (val != null) ? getAlphaGrade(val) : EMPTY_STRING;
		dirty = true;
	}

	public String getAdjustedValue()
	{
		// An empty mark hides the points, so a record with POINTS "85" and no mark reads as empty.
		// Otherwise "85" and "B+" give "85 B+", which setAdjustedValue splits back the same way.
		return getMark().isEmpty() ? EMPTY_STRING : getPoints() + WHITE_SPACE + getMark();
	}

	// ==============================================================================================================================================
	// Comments
	// ==============================================================================================================================================

	public String getComment(int iPosition)
	{
		String tmpS = "";
		// Positions 0 to 11 map to comments 1 to 12; any other position returns an empty string.
		if (iPosition == 0)
			tmpS = getComment1();
		else if (iPosition == 1)
			tmpS = getComment2();
		else if (iPosition == 2)
			tmpS = getComment3();
		else if (iPosition == 3)
			tmpS = getComment4();
		else if (iPosition == 4)
			tmpS = getComment5();
		else if (iPosition == 5)
			tmpS = getComment6();
		else if (iPosition == 6)
			tmpS = getComment7();
		else if (iPosition == 7)
			tmpS = getComment8();
		else if (iPosition == 8)
			tmpS = getComment9();
		else if (iPosition == 9)
			tmpS = getComment10();
		else if (iPosition == 10)
			tmpS = getComment11();
		else if (iPosition == 11)
			tmpS = getComment12();
		return tmpS;
	}

	// comment1
	public void setComment1(String val)
	{
		// Each comment setter caps its value at 4 characters and raises dirty on every call, even
		// when the value is unchanged.
		COMM1 = scrub(val, 4);
		dirty = true;
	}

	public String getComment1()
	{
		return COMM1;
	}

	// comment2
	public void setComment2(String val)
	{
		COMM2 = scrub(val, 4);
		dirty = true;
	}

	public String getComment2()
	{
		return COMM2;
	}

	// comment3
	public void setComment3(String val)
	{
		COMM3 = scrub(val, 4);
		dirty = true;
	}

	public String getComment3()
	{
		return COMM3;
	}

	// comment4
	public void setComment4(String val)
	{
		COMM4 = scrub(val, 4);
		dirty = true;
	}

	public String getComment4()
	{
		return COMM4;
	}

	// comment5
	public void setComment5(String val)
	{
		COMM5 = scrub(val, 4);
		dirty = true;
	}

	public String getComment5()
	{
		return COMM5;
	}

	// comment6
	public void setComment6(String val)
	{
		COMM6 = scrub(val, 4);
		dirty = true;
	}

	public String getComment6()
	{
		return COMM6;
	}

	// comment7
	public void setComment7(String val)
	{
		COMM7 = scrub(val, 4);
		dirty = true;
	}

	public String getComment7()
	{
		return COMM7;
	}

	// comment8
	public void setComment8(String val)
	{
		COMM8 = scrub(val, 4);
		dirty = true;
	}

	public String getComment8()
	{
		return COMM8;
	}

	// comment9
	public void setComment9(String val)
	{
		COMM9 = scrub(val, 4);
		dirty = true;
	}

	public String getComment9()
	{
		return COMM9;
	}

	// comment10
	public void setComment10(String val)
	{
		COMM10 = scrub(val, 4);
		dirty = true;
	}

	public String getComment10()
	{
		return COMM10;
	}

	// comment11
	public void setComment11(String val)
	{
		COMM11 = scrub(val, 4);
		dirty = true;
	}

	public String getComment11()
	{
		return COMM11;
	}

	// comment12
	public void setComment12(String val)
	{
		COMM12 = scrub(val, 4);
		dirty = true;
	}

	public String getComment12()
	{
		return COMM12;
	}

	// ==============================================================================================================================================
	// Housekeeping fields
	// ==============================================================================================================================================

	public void setCreateId(String val)
	{
		// The create and change ids are capped at 25 characters, and like the other housekeeping
		// setters they leave dirty alone.
		CREATE_ID = scrub(val, 25);
	}

	public String getCreateId()
	{
		return CREATE_ID;
	}

	public void setChangeId(String val)
	{
		CHANGE_ID = scrub(val, 25);
	}

	public String getChangeId()
	{
		return CHANGE_ID;
	}

	public void setCreateIpAddress(String val)
	{
		// IP addresses are only trimmed: quotes are kept and no length cap applies.
		CREATE_IP = (val != null) ? val.trim() : EMPTY_STRING;
	}

	public String getCreateIpAddress()
	{
		return CREATE_IP;
	}

	public void setChangeIpAddress(String val)
	{
		CHANGE_IP = (val != null) ? val.trim() : EMPTY_STRING;
	}

	public String getChangeIpAddress()
	{
		return CHANGE_IP;
	}

	public void setCreateVersion(String val)
	{
		// Version strings are capped at 10 characters.
		CREATE_VER = scrub(val, 10);
	}

	public String getCreateVersion()
	{
		return CREATE_VER;
	}

	public void setChangeVersion(String val)
	{
		CHANGE_VER = scrub(val, 10);
	}

	public String getChangeVersion()
	{
		return CHANGE_VER;
	}

	public void setIsImport(boolean val)
	{
		ISIMPORT = val;
	}

	public boolean getIsImport()
	{
		return ISIMPORT;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Returns the same combined "points mark" string as getAdjustedValue, so a record with no
		// mark prints as empty.
		return getAdjustedValue();
	}

}

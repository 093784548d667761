/*
 * Holds one master schedule section as 33 String fields defaulting to "" plus an int recnum
 * defaulting to 0, each with a getter and a setter that read and write the field directly. No
 * constructor is declared, so a new record needs no arguments and can be filled in any order. A
 * getter on an unset String field returns "", not null. Setters keep their argument unchanged, so
 * a null passed in comes back as null from the matching getter.
 */
package com.belbetec.PamsDataTypes.Types;

/**
 * One master schedule section (a resource row: course, section, teacher, room, period, days,
 * semesters, grading-period and remote-site fields), as the schedule converters and loaders fill it.
 */
public class scMastSchedRecord {

	String section = "";
	String teacher = "";
	String course = "";
	String grade = "";
	String period = "";
	String room = "";
	String semester = "";
	String semester2 = "";
	String semester3 = "";
	String semester4 = "";
	/**
	 * recnum is the only int field. As a primitive it cannot be null, so an unset record number
	 * reads as 0, which callers cannot tell apart from a record number of 0.
	 */
	int recnum;
	String staffnum = "";
	String monday = "";
	String tuesday = "";
	String wensday = "";
	String thursday = "";
	String friday = "";
	String saturday = "";
	String char1 = "";
	String char7 = "";
	String char8 = "";
	String char9 = "";
	String char0 = "";
	/**
	 * gp1 to gp4 are set one by one, with no link between them or to semester through semester4. A
	 * record with only some of them set keeps "" in the rest.
	 */
	String gp1 = "";
	String gp2 = "";
	String gp3 = "";
	String gp4 = "";
	String remotemax = "";
	String school = "";
	String distlearn = "";
	String vocdistrict = "";
	String vocschool = "";
	String postsecondarysite = "";
	String collegehours = "";

	/**
	 * Each getter returns the stored reference itself, and each setter stores the argument as
	 * given with no trimming or validation, so what a loader writes is exactly what later readers
	 * get.
	 */
	public String getSection() { return section; }
	public void setSection(String section) { this.section = section; }

	public String getTeacher() { return teacher; }
	public void setTeacher(String teacher) { this.teacher = teacher; }

	public String getCourse() { return course; }
	public void setCourse(String course) { this.course = course; }

	public String getGrade() { return grade; }
	public void setGrade(String grade) { this.grade = grade; }

	public String getPeriod() { return period; }
	public void setPeriod(String period) { this.period = period; }

	public String getRoom() { return room; }
	public void setRoom(String room) { this.room = room; }

	public String getSemester() { return semester; }
	public void setSemester(String semester) { this.semester = semester; }

	public String getSemester2() { return semester2; }
	public void setSemester2(String semester2) { this.semester2 = semester2; }

	public String getSemester3() { return semester3; }
	public void setSemester3(String semester3) { this.semester3 = semester3; }

	public String getSemester4() { return semester4; }
	public void setSemester4(String semester4) { this.semester4 = semester4; }

	public int getRecnum() { return recnum; }
	public void setRecnum(int recnum) { this.recnum = recnum; }

	public String getStaffnum() { return staffnum; }
	public void setStaffnum(String staffnum) { this.staffnum = staffnum; }

	public String getMonday() { return monday; }
	public void setMonday(String monday) { this.monday = monday; }

	public String getTuesday() { return tuesday; }
	public void setTuesday(String tuesday) { this.tuesday = tuesday; }

	/**
	 * The accessors getWensday and setWensday match the field name wensday, so bean-based tools
	 * see the property under that same spelling.
	 */
	public String getWensday() { return wensday; }
	public void setWensday(String wensday) { this.wensday = wensday; }

	public String getThursday() { return thursday; }
	public void setThursday(String thursday) { this.thursday = thursday; }

	public String getFriday() { return friday; }
	public void setFriday(String friday) { this.friday = friday; }

	public String getSaturday() { return saturday; }
	public void setSaturday(String saturday) { this.saturday = saturday; }

	public String getChar1() { return char1; }
	public void setChar1(String char1) { this.char1 = char1; }

	public String getChar7() { return char7; }
	public void setChar7(String char7) { this.char7 = char7; }

	public String getChar8() { return char8; }
	public void setChar8(String char8) { this.char8 = char8; }

	public String getChar9() { return char9; }
	public void setChar9(String char9) { this.char9 = char9; }

	public String getChar0() { return char0; }
	public void setChar0(String char0) { this.char0 = char0; }

	public String getGp1() { return gp1; }
	public void setGp1(String gp1) { this.gp1 = gp1; }

	public String getGp2() { return gp2; }
	public void setGp2(String gp2) { this.gp2 = gp2; }

	public String getGp3() { return gp3; }
	public void setGp3(String gp3) { this.gp3 = gp3; }

	public String getGp4() { return gp4; }
	public void setGp4(String gp4) { this.gp4 = gp4; }

	public String getRemotemax() { return remotemax; }
	public void setRemotemax(String remotemax) { this.remotemax = remotemax; }

	public String getSchool() { return school; }
	public void setSchool(String school) { this.school = school; }

	public String getDistlearn() { return distlearn; }
	public void setDistlearn(String distlearn) { this.distlearn = distlearn; }

	/**
	 * The accessor names here are mixed case (VocDistrict, VocSchool, PostSecondarySite,
	 * CollegeHours) while the fields are all lower case. Bean introspection therefore exposes
	 * properties such as vocDistrict, which differ from the field names.
	 */
	public String getVocDistrict() { return vocdistrict; }
	public void setVocDistrict(String vocdistrict) { this.vocdistrict = vocdistrict; }

	public String getVocSchool() { return vocschool; }
	public void setVocSchool(String vocschool) { this.vocschool = vocschool; }

	public String getPostSecondarySite() { return postsecondarysite; }
	public void setPostSecondarySite(String postsecondarysite) { this.postsecondarysite = postsecondarysite; }

	public String getCollegeHours() { return collegehours; }
	public void setCollegeHours(String collegehours) { this.collegehours = collegehours; }

}

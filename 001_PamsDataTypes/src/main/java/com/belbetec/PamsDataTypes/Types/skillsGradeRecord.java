/*
 * Holds one skills mark as 16 String fields defaulting to "" and one boolean, iscb, defaulting to
 * false, each written by its own void setter. There are no getters, so only code in the same
 * package can read the values.
 */
package com.belbetec.PamsDataTypes.Types;

/**
 * One skills report-card mark of a student, as skillsRCUtility loads it from its row (ik columns).
 */
public class skillsGradeRecord {

	String recnum = "";
	String location = "";
	boolean iscb;
	String cbtitle = "";
	String gp = "";
	String mark = "";
	String year = "";
	String district = "";
	String school = "";
	String sidno = "";
	String lname = "";
	String fname = "";
	String subject = "";
	String group = "";
	String grade = "";
	String course = "";
	String comment = "";

	public void setRecnum(String recnum) { this.recnum = recnum; }

	public void setLocation(String location) { this.location = location; }

	/**
	 * iscb stays false until setIsCB(true) runs. setCbTitle does not change the flag, so a title
	 * and the flag are always set separately.
	 */
	public void setIsCB(boolean iscb) { this.iscb = iscb; }

	public void setCbTitle(String cbtitle) { this.cbtitle = cbtitle; }

	public void setGP(String gp) { this.gp = gp; }

	public void setMark(String mark) { this.mark = mark; }

	public void setYear(String year) { this.year = year; }

	public void setDistrict(String district) { this.district = district; }

	public void setSchool(String school) { this.school = school; }

	public void setSidno(String sidno) { this.sidno = sidno; }

	public void setLname(String lname) { this.lname = lname; }

	public void setFname(String fname) { this.fname = fname; }

	public void setSubject(String subject) { this.subject = subject; }

	public void setGroup(String group) { this.group = group; }

	public void setGrade(String grade) { this.grade = grade; }

	public void setCourse(String course) { this.course = course; }

	public void setComment(String comment) { this.comment = comment; }

}

/*
 * Carries one course request as mutable String fields plus a boolean alt flag, with every string
 * starting as "" and alt as false. An instance is filled either field by field through the
 * setters, or in one step through the eleven-argument constructor or load; both of those route
 * each value through the matching setter. Setters store their arguments as given, so a null is
 * kept and later returned. The class also exposes three public String constants: PARENT, REQUEST
 * and ALTERNATE.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;

public class parentRequest implements Serializable {

	private String recnum = "";
	private String district = "";
	private String school = "";
	private String year = "";
	private String sidno = "";
	private String courseName = "";
	private String courseCode = "";
	private String transGroup = "";
	private String transGroupName = "";
	private String credit = "";
	private String grade = "";
	private String type = "";
	private String schedprdCourse = "";
	private String schedprdRecnum = "";
	private boolean alt = false;
	public static final String PARENT = "PARENT";
	public static final String REQUEST = "REQUEST";
	public static final String ALTERNATE= "ALTERNATE";
	
	/**
	 * Leaves every field at its declared default; fill it afterwards with load or the setters.
	 */
	public parentRequest() {
		
	};
	
	public parentRequest(String _recnum, String _district, String _school, String _year, String _courseName, String _courseCode, String _transGroup, String _transGroupName, String _credit, String _grade, boolean _alt) {
		load(_recnum, _district, _school, _year, _courseName, _courseCode, _transGroup, _transGroupName, _credit, _grade, _alt);
	};
	
	/**
	 * Overwrites eleven fields by calling their setters in turn. sidno, type, schedprdCourse and
	 * schedprdRecnum are not among the parameters, so on a reused instance they keep whatever they
	 * held before, or "" on a fresh one.
	 */
	public void load(String _recnum, String _district, String _school, String _year, String _courseName, String _courseCode, String _transGroup, String _transGroupName, String _credit, String _grade, boolean _alt) {
		setRecnum(_recnum);
		setDistrict(_district);
		setSchool(_school);
		setYear(_year);
		setCourseName(_courseName);
		setCourseCode(_courseCode);
		setTransGroup(_transGroup);
		setTransGroupName(_transGroupName);
		setCredit(_credit);
		setGrade(_grade);
		setAlt(_alt);
	}
	public String getRecnum() {
		return recnum;
	}
	public void setRecnum(String recnum) {
		this.recnum = recnum;
	}
	public String getDistrict() {
		return district;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public String getSchool() {
		return school;
	}
	public void setSchool(String school) {
		this.school = school;
	}
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	/**
	 * Set only through setSidno; neither constructor nor load touches it.
	 */
	public String getSidno() {
		return sidno;
	}
	public void setSidno(String sidno) {
		this.sidno = sidno;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCourseName() {
		return courseName;
	}
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
	public String getCourseCode() {
		return courseCode;
	}
	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}
	
	public String getTransGroup() {
		return transGroup;
	}
	public void setTransGroup(String transGroup) {
		this.transGroup = transGroup;
	}
	public String getTransGroupName() {
		return transGroupName;
	}
	public void setTransGroupName(String transGroupName) {
		this.transGroupName = transGroupName;
	}
	public String getCredit() {
		return credit;
	}
	public void setCredit(String credit) {
		this.credit = credit;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	/**
	 * schedprdCourse and schedprdRecnum, like sidno and type, stay "" until their own setters are
	 * called.
	 */
	public String getSchedprdCourse() {
		return schedprdCourse;
	}
	public void setSchedprdCourse(String schedprdCourse) {
		this.schedprdCourse = schedprdCourse;
	}
	public String getSchedprdRecnum() {
		return schedprdRecnum;
	}
	public void setSchedprdRecnum(String schedprdRecnum) {
		this.schedprdRecnum = schedprdRecnum;
	}
	public boolean isAlt() {
		return alt;
	}
	public void setAlt(boolean alt) {
		this.alt = alt;
	}
}

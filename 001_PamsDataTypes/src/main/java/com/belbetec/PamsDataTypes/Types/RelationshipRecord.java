/*
 * Holds one person's link to a student as a serializable bean: name parts, student and guardian
 * ids, a relationship label, a record number, and emergency, resides-with and primary flags.
 * Strings start empty and flags false, and getFullName joins the name parts into one display
 * string.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;

public class RelationshipRecord implements Serializable {
private String lname ="";
private String fname ="";
private String midname ="";
private String suffix ="";
private String studentid=""; 
private String guardianid =""; 
private String relationship  =""; 
private String recnum ="";
private boolean emergency = false;
private boolean resideswith = false;
private boolean primary = false;
public RelationshipRecord()
{
	
}
public String getLname() {
	return lname;
}
public void setLname(String lname) {
	this.lname = lname;
}
public String getFname() {
	return fname;
}
public void setFname(String fname) {
	this.fname = fname;
}
public String getMidname() {
	return midname;
}
public void setMidname(String midname) {
	this.midname = midname;
}
public String getSuffix() {
	return suffix;
}
public void setSuffix(String suffix) {
	this.suffix = suffix;
}
public String getStudentid() {
	return studentid;
}
public void setStudentid(String studentid) {
	this.studentid = studentid;
}
public String getGuardianid() {
	return guardianid;
}
public void setGuardianid(String guardianid) {
	this.guardianid = guardianid;
}
public String getRelationship() {
	return relationship;
}
public void setRelationship(String relationship) {
	this.relationship = relationship;
}
public String getRecnum() {
	return recnum;
}
public void setRecnum(String recnum) {
	this.recnum = recnum;
}
public boolean isEmergency() {
	return emergency;
}
public void setEmergency(boolean emergency) {
	this.emergency = emergency;
}
public boolean isResideswith() {
	return resideswith;
}
public void setResideswith(boolean resideswith) {
	this.resideswith = resideswith;
}
public boolean isPrimary() {
	return primary;
}
public void setPrimary(boolean primary) {
	this.primary = primary;
}
/**
 * Builds "first middle last, suffix" and trims after each join so a missing part leaves no stray
 * space; for example fname "Ann", midname "", lname "Lee" and suffix "Jr" give "Ann " then "Ann"
 * then "Ann Lee" then "Ann Lee, Jr".
 */
public String getFullName()
{
	String fullname=fname+" "+midname;
	fullname = fullname.trim();
	fullname = fullname + " " + lname;
	fullname=fullname.trim();
	// The comma is added only for a non-empty suffix, and a null suffix set through setSuffix
	// would throw here.
	if (!suffix.equals(""))
	{
		fullname=fullname + ", " +suffix;
	}
	return fullname;
}
}

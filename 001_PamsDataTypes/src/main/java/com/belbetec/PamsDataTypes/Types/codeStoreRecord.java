/*
 * Holds one code-store row, all as strings. The fields cover location and year, identifiers and
 * type, begin, end and approval details, referral and sponsor details, a comment, audit fields,
 * and a last group of referral site, end type, referral date, reason and identifier. Each accessor
 * pair only stores and returns its field, so the class does no validation, conversion or
 * defaulting. Implementing Serializable lets instances travel through Java object serialization.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;

public class codeStoreRecord implements Serializable {

	/**
	 * With "" defaults, every getter on a new record returns an empty string rather than null
	 * until its setter is called. A null passed to a setter is stored and returned as is.
	 */
	String	
		recnum		="",
		cscoutnry       ="",
		csstate         ="", 
		csdistrict      ="",
		csschool        ="",
		csyear          ="",
		cssidno         ="",
		cstype          ="",
		cscode          ="",
		csbegindate     ="",
		csenddate       ="",
		csapproveddate  ="",
		csbegintype     ="",
		csservices      ="",
		csapprovewho    ="",
		csapprovename   ="",
		csreferwho      ="",
		csrefername     ="",
		cssponsorwho    ="",
		cssponsorname   ="",
		cscodeid        ="",
		cscomment       ="",
		cscreatewho     ="",
		cscreatedate    ="",
		cscreateip      ="",
		cschangewho     ="",
		cschangedate    ="",
		cschangeip      ="",
		
		csrefsite       ="",
		csadd1        	="",
		csendtype		="",         
		csreferdate    	="", 
		csreason        ="",
		csuuid			="";
	

	public String getRecnum() {
		return recnum;
	}
	public void setRecnum(String recnum) {
		this.recnum = recnum;
	}

	/**
	 * Dates here are held as text with no format enforced, so sorting or comparing them depends on
	 * the format callers store.
	 */
	public String getCsapproveddate() {
		return csapproveddate;
	}
	public void setCsapproveddate(String csapproveddate) {
		this.csapproveddate = csapproveddate;
	}

	public String getCsapprovename() {
		return csapprovename;
	}
	public void setCsapprovename(String csapprovename) {
		this.csapprovename = csapprovename;
	}

	public String getCsapprovewho() {
		return csapprovewho;
	}
	public void setCsapprovewho(String csapprovewho) {
		this.csapprovewho = csapprovewho;
	}

	public String getCsbegindate() {
		return csbegindate;
	}
	public void setCsbegindate(String csbegindate) {
		this.csbegindate = csbegindate;
	}

	public String getCsbegintype() {
		return csbegintype;
	}
	public void setCsbegintype(String csbegintype) {
		this.csbegintype = csbegintype;
	}

	/**
	 * The create and change audit fields (who, date, ip) are set independently; nothing here fills
	 * them when another field changes.
	 */
	public String getCschangedate() {
		return cschangedate;
	}
	public void setCschangedate(String cschangedate) {
		this.cschangedate = cschangedate;
	}

	public String getCschangeip() {
		return cschangeip;
	}
	public void setCschangeip(String cschangeip) {
		this.cschangeip = cschangeip;
	}

	public String getCschangewho() {
		return cschangewho;
	}
	public void setCschangewho(String cschangewho) {
		this.cschangewho = cschangewho;
	}

	public String getCscode() {
		return cscode;
	}
	public void setCscode(String cscode) {
		this.cscode = cscode;
	}

	public String getCscodeid() {
		return cscodeid;
	}
	public void setCscodeid(String cscodeid) {
		this.cscodeid = cscodeid;
	}

	public String getCscomment() {
		return cscomment;
	}
	public void setCscomment(String cscomment) {
		this.cscomment = cscomment;
	}

	public String getCscoutnry() {
		return cscoutnry;
	}
	public void setCscoutnry(String cscoutnry) {
		this.cscoutnry = cscoutnry;
	}

	public String getCscreatedate() {
		return cscreatedate;
	}
	public void setCscreatedate(String cscreatedate) {
		this.cscreatedate = cscreatedate;
	}

	public String getCscreateip() {
		return cscreateip;
	}
	public void setCscreateip(String cscreateip) {
		this.cscreateip = cscreateip;
	}

	public String getCscreatewho() {
		return cscreatewho;
	}
	public void setCscreatewho(String cscreatewho) {
		this.cscreatewho = cscreatewho;
	}

	public String getCsdistrict() {
		return csdistrict;
	}
	public void setCsdistrict(String csdistrict) {
		this.csdistrict = csdistrict;
	}

	public String getCsenddate() {
		return csenddate;
	}
	public void setCsenddate(String csenddate) {
		this.csenddate = csenddate;
	}

	public String getCsrefername() {
		return csrefername;
	}
	public void setCsrefername(String csrefername) {
		this.csrefername = csrefername;
	}

	public String getCsreferwho() {
		return csreferwho;
	}
	public void setCsreferwho(String csreferwho) {
		this.csreferwho = csreferwho;
	}

	public String getCsschool() {
		return csschool;
	}
	public void setCsschool(String csschool) {
		this.csschool = csschool;
	}

	public String getCsservices() {
		return csservices;
	}
	public void setCsservices(String csservices) {
		this.csservices = csservices;
	}

	public String getCssidno() {
		return cssidno;
	}
	public void setCssidno(String cssidno) {
		this.cssidno = cssidno;
	}

	public String getCssponsorname() {
		return cssponsorname;
	}
	public void setCssponsorname(String cssponsorname) {
		this.cssponsorname = cssponsorname;
	}

	public String getCssponsorwho() {
		return cssponsorwho;
	}
	public void setCssponsorwho(String cssponsorwho) {
		this.cssponsorwho = cssponsorwho;
	}

	public String getCsstate() {
		return csstate;
	}
	public void setCsstate(String csstate) {
		this.csstate = csstate;
	}

	public String getCstype() {
		return cstype;
	}
	public void setCstype(String cstype) {
		this.cstype = cstype;
	}

	public String getCsyear() {
		return csyear;
	}
	public void setCsyear(String csyear) {
		this.csyear = csyear;
	}

	/**
	 * These accessors cover the fields declared after the blank line in the field list and behave
	 * like the rest: plain store and return.
	 */
	public String getCsrefsite() {
		return csrefsite;
	}
	public void setCsrefsite(String csrefsite) {
		this.csrefsite = csrefsite;
	}

	public String getCsadd1() {
		return csadd1;
	}
	public void setCsadd1(String csadd1) {
		this.csadd1 = csadd1;
	}

	public String getCsendtype() {
		return csendtype;
	}
	public void setCsendtype(String csendtype) {
		this.csendtype = csendtype;
	}

	public String getCsreferdate() {
		return csreferdate;
	}
	public void setCsreferdate(String csreferdate) {
		this.csreferdate = csreferdate;
	}

	public String getCsreason() {
		return csreason;
	}
	public void setCsreason(String csreason) {
		this.csreason = csreason;
	}
	/**
	 * The identifier is stored as given; nothing here generates or checks it when a record is
	 * created.
	 */
	public String getCsuuid() {
		return csuuid;
	}
	public void setCsuuid(String csuuid) {
		this.csuuid = csuuid;
	}
	
	
}

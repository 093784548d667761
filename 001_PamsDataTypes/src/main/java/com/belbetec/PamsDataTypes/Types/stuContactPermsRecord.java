/*
 * Holds one contact-permission entry as a serializable bean of strings plus a Boolean flag. Every
 * string getter passes its field through StringUtil.scrub, while the flag is returned as stored.
 * All fields start non-null: the strings as empty and the flag as false. The fields have package
 * access, so same-package code can read them without the getters.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

public class stuContactPermsRecord implements java.io.Serializable {
	String recnum = "";
	String cpsidno = "";
	String cpcontactpersion = "";
	String cpcontacttype = "";
	String cpmessagetype = "";
	/**
	 * This is a boxed Boolean, so setCpvalue(null) is accepted and getCpvalue then returns null.
	 * Unboxing that in a caller, as in if (r.getCpvalue()), throws NullPointerException.
	 */
	Boolean cpvalue = false;
	/**
	 * The change date is kept as a plain String, not a Date. Parsing and formatting are left to
	 * the callers.
	 */
	String cpchangedate = "";
	String cpchangewho = "";
	String cpchangeip = "";
	String cpdistrict = "";

	public String getCpchangedate() {
		return StringUtil.scrub(cpchangedate);
	}

	public String getCpchangeip() {
		return StringUtil.scrub(cpchangeip);
	}

	public String getCpchangewho() {
		return StringUtil.scrub(cpchangewho);
	}

	public String getCpcontactpersion() {
		return StringUtil.scrub(cpcontactpersion);
	}

	public String getCpcontacttype() {
		return StringUtil.scrub(cpcontacttype);
	}

	public String getCpdistrict() {
		return StringUtil.scrub(cpdistrict);
	}

	public String getCpmessagetype() {
		return StringUtil.scrub(cpmessagetype);
	}

	public String getCpsidno() {
		return StringUtil.scrub(cpsidno);
	}

	public Boolean getCpvalue() {
		return cpvalue;
	}

	public String getRecnum() {
		return StringUtil.scrub(recnum);
	}

	public void setCpchangedate(String cpchangedate) {
		this.cpchangedate = cpchangedate;
	}

	public void setCpchangeip(String cpchangeip) {
		this.cpchangeip = cpchangeip;
	}

	public void setCpchangewho(String cpchangewho) {
		this.cpchangewho = cpchangewho;
	}

	public void setCpcontactpersion(String cpcontactpersion) {
		this.cpcontactpersion = cpcontactpersion;
	}

	public void setCpcontacttype(String cpcontacttype) {
		this.cpcontacttype = cpcontacttype;
	}

	public void setCpdistrict(String cpdistrict) {
		this.cpdistrict = cpdistrict;
	}

	public void setCpmessagetype(String cpmessagetype) {
		this.cpmessagetype = cpmessagetype;
	}

	public void setCpsidno(String cpsidno) {
		this.cpsidno = cpsidno;
	}

	public void setCpvalue(Boolean cpvalue) {
		this.cpvalue = cpvalue;
	}

	public void setRecnum(String recnum) {
		this.recnum = recnum;
	}

}

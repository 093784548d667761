/*
 * Serializable bean for a login entry: five strings, each read back through StringUtil.scrub, and
 * a primitive inactive flag returned as stored.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

public class stuloginRecord implements java.io.Serializable {
	String recnum = "";
	String sldistrict = "";
	String slusername = "";
	String slpassword = "";
	String slsidno = "";
	/**
	 * Being a primitive boolean, this cannot be null and defaults to false. Because its getter
	 * uses the is-prefix, bean introspection names the property slinactive.
	 */
	boolean slinactive = false;

	public String getRecnum() {
		return StringUtil.scrub(recnum);
	}

	public void setRecnum(String recnum) {
		this.recnum = recnum;
	}

	public String getSldistrict() {
		return StringUtil.scrub(sldistrict);
	}

	public void setSldistrict(String sldistrict) {
		this.sldistrict = sldistrict;
	}

	public String getSlusername() {
		return StringUtil.scrub(slusername);
	}

	public void setSlusername(String slusername) {
		this.slusername = slusername;
	}

	/**
	 * The password is stored exactly as passed in and read back through the same scrub step as
	 * every other string in this class, with no further handling here.
	 */
	public String getSlpassword() {
		return StringUtil.scrub(slpassword);
	}

	public void setSlpassword(String slpassword) {
		this.slpassword = slpassword;
	}

	public String getSlsidno() {
		return StringUtil.scrub(slsidno);
	}

	public void setSlsidno(String slsidno) {
		this.slsidno = slsidno;
	}

	public boolean isSlinactive() {
		return slinactive;
	}

	public void setSlinactive(boolean slinactive) {
		this.slinactive = slinactive;
	}


}

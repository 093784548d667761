/*
 * Serializable bean of four strings whose getters pass each stored value through StringUtil.scrub.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

public class stuCardRecord implements java.io.Serializable {

	/**
	 * These fields have no initializer and package access. They are null until set, and code in
	 * the same package can read them directly without going through scrub.
	 */
	String recnum;
	String casidno;
	String cadistrict;
	String cacardnum;

	public String getRecnum() {
		return StringUtil.scrub(recnum);
	}

	public void setRecnum(String recnum) {
		this.recnum = recnum;
	}

	public String getCasidno() {
		return StringUtil.scrub(casidno);
	}

	public void setCasidno(String casidno) {
		this.casidno = casidno;
	}

	public String getCadistrict() {
		return StringUtil.scrub(cadistrict);
	}

	public void setCadistrict(String cadistrict) {
		this.cadistrict = cadistrict;
	}

	public String getCacardnum() {
		return StringUtil.scrub(cacardnum);
	}

	public void setCacardnum(String cacardnum) {
		this.cacardnum = cacardnum;
	}



}

/*
 * Holds one certificate history row: two int fields defaulting to 0, six String fields defaulting
 * to "", and three java.util.Date fields that start as null. Each getter returns its field and
 * each setter assigns its argument with no checks or conversion.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;
import java.util.Date;

public class peCerthisRecord implements Serializable {
	int			recnum = 0;
	int			ref = 0;
	String		certtype = "";
	String		certno = "";
	String		certsuffix = "";
	String		certarea = "";
	/**
	 * The three Date fields stay null until set, so callers must check for null before formatting
	 * or comparing them.
	 */
	Date		issuedate = null;
	Date		validdate = null;
	String		certexcept = "";
	Date		validfrom = null;
	String		validlife = "";
	public String getCertarea() {
		return certarea;
	}
	public void setCertarea(String certarea) {
		this.certarea = certarea;
	}
	public String getCertexcept() {
		return certexcept;
	}
	public void setCertexcept(String certexcept) {
		this.certexcept = certexcept;
	}
	public String getCertno() {
		return certno;
	}
	public void setCertno(String certno) {
		this.certno = certno;
	}
	public String getCertsuffix() {
		return certsuffix;
	}
	public void setCertsuffix(String certsuffix) {
		this.certsuffix = certsuffix;
	}
	public String getCerttype() {
		return certtype;
	}
	public void setCerttype(String certtype) {
		this.certtype = certtype;
	}
	public Date getIssuedate() {
		return issuedate;
	}
	/**
	 * Keeps the caller's Date object itself, so later changes to that object also change what
	 * getIssuedate returns; the other Date setters do the same.
	 */
	public void setIssuedate(Date issuedate) {
		this.issuedate = issuedate;
	}
	public int getRecnum() {
		return recnum;
	}
	public void setRecnum(int recnum) {
		this.recnum = recnum;
	}
	public int getRef() {
		return ref;
	}
	public void setRef(int ref) {
		this.ref = ref;
	}
	public Date getValiddate() {
		return validdate;
	}
	public void setValiddate(Date validdate) {
		this.validdate = validdate;
	}
	public Date getValidfrom() {
		return validfrom;
	}
	public void setValidfrom(Date validfrom) {
		this.validfrom = validfrom;
	}
	public String getValidlife() {
		return validlife;
	}
	public void setValidlife(String validlife) {
		this.validlife = validlife;
	}
	
}

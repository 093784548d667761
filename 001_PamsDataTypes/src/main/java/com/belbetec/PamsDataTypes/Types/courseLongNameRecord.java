/*
 * Holds one course long-name row: a numeric record number, a reference id, location fields, a
 * language, a name and a description. Unlike the other record classes, it does not implement
 * Serializable.
 */
package com.belbetec.PamsDataTypes.Types;

public class courseLongNameRecord {
	/**
	 * recnum is an int starting at 0, unlike the string record numbers elsewhere.
	 */
	int recnum = 0;
	/**
	 * cnrefid starts as null while every other string starts as "", so getCnrefid returns null
	 * until a value is set.
	 */
	String cnrefid = null, cncountry="", cnstate="", cndistrict="", cnschool="", cnlang="", cnname="", cndescription="";
	
	public int getRecnum() {
		return recnum;
	}
	public void setRecnum(int recnum) {
		this.recnum = recnum;
	}
	public String getCnrefid() {
		return cnrefid;
	}
	public void setCnrefid(String cnrefid) {
		this.cnrefid = cnrefid;
	}
	public String getCncountry() {
		return cncountry;
	}
	public void setCncountry(String cncountry) {
		this.cncountry = cncountry;
	}
	public String getCnstate() {
		return cnstate;
	}
	public void setCnstate(String cnstate) {
		this.cnstate = cnstate;
	}
	public String getCndistrict() {
		return cndistrict;
	}
	public void setCndistrict(String cndistrict) {
		this.cndistrict = cndistrict;
	}
	public String getCnschool() {
		return cnschool;
	}
	public void setCnschool(String cnschool) {
		this.cnschool = cnschool;
	}
	public String getCnlang() {
		return cnlang;
	}
	public void setCnlang(String cnlang) {
		this.cnlang = cnlang;
	}
	public String getCnname() {
		return cnname;
	}
	public void setCnname(String cnname) {
		this.cnname = cnname;
	}
	public String getCndescription() {
		return cndescription;
	}
	public void setCndescription(String cndescription) {
		this.cndescription = cndescription;
	}
	 
}

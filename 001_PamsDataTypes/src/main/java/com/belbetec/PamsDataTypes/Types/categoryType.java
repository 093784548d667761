/*
 * Holds one category-type row as plain fields: location strings, a group title, an identifier, two
 * edit-permission flags, an active flag and create/change audit strings. Strings start as "" and
 * flags start as false. Each setter stores its argument unchanged.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;

public class categoryType implements Serializable {

	String 
	recnum 		= "",
	ctcountry  = "",
	ctstate    = "",
	ctdistrict = "",
	ctgrouptitle = "",
	ctuuid	   = "";
	
	/**
	 * These flags are read through canEditPoint and canEditColor, not get or is methods. Tools
	 * that pair properties by JavaBeans naming therefore do not match them with setCteditpoint and
	 * setCteditcolor.
	 */
	boolean 
	cteditpoint = false,
	cteditcolor = false;
	
	boolean 
	ctactive   = false;
	
	/**
	 * Audit values, dates included, are kept as strings with no parsing or format check, and
	 * whatever a setter receives, null included, is returned as is.
	 */
	String 
	ctcreatewho = "",
	ctcreateip  = "",
	ctcreatedate =	"",
	ctchangewho =	"",
	ctchangeip  =	"", 
	ctchangedate =	"";

	public String getRecnum() {
		return recnum;
	}

	public void setRecnum(String recnum) {
		this.recnum = recnum;
	}

	public String getCtcountry() {
		return ctcountry;
	}

	public void setCtcountry(String ctcountry) {
		this.ctcountry = ctcountry;
	}

	public String getCtstate() {
		return ctstate;
	}

	public void setCtstate(String ctstate) {
		this.ctstate = ctstate;
	}

	public String getCtdistrict() {
		return ctdistrict;
	}

	public void setCtdistrict(String ctdistrict) {
		this.ctdistrict = ctdistrict;
	}

	public String getCtgrouptitle() {
		return ctgrouptitle;
	}

	public void setCtgrouptitle(String ctgrouptitle) {
		this.ctgrouptitle = ctgrouptitle;
	}

	public String getCtuuid() {
		return ctuuid;
	}

	public void setCtuuid(String ctuuid) {
		this.ctuuid = ctuuid;
	}

	public boolean canEditPoint() {
		return cteditpoint;
	}

	public void setCteditpoint(boolean cteditpoint) {
		this.cteditpoint = cteditpoint;
	}

	public boolean canEditColor() {
		return cteditcolor;
	}

	public void setCteditcolor(boolean cteditcolor) {
		this.cteditcolor = cteditcolor;
	}

	public boolean isCtactive() {
		return ctactive;
	}

	public void setCtactive(boolean ctactive) {
		this.ctactive = ctactive;
	}

	public String getCtcreatewho() {
		return ctcreatewho;
	}

	public void setCtcreatewho(String ctcreatewho) {
		this.ctcreatewho = ctcreatewho;
	}

	public String getCtcreateip() {
		return ctcreateip;
	}

	public void setCtcreateip(String ctcreateip) {
		this.ctcreateip = ctcreateip;
	}

	public String getCtcreatedate() {
		return ctcreatedate;
	}

	public void setCtcreatedate(String ctcreatedate) {
		this.ctcreatedate = ctcreatedate;
	}

	public String getCtchangewho() {
		return ctchangewho;
	}

	public void setCtchangewho(String ctchangewho) {
		this.ctchangewho = ctchangewho;
	}

	public String getCtchangeip() {
		return ctchangeip;
	}

	public void setCtchangeip(String ctchangeip) {
		this.ctchangeip = ctchangeip;
	}

	public String getCtchangedate() {
		return ctchangedate;
	}

	public void setCtchangedate(String ctchangedate) {
		this.ctchangedate = ctchangedate;
	}
	
}

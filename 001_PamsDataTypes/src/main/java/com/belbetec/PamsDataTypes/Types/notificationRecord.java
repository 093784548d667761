/*
 * Holds one notification row as eleven String fields, each starting as an empty string so an unset
 * field reads back as "" rather than null. Values go in through the setters and come out through
 * the getters. Every setter except setNocreatedatetime passes its argument through
 * StringUtil.scrub before storing it, so a getter can return something other than what was passed
 * in. The fields have package access, so code in this package can assign them directly and skip
 * that step.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

public class notificationRecord implements Serializable {
	String	recnum = "";
	String	nocountry = "";
	String	nostate = "";
	String	nodistrict = "";
	String	noschool = "";
	String	notitle = "";
	String	nomessage = "";
	String	noenddate = "";
	String	nocreateuser = "";
	String	nocreatedatetime = "";
	String	nonotificationid = "";
	
	
	public String getNocountry() {
		return nocountry;
	}
	public String getNocreateuser() {
		return nocreateuser;
	}
	public String getNodistrict() {
		return nodistrict;
	}
	public String getNoenddate() {
		return noenddate;
	}
	public String getNomessage() {
		return nomessage;
	}
	public String getNonotificationid() {
		return nonotificationid;
	}
	public String getNoschool() {
		return noschool;
	}
	public String getNostate() {
		return nostate;
	}
	public String getNotitle() {
		return notitle;
	}
	public String getRecnum() {
		return recnum;
	}
	public void setNocountry(String nocountry) {
		this.nocountry = StringUtil.scrub(nocountry);
	}
	public void setNocreateuser(String nocreateuser) {
		this.nocreateuser = StringUtil.scrub(nocreateuser);
	}
	public void setNodistrict(String nodistrict) {
		this.nodistrict = StringUtil.scrub(nodistrict);
	}
	/**
	 * Stores its argument unchanged, with no StringUtil.scrub call, so a null passed here is kept
	 * and getNocreatedatetime then returns null instead of the "" default.
	 */
	public void setNocreatedatetime(String nocreatedatetime) {
		this.nocreatedatetime = nocreatedatetime;
	}
	public String getNocreatedatetime() {
		return nocreatedatetime;
	}
	public void setNoenddate(String noenddate) {
		this.noenddate = StringUtil.scrub(noenddate);
	}
	public void setNomessage(String nomessage) {
		this.nomessage = StringUtil.scrub(nomessage);
	}
	public void setNonotificationid(String nonotificationid) {
		this.nonotificationid = StringUtil.scrub(nonotificationid);
	}
	public void setNoschool(String noschool) {
		this.noschool = StringUtil.scrub(noschool);
	}
	public void setNostate(String nostate) {
		this.nostate = StringUtil.scrub(nostate);
	}
	public void setNotitle(String notitle) {
		this.notitle = StringUtil.scrub(notitle);
	}
	public void setRecnum(String recnum) {
		this.recnum = StringUtil.scrub(recnum);
	}

    
	
}

/*
 * Holds one admin record as a serializable bean of string fields plus one boolean flag. Each
 * string setter passes its argument through the private scrub helper, which hands it to
 * StringUtil.scrub, and stores the result. Getters return the stored value as it is. Every string
 * field starts as an empty string, so a getter called before its setter returns "" rather than
 * null. The setters neither depend on each other nor share state, so they can be called in any
 * order.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

public class adminpassRecord implements Serializable  {
    
    /**
     * All of these start as "" and change only through their setters. Each setter stores
     * StringUtil.scrub of its argument, not the raw value, so a caller that compares what it set
     * with what the getter returns may see a difference.
     */
    String recnum="",aduser="",adlogin="",adprofile="",adusetype="",adcat="",adprogram="",
		    adlogtype="", adaction="", adactionperm="",adschool="", addistrict="", adyear="", admisc1="",
		    admisc2="",adchange="", adcreate="",adtea="",adid="", admem="", adcreatewho="", adchangewho="",
		    adcreateip="", adchangeip="", adcountry="", adstate="", adsites="", adstarttime="", adstoptime="";
    /**
     * The one non-string field. It defaults to false and is stored without going through scrub.
     */
    boolean adinactive=false;
    
    public String getAdaction() {
		return adaction;
	}
	/**
	 * Every string setter in this class follows this pattern: scrub the argument, then assign it.
	 * The setters do no further checks, defaults or validation.
	 */
	public void setAdaction(String adaction) {
		this.adaction = scrub(adaction);
	}
	public String getAdactionperm() {
		return adactionperm;
	}
	public void setAdactionperm(String adactionperm) {
		this.adactionperm = scrub(adactionperm);
	}
	public String getAdcat() {
		return adcat;
	}
	public void setAdcat(String adcat) {
		this.adcat = scrub(adcat);
	}
	public String getAdchange() {
		return adchange;
	}
	public void setAdchange(String adchange) {
		this.adchange = scrub(adchange);
	}
	public String getAdchangeip() {
		return adchangeip;
	}
	public void setAdchangeip(String adchangeip) {
		this.adchangeip = scrub(adchangeip);
	}
	public String getAdchangewho() {
		return adchangewho;
	}
	public void setAdchangewho(String adchangewho) {
		this.adchangewho = scrub(adchangewho);
	}
	public String getAdcountry() {
		return adcountry;
	}
	public void setAdcountry(String adcountry) {
		this.adcountry = scrub(adcountry);
	}
	public String getAdcreate() {
		return adcreate;
	}
	public void setAdcreate(String adcreate) {
		this.adcreate = scrub(adcreate);
	}
	public String getAdcreateip() {
		return adcreateip;
	}
	public void setAdcreateip(String adcreateip) {
		this.adcreateip = scrub(adcreateip);
	}
	public String getAdcreatewho() {
		return adcreatewho;
	}
	public void setAdcreatewho(String adcreatewho) {
		this.adcreatewho = scrub(adcreatewho);
	}
	public String getAddistrict() {
		return addistrict;
	}
	public void setAddistrict(String addistrict) {
		this.addistrict = scrub(addistrict);
	}
	public String getAdid() {
		return adid;
	}
	public void setAdid(String adid) {
		this.adid = scrub(adid);
	}
	/**
	 * Uses a get prefix rather than is, so code that looks this property up by bean naming must
	 * look for getAdinactive.
	 */
	public boolean getAdinactive() {
		return adinactive;
	}
	/**
	 * The value is stored as given, because there is no string to scrub.
	 */
	public void setAdinactive(boolean adinactive) {
		this.adinactive = adinactive;
	}
	public String getAdlogin() {
		return adlogin;
	}
	public void setAdlogin(String adlogin) {
		this.adlogin = scrub(adlogin);
	}
	public String getAdlogtype() {
		return adlogtype;
	}
	public void setAdlogtype(String adlogtype) {
		this.adlogtype = scrub(adlogtype);
	}
	public String getAdmem() {
		return admem;
	}
	public void setAdmem(String admem) {
		this.admem = scrub(admem);
	}
	public String getAdmisc1() {
		return admisc1;
	}
	public void setAdmisc1(String admisc1) {
		this.admisc1 = scrub(admisc1);
	}
	public String getAdmisc2() {
		return admisc2;
	}
	public void setAdmisc2(String admisc2) {
		this.admisc2 = scrub(admisc2);
	}
	public String getAdprofile() {
		return adprofile;
	}
	public void setAdprofile(String adprofile) {
		this.adprofile = scrub(adprofile);
	}
	public String getAdprogram() {
		return adprogram;
	}
	public void setAdprogram(String adprogram) {
		this.adprogram = scrub(adprogram);
	}
	public String getAdschool() {
		return adschool;
	}
	public void setAdschool(String adschool) {
		this.adschool = scrub(adschool);
	}
	public String getAdsites() {
		return adsites;
	}
	public void setAdsites(String adsites) {
		this.adsites = scrub(adsites);
	}
	public String getAdstate() {
		return adstate;
	}
	public void setAdstate(String adstate) {
		this.adstate = scrub(adstate);
	}
	public String getAdtea() {
		return adtea;
	}
	public void setAdtea(String adtea) {
		this.adtea = scrub(adtea);
	}
	public String getAduser() {
		return aduser;
	}
	public void setAduser(String aduser) {
		this.aduser = scrub(aduser);
	}
	public String getAdusetype() {
		return adusetype;
	}
	public void setAdusetype(String adusetype) {
		this.adusetype = scrub(adusetype);
	}
	public String getAdyear() {
		return adyear;
	}
	public void setAdyear(String adyear) {
		this.adyear = scrub(adyear);
	}
	public String getAdstarttime() {
		return adstarttime;
	}
	public void setAdstarttime(String adstarttime) {
		this.adstarttime = scrub(adstarttime);
	}
	public String getAdstoptime() {
		return adstoptime;
	}
	public void setAdstoptime(String adstoptime) {
		this.adstoptime = scrub(adstoptime);
	}
	public String getRecnum() {
		return recnum;
	}
	public void setRecnum(String recnum) {
		this.recnum = scrub(recnum);
	}

	/**
	 * The single place where string setters reach StringUtil.scrub, so a change to how incoming
	 * values are cleaned can be made here for the whole class.
	 */
	private String scrub(String value){
   	return StringUtil.scrub(value);
   }
	
}

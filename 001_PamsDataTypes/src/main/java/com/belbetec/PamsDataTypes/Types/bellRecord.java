/*
 * Holds one bell schedule as plain values: a date range, a name, six weekday flags, day start and
 * end times, lunch data, twenty-five period start and end pairs, and district, school and year
 * text. Nothing is computed or checked here. Each setter stores its argument unchanged, and each
 * getter returns its field, except the name getter, which returns the result of StringUtil.scrub
 * on the stored name. Implementing Serializable lets a filled instance be written and read back as
 * one unit through Java object serialization.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's shape;
 * adding, removing or renaming members changes it, and instances serialized under the earlier
 * shape are rejected when read.
 */
public class bellRecord implements Serializable {
	/**
	 * Every String field starts as "" rather than null, so a record never filled reads back as
	 * empty strings; a setter given null does store null, and later getters return it.
	 */
	String recnum = "";
	/**
	 * Date range bounds are held as text; nothing here parses a format or compares them, so a from
	 * value later than the thru value is stored as given.
	 */
	String bedatefrom = "";
	String bedatethru = "";
	/**
	 * Read through getBebellname, which passes it through StringUtil.scrub first, while
	 * same-package code reading the field directly gets the raw text.
	 */
	String bebellname = "";
	/**
	 * The weekday flags are Boolean objects defaulting to false, covering Monday through Saturday
	 * with no Sunday flag; if a setter stores null, any caller that unboxes the getter's result
	 * into a boolean throws NullPointerException.
	 */
	Boolean beincludemon = false;
	Boolean beincludetue = false;
	Boolean beincludewed = false;
	Boolean beincludethu = false;
	Boolean beincludefri = false;
	Boolean beincludesat = false;
	/**
	 * Day start and end times are text that this class never compares, so an end before the start
	 * is kept.
	 */
	String bestarttime = "";
	String beendtime = "";
	/**
	 * Held as a String like the times, so callers doing arithmetic with it must parse it and
	 * handle "" themselves.
	 */
	String belunchminutes = "";
	/**
	 * Stored apart from the twenty-five slots below, and nothing here ties them together: setting
	 * it neither clears nor fills any period slot.
	 */
	String beperiods = "";
	/**
	 * Fixed slots for periods one to twenty-five, each a start and an end string; an unused slot
	 * reads as "", and there is no slot past twenty-five.
	 */
	String bepd1start = "";
	String bepd1end = "";
	String bepd2start = "";
	String bepd2end = "";
	String bepd3start = "";
	String bepd3end = "";
	String bepd4start = "";
	String bepd4end = "";
	String bepd5start = "";
	String bepd5end = "";
	String bepd6start = "";
	String bepd6end = "";
	String bepd7start = "";
	String bepd7end = "";
	String bepd8start = "";
	String bepd8end = "";
	String bepd9start = "";
	String bepd9end = "";
	String bepd10start = "";
	String bepd10end = "";
	String bepd11start = "";
	String bepd11end = "";
	String bepd12start = "";
	String bepd12end = "";
	String bepd13start = "";
	String bepd13end = "";
	String bepd14start = "";
	String bepd14end = "";
	String bepd15start = "";
	String bepd15end = "";
	String bepd16start = "";
	String bepd16end = "";
	String bepd17start = "";
	String bepd17end = "";
	String bepd18start = "";
	String bepd18end = "";
	String bepd19start = "";
	String bepd19end = "";
	String bepd20start = "";
	String bepd20end = "";
	String bepd21start = "";
	String bepd21end = "";
	String bepd22start = "";
	String bepd22end = "";
	String bepd23start = "";
	String bepd23end = "";
	String bepd24start = "";
	String bepd24end = "";
	String bepd25start = "";
	String bepd25end = "";
	/**
	 * Lunch window start and end, separate from belunchminutes; nothing checks that the minutes
	 * agree with the gap between these two.
	 */
	String belunchstart = "";
	String belunchend = "";
	/**
	 * District, school and year are free text with no lookup or validation in this class.
	 */
	String bedistrict = "";
	String beschool = "";
	String beyear = "";
	/**
	 * A second from/thru pair kept alongside bedatefrom and bedatethru; the two ranges are stored
	 * independently.
	 */
	String begdfrom = "";
	String begdthru = "";
	
	
	
	
	public String getBedatefrom() {
		return bedatefrom;
	}
	public String getBedatethru() {
		return bedatethru;
	}
	public String getBedistrict() {
		return bedistrict;
	}
	/**
	 * The one getter that doesn't return its field as stored: it returns
	 * StringUtil.scrub(bebellname, 25), so the name read here is whatever that call produces, not
	 * necessarily the text given to setBebellname.
	 */
	public String getBebellname() {
		return StringUtil.scrub(this.bebellname,25);
	}
	public String getBeendtime() {
		return beendtime;
	}
	public String getBegdfrom() {
		return begdfrom;
	}
	public String getBegdthru() {
		return begdthru;
	}
	public Boolean getBeincludefri() {
		return beincludefri;
	}
	public Boolean getBeincludemon() {
		return beincludemon;
	}
	public Boolean getBeincludesat() {
		return beincludesat;
	}
	public Boolean getBeincludethu() {
		return beincludethu;
	}
	public Boolean getBeincludetue() {
		return beincludetue;
	}
	public Boolean getBeincludewed() {
		return beincludewed;
	}
	public String getBelunchminutes() {
		return belunchminutes;
	}
	/**
	 * Period getters come in numbered start/end pairs with no indexed accessor, so code walking
	 * periods one to twenty-five must call each method by name.
	 */
	public String getBepd1end() {
		return bepd1end;
	}
	public String getBepd1start() {
		return bepd1start;
	}
	public String getBepd2end() {
		return bepd2end;
	}
	public String getBepd2start() {
		return bepd2start;
	}
	public String getBepd3end() {
		return bepd3end;
	}
	public String getBepd3start() {
		return bepd3start;
	}
	public String getBepd4end() {
		return bepd4end;
	}
	public String getBepd4start() {
		return bepd4start;
	}
	public String getBepd5end() {
		return bepd5end;
	}
	public String getBepd5start() {
		return bepd5start;
	}
	public String getBepd6end() {
		return bepd6end;
	}
	public String getBepd6start() {
		return bepd6start;
	}
	public String getBepd7end() {
		return bepd7end;
	}
	public String getBepd7start() {
		return bepd7start;
	}
	public String getBepd8end() {
		return bepd8end;
	}
	public String getBepd8start() {
		return bepd8start;
	}
	public String getBepd9start() {
		return bepd9start;
	}
	public String getBepd9end() {
		return bepd9end;
	}
	public String getBepd10start() {
		return bepd10start;
	}
	public String getBepd10end() {
		return bepd10end;
	}
	public String getBepd11start() {
		return bepd11start;
	}
	public String getBepd11end() {
		return bepd11end;
	}
	public String getBepd12start() {
		return bepd12start;
	}
	public String getBepd12end() {
		return bepd12end;
	}
	public String getBepd13start() {
		return bepd13start;
	}
	public String getBepd13end() {
		return bepd13end;
	}
	public String getBepd14start() {
		return bepd14start;
	}
	public String getBepd14end() {
		return bepd14end;
	}
	public String getBepd15start() {
		return bepd15start;
	}
	public String getBepd15end() {
		return bepd15end;
	}
	public String getBepd16start() {
		return bepd16start;
	}
	public String getBepd16end() {
		return bepd16end;
	}
	public String getBepd17start() {
		return bepd17start;
	}
	public String getBepd17end() {
		return bepd17end;
	}
	public String getBepd18start() {
		return bepd18start;
	}
	public String getBepd18end() {
		return bepd18end;
	}
	public String getBepd19start() {
		return bepd19start;
	}
	public String getBepd19end() {
		return bepd19end;
	}
	public String getBepd20start() {
		return bepd20start;
	}
	public String getBepd20end() {
		return bepd20end;
	}
	public String getBepd21start() {
		return bepd21start;
	}
	public String getBepd21end() {
		return bepd21end;
	}
	public String getBepd22start() {
		return bepd22start;
	}
	public String getBepd22end() {
		return bepd22end;
	}
	public String getBepd23start() {
		return bepd23start;
	}
	public String getBepd23end() {
		return bepd23end;
	}
	public String getBepd24start() {
		return bepd24start;
	}
	public String getBepd24end() {
		return bepd24end;
	}
	public String getBepd25start() {
		return bepd25start;
	}
	public String getBepd25end() {
		return bepd25end;
	}
	public String getBelunchStart() {
		return belunchstart;
	}
	public String getBelunchEnd() {
		return belunchend;
	}
	public String getBeperiods() {
		return beperiods;
	}
	public String getBeschool() {
		return beschool;
	}
	public String getBestarttime() {
		return bestarttime;
	}
	public String getBeyear() {
		return beyear;
	}
	/**
	 * recnum is a string like the other fields; this class never generates or checks it.
	 */
	public String getRecnum() {
		return recnum;
	}
	/**
	 * Setters do no validation or trimming, so whatever the caller supplies, null included, lands
	 * in the field unchanged.
	 */
	public void setBedatefrom(String bedatefrom) {
		this.bedatefrom = bedatefrom;
	}
	public void setBedatethru(String bedatethru) {
		this.bedatethru = bedatethru;
	}
	public void setBedistrict(String bedistrict) {
		this.bedistrict = bedistrict;
	}
	/**
	 * Stores the raw name; the scrub happens only on read in getBebellname, so the field keeps the
	 * full input.
	 */
	public void setBebellname(String bebellname) {
		this.bebellname = bebellname;
	}
	public void setBeendtime(String beendtime) {
		this.beendtime = beendtime;
	}
	public void setBegdfrom(String begdfrom) {
		this.begdfrom = begdfrom;
	}
	public void setBegdthru(String begdthru) {
		this.begdthru = begdthru;
	}
	/**
	 * The Boolean parameter accepts null, and the matching getter then returns null rather than
	 * false.
	 */
	public void setBeincludefri(Boolean beincludefri) {
		this.beincludefri = beincludefri;
	}
	public void setBeincludemon(Boolean beincludemon) {
		this.beincludemon = beincludemon;
	}
	public void setBeincludesat(Boolean beincludesat) {
		this.beincludesat = beincludesat;
	}
	public void setBeincludethu(Boolean beincludethu) {
		this.beincludethu = beincludethu;
	}
	public void setBeincludetue(Boolean beincludetue) {
		this.beincludetue = beincludetue;
	}
	public void setBeincludewed(Boolean beincludewed) {
		this.beincludewed = beincludewed;
	}
	public void setBelunchminutes(String belunchminutes) {
		this.belunchminutes = belunchminutes;
	}
	/**
	 * Each period setter writes only its own field, so setting an end neither requires nor changes
	 * the matching start.
	 */
	public void setBepd1end(String bepd1end) {
		this.bepd1end = bepd1end;
	}
	public void setBepd1start(String bepd1start) {
		this.bepd1start = bepd1start;
	}
	public void setBepd2end(String bepd2end) {
		this.bepd2end = bepd2end;
	}
	public void setBepd2start(String bepd2start) {
		this.bepd2start = bepd2start;
	}
	public void setBepd3end(String bepd3end) {
		this.bepd3end = bepd3end;
	}
	public void setBepd3start(String bepd3start) {
		this.bepd3start = bepd3start;
	}
	public void setBepd4end(String bepd4end) {
		this.bepd4end = bepd4end;
	}
	public void setBepd4start(String bepd4start) {
		this.bepd4start = bepd4start;
	}
	public void setBepd5end(String bepd5end) {
		this.bepd5end = bepd5end;
	}
	public void setBepd5start(String bepd5start) {
		this.bepd5start = bepd5start;
	}
	public void setBepd6end(String bepd6end) {
		this.bepd6end = bepd6end;
	}
	public void setBepd6start(String bepd6start) {
		this.bepd6start = bepd6start;
	}
	public void setBepd7end(String bepd7end) {
		this.bepd7end = bepd7end;
	}
	public void setBepd7start(String bepd7start) {
		this.bepd7start = bepd7start;
	}
	public void setBepd8end(String bepd8end) {
		this.bepd8end = bepd8end;
	}
	public void setBepd8start(String bepd8start) {
		this.bepd8start = bepd8start;
	}
	public void setBepd9start(String bepd9start) {
		this.bepd9start = bepd9start;
	}
	public void setBepd9end(String bepd9end) {
		this.bepd9end = bepd9end;
	}
	public void setBepd10start(String bepd10start) {
		this.bepd10start = bepd10start;
	}
	public void setBepd10end(String bepd10end) {
		this.bepd10end = bepd10end;
	}
	public void setBepd11start(String bepd11start) {
		this.bepd11start = bepd11start;
	}
	public void setBepd11end(String bepd11end) {
		this.bepd11end = bepd11end;
	}
	public void setBepd12start(String bepd12start) {
		this.bepd12start = bepd12start;
	}
	public void setBepd12end(String bepd12end) {
		this.bepd12end = bepd12end;
	}
	public void setBepd13start(String bepd13start) {
		this.bepd13start = bepd13start;
	}
	public void setBepd13end(String bepd13end) {
		this.bepd13end = bepd13end;
	}
	public void setBepd14start(String bepd14start) {
		this.bepd14start = bepd14start;
	}
	public void setBepd14end(String bepd14end) {
		this.bepd14end = bepd14end;
	}
	public void setBepd15start(String bepd15start) {
		this.bepd15start = bepd15start;
	}
	public void setBepd15end(String bepd15end) {
		this.bepd15end = bepd15end;
	}
	public void setBepd16start(String bepd16start) {
		this.bepd16start = bepd16start;
	}
	public void setBepd16end(String bepd16end) {
		this.bepd16end = bepd16end;
	}
	public void setBepd17start(String bepd17start) {
		this.bepd17start = bepd17start;
	}
	public void setBepd17end(String bepd17end) {
		this.bepd17end = bepd17end;
	}
	public void setBepd18start(String bepd18start) {
		this.bepd18start = bepd18start;
	}
	public void setBepd18end(String bepd18end) {
		this.bepd18end = bepd18end;
	}
	public void setBepd19start(String bepd19start) {
		this.bepd19start = bepd19start;
	}
	public void setBepd19end(String bepd19end) {
		this.bepd19end = bepd19end;
	}
	public void setBepd20start(String bepd20start) {
		this.bepd20start = bepd20start;
	}
	public void setBepd20end(String bepd20end) {
		this.bepd20end = bepd20end;
	}
	public void setBepd21start(String bepd21start) {
		this.bepd21start = bepd21start;
	}
	public void setBepd21end(String bepd21end) {
		this.bepd21end = bepd21end;
	}
	public void setBepd22start(String bepd22start) {
		this.bepd22start = bepd22start;
	}
	public void setBepd22end(String bepd22end) {
		this.bepd22end = bepd22end;
	}
	public void setBepd23start(String bepd23start) {
		this.bepd23start = bepd23start;
	}
	public void setBepd23end(String bepd23end) {
		this.bepd23end = bepd23end;
	}
	public void setBepd24start(String bepd24start) {
		this.bepd24start = bepd24start;
	}
	public void setBepd24end(String bepd24end) {
		this.bepd24end = bepd24end;
	}
	public void setBepd25start(String bepd25start) {
		this.bepd25start = bepd25start;
	}
	public void setBepd25end(String bepd25end) {
		this.bepd25end = bepd25end;
	}
	public void setBelunchend(String belunchend) {
		this.belunchend = belunchend;
	}
	public void setBelunchstart(String belunchstart) {
		this.belunchstart = belunchstart;
	}
	public void setBeperiods(String beperiods) {
		this.beperiods = beperiods;
	}
	public void setBeschool(String beschool) {
		this.beschool = beschool;
	}
	public void setBestarttime(String bestarttime) {
		this.bestarttime = bestarttime;
	}
	public void setBeyear(String beyear) {
		this.beyear = beyear;
	}
	/**
	 * Overwrites the record number with no duplicate check; any uniqueness has to come from the
	 * caller.
	 */
	public void setRecnum(String recnum) {
		this.recnum = recnum;
	}
}

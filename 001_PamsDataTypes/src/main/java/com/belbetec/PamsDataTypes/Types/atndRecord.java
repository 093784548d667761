/*
 * Holds one flat record of strings, doubles and booleans, and every String setter except those for
 * roster ID, virtual and partial passes its value through StringUtil.scrub before storing it. The
 * private copy helper moves most fields from one record to another through the public getters and
 * setters. copy() uses it to build a separate duplicate, and clearAtndData() uses it to overwrite
 * this record with the output of cleanRecord(). cleanRecord() keeps only the name, ID, roster,
 * grade, homeroom, school, district and two flag fields. The name builders and time helpers only
 * read fields, and the time helpers parse the hour and minute strings with Integer.parseInt.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

public class atndRecord implements Serializable{

	// Members
	private int recnum = -1;
	/**
	 * Every String field starts as "", so the equals("") checks in the name and time helpers do
	 * not meet null on a freshly built record.
	 */
	private String atrecdate = "";
	private String atsidno = "";
	private String atcohr = "";
	private String atcomin = "";  
	private String atcocd = ""; 
	private String atcoe = "";
	private String atcoreason = ""; 
	private String atcihr = "";
	private String atcimin = "";
	private String atcicd = "";
	private String atcie = "";
	private String atcireason = "";
	private String atschool = "";
	private String atdistrict = "";
	private String atsent = "";
	private String atsentdate = "";
	private String atchar0 = "";
	private String atchar1 = "";
	private String atchar2 = "";
	private String atchar3 = "";
	private String atchar4 = "";
	private String atchar5 = "";
	private String atchar6 = "";
	private String atchar7 = "";
	private String atchar8 = "";
	private String atchar9 = "";
	/**
	 * Java starts these doubles at 0.0. copy moves each one individually, and cleanRecord drops
	 * them, so clearAtndData returns them to 0.0.
	 */
	private double atfloat0;
	private double atfloat1;
	private double atfloat2;
	private double atfloat3;
	private double atfloat4;
	private double atfloat5;
	private double atfloat6;
	private double atfloat7;
	private double atfloat8;
	private double atfloat9;
	private String atdrexcd = "";
	private String atdrexcuse = "";
	private String atdrposted = "";
	private String atdrexreason = "";
	private String atlname = "";
	private String atfname = "";
	private String atmidname = "";
	private String atsuffix = "";
	
	// Thailand specific
	private String attitle = "";
	private String atnickname = "";
	//--------------------------------------------
	private String atrexcd = "";
	private String atchangedate = "";
	private String atcreatedate = "";
	private String atchangetime = "";
	private String atcreatetime = "";
	private String atwho = "";
	private String atchangewho = ""; 
	private String atchangeversion = ""; 
	private String atversion = ""; 
	private String athealth = ""; 
	private String atsevere = ""; 
	private String atsection = ""; 
	private String atcoursename = ""; 
	private String atcoursecode = ""; 
	/**
	 * Copied by copy and kept by cleanRecord, so clearing a record leaves grade and homeroom in
	 * place.
	 */
	private String stgrade = ""; 
	private String sthomeroom = "";
	/**
	 * These two are Strings even though their getters are named isVirtual and isPartial. Their
	 * setters store the value without scrubbing, and neither copy nor toString touches them.
	 */
	private String virtual = ""; 
	private String partial = ""; 
	/**
	 * Stored raw by its setter. StringUtil.scrub is applied when the value is read instead.
	 */
	private String atrosterid = "";
	/**
	 * copy never transfers homebound, atAltSite or scanned, so copy() leaves all three at false on
	 * the duplicate.
	 */
	private boolean homebound = false; 
	private boolean atAltSite = false; 
	private boolean scanned = false;


	// Constructors
	public atndRecord() { }

	// Member functions
	public atndRecord cleanRecord() {
		
	    // The new record starts with constructor defaults. Only the fields set below are taken
	    // from this record, so every other field stays at its default.
	    atndRecord cleanAtndRecord = new atndRecord();
	    
	    // Retained Data
	    cleanAtndRecord.setAtlname(getAtlname());
	    cleanAtndRecord.setAtfname(getAtfname());
	    cleanAtndRecord.setAtmidname(getAtmidname());
	    cleanAtndRecord.setAtsidno(getAtsidno());
	    cleanAtndRecord.setAttitle(getAttitle());
	    cleanAtndRecord.setAtsuffix(getAtsuffix());
	    cleanAtndRecord.setAtnickname(getAtnickname());
	    cleanAtndRecord.setAtrosterid(getAtrosterid());
	    
	    cleanAtndRecord.setStgrade(getStgrade());
	    cleanAtndRecord.setSthomeroom(getSthomeroom());
	    
	    cleanAtndRecord.setAtschool(getAtschool());
	    cleanAtndRecord.setAtdistrict(getAtdistrict());
	    
	    // copy does not move these two flags. When clearAtndData copies the clean record into this
	    // one, the flags are left as they already were, which matches what is set here.
	    cleanAtndRecord.setAtAltSite(isAtAltSite());
	    cleanAtndRecord.setHomebound(isHomebound());
	    
	    return cleanAtndRecord;
	}
	
	/**
	 * Builds a clean record and copies it field by field onto this one, so this object keeps its
	 * identity. virtual, partial, scanned, homebound and atAltSite are not part of copy and keep
	 * their current values. If copy throws partway, the exception is swallowed, the return value
	 * is ignored, and this record keeps a mix of old and cleared fields.
	 */
	public void clearAtndData() {
	    copy(this.cleanRecord(), this);
	}
	
	/**
	 * Returns a new instance. If the private copy throws, it hands back master, so the caller then
	 * receives this same object instead of a duplicate.
	 */
	public atndRecord copy() {
		return copy(this, new atndRecord());
	}
	
	/**
	 * Writes each field of master into the copy argument and returns that argument. Because every
	 * value goes through the setters, String values are scrubbed again on the way in.
	 */
	private atndRecord copy(atndRecord master, atndRecord copy) {
		try {
			// The duplicate keeps the same record number as master.
			copy.setRecnum(master.getRecnum());
			copy.setAtrecdate(master.getAtrecdate());
			copy.setAtsidno(master.getAtsidno());
			copy.setAtcohr(master.getAtcohr());
			copy.setAtcomin(master.getAtcomin());
			copy.setAtcocd(master.getAtcocd());
			copy.setAtcoe(master.getAtcoe());
			copy.setAtcoreason(master.getAtcoreason());
			copy.setAtcihr(master.getAtcihr());
			copy.setAtcimin(master.getAtcimin());
			copy.setAtcicd(master.getAtcicd());
			copy.setAtcie(master.getAtcie());
			copy.setAtcireason(master.getAtcireason());
			copy.setAtschool(master.getAtschool());
			copy.setAtdistrict(master.getAtdistrict());
			copy.setAtsent(master.getAtsent());
			copy.setAtsentdate(master.getAtsentdate());
			copy.setAtchar0(master.getAtchar0());
			copy.setAtchar1(master.getAtchar1());
			copy.setAtchar2(master.getAtchar2());
			copy.setAtchar3(master.getAtchar3());
			copy.setAtchar4(master.getAtchar4());
			copy.setAtchar5(master.getAtchar5());
			copy.setAtchar6(master.getAtchar6());
			copy.setAtchar7(master.getAtchar7());
			copy.setAtchar8(master.getAtchar8());
			copy.setAtchar9(master.getAtchar9());
			copy.setAtfloat0(master.getAtfloat0());
			copy.setAtfloat1(master.getAtfloat1());
			copy.setAtfloat2(master.getAtfloat2());
			copy.setAtfloat3(master.getAtfloat3());
			copy.setAtfloat4(master.getAtfloat4());
			copy.setAtfloat5(master.getAtfloat5());
			copy.setAtfloat6(master.getAtfloat6());
			copy.setAtfloat7(master.getAtfloat7());
			copy.setAtfloat8(master.getAtfloat8());
			copy.setAtfloat9(master.getAtfloat9());
			copy.setAtdrexcd(master.getAtdrexcd());
			copy.setAtdrexcuse(master.getAtdrexcuse());
			copy.setAtdrposted(master.getAtdrposted());
			copy.setAtdrexreason(master.getAtdrexreason());

			copy.setAtlname(master.getAtlname());
			copy.setAtfname(master.getAtfname());
			copy.setAtmidname(master.getAtmidname());
			copy.setAtsuffix(master.getAtsuffix());
			copy.setAttitle(master.getAttitle());
			copy.setAtnickname(master.getAtnickname());
			// The getter scrubs the roster ID and the setter stores it as given, so the copy holds
			// the scrubbed form of master's value.
			copy.setAtrosterid(master.getAtrosterid());
			copy.setAtrexcd(master.getAtrexcd());
			copy.setAtchangedate(master.getAtchangedate());
			copy.setAtcreatedate(master.getAtcreatedate());
			copy.setAtchangetime(master.getAtchangetime());
			copy.setAtcreatetime(master.getAtcreatetime());
			copy.setAtwho(master.getAtwho());
			copy.setAtchangewho(master.getAtchangewho());
			copy.setAtchangeversion(master.getAtchangeversion());
			copy.setAtversion(master.getAtversion());
			copy.setAthealth(master.getAthealth());
			copy.setAtsevere(master.getAtsevere());
			copy.setAtsection(master.getAtsection());
			copy.setAtcoursename(master.getAtcoursename());
            copy.setAtcoursecode(master.getAtcoursecode());
            
            copy.setStgrade(master.getStgrade());
            copy.setSthomeroom(master.getSthomeroom());
			
			return copy;
		}
		catch (Exception e) {
		    
			// Any exception ends the copy early and returns master, not the partly filled target.
			return master;
		}
		
	}
	//-----------------------------------------------

	public String getFullName() {
	    
		// Builds "last, first" and then appends the middle name and suffix when they are present.
		// For example, lname "Lee", fname "Ann", midname "" and suffix "Jr" give "Lee, Ann, Jr".
		String fullName = "";
		
		fullName = getAtlname() + ", " + getAtfname();
		// equals is called on the getter's result, so a field set to null would throw
		// NullPointerException here.
		if (!getAtmidname().equals("")) fullName += " " + getAtmidname();
		if (!getAtsuffix().equals("")) fullName += ", " + getAtsuffix();
		
		return fullName; 
	}
	
	// Thailand Specific
	public String getFullThaiName() {
	    
		String fullName = "";
		
		// Starts from the title, and each branch below adds the separators that fit the case.
		// Title "T" with nickname "N" gives "T (N) Ann Lee". Nickname only gives "(N) Ann Lee".
		// Title only gives "T Ann Lee". Neither gives "Ann Lee".
		fullName = getAttitle();
		if (!getAttitle().equals("") && !getAtnickname().equals("")) { // Both Title and Nickname exist
			fullName += " (" + getAtnickname() + ") " + getAtfname() + " " + getAtlname();
		}
		else if (!getAtnickname().equals("")) { // Nickname exists without Title
			// With an empty title, fullName is still "" here, so no leading space is needed before
			// the parenthesis.
			fullName += "(" + getAtnickname() + ") " + getAtfname() + " " + getAtlname();
		}
		else if (!getAttitle().equals("")) { // Title exists without Nickname
			fullName += " " + getAtfname() + " " + getAtlname();
		}
		else if (getAttitle().equals("")) { // Neither exist
			fullName += getAtfname() + " " + getAtlname();
		}
		
		
		// The suffix goes after the whole name in every branch, for example "T Ann Lee, Jr".
		if (!getAtsuffix().equals("")) fullName += ", " + getAtsuffix();
		
		return fullName;
	}
	
	// Thailand Specific
	public String getThaiName() {
		String fullName = "";
		
		// Starts from the nickname. Nickname "N" gives "N Ann Lee", and an empty nickname gives
		// "Ann Lee", followed by ", suffix" when a suffix is set.
		fullName = getAtnickname();
		if (!getAtnickname().equals("")) { // Nickname exists
			fullName += " " + getAtfname() + " " + getAtlname();
		}
		else if (getAtnickname().equals("")) { // No Nickname
			fullName += getAtfname() + " " + getAtlname();
		}
		
		if (!getAtsuffix().equals("")) fullName += ", " + getAtsuffix();
		
		return fullName;
	}
	
	////////////////////////////////////////////////////////////////////////////////////////
	public String concatHrMin(String hr_hh, String min_mm) {
		
		// Returns "" unless both parts are non-empty. There is no padding, so "8" and "5" become
		// "8:5".
		String result = "";
		if (!hr_hh.equals("") && !min_mm.equals("")) result = hr_hh + ":" + min_mm;
		return result;
	}
	/**
	 * Uses the ci hour and minute fields.
	 */
	public String getInHrMin() {

		return concatHrMin(getAtcihr(), getAtcimin());
	}
	/**
	 * Uses the co hour and minute fields.
	 */
	public String getOutHrMin() {
	    
		return concatHrMin(getAtcohr(), getAtcomin());
	}
	//--------------------------------------------------------------------------
	public int getCheckedOutMins() { 
		
		// -1 is returned when any of the four hour or minute strings is empty.
		int mins = -1;
		int checkedOutMins = 0;
		int checkedInMins = 0;

		// All four parts must be present before anything is parsed, so a record with only one time
		// set returns -1 without throwing.
		if (!getAtcihr().equals("") && !getAtcimin().equals("")
				&& !getAtcohr().equals("") && !getAtcomin().equals("")) {
			// Converts each time to minutes since midnight. For example, co 10:15 gives 10*60+15 =
			// 615.
			checkedOutMins = hrsToMins(strToInt(getAtcohr())) + strToInt(getAtcomin());
			checkedInMins = hrsToMins(strToInt(getAtcihr())) + strToInt(getAtcimin());
			// ci minus co. Check-out at 10:15 and check-in at 11:05 give 665-615 = 50. A check-in
			// earlier than the check-out, such as 14:00 out and 13:30 in, gives -30, because
			// nothing wraps across midnight.
			mins = checkedInMins - checkedOutMins;
		}

		return mins;
	}
	//--------------------------------------------------------------------
	public int hrsToMins(int hrs) {

		int mins = hrs * 60;
		return mins;
	}
	//--------------------------------------------------------------------
	public int strToInt(String s) {
		
		// Integer.parseInt throws NumberFormatException on non-numeric text or surrounding spaces.
		// It is not caught here, so getCheckedOutMins passes the exception on to its caller.
		return Integer.parseInt(s);
	   }	
	//-----------------------------------------------------------------------	
	// Getters and Setters below

	public String getAtchangedate() {
		return atchangedate;
	}

	public void setAtchangedate(String atchangedate) {
		// The String setters from here on store StringUtil.scrub of the argument, and their
		// getters return the stored value unchanged.
		this.atchangedate = StringUtil.scrub(atchangedate);
	}

	public String getAtchangetime() {
		return atchangetime;
	}

	public void setAtchangetime(String atchangetime) {
		this.atchangetime = StringUtil.scrub(atchangetime);
	}

	public String getAtchangeversion() {
		return atchangeversion;
	}

	public void setAtchangeversion(String atchangeversion) {
		this.atchangeversion = StringUtil.scrub(atchangeversion);
	}

	public String getAtchangewho() {
		return atchangewho;
	}

	public void setAtchangewho(String atchangewho) {
		this.atchangewho = StringUtil.scrub(atchangewho);
	}

	public String getAtchar0() {
		return atchar0;
	}

	public void setAtchar0(String atchar0) {
		this.atchar0 = StringUtil.scrub(atchar0);
	}

	public String getAtchar1() {
		return atchar1;
	}

	public void setAtchar1(String atchar1) {
		this.atchar1 = StringUtil.scrub(atchar1);
	}

	public String getAtchar2() {
		return atchar2;
	}

	public void setAtchar2(String atchar2) {
		this.atchar2 = StringUtil.scrub(atchar2);
	}

	public String getAtchar3() {
		return atchar3;
	}

	public void setAtchar3(String atchar3) {
		this.atchar3 = StringUtil.scrub(atchar3);
	}

	public String getAtchar4() {
		return atchar4;
	}

	public void setAtchar4(String atchar4) {
		this.atchar4 = StringUtil.scrub(atchar4);
	}

	public String getAtchar5() {
		return atchar5;
	}

	public void setAtchar5(String atchar5) {
		this.atchar5 = StringUtil.scrub(atchar5);
	}

	public String getAtchar6() {
		return atchar6;
	}

	public void setAtchar6(String atchar6) {
		this.atchar6 = StringUtil.scrub(atchar6);
	}

	public String getAtchar7() {
		return atchar7;
	}

	public void setAtchar7(String atchar7) {
		this.atchar7 = StringUtil.scrub(atchar7);
	}

	public String getAtchar8() {
		return atchar8;
	}

	public void setAtchar8(String atchar8) {
		this.atchar8 = StringUtil.scrub(atchar8);
	}

	public String getAtchar9() {
		return atchar9;
	}

	public void setAtchar9(String atchar9) {
		this.atchar9 = StringUtil.scrub(atchar9);
	}

	public String getAtcicd() {
		return atcicd;
	}

	public void setAtcicd(String atcicd) {
		this.atcicd = StringUtil.scrub(atcicd);
	}

	public String getAtcie() {
		return atcie;
	}

	public void setAtcie(String atcie) {
		this.atcie = StringUtil.scrub(atcie);
	}

	public String getAtcihr() {
		return atcihr;
	}

	public void setAtcihr(String atcihr) {
		this.atcihr = StringUtil.scrub(atcihr);
	}

	public String getAtcimin() {
		return atcimin;
	}

	public void setAtcimin(String atcimin) {
		this.atcimin = StringUtil.scrub(atcimin);
	}

	public String getAtcireason() {
		return atcireason;
	}

	public void setAtcireason(String atcireason) {
		this.atcireason = StringUtil.scrub(atcireason);
	}

	public String getAtcocd() {
		return atcocd;
	}

	public void setAtcocd(String atcocd) {
		this.atcocd = StringUtil.scrub(atcocd);
	}

	public String getAtcoe() {
		return atcoe;
	}

	public void setAtcoe(String atcoe) {
		this.atcoe = StringUtil.scrub(atcoe);
	}

	public String getAtcohr() {
		return atcohr;
	}

	public void setAtcohr(String atcohr) {
		this.atcohr = StringUtil.scrub(atcohr);
	}

	public String getAtcomin() {
		return atcomin;
	}

	public void setAtcomin(String atcomin) {
		this.atcomin = StringUtil.scrub(atcomin);
	}

	public String getAtcoreason() {
		return atcoreason;
	}

	public void setAtcoreason(String atcoreason) {
		this.atcoreason = StringUtil.scrub(atcoreason);
	}

	public String getAtcoursecode() {
		return atcoursecode;
	}

	public void setAtcoursecode(String atcoursecode) {
		this.atcoursecode = StringUtil.scrub(atcoursecode);
	}

	public String getAtcoursename() {
		return atcoursename;
	}

	public void setAtcoursename(String atcoursename) {
		this.atcoursename = StringUtil.scrub(atcoursename);
	}

	public String getAtcreatedate() {
		return atcreatedate;
	}

	public void setAtcreatedate(String atcreatedate) {
		this.atcreatedate = StringUtil.scrub(atcreatedate);
	}

	public String getAtcreatetime() {
		return atcreatetime;
	}

	public void setAtcreatetime(String atcreatetime) {
		this.atcreatetime = StringUtil.scrub(atcreatetime);
	}

	public String getAtdistrict() {
		return atdistrict;
	}

	public void setAtdistrict(String atdistrict) {
		this.atdistrict = StringUtil.scrub(atdistrict);
	}

	public String getAtdrexcd() {
		return atdrexcd;
	}

	public void setAtdrexcd(String atdrexcd) {
		this.atdrexcd = StringUtil.scrub(atdrexcd);
	}

	public String getAtdrexcuse() {
		return atdrexcuse;
	}

	public void setAtdrexcuse(String atdrexcuse) {
		this.atdrexcuse = StringUtil.scrub(atdrexcuse);
	}

	public String getAtdrexreason() {
		return atdrexreason;
	}

	public void setAtdrexreason(String atdrexreason) {
		this.atdrexreason = StringUtil.scrub(atdrexreason);
	}

	public String getAtdrposted() {
		return atdrposted;
	}

	public void setAtdrposted(String atdrposted) {
		this.atdrposted = StringUtil.scrub(atdrposted);
	}

	public double getAtfloat0() {
		return atfloat0;
	}

	/**
	 * The double setters store the argument as is, with no scrubbing.
	 */
	public void setAtfloat0(double atfloat0) {
		this.atfloat0 = atfloat0;
	}

	public double getAtfloat1() {
		return atfloat1;
	}

	public void setAtfloat1(double atfloat1) {
		this.atfloat1 = atfloat1;
	}

	public double getAtfloat2() {
		return atfloat2;
	}

	public void setAtfloat2(double atfloat2) {
		this.atfloat2 = atfloat2;
	}

	public double getAtfloat3() {
		return atfloat3;
	}

	public void setAtfloat3(double atfloat3) {
		this.atfloat3 = atfloat3;
	}

	public double getAtfloat4() {
		return atfloat4;
	}

	public void setAtfloat4(double atfloat4) {
		this.atfloat4 = atfloat4;
	}

	public double getAtfloat5() {
		return atfloat5;
	}

	public void setAtfloat5(double atfloat5) {
		this.atfloat5 = atfloat5;
	}

	public double getAtfloat6() {
		return atfloat6;
	}

	public void setAtfloat6(double atfloat6) {
		this.atfloat6 = atfloat6;
	}

	public double getAtfloat7() {
		return atfloat7;
	}

	public void setAtfloat7(double atfloat7) {
		this.atfloat7 = atfloat7;
	}

	public double getAtfloat8() {
		return atfloat8;
	}

	public void setAtfloat8(double atfloat8) {
		this.atfloat8 = atfloat8;
	}

	public double getAtfloat9() {
		return atfloat9;
	}

	public void setAtfloat9(double atfloat9) {
		this.atfloat9 = atfloat9;
	}

	public String getAtfname() {
		return atfname;
	}

	public void setAtfname(String atfname) {
		this.atfname = StringUtil.scrub(atfname);
	}

	public String getAthealth() {
		return athealth;
	}

	public void setAthealth(String athealth) {
		this.athealth = StringUtil.scrub(athealth);
	}

	public String getAtlname() {
		return atlname;
	}

	public void setAtlname(String atlname) {
		this.atlname = StringUtil.scrub(atlname);
	}

	public String getAtmidname() {
		return atmidname;
	}

	public void setAtmidname(String atmidname) {
		this.atmidname = StringUtil.scrub(atmidname);
	}

	public String getAtrecdate() {
		return atrecdate;
	}

	public void setAtrecdate(String atrecdate) {
		this.atrecdate = StringUtil.scrub(atrecdate);
	}

	public String getAtrexcd() {
		return atrexcd;
	}

	public void setAtrexcd(String atrexcd) {
		this.atrexcd = StringUtil.scrub(atrexcd);
	}

	public String getAtschool() {
		return atschool;
	}

	public void setAtschool(String atschool) {
		this.atschool = StringUtil.scrub(atschool);
	}

	public String getAtsection() {
		return atsection;
	}

	public void setAtsection(String atsection) {
		this.atsection = StringUtil.scrub(atsection);
	}

	public String getAtsent() {
		return atsent;
	}

	public void setAtsent(String atsent) {
		this.atsent = StringUtil.scrub(atsent);
	}

	public String getAtsentdate() {
		return atsentdate;
	}

	public void setAtsentdate(String atsentdate) {
		this.atsentdate = StringUtil.scrub(atsentdate);
	}

	public String getAtsevere() {
		return atsevere;
	}

	public void setAtsevere(String atsevere) {
		this.atsevere = StringUtil.scrub(atsevere);
	}

	public String getAtsidno() {
		return atsidno;
	}

	public void setAtsidno(String atsidno) {
		this.atsidno = StringUtil.scrub(atsidno);
	}

	public String getAtsuffix() {
		return atsuffix;
	}

	public void setAtsuffix(String atsuffix) {
		this.atsuffix = StringUtil.scrub(atsuffix);
	}
	
	public String getAttitle() {
		return attitle;
	}
	
	public void setAttitle(String attitle) {
		this.attitle = StringUtil.scrub(attitle);
	}
	
	public String getAtnickname() {
		return atnickname;
	}
	
	public void setAtnickname(String atnickname) {
		this.atnickname = StringUtil.scrub(atnickname);
	}
	
	public String getAtrosterid() {
		// Scrubs on every read, so toString and copy see the scrubbed value even though the field
		// itself holds the raw input.
		return StringUtil.scrub(atrosterid);
	}

	public void setAtrosterid(String atrosterid) {
		// Stores the argument without scrubbing, unlike the other name and ID setters.
		this.atrosterid = atrosterid;
	}

	public String getAtversion() {
		return atversion;
	}

	public void setAtversion(String atversion) {
		this.atversion = StringUtil.scrub(atversion);
	}

	public String getAtwho() {
		return atwho;
	}

	public void setAtwho(String atwho) {
		this.atwho = StringUtil.scrub(atwho);
	}

	/**
	 * recnum holds -1 until setRecnum is called or a copy sets it.
	 */
	public  int getRecnum() {
		return this.recnum;
	}

	public void setRecnum(int recordnumber) {
		this.recnum = recordnumber;
	}
	
	public String getStgrade() {
		return this.stgrade;
	}
	
	public void setStgrade(String stgrade) {
		this.stgrade = StringUtil.scrub(stgrade);
	}

	public boolean isAtAltSite() {
        return this.atAltSite;
    }

    /**
     * Plain boolean store. cleanRecord carries this flag over, but copy does not.
     */
    public void setAtAltSite(boolean atAltSite) {
        this.atAltSite = atAltSite;
    }

    public boolean isHomebound() {
        return this.homebound;
    }

    public void setHomebound(boolean homebound) {
        this.homebound = homebound;
    }
    
    /**
     * Returns the raw String stored by setVirtual, not a boolean.
     */
    public String isVirtual() {
        return this.virtual;
    }

    public void setVirtual(String virtual) {
        this.virtual = virtual;
    }
    
    /**
     * Returns the raw String stored by setPartial.
     */
    public String isPartial() {
        return this.partial;
    }

    public void setPartial(String partial) {
        this.partial = partial;
    }

    public String getSthomeroom() {
        return this.sthomeroom;
    }

    public void setSthomeroom(String sthomeroom) {
        this.sthomeroom = StringUtil.scrub(sthomeroom);
    }
    
    /**
     * scanned is set only through this pair of methods. copy, cleanRecord and toString never read
     * it.
     */
    public boolean isScanned() {
        return this.scanned;
    }
    
    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }
	
	@Override
	public String toString() {
		
		// Builds one labelled line per field through the getters, so the roster ID appears in its
		// scrubbed form.
		String s = "";
		
		s += "atndObject ::: { \n[recnum] " + getRecnum() + ", \n";
		s += "[atrecdate] " + getAtrecdate() + ", \n";
		s += "[atsidno] " + getAtsidno() + ", \n";
		s += "[atcohr] " + getAtcohr() + ", \n";
		s += "[atcomin] " + getAtcomin() + ", \n"; 
		s += "[atcocd] " + getAtcocd() + ", \n";
		s += "[atcoe] " + getAtcoe() + ", \n";
		s += "[atcoreason] " + getAtcoreason() + ", \n";
		s += "[atcihr] " + getAtcihr() + ", \n";
		s += "[atcimin] " + getAtcimin() + ", \n";
		s += "[atcicd] " + getAtcicd() + ", \n";
		s += "[atcie] " + getAtcie() + ", \n";
		s += "[atcireason] " + getAtcireason() + ", \n";
		s += "[atschool] " + getAtschool() + ", \n";
		s += "[atdistrict] " + getAtdistrict() + ", \n";
		s += "[atsentdate] " + getAtsentdate() + ", \n";
		s += "[atchar0] " + getAtchar0() + ", \n";
		s += "[atchar1] " + getAtchar1() + ", \n";
		s += "[atchar2] " + getAtchar2() + ", \n";
		s += "[atchar3] " + getAtchar3() + ", \n";
		s += "[atchar4] " + getAtchar4() + ", \n";
		s += "[atchar5] " + getAtchar5() + ", \n";
		s += "[atchar6] " + getAtchar6() + ", \n";
		s += "[atchar7] " + getAtchar7() + ", \n";
		s += "[atchar8] " + getAtchar8() + ", \n";
		s += "[atchar9] " + getAtchar9() + ", \n";
		s += "[atfloat0] " + getAtfloat0() + ", \n";
		s += "[atfloat1] " + getAtfloat1() + ", \n";
		s += "[atfloat2] " + getAtfloat2() + ", \n";
		s += "[atfloat3] " + getAtfloat3() + ", \n";
		s += "[atfloat4] " + getAtfloat4() + ", \n";
		s += "[atfloat5] " + getAtfloat5() + ", \n";
		s += "[atfloat6] " + getAtfloat6() + ", \n";
		s += "[atfloat7] " + getAtfloat7() + ", \n";
		s += "[atfloat8] " + getAtfloat8() + ", \n";
		s += "[atfloat9] " + getAtfloat9() + ", \n";
		s += "[atdrexcd] " + getAtdrexcd() + ", \n";
		s += "[atdrexcuse] " + getAtdrexcuse() + ", \n";
		s += "[atdrposted] " + getAtdrposted() + ", \n";
		s += "[atdrexreason] " + getAtdrexreason() + ", \n";
		s += "[atlname] " + getAtlname() + ", \n";
		s += "[atfname] " + getAtfname() + ", \n";
		s += "[atmidname] " + getAtmidname() + ", \n";
		s += "[atsuffix] " + getAtsuffix() + ", \n";
		s += "[attitle] " + getAttitle() + ", \n";
		s += "[atnickname] " + getAtnickname() + ", \n";
		// This label has no space after the bracket and no space before the line break, unlike the
		// others.
		s += "[atrosterid]" + getAtrosterid() + ",\n";
		s += "[atrexcd] " + getAtrexcd() + ", \n";
		s += "[atchangedate] " + getAtchangedate() + ", \n";
		s += "[atcreatedate] " + getAtcreatedate() + ", \n";
		s += "[atchangetime] " + getAtchangetime() + ", \n";
		s += "[atcreatetime] " + getAtcreatetime() + ", \n";
		s += "[atwho] " + getAtwho() + ", \n";
		s += "[atchangewho] " + getAtchangewho() + ", \n";
		s += "[atchangeversion] " + getAtchangeversion() + ", \n";
		s += "[atversion] " + getAtversion() + ", \n";
		s += "[athealth] " + getAthealth() + ", \n";
		s += "[atsevere] " + getAtsevere() + ", \n";
		s += "[atsection] " + getAtsection() + ", \n";
		s += "[atcoursename] " + getAtcoursename() + ", \n";
		s += "[atcoursecode] " + getAtcoursecode() + ", \n";
		
		s += "[stgrade] " + getStgrade() + ", \n";
		s += "[sthomeroom] " + getSthomeroom() + ", \n";
		// Only these two booleans are printed. atsent, virtual, partial and scanned do not appear
		// in the output.
		s += "[isHomebound] " + isHomebound() + ", \n";
		// The last field closes the brace and has no trailing comma.
		s += "[isAtAltSite] " + isAtAltSite() + " }";
		
		return s;
	}

}

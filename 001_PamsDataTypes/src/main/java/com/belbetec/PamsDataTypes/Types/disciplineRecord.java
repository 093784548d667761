/*
 * Holds one discipline referral as a Serializable bean: student and staff details, incident codes,
 * teacher and administrative action codes, suspension, detention, bus, hearing and conference
 * data, plus create and change tracking fields. Most setters pass text through StringUtil.scrub,
 * and many date getters turn an empty value into null. Derived values are computed on request:
 * display strings by the setDisplay* methods, expulsion flags by setExpFlags from the action code,
 * and the motive and involvement lists by the parse* methods, so each must run after its inputs
 * are set. The copy* methods move data between records page by page, and getDataTM flattens the
 * record into a TreeMap keyed by column name, first compacting the incident slots and recomputing
 * detention days and expulsion flags on the record itself.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Most string fields start as empty strings, and several getters call equals on the field
 * directly, so they depend on the field never holding null; the fields whose setters store the
 * argument as given (age, diconfdate, the tracking fields and others) do not go through scrub
 * first.
 */
public class disciplineRecord implements Serializable {
	//Original stu info
	private int recnum = -1;
	/**
	 * These values are set and copied by copyStuInfo like the current student fields, but
	 * getDataTM writes none of them into its map, so they travel only between records.
	 */
	private String originalSidno   = "";
	private String originalRefno   = "";
	private String originalRefDate = "";
	private String originalDistrict= "";
	private String originalSchool  = "";
	
	//Stu info
	private String firstName       = "";
	private String lastName        = "";
	private String midName	      = "";
	private String sidno 	      = "";
	private String grade		   = "";
	
	/**
	 * Held as text but written to the map through parseInt, so a non-numeric reference number
	 * becomes 0 in getDataTM.
	 */
	private String refNum		   = "";
	private String phAreaCode      = "";
	private String phoneNum		   = "";  
	
	//Staff info
	private String staffFirstName  = "";
	private String staffLastName   = "";
	private String staffID         = "";
	private String roomNum         = "";
	private String district        = "";
	private String school          = "";
	private String principal       = "";
	/**
	 * Stored without colons by setTime; formatTime rebuilds the HH:MM form for display.
	 */
	private String time            = "";
	private String location        = "";
	private String locationDesc    = "";//user enter
	private String refDate         = "";
	
	//Cor Codes
	private String incCode1        = "";
	private String incCode2        = "";
	private String incCode3        = "";
	private String incCode4        = "";
	private String incDesc1        = "";
	private String incDesc2        = "";
	private String incDesc3        = "";
	private String incDesc4        = "";
	
	//Staff Comments
	private String remarks         = "";
	
	//Text area code
	private String tacode1         = "";
	private String tacode2         = "";
	private String tacode3         = "";
	private String tacode4         = "";
	private String tadesc1         = "";
	private String tadesc2         = "";
	private String tadesc3         = "";
	private String tadesc4         = "";
	
	//Staff contact info
	private String contactType     = "";
	private String contactDate     = "";
	
	//Teacher comments
	private String teaComments     = "";
	private String teaDate         = "";
	
	//Is bus referall
	private boolean BusRef         = false;
	/**
	 * Kept as "Y" or "N" by setIsBus in the normal cases; isBusRef, hasSeriousAction,
	 * isISSSuspension and isOSSSuspension all branch on this string.
	 */
	private String   isBus         = "N";
	
	//Consequence info
	private String conDays         = "";
	private String detDays         = "";
	private String didetendto      ="";
	private String didetendfrom    = "";
	private String suspDays        = "";
	private String busDays         = "";
	private String pointsLost      = "";
	private String pointsEarned    = "";
	
	//admin action info
	private String adActCode1      = "";
	private String adActCode2      = "";
	private String adActCode3      = "";
	private String adActCode4      = "";
	private String adActDesc1      = "";
	private String adActDesc2      = "";
	private String adActDesc3      = "";
	private String adActDesc4      = "";
	private String adActDate1      = "";
	private String adActDate2      = "";
	private String adActDate3      = "";
	private String adActDate4      = "";
	private String sthphone	      = "";
	private String sthphone1       = "";
	
	//admin comments
	private String admComments     = "";
	
	//disp info
	private String discSignDate    = "";
	private String disciplinarian  = "";
	private String disciplinarianID= "";
	
	//exp info
	private String sisAction         = "";
	private String expStartDate      = "";
	private String expEndDate        = "";
	/**
	 * Day count for the expulsion, filled by setExpDays from either an int or parsed text, where
	 * unparsable text gives 0.
	 */
	private int diexpdays = 0;
	
	//load exp info first
	private boolean diexpreturn      = false;
	private boolean diexptrasf       = false;
	private boolean diexpel          = false;
	private boolean diexpsystem      = false;
	private String sisIncident       = "";
	private String sisIncDesc        = "";
	private String hearingComments   = "";
		
	//icc
    private String difromdate        = "";
    private String ditodate          = "";
	
	//oos
	private String diofromdate       = "";
	private String diotodate         = "";
	
    //rec exp -- loads with data
	private String recommendExp		 = "";

    /**
     * Both values are overwritten by their getters, which copy suspDays into them whenever the
     * matching date pair is filled.
     */
    private String OSSSuspDays       = "";//display only
    private String ISSSuspDays       = "";//display only
    
    //bus
    private String dibusstart		= "";
    private String dibusend        = "";
    
    //motivations
    private String dimotives        = "";
    /**
     * parseDimotives turns the true flags among these into the comma list stored in dimotives;
     * otherMotivation is not part of that list.
     */
    private boolean isPeerAttention = false;//Obtain peer attention
	private boolean isObtainItems	= false;//Obtain Items/activites
	private boolean isAvoidAdult 	= false;//Avoid adult 
	private boolean isDontKnow		= false;//None don't know
	private boolean isAdultAttention= false;//Obtain adult attention
	private boolean isAvoidPeers	= false;//Avoid peer(s)
	private boolean isAvoidTask 	= false;//Avoid task or activity
	private boolean isOther		    = false;//Other
	private String  otherMotivation = "";
	
	//Involved 
	private String diinvolved = "";
	/**
	 * parseDiinvolved folds these flags into the comma list held in diinvolved, in a fixed order.
	 */
	private boolean isInvolvedNone 		= false;
	private boolean isInvolvedPeers   		= false;
	private boolean isInvolvedStaff		= false;
	private boolean isInvolvedTeacher     	= false;
	private boolean isInvolvedSubstitute  	= false;
	private boolean isInvolvedBusDriver	= false;
	private boolean isInvolvedOther             = false;

	
	//Demographic
	private String birthdate        = "";
	private String age              = "";
	
	//comment
	private String discomm          = "";
	private String discommdate      = "";
	private String discommwho       = "";
	
	//weapon
	private String isWeapon			= "";//loaded fromsisIncident
	private String weaponType		= "";
	private String dioWeaponType	= "";
	
	//Weapon types
	private String diwtype1         = "";
	private String diwtype2         = "";
	private String diwtype3         = "";
	private String diwtype4         = "";
	
	//hearing date
	private String dihearingdate         = "";
	private String dihearingloc			 = "";
	private String dihearingtime	 	= "";
	
	//Conference requirements
	private String diconfer			= "";
	/**
	 * The three setters keep these flags exclusive: turning one on turns the other two off, so at
	 * most one is true at a time.
	 */
	private boolean   confReq		= false;//conferenced
	private boolean   confNotReq	= false;//conference not requested
	private boolean   confHeld    = false;//student held but didn't attend
	private String    diconfdate  = "";
	private String    diconftime  = "";
	private String    diconflocation = "";
	
	private String diagencies		= "";
	
	//Staff info
	private String dicptitle		= "";
    private String dicpstaffname	= "";
    private String dicpstaffid		= "";
    private String dicpdate		    = "";
    
    //Display flags
    private String  diissoss			   = "";//uses this to distinguish display
    private String displayConf            = "";
    private String displayDet                = "";
    private String displayISS                = "";
    private String displayOSS            = "";
    private String displayBus            = "";
    private String didetenddays = "";
    
    //New days of suspension
    private String dimonstart		="";
    private String dimonend		="";
    private String dituestart		="";
    private String ditueend		="";
    private String diwedstart	= "";
    private String diwedend		= "";
    private String dithustart	= "";
    private String dithuend		= "";
    private String difristart	= "";
    private String difriend		= "";
    private String disatstart	= "";
    private String disatend		= "";
    private String didows        ="";
    private String didetendroom = "";
    
    /**
     * Stored as text; getEventID parses it, and unparsable or blank text becomes 0.
     */
    private String dieventid				= "";
	private String dibully_incident		= "";
	private String dibully_motivation	    = "";
	private String dibully_subtype	    = "";
	private String dibully_subtypedesc	= "";
	private String dievidence				= "";
    private String diwitnesslist           = "";
    private String timecode				= "";
    private int    diminremoved         = 0;
    private boolean medtreatment      = false;
    private boolean thirdpartycp      = false;
    private boolean isdisabilityrel   = false;
    private boolean isdrugrelated     = false;
    private boolean isalcoholrelated  = false;
    private boolean isgangrelated     = false;
    
    private String diinjury           = "";
    private String diinjurydesc       = "";
    private String dihatebias         = "";
    private String dihatebiasdesc     = "";
    private String diperptype         = "";
    private String diperptypedesc     = "";
    private Date   dimanhearing          = null;
    
    //Character information
    private String dichar0 = "";
    private String dichar1 = "";
    private String dichar2 = "";
    private String dichar3 = "";
    private String dichar4 = "";
    private String dichar5 = "";
    private String dichar6 = "";
    private String dichar7 = "";
    private String dichar8 = "";
    private String dichar9 = "";
    
    //float information
    private float difloat0 = 0;
    private float difloat1 = 0;
    private float difloat2 = 0;
    private float difloat3 = 0;
    private float difloat4 = 0;
    private float difloat5 = 0;
    private float difloat6 = 0;
    private float difloat7 = 0;
    private float difloat8 = 0;
    private float difloat9 = 0;
    private String distate=""; 

	//General info - Created Fields.
	private String createwho = "";//create info
	private String createversion = "";//create info
	private String createip = "";//create info
	private Date createdate = null;//create info
	private String changewho = "";//change info
	private String changeversion = "";//change info
	private String changeip = "";//change info
	private Date changedate = null;//change info
	private boolean isZeroTol = false;
	/**
	 * copyAll resets all three to false, so a fresh copy carries no pending insert, update or
	 * delete state.
	 */
	private boolean update = false;
	private boolean insert = false;
	private boolean delete = false;
	/**
	 * Each "dio" list is a subset of its partner: removing dioWeaponCodes from weaponCodes leaves
	 * "13","29","74", and removing dioStWeaponCodes from stWeaponCodes leaves "13","30".
	 */
	private Vector dioWeaponCodes	= new Vector(Arrays.asList("14","15","78"));
	private Vector weaponCodes		= new Vector(Arrays.asList("13","14","15","29","74","78"));
	private Vector dioStWeaponCodes		= new Vector(Arrays.asList("14","15","31"));
	private Vector stWeaponCodes 	   	= new Vector(Arrays.asList("13","14","15","30","31"));
	
	private String diadaltsite = "";
	private String diexaltsite = "";
	private String didetexcludedate1  = "";
	private String didetexcludedate2    = "";
	private String didetexcludedate3    = "";
	private String diuuid = "";
	/**
	 * Returns false only when all four administrative action codes are empty and no teacher action
	 * code equals "06"; any action code, or a "06" in any teacher slot, makes it true. For
	 * example, all action codes empty with tacode3 "06" gives true. The codes are compared as
	 * stored, without a further scrub.
	 */
	public boolean isMajor() {
	  boolean isMajor = false;
	  if (getAdActCode1().equals("") && getAdActCode2().equals("") && getAdActCode3().equals("") && getAdActCode4().equals("") && !getTacode1().equals("06") && !getTacode2().equals("06") && !getTacode3().equals("06") && !getTacode4().equals("06")) {
		isMajor = false;
	  } else {
	  	isMajor = true;
	  }
		return isMajor;
	}//end - isMajor();
	
	public int getRecnum() {
		return recnum;
	}
	public void setRecnum(int rec) {
		recnum = rec;
	}
	
	/**
	 * Integer.parseInt throws on null, blank or non-digit text such as "12a", and every such case
	 * leaves recnum at -1 instead of keeping the previous value.
	 */
	public void setRecnum(String rec) {
		try {
			int tmpRec = Integer.parseInt(rec);
			recnum = tmpRec;
		} catch (Exception e) {
			recnum = -1;
		}
	}
	public String getOriginalDistrict() {
		return originalDistrict;
	}
	public void setOriginalDistrict(String originalDistrict) {
		this.originalDistrict = StringUtil.scrub(originalDistrict);
	}
	/**
	 * Hands back null instead of an empty string; copyStuInfo passes that null straight back into
	 * setOriginalRefDate when copying a record.
	 */
	public String getOriginalRefDate() {
		if (originalRefDate.equals("")) {
			return null;
		} else {
			return originalRefDate;
		}
	}
	public void setOriginalRefDate(String originalRefDate) {
		this.originalRefDate = StringUtil.scrub(originalRefDate);
	}
	public String getOriginalRefno() {
		return originalRefno;
	}
	public void setOriginalRefno(String originalRefno) {
		this.originalRefno = StringUtil.scrub(originalRefno);
	}
	public String getOriginalSchool() {
		return originalSchool;
	}
	public void setOriginalSchool(String originalSchool) {
		this.originalSchool = StringUtil.scrub(originalSchool);
	}
	public String getOriginalSidno() {
		return originalSidno;
	}
	public void setOriginalSidno(String originalSidno) {
		this.originalSidno = StringUtil.scrub(originalSidno);
	}
	/**
	 * Unlike most fields, the state is stored as given and scrubbed on the way out; the dichar,
	 * hate-bias, injury and perpetrator-type fields follow the same read-side pattern.
	 */
	public String getState() {
		return StringUtil.scrub(distate);
	}
	public void setState(String distate) {
		this.distate = distate;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = StringUtil.scrub(firstName);
	}
	public String getMidName() {
		return midName;
	}
	public void setMidName(String midName) {
		this.midName = StringUtil.scrub(midName);
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = StringUtil.scrub(grade);
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = StringUtil.scrub(lastName);
	}
	
	/**
	 * Builds "Last, First Middle" whenever any of the three parts is non-empty; with first "X",
	 * last "Y" and no middle name the result is "Y, X " with a trailing space, and with all three
	 * empty it is "".
	 */
	public String getFullName() {
		if ( !(getFirstName() + getLastName() + getMidName()).equals("") ) {
			return (getLastName() + ", " + getFirstName() + " " + getMidName());		
		} else {
			return "";
		}
	}
	
	public String getRefNum() {
		return refNum;
	}
	public void setRefNum(String refNum) {
		this.refNum = StringUtil.scrub(refNum);
	}
	public String getSidno() {
		return sidno;
	}
	public void setSidno(String sidno) {
		this.sidno = StringUtil.scrub(sidno);
	}
	
	
	public String getIsBus() {
		return isBus;
	}
	
	/**
	 * Only the exact string "Y" counts; the setters map "true" to "Y", so a record built through
	 * setIsBus(true) answers true here.
	 */
	public boolean isBusRef() {
		if ( getIsBus().equals ("Y") ) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Routes through the String setter by way of "true" and "false" so the Y/N mapping lives in
	 * one place.
	 */
	public void setIsBus(boolean b) {
		if (b) {
			setIsBus("true");
		} else {
			setIsBus("false");
		}
	}
	
	/**
	 * Null, the literal text "null", blank text and "false" become "N", and "true" becomes "Y";
	 * any other value, such as an existing "Y" or "N" handed over by copyPage1, is stored
	 * unchanged and untrimmed.
	 */
	public void setIsBus(String isBus) {
		if ( isBus == null ||
			 isBus.equals("null") ||
			 isBus.trim().equals("") ||
			 isBus.trim().equals("false") ){
			isBus = "N";
		} else if ( isBus.trim().equals("true") ) {
			isBus = "Y";
		}
		
		this.isBus = isBus;
	}
	
		
	public boolean isZeroTol() {
		return isZeroTol;
	}
	public void setZeroTol(boolean isZeroTol) {
		this.isZeroTol = isZeroTol;
	}
	public String getPhAreaCode() {
		return phAreaCode;
	}
	public void setPhAreaCode(String phAreaCode) {
		this.phAreaCode = StringUtil.scrub(phAreaCode);
	}
	
	
	
	public String getPhoneNum() {
		return phoneNum;
	}
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = StringUtil.scrub(phoneNum);
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = StringUtil.scrub(location);
	}
	
	
	
	public String getLocationDesc() {
		return StringUtil.scrub(locationDesc);
	}
	public void setLocationDesc(String locationDesc) {
		this.locationDesc = StringUtil.scrub(locationDesc);
	}
	/**
	 * Joins the location code and the user-entered description with one space, then runs the
	 * joined string through scrub.
	 */
	public String getFullLocation() {
		return StringUtil.scrub(getLocation() + " " + getLocationDesc());
	}
	public String getPrincipal() {
		return principal;
	}
	public void setPrincipal(String principal) {
		this.principal = StringUtil.scrub(principal);
	}
	public String getRoomNum() {
		return roomNum;
	}
	public void setRoomNum(String roomNum) {
		this.roomNum = StringUtil.scrub(roomNum);
	}
	public String getSchool() {
		return school;
	}
	public void setSchool(String school) {
		this.school = StringUtil.scrub(school);
	}
	public String getDistrict() {
		return district;
	}
	public void setDistrict(String district) {
		this.district = StringUtil.scrub(district);
	}
	public String getStaffID() {
		return staffID;
	}
	public void setStaffID(String staffID) {
		this.staffID = StringUtil.scrub(staffID);
	}
	public String getStaffFirstName() {
		return staffFirstName;
	}
	public void setStaffFirstName(String staffFirstName) {
		this.staffFirstName = StringUtil.scrub(staffFirstName);
	}
	public String getStaffLastName() {
		return staffLastName;
	}
	public void setStaffLastName(String staffLastName) {
		this.staffLastName = StringUtil.scrub(staffLastName);
	}
	public String getTime() {
		return time;
	}
	/**
	 * Same stored time run through formatTime, with useColon choosing between "0930" and "09:30"
	 * style output.
	 */
	public String getTime(boolean useColon) {
		return formatTime(time, useColon);
	}
	public void setTime(String time) {
		// Colons are removed after scrubbing, so "9:30" is kept as "930"; getDataTM later parses
		// this into the integer 930.
		this.time = StringUtil.scrub(time).replaceAll(":","");
	}
	/**
	 * Empty means not set, and the getter reports that as null; getDataTM puts that null into the
	 * map under dirdate.
	 */
	public String getRefDate() {
		if (refDate.equals("")) {
			return null;
		} else {
			return refDate;
		}
	}
	public void setRefDate(String refDate) {
		this.refDate = StringUtil.scrub(refDate);
	}
	public String getIncCode1() {
		return incCode1;
	}
	public void setIncCode1(String incCode1) {
		this.incCode1 = StringUtil.scrub(incCode1);	
	}
	public String getIncCode2() {
		return incCode2;
	}
	public void setIncCode2(String incCode2) {
		this.incCode2 = StringUtil.scrub(incCode2);
	}
	public String getIncCode3() {
		return incCode3;
	}
	public void setIncCode3(String incCode3) {
		this.incCode3 = StringUtil.scrub(incCode3);
		
	}
	public String getIncCode4() {
		return incCode4;
	}
	public void setIncCode4(String incCode4) {
		this.incCode4 = StringUtil.scrub(incCode4);
	}
	public String getIncDesc1() {
		return incDesc1;
	}
	public void setIncDesc1(String incDesc1) {
		this.incDesc1 = StringUtil.scrub(incDesc1);
	}
	public String getIncDesc2() {
		return incDesc2;
	}
	public void setIncDesc2(String incDesc2) {
		this.incDesc2 = StringUtil.scrub(incDesc2);
	}
	public String getIncDesc3() {
		return incDesc3;
	}
	public void setIncDesc3(String incDesc3) {
		this.incDesc3 = StringUtil.scrub(incDesc3);
	}
	public String getIncDesc4() {
		return incDesc4;
	}
	public void setIncDesc4(String incDesc4) {
		this.incDesc4 = StringUtil.scrub(incDesc4);
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = StringUtil.scrub(remarks);
	}
	public String getTacode1() {
		return tacode1;
	}
	public void setTacode1(String tacode1) {
		this.tacode1 = StringUtil.scrub(tacode1);
	}
	public String getTacode2() {
		return tacode2;
	}
	public void setTacode2(String tacode2) {
		this.tacode2 = StringUtil.scrub(tacode2);
	}
	public String getTacode3() {
		return tacode3;
	}
	public void setTacode3(String tacode3) {
		this.tacode3 = StringUtil.scrub(tacode3);
	}
	public String getTacode4() {
		return tacode4;
	}
	public void setTacode4(String tacode4) {
		this.tacode4 = StringUtil.scrub(tacode4);
	}
	public String getTadesc1() {
		return tadesc1;
	}
	public void setTadesc1(String tadesc1) {
		this.tadesc1 = StringUtil.scrub(tadesc1);
	}
	public String getTadesc2() {
		return tadesc2;
	}
	public void setTadesc2(String tadesc2) {
		this.tadesc2 = StringUtil.scrub(tadesc2);
	}
	public String getTadesc3() {
		return tadesc3;
	}
	public void setTadesc3(String tadesc3) {
		this.tadesc3 = StringUtil.scrub(tadesc3);
	}
	public String getTadesc4() {
		return tadesc4;
	}
	public void setTadesc4(String tadesc4) {
		this.tadesc4 = StringUtil.scrub(tadesc4);
	}
	
	
	
	public String getContactDate() {
		if (contactDate.equals("")) {
			return null;
		} else {
			return contactDate;
		}
	}
	public void setContactDate(String contactDate) {
		this.contactDate = StringUtil.scrub(contactDate);
	}
	public String getContactType() {
		return contactType;
	}
	public void setContactType(String contactType) {
		this.contactType = StringUtil.scrub(contactType);
	}
	public String getTeaComments() {
		return teaComments;
	}
	public void setTeaComments(String teaComments) {
		this.teaComments = StringUtil.scrub(teaComments);
	}
	public String getTeaDate() {
		if (teaDate.equals("")) {
			return null; 
		} else {
			return (teaDate);
		}
	}
	public void setTeaDate(String teaDate) {
		
		this.teaDate = StringUtil.scrub(teaDate);
	}
	public String getBusDays() {
		return busDays;
	}
	
	/**
	 * Appends "da" to a non-empty day count, so "3" displays as "3da", and an empty count displays
	 * as an empty string; the same pattern serves conference and detention days below.
	 */
	public String getDisplayBusDays() {
		if ( getBusDays().length() > 0 ) {
			return (getBusDays() + "da");
		} else {
			return ("");
		}
	}
		
	public void setBusDays(String busDays) {
		this.busDays = StringUtil.scrub(busDays);
	}
	public String getConDays() {
		return conDays;
	}
	
	public String getDisplayConDays() {
		if ( getConDays().length() > 0 ) {
			return (getConDays() + "da");
		} else {
			return ("");
		}
	}
	
	public void setConDays(String conDays) {
		this.conDays = StringUtil.scrub(conDays);
	}
	public String getDetDays() {
		return detDays;
	}
	
	public String getDisplayDetDays() {
		if ( getDetDays().length() > 0 ) {
			return (getDetDays() + "da");
		} else {
			return ("");
		}
	}
	
	/**
	 * Writes the scrubbed value to three places, detDays, didetenddays and dichar9, so all three
	 * agree after any call.
	 */
	public void setDetDays(String detDays) {
		this.detDays = StringUtil.scrub(detDays);
        setDidetenddays(this.detDays);
        setDichar9(this.detDays);
	}
	
	/**
	 * Picks the detention days source: dichar9 when it is non-empty, otherwise didetenddays. For
	 * example, dichar9 empty and didetenddays "2" gives detDays "2", and the String setter then
	 * writes "2" back into dichar9. getDataTM calls this before writing the detention keys.
	 */
	public void setDetDays() {
		if (getDichar9().equals("") ) {
			setDetDays(getDidetenddays());
		} else {
			setDetDays(getDichar9());
		}
	}
    
    public String getDidetenddays() {
        return didetenddays;
    }
    public void setDidetenddays(String didetenddays) {
        this.didetenddays = StringUtil.scrub(didetenddays);
    }
    
    
    
    public String getDidetendfrom() {
        return didetendfrom;
    }
    
    
    public void setDidetendfrom(String didetendfrom) {
        this.didetendfrom = StringUtil.scrub(didetendfrom,10);
    }
    
    
    public String getDidetendto() {
        return didetendto;
    }
    
    
    public void setDidetendto(String didetendto) {
        this.didetendto = StringUtil.scrub(didetendto,10);
    }
		

	public String getDiDetExcluceDate1() {
		return didetexcludedate1;
	}
	
	
	public void setDiDetExcluceDate1(String didetexcludedate1) {
		this.didetexcludedate1 = StringUtil.scrub(didetexcludedate1,10);
	}


	public String getDiDetExcluceDate2() {
		return didetexcludedate2;
	}
	
	
	public void setDiDetExcluceDate2(String didetexcludedate2) {
		this.didetexcludedate2 = StringUtil.scrub(didetexcludedate2,10);
	}


	
	public String getDiDetExcluceDate3() {
		return didetexcludedate3;
	}
	
	
	public void setDiDetExcluceDate3(String didetexcludedate3) {
		this.didetexcludedate3 = StringUtil.scrub(didetexcludedate3,10);
	}


	
	public String getPointsEarned() {
		return pointsEarned;
	}
	public void setPointsEarned(String pointsEarned) {
		this.pointsEarned = StringUtil.scrub(pointsEarned);
	}
	public String getPointsLost() {
		return pointsLost;
	}
	public void setPointsLost(String pointsLost) {
		this.pointsLost = StringUtil.scrub(pointsLost);
	}
	public String getSuspDays() {
		return suspDays;
	}
	public void setSuspDays(String suspDays) {
		this.suspDays = StringUtil.scrub(suspDays);
	}
	
	public String getAdActCode1() {
		return adActCode1;
	}
	public void setAdActCode1(String adActCode1) {
		this.adActCode1 = StringUtil.scrub(adActCode1);
	}
	public String getAdActCode2() {
		return adActCode2;
	}
	public void setAdActCode2(String adActCode2) {
		this.adActCode2 = StringUtil.scrub(adActCode2);
	}
	public String getAdActCode3() {
		return adActCode3;
	}
	public void setAdActCode3(String adActCode3) {
		this.adActCode3 = StringUtil.scrub(adActCode3);
	}
	public String getAdActCode4() {
		return adActCode4;
	}
	public void setAdActCode4(String adActCode4) {
		this.adActCode4 = StringUtil.scrub(adActCode4);
	}
	public String getAdActDate1() {
		return adActDate1;
	}
	public void setAdActDate1(String adActDate1) {
		this.adActDate1 = StringUtil.scrub(adActDate1);
	}
	public String getAdActDate2() {
		return adActDate2;
	}
	public void setAdActDate2(String adActDate2) {
		this.adActDate2 = StringUtil.scrub(adActDate2);
	}
	public String getAdActDate3() {
		return adActDate3;
	}
	public void setAdActDate3(String adActDate3) {
		this.adActDate3 = StringUtil.scrub(adActDate3);
	}
	public String getAdActDate4() {
		return adActDate4;
	}
	public void setAdActDate4(String adActDate4) {
		this.adActDate4 = StringUtil.scrub(adActDate4);
	}
	
	public String getAdActDesc1() {
		return adActDesc1;
	}
	public void setAdActDesc1(String adActDesc1) {
		this.adActDesc1 = StringUtil.scrub(adActDesc1);
	}
	public String getAdActDesc2() {
		return adActDesc2;
	}
	public void setAdActDesc2(String adActDesc2) {
		this.adActDesc2 = StringUtil.scrub(adActDesc2);
	}
	public String getAdActDesc3() {
		return adActDesc3;
	}
	public void setAdActDesc3(String adActDesc3) {
		this.adActDesc3 = StringUtil.scrub(adActDesc3);
	}
	public String getAdActDesc4() {
		return adActDesc4;
	}
	public void setAdActDesc4(String adActDesc4) {
		this.adActDesc4 = StringUtil.scrub(adActDesc4);
	}
	
	
	

	public String getSthphone() {
		return sthphone;
	}
	
	public void setSthphone(String sthphone) {
	  this.sthphone = StringUtil.scrub(sthphone);
	}

	
	public String getSthphone1() {
		return sthphone1;
	}
	
	public void setSthphone1(String sthphone1) {
	  this.sthphone1 = StringUtil.scrub(sthphone1);
	}


	
	public String getAdmComments() {
		return admComments;
	}
	public void setAdmComments(String admComments) {
		this.admComments = StringUtil.scrub(admComments);
	}
	
	
	public String getDiscSignDate() {
		if (discSignDate.equals("")) {
			return (null);
		} else {
			return(discSignDate);
		}
	}
	public void setDiscSignDate(String discSignDate) {
		this.discSignDate = StringUtil.scrub(discSignDate);
	}
	public String getDisciplinarian() {
		return disciplinarian;
	}
	
	
	public void setDisciplinarian(String disciplinarian) {
		this.disciplinarian = StringUtil.scrub(disciplinarian);
	}
	public String getDisciplinarianID() {
		return disciplinarianID;
	}
	public void setDisciplinarianID(String disciplinarianID) {
		this.disciplinarianID = StringUtil.scrub(disciplinarianID);
	}
	
	
	public String getDicpstaffName()
	{
	  return StringUtil.scrub(dicpstaffname);
	}
	
	public void setDicpstaffName(String dicpstaffName)
	{
	  dicpstaffname = StringUtil.scrub(dicpstaffName);
	}
	
	public String getDicpstaffID()
	{
	  return StringUtil.scrub(dicpstaffid);
	}
	
	public void setDicpstaffID(String dicpstaffID)
	{
	  dicpstaffid = StringUtil.scrub(dicpstaffID);
	}
	
	public String getDicptitle()
	{
	  return StringUtil.scrub(dicptitle);
	}
	
	public void setDicptitle(String dicptitle)
	{
	  this.dicptitle = StringUtil.scrub(dicptitle);
	}
	
	public String getDicpdate() 
	{
	  return dicpdate;
	}
	
	public void setDicpdate(String date)
	{
	  dicpdate = StringUtil.scrub(date);
	}
	
	
	public String getSisAction() {
		return sisAction;
	}
	public void setSisAction(String sisAction) {
		this.sisAction = StringUtil.scrub(sisAction);
	}
	public String getExpEndDate() {
		if (expEndDate.equals("")) {
			return null;
		} else {
			return expEndDate;
		}
	}
	public void setExpEndDate(String expEndDate) {
		this.expEndDate = StringUtil.scrub(expEndDate);
	}
	public String getExpStartDate() {
		if (expStartDate.equals("")) {
			return null;
		} else {
			return expStartDate;
		}
	}
	public void setExpStartDate(String expStartDate) {
		this.expStartDate = StringUtil.scrub(expStartDate);
	}
    
    public int getExpDays() {
        return diexpdays;
    }
    public void setExpDays(int days) {
        diexpdays = days;
    }
    
    /**
     * Uses the class's parseInt, so null, blank or non-numeric text sets the day count to 0 rather
     * than throwing.
     */
    public void setExpDays(String days) {
        diexpdays = parseInt(days);
    }

	public boolean isDiexpel() {
		return diexpel;
	}
	
	/**
	 * The string form reports "Y" when set and an empty string otherwise, never "N"; getDataTM
	 * stores these strings, and the three getters that follow behave the same way.
	 */
	public String getDiexpel() {
		return (diexpel ? "Y" : "");
	}
		
	public void setIsDiexpel(boolean diexpel) {
		this.diexpel = diexpel;
	}
	
	public boolean isDiexpreturn() {
		return diexpreturn;
	}
	
	public String getDiexpreturn() {
		return (diexpreturn ? "Y" : "");
	}
		
	public void setIsDiexpreturn(boolean diexpreturn) {
		this.diexpreturn = diexpreturn;
	}
	
	public boolean isDiexpsystem() {
		return diexpsystem;
	}
	
	public String getDiexpsystem() {
		return (diexpsystem ? "Y" : "");
	}
		
	public void setIsDiexpsystem(boolean diexpsystem) {
		this.diexpsystem = diexpsystem;
	}
	
	public boolean isDiexptrasf() {
		return diexptrasf;
	}
	
	public String getDiexptrasf() {
		return (diexptrasf ? "Y" : "");
	}
	
	public void setIsDiexptrasf(boolean diexptrasf) {
		this.diexptrasf = diexptrasf;
	}

	/**
	 * Derives all four expulsion flags from the first character of the action code: "2" sets
	 * return only, "3" sets system and expel, "5" or "7" set transfer and expel but not system,
	 * "4" or "6" set expel only, and anything else clears all four.
	 */
	public void setExpFlags() {
		
		String sisAct 			   = StringUtil.scrub(getSisAction(), 1);
		Vector sysExp 			   = new Vector(Arrays.asList("3","5","7"));
		this.setIsDiexpreturn(sisAct.equals("2"));
		// Transfer must be set before system, because the system flag tests isDiexptrasf;
		// reversing the two calls would leave system true for "5" or "7" when the previous
		// transfer flag was false.
		this.setIsDiexptrasf(sisAct.equals("5") || sisAct.equals("7"));
		this.setIsDiexpsystem(sysExp.contains(sisAct) && !this.isDiexptrasf());
		this.setIsDiexpel(sysExp.contains(sisAct) || sisAct.equals("4") || sisAct.equals("6"));
		
	}

	public String getHearingComments() {
		return hearingComments;
	}
	public void setHearingComments(String hearingComments) {
		this.hearingComments = StringUtil.scrub(hearingComments);
	}
	public String getSisIncident() {
		return sisIncident;
	}
	
	public void setSisIncident(String sisIncident) {
		this.sisIncident = StringUtil.scrub(sisIncident);
	}

	/**
	 * The setter stores the value unscrubbed and may store null, so the getter maps null to an
	 * empty string on the way out.
	 */
	public String getSisIncDesc()  {
        return sisIncDesc == null ? "" : sisIncDesc;
    }

    public void setSisIncDesc(String sisIncDesc) {
        try {
            this.sisIncDesc = sisIncDesc;
        } catch (Exception e) {
            this.sisIncDesc = "";
        }
    }
	
	
	public String getDifromdate() {
		
		if (difromdate.equals("")) {
			return (null);
		} else {
			return (difromdate);
		}
		
	}
	
	public void setDifromdate(String difromdate) {
		this.difromdate = StringUtil.scrub(difromdate);
	}
	
	public String getDiofromdate() {
	  if (diofromdate.equals("")) {
				return (null);
			} else {
				return (diofromdate);
			}
	  	
	}
	
	public void setDiofromdate(String diofromdate) {
		this.diofromdate = StringUtil.scrub(diofromdate);
	}
	
	public String getDiotodate() {
	  if (diotodate.equals("")) {
				return (null);
			} else {
				return (diotodate);
			}
	}
	
	public void setDiotodate(String diotodate) {
		this.diotodate = StringUtil.scrub(diotodate);
	}
	
	public String getDitodate() {
		if ( ditodate.equals("") ) {
			return (null);
		} else {
			return (ditodate);
		}
	}	
	
	public void setDitodate(String ditodate) {
		this.ditodate = StringUtil.scrub(ditodate);
	}
	
	
	/**
	 * Reports suspDays only when both the in-school from and to dates are present and not the text
	 * "null"; otherwise it returns "". It also overwrites ISSSuspDays as it reads, so a value
	 * given to setISSSuspDays does not survive the next call.
	 */
	public String getISSSuspDays() {
		if ( this.getDifromdate() != null && !this.getDifromdate().equals("null") && !this.getDifromdate().equals("") && this.getDitodate() != null && !this.getDitodate().equals("null") && !this.getDitodate().equals("")) {
			this.ISSSuspDays = this.getSuspDays();
			return ISSSuspDays;	
		} else {
			return ("");
		}
	}
	
	public void setISSSuspDays(String ISSSuspDays) {
		this.ISSSuspDays = StringUtil.scrub(ISSSuspDays);
	}
	
	/**
	 * Same test as getISSSuspDays but on the out-of-school date pair; both draw on the single
	 * suspDays value, so when both date pairs are filled both getters report the same count.
	 */
	public String getOSSSuspDays() {
		if ( this.getDiofromdate() != null && !this.getDiofromdate().equals("null") && !this.getDiofromdate().equals("") && this.getDiotodate() != null && !this.getDiotodate().equals("null") && !this.getDiotodate().equals("")) {
			this.OSSSuspDays = this.getSuspDays();
			return OSSSuspDays;	
		} else {
			return ("");
		}
	}
	
	public void setOSSSuspDays(String OSSSuspDays) {
		this.OSSSuspDays = StringUtil.scrub(OSSSuspDays);
	}
	
	public String getDibusend() {
		return dibusend;
	}
	public void setDibusend(String dibusend) {
		this.dibusend = StringUtil.scrub(dibusend);
	}
	public String getDibusstart() {
		return dibusstart;
	}
	public void setDibusstart(String dibusstart) {
		this.dibusstart = StringUtil.scrub(dibusstart);
	}
	public String getDimotives() {
		return dimotives;
	}
	public void setDimotives(String dimotives) {
		this.dimotives = StringUtil.scrub(dimotives);
	}
	
	/**
	 * Joins the labels of the set motive flags in a fixed order with commas and no spaces, so peer
	 * attention plus other gives "Obtain peer attention,Other", and no flags gives "". The result
	 * replaces dimotives; getDataTM does not call this, so it has to run after the flags are set
	 * and before the map is built.
	 */
	public void parseDimotives() {
	  
	  String motives = "";
	  boolean addComma = false;
	  
	  if (this.isIsPeerAttention()) {
	    if (addComma) {
		  motives += ",Obtain peer attention";
		} else {
		  motives += "Obtain peer attention";
		}
	  	addComma = true;
	  }//isIsPeerAttention
	  
	  if (this.isIsObtainItems()) {
	  	if (addComma) {
		  motives += ",Obtain Items/activities";
		} else {
		  motives += "Obtain Items/activities";
		}
	  	addComma = true;
	  }//isIsObtainItems
	  
	  if (this.isIsAvoidAdult()) {
	  	if (addComma) {
		  motives += ",Avoid Adult";
		} else {
		  motives += "Avoid Adult";
		}
	  	addComma = true;
	  }//isIsAvoidAdult
	  
	  if (this.isIsDontKnow()) {
	  	if (addComma) {
		  motives += ",Don`t Know";
		} else {
		  motives += "Don`t Know";
		}
	  	addComma = true;
	  }//isIsDontKnow
	  
	  if (this.isIsAdultAttention()) {
	  	if (addComma) {
		  motives += ",Obtain adult attention";
		} else {
		  motives += "Obtain adult attention";
		}
	  	addComma = true;
	  }//isIsAdultAttention
	  
	  if (this.isIsAvoidPeers()) {
	  	if (addComma) {
		  motives += ",Avoid Peer(s)";
		} else {
		  motives += "Avoid Peer(s)";
		}
	  	addComma = true;
	  }//isIsAvoidPeers
	  
	  if (this.isIsAvoidTask()) {
	  	if (addComma) {
		  motives += ",Avoid task or activity";
		} else {
		  motives += "Avoid task or activity";
		}
	  	addComma = true;
	  }//isIsAvoidTask
	  
	  if (this.isIsOther()) {
	  	if (addComma) {
		  motives += ",Other";
		} else {
		  motives += "Other";
		}
	  	addComma = true;
	  }//isIsOther
	  
	  this.setDimotives(motives);
	}
	
	
	public boolean isIsAdultAttention() {
		return isAdultAttention;
	}
	
	
	public void setIsAdultAttention(boolean isAdultAttention) {
		this.isAdultAttention = isAdultAttention;
	}
	
	
	public boolean isIsAvoidAdult() {
		return isAvoidAdult;
	}
	
	
	public void setIsAvoidAdult(boolean isAvoidAdult) {
		this.isAvoidAdult = isAvoidAdult;
	}
	
	
	public boolean isIsAvoidPeers() {
		return isAvoidPeers;
	}
	
	
	public void setIsAvoidPeers(boolean isAvoidPeers) {
		this.isAvoidPeers = isAvoidPeers;
	}

	
	public boolean isIsAvoidTask() {
		return isAvoidTask;
	}
	
	
	public void setIsAvoidTask(boolean isAvoidTask) {
		this.isAvoidTask = isAvoidTask;
	}

	
	public boolean isIsDontKnow() {
		return isDontKnow;
	}
	
	
	public void setIsDontKnow(boolean isDontKnow) {
		this.isDontKnow = isDontKnow;
	}

	
	public boolean isIsObtainItems() {
		return isObtainItems;
	}
	
	
	public void setIsObtainItems(boolean isObtainItems) {
		this.isObtainItems = isObtainItems;
	}

	
	public boolean isIsOther() {
		return isOther;
	}
	
	
	public void setIsOther(boolean isOther) {
		this.isOther = isOther;
	}
	

	
	public boolean isIsPeerAttention() {
		return isPeerAttention;
	}
	
	
	public void setIsPeerAttention(boolean isPeerAttention) {
		this.isPeerAttention = isPeerAttention;
	}


	public String getDiinvolved() {
		return diinvolved;
	}
	public void setDiinvolved(String diinvolved) {
		this.diinvolved = StringUtil.scrub(diinvolved);
	}
	
	/**
	 * Same joining as parseDiinvolved's sibling for motives: staff plus bus driver gives
	 * "Staff,Bus Driver". "None" is just another label here and can appear alongside others if its
	 * flag is set with them.
	 */
	public void parseDiinvolved() {
		
	  String involved = "";
	  boolean addComma = false;
	  
	  if (this.isIsInvolvedNone()) {
	    if (addComma) {
		  involved += ",None";
		} else {
		  involved += "None";
		}
	  	addComma = true;
	  }//isIsInvolvedNone    
	  
	  if (this.isIsInvolvedPeers()) {
	    if (addComma) {
		  involved += ",Peers";
		} else {
		  involved += "Peers";
		}
	  	addComma = true;
	  }//isInvolvedPeers
	  
	  if (this.isIsInvolvedStaff()) {
	    if (addComma) {
		  involved += ",Staff";
		} else {
		  involved += "Staff";
		}
	  	addComma = true;
	  }//isIsInvolvedStaff
	  
	  if (this.isIsInvolvedTeacher()) {
	    if (addComma) {
		  involved += ",Teacher";
		} else {
		  involved += "Teacher";
		}
	  	addComma = true;
	  }//isIsInvolvedTeacher
	  
	  
	  if (this.isIsInvolvedSubstitute()) {
	    if (addComma) {
		  involved += ",Substitute";
		} else {
		  involved += "Substitute";
		}
	  	addComma = true;
	  }//isIsInvolvedSubstitute
	  
	  if (this.isIsInvolvedBusDriver()) {
	    if (addComma) {
		  involved += ",Bus Driver";
		} else {
		  involved += "Bus Driver";
		}
	  	addComma = true;
	  }//isIsInvolvedBusDriver
	  
	  if (this.isIsInvolvedOther()) {
	    if (addComma) {
		  involved += ",Other";
		} else {
		  involved += "Other";
		}
	  	addComma = true;
	  }//isIsInvolvedOther
	  
	  this.setDiinvolved(involved);
	  
	}//end parseDiinvolved
	
	public boolean isIsInvolvedNone() {
		return isInvolvedNone;
	}
	
	public void setIsInvolvedNone(boolean isInvolvedNone) {
		this.isInvolvedNone = isInvolvedNone;
	}
	
	public boolean isIsInvolvedOther() {
		return isInvolvedOther;
	}
	
	public void setIsInvolvedOther(boolean isInvolvedOther) {
		this.isInvolvedOther = isInvolvedOther;
	}
	
	public boolean isIsInvolvedPeers() {
		return isInvolvedPeers;
	}
	
	public void setIsInvolvedPeers(boolean isInvolvedPeers) {
		this.isInvolvedPeers = isInvolvedPeers;
	}
	
	public boolean isIsInvolvedStaff() {
		return isInvolvedStaff;
	}
	
	public void setIsInvolvedStaff(boolean isInvolvedStaff) {
		this.isInvolvedStaff = isInvolvedStaff;
	}
	public boolean isIsInvolvedSubstitute() {
		return isInvolvedSubstitute;
	}
	public void setIsInvolvedSubstitute(boolean isInvolvedSubstitute) {
		this.isInvolvedSubstitute = isInvolvedSubstitute;
	}
	public boolean isIsInvolvedBusDriver() {
		return isInvolvedBusDriver;
	}
	public void setIsInvolvedBusDriver(boolean isInvolvedBusDriver) {
		this.isInvolvedBusDriver = isInvolvedBusDriver;
	}
	public boolean isIsInvolvedTeacher() {
		return isInvolvedTeacher;
	}
	public void setIsInvolvedTeacher(boolean isInvolvedTeacher) {
		this.isInvolvedTeacher = isInvolvedTeacher;
	}
	
	/**
	 * Empty birthdate is reported as null, matching the other date getters.
	 */
	public String getBirthdate() {
		if (birthdate.equals("")) {
			return null;
		} else {
			return birthdate;
		}   
		
	}
	public void setBirthdate(String birthdate) {
		this.birthdate = StringUtil.scrub(birthdate);
	}
	
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		// Stored exactly as given, without scrub.
		this.age = age;
	}
	public String getDiscomm() {
		return discomm;
	}
	public void setDiscomm(String discomm) {
		this.discomm = StringUtil.scrub(discomm);
	}
	public String getDiscommdate() {
		if (discommdate.equals("")) {
			return null;
		} else {
			return discommdate;
		}
	}	
	public void setDiscommdate(String discommdate) {
		this.discommdate = StringUtil.scrub(discommdate);
	}
	
	public String getDiscommwho() {
		return discommwho;
	}
	
	
	public void setDiscommwho(String discommwho) {
		this.discommwho = StringUtil.scrub(discommwho);
	}
	public String getOtherMotivation() {
		return otherMotivation;
	}
	public void setOtherMotivation(String otherMotivation) {
		this.otherMotivation = StringUtil.scrub(otherMotivation);
	}	
	public String getDihearingdate() {
		
		
		if (dihearingdate.equals("")) {
			return null;
		} else {
			return dihearingdate;
		}
	}	
	
	
	public void setDihearingdate(String dihearingdate) {
		this.dihearingdate = StringUtil.scrub(dihearingdate);
	}

	public String getDihearingloc() {
		return dihearingloc;
	}
	public void setDihearingloc(String dihearingloc) {
		// Location is scrubbed with a second argument of 35, unlike most text setters that use the
		// one-argument form.
		this.dihearingloc = StringUtil.scrub(dihearingloc, 35);
	}
	public String getDihearingtime() {
		return dihearingtime;
	}
	public String getDihearingtime(boolean useColon) {
		return formatTime(dihearingtime,useColon);
	}
		
	public void setDihearingtime(String dihearingtime) {
		this.dihearingtime = StringUtil.scrub(dihearingtime).replaceAll(":","");
	}
	
	/**
	 * Reads as a test but also rewrites the field: "E" is written back as "E" through
	 * setRecommendExp("true"), and any other value becomes "". setDisplayBus, setDisplayISS and
	 * setDisplayOSS call it while building their prefixes.
	 */
	public boolean getRecommendExpDisplay()
	{
	   if ( StringUtil.scrub(recommendExp).equals("E") ) {
	   	setRecommendExp("true");
	  	return true;
	  } else {
	  	setRecommendExp("false");
	  	return false;
	  }
	}
	
	public String getRecommendExp() {
		return recommendExp;
	}
	/**
	 * After this setter the field only ever holds "E" or ""; "true" and "E" map to "E", and
	 * everything else, including lowercase "e", "false" and "null", maps to "".
	 */
	public void setRecommendExp(String recommendExp) {
		String tmp = StringUtil.scrub(recommendExp);
		if (tmp.equals("") || tmp.equals("null")) {
			this.recommendExp = "";
		} else if (tmp.equals("true") || tmp.equals("E")) {
			this.recommendExp = "E";
		} else {
			this.recommendExp = "";
		}
		
	}

	/**
	 * When the incident is in the state list of other-weapon codes and a special type has been
	 * set, that special type is returned in place of weaponType; copyPage3 reads the raw
	 * weaponType field instead, to avoid copying this substitution.
	 */
	public String getWeaponType() {
		if (getIsOtherWeapon()) {
			String otherType = getOtherWeaponType();
			if (!otherType.isEmpty()) return otherType; 
		}
		return weaponType;
	}
	

	public void setWeaponType(String weaponType) {
	  
		this.weaponType = StringUtil.scrub(weaponType);
	}
	
	// Special weapon type for DIO codes
	public String getOtherWeaponType() {
		// Yields "" whenever the incident is not in that list, so copying through this getter
		// carries dioWeaponType over only for such incidents.
		return (getIsOtherWeapon() ? dioWeaponType : "");
	}
	public void setOtherWeaponType(String weaponType) {
		this.dioWeaponType = StringUtil.scrub(weaponType);
	}
	
	/**
	 * Chooses the state or standard code list, and with includeOthers false drops the matching
	 * "dio" codes first. For example, useState true and includeOthers false leaves "13" and "30",
	 * so "14" gives false and "13" gives true. Any exception is printed and answered with false.
	 */
	public boolean isWeaponCode(String code, boolean useState, boolean includeOthers)
	{
	  try {
	  	if (useState) { // State codes were used.
		  	if (includeOthers) {
		  		return stWeaponCodes.contains(code);
		  	} else {
		  		// Strip Special Weapon codes
		  		Vector tmpV = (Vector)stWeaponCodes.clone();
		  		tmpV.removeAll(dioStWeaponCodes);
		  		return tmpV.contains(code);
		  	}
	  	} else { // Standard codes
		  	if (includeOthers) {
		  		return weaponCodes.contains(code);
		  	} else {
		  		// Strip Special Weapon codes
		  		Vector tmpV = (Vector)weaponCodes.clone();
		  		tmpV.removeAll(dioWeaponCodes);
		  		return tmpV.contains(code);
		  	}
	  	}
	  } catch (Exception e) {
	    System.err.println("disciplineRecord - isWeapon: " + e.toString());
		return false;
	  }
	}//end isWeapon
	
	
	/**
	 * Always tests sisIncident against the full state list, others included, so it answers the
	 * same as getIsWeapon(true); the display methods use it to decide on the "W" prefix.
	 */
	public boolean getIsWeapon()
	{
	  return (stWeaponCodes.contains(this.getSisIncident())) ;
	}

	
	public boolean getIsWeapon(boolean includeOthers)
	{
		if (includeOthers) {
			return (stWeaponCodes.contains(this.getSisIncident()));
		} else {
			// Clone before removeAll so stWeaponCodes keeps all five codes for later calls.
			Vector tmpV = (Vector)stWeaponCodes.clone();
			tmpV.removeAll(dioStWeaponCodes);
			return tmpV.contains(this.getSisIncident());
		}
	}

	public boolean isOtherWeaponCode(String code, boolean useState)
	{
	  	if (useState) { // State codes were used.
	  		return dioStWeaponCodes.contains(code);
	  	} else { // Standard codes
	  		return dioWeaponCodes.contains(code);
	  	}
	}//end isOtherWeapon
	
	
	/**
	 * Also tests against the state list only; getWeaponType and getOtherWeaponType both depend on
	 * it.
	 */
	public boolean getIsOtherWeapon()
	{
	  return (dioStWeaponCodes.contains(this.getSisIncident())) ;
	}
	

	
	
	public void setIsWeapon(String isWeapon) {
		this.isWeapon = StringUtil.scrub(isWeapon);
	}

	public String getDiwtype1() {
		return diwtype1;
	}
	public void setDiwtype1(String diwtype1) {
		this.diwtype1 = StringUtil.scrub(diwtype1,12);
	}
	public String getDiwtype2() {
		return diwtype2;
	}
	public void setDiwtype2(String diwtype2) {
		this.diwtype2 = StringUtil.scrub(diwtype2,12);
	}
	public String getDiwtype3() {
		return diwtype3;
	}
	public void setDiwtype3(String diwtype3) {
		this.diwtype3 = StringUtil.scrub(diwtype3,12);
	}
	public String getDiwtype4() {
		return diwtype4;
	}
	public void setDiwtype4(String diwtype4) {
		this.diwtype4 = StringUtil.scrub(diwtype4,12);
	}
	public boolean isConfHeld() {
		return confHeld;
	}
	/**
	 * Turning the held flag on first clears the other two; their setters only cascade when passed
	 * true, so these false calls cannot loop back here. Passing false clears only this flag.
	 */
	public void setConfHeld(boolean confHeld) {
		if (confHeld) {
			setConfReq(false);
			setConfNotReq(false);
		}
		this.confHeld = confHeld;
	}
	public boolean isConfNotReq() {
		return confNotReq;
	}
	public void setConfNotReq(boolean confNotReq) {
		if (confNotReq) {
			setConfReq(false);
			setConfHeld(false);
		}
		this.confNotReq = confNotReq;
	}
	public boolean isConfReq() {
		return confReq;
	}
	public void setConfReq(boolean confReq) {
		if (confReq) {
			setConfNotReq(false);
			setConfHeld(false);
		}
		this.confReq = confReq;
	}
	
	
	/**
	 * Checks for null because setDiconfdate stores its argument unscrubbed, so null can reach the
	 * field.
	 */
	public String getDiconfdate() {
	    if (diconfdate != null && !diconfdate.equals("")) {
	        return diconfdate;
	    } else {
	        return null;
	    }
	}
	
	public void setDiconfdate(String diconfdate) {
		this.diconfdate = diconfdate;
	}
	
	/**
	 * Built from the three flags rather than the diconfer field, in the order requested, not
	 * requested, held; the setters keep at most one flag true, so the order only matters if that
	 * rule is bypassed.
	 */
	public String getDiconfer() {
		
		if ( isConfReq() ) {
		  return "Y";
		} else if ( isConfNotReq() ) {
	      return "N";
		} else if ( isConfHeld() ) {
	      return "H";
		}	
		return "";
	}
	
	/**
	 * Keeps the scrubbed text in diconfer, clears all three flags, then sets the one matching "Y",
	 * "N" or "H" without regard to case. For example, "h" sets confHeld so getDiconfer returns
	 * "H"; any other text leaves all three false.
	 */
	public void setDiconfer(String diconfer) {
		
	  	diconfer = StringUtil.scrub(diconfer);
		this.diconfer = diconfer;
		
		setConfReq(false);
		setConfNotReq(false);
		setConfHeld(false);
		
		if ( diconfer.equalsIgnoreCase("Y") ) {
			setConfReq(true);
		} else if ( diconfer.equalsIgnoreCase("N") ) {
			setConfNotReq(true);
		} else if ( diconfer.equalsIgnoreCase("H") ) {
			setConfHeld(true);
		}
	}
	
	
	
	public String getDiconftime() {
	  return diconftime;
	}
	
	public String getDiconftime(boolean useColon) {
	  return formatTime(diconftime,useColon);
	}
	
	public void setDiconftime(String diconftime) {
	  this.diconftime= StringUtil.scrub(diconftime).replaceAll(":","");
	}
	
	
	public String getDiconflocation() {
	  return diconflocation;
	}
	
	public void setDiconflocation(String diconflocation) {
	  this.diconflocation = StringUtil.scrub(diconflocation);
	}


    public String getDisplayBus() {
        return displayBus;
    }
    /**
     * Builds the bus display only when a bus start date exists: busDays plus "da", then "E" in
     * front when expulsion is recommended, then "W" in front of that for a weapon incident. For
     * example, days "3" with both conditions gives "WE3da".
     */
    public void setDisplayBus() {
        
        String display = "";
        
        if ( !getDibusstart().equals("")  ) {
            display += (this.getBusDays() + "da");
            if ( this.getRecommendExpDisplay() ) {
                display = ("E" + display);
            }
            if ( this.getIsWeapon() ) {
                display = ("W" + display);
            }
        } else {
            display = "";
        }
        
        this.displayBus = display;
    }
    
    public String getDisplayConf() {
        return displayConf;
    }
    
    /**
     * Reads the diconfer text field, which only setDiconfer updates; when that text is none of Y,
     * N or H, displayConf keeps whatever it held before.
     */
    public void setDisplayConf() {
        
        if ( diconfer.equalsIgnoreCase("Y") ) {
            this.displayConf = ("YES");
        } else if ( diconfer.equalsIgnoreCase("N") ) {
        	this.displayConf = ("NO");
        } else if ( diconfer.equalsIgnoreCase("H") ) {
        	this.displayConf = ("HELD");	
        }
        
    }
    
    public String getDisplayDet() {
        return displayDet;
    }
    
    /**
     * An empty detention day count gives ""; otherwise the trimmed count gets "da", so " 2" shows
     * as "2da".
     */
    public void setDisplayDet() {
        
        
        if ( this.getDetDays().equals("") ) {
            
            this.displayDet = "";
        } else {
            this.displayDet = (this.getDetDays().trim() + "da");
        }
        
    }
    
    public String getDisplayISS() {
        return displayISS;
    }
    
    /**
     * Needs a from date and a non-empty ISS day count, and that count itself requires the to date
     * as well; the "E" and "W" prefixes follow the same order as setDisplayBus, so for example
     * days "5" with a weapon incident gives "W5da".
     */
    public void setDisplayISS() {
        String display = "";
        
        if ( !StringUtil.scrub(getDifromdate()).equals("") && !StringUtil.scrub(getISSSuspDays()).equals("") ) {
            display += (this.getISSSuspDays() + "da");
            if ( this.getRecommendExpDisplay() ) {
                display = ("E" + display);
            }
            if ( this.getIsWeapon() ) {
                display = ("W" + display);
            }
        } else {
            display = "";
        }
        
        this.displayISS = display;
    }
    
    public String getDisplayOSS() {
        return displayOSS;
    }
    
    /**
     * Mirror of setDisplayISS on the out-of-school date pair and day count.
     */
    public void setDisplayOSS() {
        String display = "";
        
        if ( !StringUtil.scrub(getDiofromdate()).equals("") && !StringUtil.scrub(getOSSSuspDays()).equals("") ) {
            display += (this.getOSSSuspDays() + "da");
            if ( this.getRecommendExpDisplay() ) {
                display = ("E" + display);
            }
            if ( this.getIsWeapon() ) {
                display = ("W" + display);
            }
        } else {
            display = "";
        }
        
        this.displayOSS = display;
    }
    
    public String getDiissoss() {
        return diissoss;
    }
    
    public void setDiissoss(String diissoss) {
        this.diissoss = StringUtil.scrub(diissoss);
    }	
	
	/**
	 * Bus referrals count codes "08", "09", "10" and "15" in any of the four action slots; other
	 * referrals count "09", "10", "11" and "15". For example, a non-bus record with "08" only is
	 * false, while the same code on a bus record is true.
	 */
	public boolean hasSeriousAction() {

	  boolean isSeriousAction = false;
	  
	  if ( this.isBusRef() ) {
		  if ( getAdActCode1().equals("08") || getAdActCode2().equals("08") || getAdActCode3().equals("08") || getAdActCode4().equals("08") || getAdActCode1().equals("09") || getAdActCode2().equals("09") || getAdActCode3().equals("09") || getAdActCode4().equals("09") || getAdActCode1().equals("10") || getAdActCode2().equals("10") || getAdActCode3().equals("10") || getAdActCode4().equals("10") || getAdActCode1().equals("15") || getAdActCode2().equals("15") || getAdActCode3().equals("15") || getAdActCode4().equals("15")) {
		    isSeriousAction = true;
		  } else {
		    isSeriousAction = false;
		  }
  	  } else {//School
  	  	if (getAdActCode1().equals("09") || getAdActCode2().equals("09") || getAdActCode3().equals("09") || getAdActCode4().equals("09") 
  	  	    || getAdActCode1().equals("10") || getAdActCode2().equals("10") || getAdActCode3().equals("10") || getAdActCode4().equals("10")
  	  	    || getAdActCode1().equals("11") || getAdActCode2().equals("11") || getAdActCode3().equals("11") || getAdActCode4().equals("11")
  	  	    || getAdActCode1().equals("15") || getAdActCode2().equals("15") || getAdActCode3().equals("15") || getAdActCode4().equals("15")) {
  	  		isSeriousAction = true;
  	  	} else {
  	  		isSeriousAction = false;	
  	  	}
  	  }

	  
	  return isSeriousAction;
	  
	}

	public String getDifriend() {
		return difriend;
	}

	
	public void setDifriend(String difriend) {
		this.difriend = StringUtil.scrub(difriend);
	}

	
	public String getDifristart() {
		return difristart;
	}

	
	public void setDifristart(String difristart) {
		this.difristart = StringUtil.scrub(difristart);
	}

	
	
	public String getDimonend() {
		return dimonend;
	}

	
	public void setDimonend(String dimonend) {
		this.dimonend = StringUtil.scrub(dimonend);
	}

	
	public String getDimonstart() {
		return dimonstart;
	}

	
	public void setDimonstart(String dimonstart) {
		this.dimonstart = StringUtil.scrub(dimonstart);
	}
	
	
	public String getDisatend() {
		return disatend;
	}
	
	public void setDisatend(String disatend) {
		this.disatend = StringUtil.scrub(disatend);
	}

	
	public String getDisatstart() {
		return disatstart;
	}

	
	public void setDisatstart(String disatstart) {
		this.disatstart = StringUtil.scrub(disatstart);
	}

	
	public String getDithuend() {
		return dithuend;
	}

	
	public void setDithuend(String dithuend) {
		this.dithuend = StringUtil.scrub(dithuend);
	}

	
	public String getDithustart() {
		return dithustart;
	}

	
	public void setDithustart(String dithustart) {
		this.dithustart = StringUtil.scrub(dithustart);
	}

	
	public String getDitueend() {
		return ditueend;
	}

	
	public void setDitueend(String ditueend) {
		this.ditueend = StringUtil.scrub(ditueend);
	}

	
	public String getDituestart() {
		return dituestart;
	}

	
	public void setDituestart(String dituestart) {
		this.dituestart = StringUtil.scrub(dituestart);
	}

	public String getDiwedend() {
		return diwedend;
	}

	public void setDiwedend(String diwedend) {
		this.diwedend = StringUtil.scrub(diwedend);
	}

	public String getDiwedstart() {
		return diwedstart;
	}

	public void setDiwedstart(String diwedstart) {
		this.diwedstart = StringUtil.scrub(diwedstart);
	}

    public String getDidows() {
        return didows;
    }
    public void setDidows(String didows) {
        this.didows = StringUtil.scrub(didows);
    }
    
    public String getDidetendroom() {
        return didetendroom;
    }
    
    
    public void setDidetendroom(String didetendroom) {
        this.didetendroom = StringUtil.scrub(didetendroom);
    }
    
    
    /**
     * Bus referrals match "09" or "10" in any slot, other referrals "10" or "11"; isOSSSuspension
     * below uses "08" for bus and "09" otherwise, so the same code can mean different things
     * depending on isBusRef.
     */
    public boolean isISSSuspension() {
        
        boolean issSuspension = false;
        
        if ( this.isBusRef() ) {
            if ( getAdActCode1().equals("09") || getAdActCode2().equals("09") || getAdActCode3().equals("09") || getAdActCode4().equals("09") || getAdActCode1().equals("10") || getAdActCode2().equals("10") || getAdActCode3().equals("10") || getAdActCode4().equals("10") ) {
                issSuspension = true;
            } else {
                issSuspension = false;
            }
        } else {//School
            if (getAdActCode1().equals("10") || getAdActCode2().equals("10") || getAdActCode3().equals("10") || getAdActCode4().equals("10") 
                    || getAdActCode1().equals("11") || getAdActCode2().equals("11") || getAdActCode3().equals("11") || getAdActCode4().equals("11")) {
                issSuspension = true;;
            } else {
                issSuspension = false;	
            }
        }
        
        
        return issSuspension;
        
    }
    
    
    public boolean isOSSSuspension() {
        
        boolean ossSuspension = false;
        
        if ( this.isBusRef() ) {
            if ( getAdActCode1().equals("08") || getAdActCode2().equals("08") || getAdActCode3().equals("08") || getAdActCode4().equals("08")) {
                ossSuspension = true;
            } else {
                ossSuspension = false;
            }
        } else {//School
            if (getAdActCode1().equals("09") || getAdActCode2().equals("09") || getAdActCode3().equals("09") || getAdActCode4().equals("09")) {
                ossSuspension = true;;
            } else {
                ossSuspension = false;	
            }
        }
        
        
        return ossSuspension;
        
    }
    
    
	public String getDibully_incident() {
		return dibully_incident;
	}
	public void setDibully_incident(String dibully_incident) {
		this.dibully_incident = dibully_incident;
	}
	public String getDibully_motivation() {
		return dibully_motivation;
	}
	public void setDibully_motivation(String dibully_motivation) {
		this.dibully_motivation = dibully_motivation;
	}
	public String getDibully_subtype() {
		return getDibully_subtype(false);
	}
	
	/**
	 * Appends a space and, when asked, the description before scrubbing the whole string; without
	 * a description only the space is added before scrub.
	 */
	public String getDibully_subtype(boolean addDesc) {
		return StringUtil.scrub((dibully_subtype + " " + (addDesc ? getDibully_subtypeDesc() : "")) );
	}
	public void setDibully_subtype(String subtype) {
		// The subtype is scrubbed with a second argument of 2 when stored.
		this.dibully_subtype = StringUtil.scrub(subtype,2);
	}
	
	
	public String getDibully_subtypeDesc() {
		return dibully_subtypedesc;
	}
	
	
	public void setDibully_subtypeDesc(String subtypeDesc) {
		this.dibully_subtypedesc = StringUtil.scrub(subtypeDesc);
	}
	
	
	public String getDieventid() {
		return dieventid;
	}

	/**
	 * Parses the stored id with the class's parseInt, so a blank or non-numeric id gives 0;
	 * getDataTM writes this integer.
	 */
	public int getEventID() {
		return parseInt(dieventid);
	}
	
	public void setDieventid(String dieventid) {
		this.dieventid = dieventid;
	}
	public String getDievidence() {
		return StringUtil.scrub(dievidence);
	}
	public void setDievidence(String dievidence) {
		this.dievidence = dievidence;
	}
    public String getDiwitnesslist() {
        return diwitnesslist;
    }
    public void setDiwitnesslist(String diwitnesslist) {
        this.diwitnesslist = diwitnesslist;
    }
    

    
    public String getDihatebias() {
        return StringUtil.scrub(dihatebias);
    }
    public void setDihatebias(String dihatebias) {
        this.dihatebias = dihatebias;
    }
    
    public String getDihatebiasdesc() {
        return StringUtil.scrub(dihatebiasdesc);
    }
    public void setDihatebiasdesc(String dihatebiasdesc) {
        this.dihatebiasdesc = dihatebiasdesc;
    }
    
    
    public Date getDimanhearing() {
        return dimanhearing;
    }
    
    public void setDimanhearing(Date dimanhearing) {
        this.dimanhearing = dimanhearing;
    }


    public int getDiminremoved() {
        return diminremoved;
    }
    
    
    public void setDiminremoved(int diminremoved) {
        this.diminremoved = diminremoved;
    }
    
    /**
     * Any parse failure, including null or non-digit text after scrub, sets the count to 0 rather
     * than leaving the old value.
     */
    public void setDiminremoved(String diminremoved) {
        try {
            this.diminremoved = Integer.parseInt(StringUtil.scrub(diminremoved));
        } catch (Exception e) {
            this.diminremoved = 0;
        }
    }
    
    /**
     * Scrubbed with a second argument of 2 on the way out, not when stored.
     */
    public String getDiperptype() {
		return StringUtil.scrub(diperptype,2);
	}
	
	
	public void setDiperptype(String diperptype) {
		this.diperptype = diperptype;
	}
	
	
	public String getDiperptypedesc() {
		return StringUtil.scrub(diperptypedesc);
	}
	
	
	public void setDiperptypedesc(String diperptypedesc) {
		this.diperptypedesc = diperptypedesc;
	}
	
	
	public String getTimeCode() {
		return StringUtil.scrub(timecode);
	}
	
	
	public void setTimeCode(String timecode) {
		this.timecode = timecode;
	}
	
	
	public boolean getMedTreatment() {
		return medtreatment;
	}
	
	
	public void setMedTreatment(boolean medtreatment) {
		this.medtreatment = medtreatment;
	}
	
	
	public String getDiinjury() {
		return StringUtil.scrub(diinjury);
	}
	
	
	public void setDiinjury(String diinjury) {
		this.diinjury = diinjury;
	}
	
	
	public String getDiinjurydesc() {
		return StringUtil.scrub(diinjurydesc);
	}
	
	
	public void setDiinjurydesc(String diinjurydesc) {
		this.diinjurydesc = diinjurydesc;
	}
	
	
	public boolean getThirdPartyCP() {
		return thirdpartycp;
	}
	
	
	public void setThirdPartyCP(boolean thirdpartycp) {
		this.thirdpartycp = thirdpartycp;
	}
	
    
    public boolean isAlcoholRelated() {
        return isalcoholrelated;
    }
    
    
    public void setAlcoholRelated(boolean isalcoholrelated) {
        this.isalcoholrelated = isalcoholrelated;
    }
    
    
    public boolean isDisabilityRelated() {
        return isdisabilityrel;
    }
    
    
    public void setDisabilityRelated(boolean isdisabilityrel) {
        this.isdisabilityrel = isdisabilityrel;
    }
    
    
    public boolean isDrugRelated() {
        return isdrugrelated;
    }
    
    
    public void setDrugRelated(boolean isdrugrelated) {
        this.isdrugrelated = isdrugrelated;
    }
    
    
    public boolean isGangRelated() {
        return isgangrelated;
    }
    
    
    public void setGangRelated(boolean isgangrelated) {
        this.isgangrelated = isgangrelated;
    }

    /**
     * Each dichar getter scrubs with a second argument of 10 on read; the setters store the raw
     * argument. setDetDays(String) writes dichar9 through this path.
     */
    public String getDichar0()
    {
      return StringUtil.scrub(dichar0,10);
    }
    
    public void setDichar0(String dichar0)
    {
      this.dichar0 = dichar0;
    }
    
    public String getDichar1()
    {
      return StringUtil.scrub(dichar1,10);
    }
    
    public void setDichar1(String dichar1)
    {
      this.dichar1 = dichar1;
    }
    
    public String getDichar2()
    {
      return StringUtil.scrub(dichar2,10);
    }
    
    public void setDichar2(String dichar2)
    {
      this.dichar2 = dichar2;
    }
    
    public String getDichar3()
    {
      return StringUtil.scrub(dichar3,10);
    }
    
    public void setDichar3(String dichar3)
    {
      this.dichar3 = dichar3;
    }
    
    public String getDichar4()
    {
      return StringUtil.scrub(dichar4,10);
    }
    
    public void setDichar4(String dichar4)
    {
      this.dichar4 = dichar4;
    }
    
    public String getDichar5()
    {
      return StringUtil.scrub(dichar5,10);
    }
    
    public void setDichar5(String dichar5)
    {
      this.dichar5 = dichar5;
    }
    
    public String getDichar6()
    {
      return StringUtil.scrub(dichar6,10);
    }
    
    public void setDichar6(String dichar6)
    {
      this.dichar6 = dichar6;
    }
    
    public String getDichar7()
    {
      return StringUtil.scrub(dichar7,10);
    }
    
    public void setDichar7(String dichar7)
    {
      this.dichar7 = dichar7;
    }
    
    public String getDichar8()
    {
      return StringUtil.scrub(dichar8,10);
    }
    
    public void setDichar8(String dichar8)
    {
      this.dichar8 = dichar8;
    }
    
    public String getDichar9()
    {
      return StringUtil.scrub(dichar9,10);
    }
    
    public void setDichar9(String dichar9)
    {
      this.dichar9 = dichar9;
    }
    
	public float getDifloat0() {
		return difloat0;
	}
	
	
	public void setDifloat0(float difloat0) {
		this.difloat0 = difloat0;
	}
	
	
	public float getDifloat1() {
		return difloat1;
	}
	
	
	public void setDifloat1(float difloat1) {
		this.difloat1 = difloat1;
	}
	
	
	public float getDifloat2() {
		return difloat2;
	}
	
	
	public void setDifloat2(float difloat2) {
		this.difloat2 = difloat2;
	}
	
	
	public float getDifloat3() {
		return difloat3;
	}
	
	
	public void setDifloat3(float difloat3) {
		this.difloat3 = difloat3;
	}
	
	
	public float getDifloat4() {
		return difloat4;
	}
	
	
	public void setDifloat4(float difloat4) {
		this.difloat4 = difloat4;
	}
	
	
	public float getDifloat5() {
		return difloat5;
	}
	
	
	public void setDifloat5(float difloat5) {
		this.difloat5 = difloat5;
	}
	
	
	public float getDifloat6() {
		return difloat6;
	}
	
	
	public void setDifloat6(float difloat6) {
		this.difloat6 = difloat6;
	}
	
	
	public float getDifloat7() {
		return difloat7;
	}
	
	
	public void setDifloat7(float difloat7) {
		this.difloat7 = difloat7;
	}
	
	
	public float getDifloat8() {
		return difloat8;
	}
	
	
	public void setDifloat8(float difloat8) {
		this.difloat8 = difloat8;
	}
	
	
	public float getDifloat9() {
		return difloat9;
	}
	
	
	public void setDifloat9(float difloat9) {
		this.difloat9 = difloat9;
	}
	
	 /**
	  * The tracking getters and setters store and return their values as given, with no scrub;
	  * getDataTM converts the two dates to Timestamp.
	  */
	 public Date getDichangedate() {
	  return changedate;
	}
	
	
	public void setDichangedate(Date changedate) {
	  this.changedate = changedate;
	}
	
	
	public String getDichangeip() {
	  return changeip;
	}
	
	
	public void setDichangeip(String changeip) {
	  this.changeip = changeip;
	}
	
	
	public String getDichangeversion() {
	  return changeversion;
	}
	
	
	public void setDichangeversion(String changeversion) {
	  this.changeversion = changeversion;
	}
	
	
	public String getDichangewho() {
	  return changewho;
	}
	
	
	public void setDichangewho(String changewho) {
	  this.changewho = changewho;
	}
	
	
	public Date getDicreatedate() {
	  return createdate;
	}
	
	
	public void setDicreatedate(Date createdate) {
	  this.createdate = createdate;
	}
	
	
	public String getDicreateip() {
	  return createip;
	}
	
	
	public void setDicreateip(String createip) {
	  this.createip = createip;
	}
	
	
	public String getDicreateversion() {
	  return createversion;
	}
	
	
	public void setDicreateversion(String createversion) {
	  this.createversion = createversion;
	}
	
	
	public String getDicreatewho() {
	  return createwho;
	}
	
	
	public void setDicreatewho(String createwho) {
	  this.createwho = createwho;
	}
	
	
	/**
	 * These three flags are plain markers that copyAll clears on the receiving record.
	 */
	public boolean isDelete() {
		return delete;
	}
	
	
	public void setIsDelete(boolean delete) {
		this.delete = delete;
	}
	
	
	public boolean isInsert() {
		return insert;
	}
	
	
	public void setIsInsert(boolean insert) {
		this.insert = insert;
	}
	
	
	public boolean isUpdate() {
		return update;
	}
	
	
	public void setIsUpdate(boolean update) {
		this.update = update;
	}
	
	/**
	 * Stored raw and scrubbed on read.
	 */
	public void setDiagencies(String agencies)
	{
	  diagencies = agencies;
	}
	
	public String getDiagencies()
	{
	  return StringUtil.scrub(diagencies);
	}
	
	/**
	 * @return Returns the diadaltsite.
	 */
	public String getDiadaltsite() {
		return diadaltsite;
	}
	/**
	 * @param diadaltsite The diadaltsite to set.
	 */
	public void setDiadaltsite(String diadaltsite) {
		this.diadaltsite = diadaltsite;
	}
	/**
	 * @return Returns the diexaltsite.
	 */
	public String getDiexaltsite() {
		return diexaltsite;
	}
	/**
	 * @param diexaltsite The diexaltsite to set.
	 */
	public void setDiexaltsite(String diexaltsite) {
		this.diexaltsite = diexaltsite;
	}
	
	public String getDiuuid() {
		return diuuid;
	}

	public void setDiuuid(String diuuid) {
		this.diuuid = StringUtil.scrub(diuuid);
	}

	
	/**
	 * Strips colons, scrubs with a second argument of 4, left-pads with zeros to four characters,
	 * and with useColon inserts a colon after the first two. For example, "9:30" becomes "930",
	 * then "0930", then "09:30". A null time throws on replaceAll and the catch returns that null
	 * unchanged.
	 */
	public String formatTime(String time, boolean useColon) {
		
		String tmpTime = time;
		
		try {
			tmpTime = StringUtil.scrub(tmpTime.replaceAll(":",""),4);
			int size = tmpTime.length();
			
			// Each pass prepends one zero, so a three-character "930" gets exactly one; four or
			// more characters are left alone.
			for ( int c = size; c < 4; c++ ) {
				tmpTime = ("0" + tmpTime);
			}//Make sure there are four digits reprensted in the string!
			
			if ( useColon ) {
				tmpTime = tmpTime.substring(0,2) + ":" + tmpTime.substring(2); 
			}
						
			return (tmpTime);
			
		} catch ( Exception e ) {
			return (time);
		}
		
	}//formatTime
	
	
	
	
	
	/**
	 * True only when some teacher action code is "06" and all four administrative action codes are
	 * empty after scrub. For example, tacode2 "06" with no action codes gives true; adding any
	 * action code makes it false. Whenever this is true, isMajor is also true.
	 */
	public boolean isNotifyRef() {
		
		try {
			
			String act1  = StringUtil.scrub(this.getAdActCode1());
			String act2  = StringUtil.scrub(this.getAdActCode2());
			String act3  = StringUtil.scrub(this.getAdActCode3());
			String act4  = StringUtil.scrub(this.getAdActCode4());
			String tAct1 = StringUtil.scrub(this.getTacode1());
			String tAct2 = StringUtil.scrub(this.getTacode2());
			String tAct3 = StringUtil.scrub(this.getTacode3());
			String tAct4 = StringUtil.scrub(this.getTacode4());
			
			return ((tAct1.equals("06") || tAct2.equals("06") || tAct3.equals("06") || tAct4.equals("06")) 
				   && (act1.equals("") && act2.equals("") && act3.equals("") && act4.equals(""))
				   );
		} catch ( Exception e ) {
			return (false);
		}
		
	}
	
	
	/**
	 * Builds a fresh record and fills it through copyAll; any exception during copying makes the
	 * result null, so callers must check for it.
	 */
	public disciplineRecord getCopy() {
		
		try {
			disciplineRecord tmp = new disciplineRecord();
			tmp.copyAll(this);
			return (tmp);
		} catch ( Exception e ) {
			return (null);
		}
		
	}//getCopy
	
	
	/**
	 * The order matters: copyPage3 writes dichar9 and didetenddays through setDetDays, and
	 * copyCharInfo later overwrites dichar9 with the master's own value; copyPage4 then recomputes
	 * the expulsion flags from the copied action code. Record number and uuid are set last, and
	 * the pending flags are cleared.
	 */
	public void copyAll(disciplineRecord masterRecord) {
		
		copyEventInfo(masterRecord);
		copyCorPunishInfo(masterRecord);
		copyPage1(masterRecord,true);
		copyPage2(masterRecord);
		copyPage3(masterRecord);
		copyPage4(masterRecord);
		copyPage5(masterRecord);
		copyTrackingInfo(masterRecord);
		copyCharInfo(masterRecord);
		copyFloatInfo(masterRecord);
		setRecnum(masterRecord.getRecnum());
		setDiuuid(masterRecord.getDiuuid());
		setIsUpdate(false);
		setIsDelete(false);
		setIsInsert(false);

	}//end - copyAll
	
	
	/**
	 * Every value passes back through its setter, so it is scrubbed again on the receiving record;
	 * getters that return null for empty values hand that null to the setter.
	 */
	public void copyStuInfo(disciplineRecord masterRecord) {
		
		//Demo info
		setOriginalSidno(masterRecord.getOriginalSidno());
		setOriginalRefno(masterRecord.getOriginalRefno());
		setOriginalRefDate(masterRecord.getOriginalRefDate());
		setOriginalDistrict(masterRecord.getOriginalDistrict());
		setOriginalSchool(masterRecord.getOriginalSchool());
		setState(masterRecord.getState());
		
		setRefNum(masterRecord.getRefNum());
		setFirstName(masterRecord.getFirstName());
		setLastName(masterRecord.getLastName());
		setMidName(masterRecord.getMidName());
		setSidno(masterRecord.getSidno());
		setGrade(masterRecord.getGrade());
		setPhAreaCode(masterRecord.getPhAreaCode());
		setPhoneNum(masterRecord.getPhoneNum());
		setSthphone(masterRecord.getSthphone());
		setSthphone1(masterRecord.getSthphone1());
		setBirthdate(masterRecord.getBirthdate());
		setAge(masterRecord.getAge());
		setDiperptype(masterRecord.getDiperptype());

	}//end - copyStuInfo
	
	
	/**
	 * Passing false copies the staff, location and incident details while leaving the receiving
	 * record's own student fields in place.
	 */
	public void copyPage1(disciplineRecord masterRecord, boolean includeStuInfo) {
		
		//Demo info
		if (includeStuInfo) this.copyStuInfo(masterRecord);
		
		setStaffFirstName(masterRecord.getStaffFirstName());
		setStaffLastName(masterRecord.getStaffLastName());
		setStaffID(masterRecord.getStaffID());
		setRoomNum(masterRecord.getRoomNum());
		setDistrict(masterRecord.getDistrict());
		setSchool(masterRecord.getSchool());
		setPrincipal(masterRecord.getPrincipal());
		setTime(masterRecord.getTime());
		setTimeCode(masterRecord.getTimeCode());
		setLocation(masterRecord.getLocation());
		setLocationDesc(masterRecord.getLocationDesc());
		setRefDate(masterRecord.getRefDate());
		setIncCode1(masterRecord.getIncCode1());
		setIncCode2(masterRecord.getIncCode2());
		setIncCode3(masterRecord.getIncCode3());
		setIncCode4(masterRecord.getIncCode4());
		setIncDesc1(masterRecord.getIncDesc1());
		setIncDesc2(masterRecord.getIncDesc2());
		setIncDesc3(masterRecord.getIncDesc3());
		setIncDesc4(masterRecord.getIncDesc4());
		setDiwtype1(masterRecord.getDiwtype1());
		setDiwtype2(masterRecord.getDiwtype2());
		setDiwtype3(masterRecord.getDiwtype3());
		setDiwtype4(masterRecord.getDiwtype4());
		setRemarks(masterRecord.getRemarks());
		// getIsBus returns "Y" or "N", which setIsBus passes through unchanged, so the bus flag
		// survives the copy.
		setIsBus(masterRecord.getIsBus());
		
	}//end - copyPage1
	
	
	public void copyPage2(disciplineRecord masterRecord) {
		
		//Teacher info
		setTacode1(masterRecord.getTacode1());
		setTacode2(masterRecord.getTacode2());
		setTacode3(masterRecord.getTacode3());
		setTacode4(masterRecord.getTacode4());
		setTadesc1(masterRecord.getTadesc1());
		setTadesc2(masterRecord.getTadesc2());
		setTadesc3(masterRecord.getTadesc3());
		setTadesc4(masterRecord.getTadesc4());
		setContactType(masterRecord.getContactType());
		setContactDate(masterRecord.getContactDate());
		setTeaComments(masterRecord.getTeaComments());
		setTeaDate(masterRecord.getTeaDate());
		
		//motivations
		setDimotives(masterRecord.getDimotives());
		setIsPeerAttention(masterRecord.isIsPeerAttention());//Obtain peer attention
		setIsObtainItems(masterRecord.isIsObtainItems());//Obtain Items/activites
		setIsAvoidAdult(masterRecord.isIsAvoidAdult());//Avoid adult 
		setIsDontKnow(masterRecord.isIsDontKnow());//None don't know
		setIsAdultAttention(masterRecord.isIsAdultAttention());//Obtain adult attention
		setIsAvoidPeers(masterRecord.isIsAvoidPeers());//Avoid peer(s)
		setIsAvoidTask(masterRecord.isIsAvoidTask());//Avoid task or activity
		setIsOther(masterRecord.isIsOther());//Other
		setOtherMotivation(masterRecord.getOtherMotivation());
		
		//Involved 
		setDiinvolved(masterRecord.getDiinvolved());
		setIsInvolvedNone(masterRecord.isIsInvolvedNone());
		setIsInvolvedPeers(masterRecord.isIsInvolvedPeers());
		setIsInvolvedStaff(masterRecord.isIsInvolvedStaff());
		setIsInvolvedTeacher(masterRecord.isIsInvolvedTeacher());
		setIsInvolvedSubstitute(masterRecord.isIsInvolvedSubstitute());
		setIsInvolvedBusDriver(masterRecord.isIsInvolvedBusDriver());
		setIsInvolvedOther(masterRecord.isIsInvolvedOther());
		
	}//end - copyPage2
	
	
	public void copyPage3(disciplineRecord masterRecord) {
		
		
		setConDays(masterRecord.getConDays());
		// Besides detDays this also writes didetenddays and dichar9 on the receiving record;
		// setDidetenddays further down then replaces didetenddays with the master's stored value.
		setDetDays(masterRecord.getDetDays());
		setDidetendto(masterRecord.getDidetendto());
		setDidetendfrom(masterRecord.getDidetendfrom());
		setSuspDays(masterRecord.getSuspDays());
		setBusDays(masterRecord.getBusDays());
		setPointsLost(masterRecord.getPointsLost());
		setPointsEarned(masterRecord.getPointsEarned());
		setAdActCode1(masterRecord.getAdActCode1());
		setAdActCode2(masterRecord.getAdActCode2());
		setAdActCode3(masterRecord.getAdActCode3());
		setAdActCode4(masterRecord.getAdActCode4());
		setAdActDesc1(masterRecord.getAdActDesc1());
		setAdActDesc2(masterRecord.getAdActDesc2());
		setAdActDesc3(masterRecord.getAdActDesc3());
		setAdActDesc4(masterRecord.getAdActDesc4());
		setAdActDate1(masterRecord.getAdActDate1());
		setAdActDate2(masterRecord.getAdActDate2());
		setAdActDate3(masterRecord.getAdActDate3());
		setAdActDate4(masterRecord.getAdActDate4());
		setAdmComments(masterRecord.getAdmComments());
		setDiscSignDate(masterRecord.getDiscSignDate());
		setDisciplinarian(masterRecord.getDisciplinarian());
		setDisciplinarianID(masterRecord.getDisciplinarianID());
		setSisIncident(masterRecord.getSisIncident());
		setDifromdate(masterRecord.getDifromdate());
		setDitodate(masterRecord.getDitodate());
		setDiofromdate(masterRecord.getDiofromdate());
		setDiotodate(masterRecord.getDiotodate());
		setRecommendExp(masterRecord.getRecommendExp());
		// The master's getters derive these day counts from suspDays and its date pairs, so the
		// copy stores those derived values; the copy's own getters recompute them again on read.
		setOSSSuspDays(masterRecord.getOSSSuspDays());
		setISSSuspDays(masterRecord.getISSSuspDays());
		setDibusstart(masterRecord.getDibusstart());
		setDibusend(masterRecord.getDibusend());
		// Reads the master's fields directly because getWeaponType may return the special type
		// instead of weaponType, and that type is copied separately just below.
		this.setIsWeapon(masterRecord.isWeapon);
		setWeaponType(masterRecord.weaponType);
		setOtherWeaponType(masterRecord.getOtherWeaponType());
		// setDiconfer fills both the diconfer text, which setDisplayConf reads, and the flags; the
		// three flag setters that follow then apply the master's flags, which agree as long as the
		// master holds at most one true.
		setDiconfer(masterRecord.getDiconfer());
		setConfReq(masterRecord.isConfReq());
		setConfNotReq(masterRecord.isConfNotReq());
		setConfHeld(masterRecord.isConfHeld());
		setDiconfdate(masterRecord.getDiconfdate());
		setDiconftime(masterRecord.getDiconftime());
		setDiconflocation(masterRecord.getDiconflocation());
		setDiagencies(masterRecord.getDiagencies());
		setMedTreatment(masterRecord.getMedTreatment());
		setDiinjury(masterRecord.getDiinjury());
		setDiinjurydesc(masterRecord.getDiinjurydesc());
		setDrugRelated(masterRecord.isDrugRelated());
		setAlcoholRelated(masterRecord.isAlcoholRelated());
		setGangRelated(masterRecord.isGangRelated());
		setDihatebias(masterRecord.getDihatebias());
		setDihatebiasdesc(masterRecord.getDihatebiasdesc());
		// The display setters run only after every input they read has been copied: bus dates and
		// days, suspension dates and days, recommended expulsion, incident code and conference
		// text.
		setDisplayConf();
		setDisplayDet();
		setDisplayISS();
		setDisplayOSS();
		setDisplayBus();
		setZeroTol(masterRecord.isZeroTol());
        setDidetenddays(masterRecord.getDidetenddays());
        setDimonstart(masterRecord.getDimonstart());
        setDimonend(masterRecord.getDimonend());
        setDituestart(masterRecord.getDituestart());
        setDitueend(masterRecord.getDitueend());
        setDiwedstart(masterRecord.getDiwedstart());
        setDiwedend(masterRecord.getDiwedend());
        setDithustart(masterRecord.getDithustart());
        setDithuend(masterRecord.getDithuend());
        setDifristart(masterRecord.getDifristart());
        setDifriend(masterRecord.getDifriend());
        setDisatstart(masterRecord.getDisatstart());
        setDisatend(masterRecord.getDisatend());
        setDidows(masterRecord.getDidows());
        setDidetendroom(masterRecord.getDidetendroom());
        setDiissoss(masterRecord.getDiissoss());
		
	}//end - copyPage3
	
	
	public void copyPage4(disciplineRecord masterRecord) {
		
		//Hearing information
		
		setDiminremoved(masterRecord.getDiminremoved());
		setThirdPartyCP(masterRecord.getThirdPartyCP());
		setDisabilityRelated(masterRecord.isDisabilityRelated());
		setDimanhearing(masterRecord.getDimanhearing());
		setSisAction(masterRecord.getSisAction());
		setSisIncident(masterRecord.getSisIncident());
		setHearingComments(masterRecord.getHearingComments());
		setExpStartDate(masterRecord.getExpStartDate());
		setExpEndDate(masterRecord.getExpEndDate());
	    setExpDays(masterRecord.getExpDays());
		setDihearingdate(masterRecord.getDihearingdate());
		setDihearingtime(masterRecord.getDihearingtime());
		setDihearingloc(masterRecord.getDihearingloc());
		// The flags are recomputed from the copied action code rather than copied one by one.
		setExpFlags();
		
	}//end - copyPage 4
	
	
	public void copyPage5(disciplineRecord masterRecord) {
		
		//Staff comments
		setDiscomm(masterRecord.getDiscomm());
		setDiscommdate(masterRecord.getDiscommdate());
		setDiscommwho(masterRecord.getDiscommwho());
		
	}//end - copyPage5
	
	
	public void copyEventInfo(disciplineRecord masterRecord) {
		
		setDieventid(masterRecord.getDieventid());
		setDibully_incident(masterRecord.getDibully_incident());
	    setDibully_motivation(masterRecord.getDibully_motivation());
	    setDibully_subtype(masterRecord.getDibully_subtype());
	    setDibully_subtypeDesc(masterRecord.getDibully_subtypeDesc());
	    setDievidence(masterRecord.getDievidence());
	    setDiwitnesslist(masterRecord.getDiwitnesslist());
	    
	}//end - copyEventInfo
	
	
	public void copyCorPunishInfo(disciplineRecord masterRecord) {
		
		setDicpstaffName(masterRecord.getDicpstaffName());
		setDicpstaffID(masterRecord.getDicpstaffID());
		setDicptitle(masterRecord.getDicptitle());
		setDicpdate(masterRecord.getDicpdate());
		
	}//end - copyCorPunishInfo
	
	
	public void copyCharInfo(disciplineRecord masterRecord) {
		
		setDichar0(masterRecord.getDichar0());
	    setDichar1(masterRecord.getDichar1());
	    setDichar2(masterRecord.getDichar2());
	    setDichar3(masterRecord.getDichar3());
	    setDichar4(masterRecord.getDichar4());
	    setDichar5(masterRecord.getDichar5());
	    setDichar6(masterRecord.getDichar6());
	    setDichar7(masterRecord.getDichar7());
	    setDichar8(masterRecord.getDichar8());
	    setDichar9(masterRecord.getDichar9());
		
	}//end - copyCharInfo
	
	
	public void copyFloatInfo(disciplineRecord masterRecord) {
		
		setDifloat0(masterRecord.getDifloat0());
	    setDifloat1(masterRecord.getDifloat1());
	    setDifloat2(masterRecord.getDifloat2());
	    setDifloat3(masterRecord.getDifloat3());
	    setDifloat4(masterRecord.getDifloat4());
	    setDifloat5(masterRecord.getDifloat5());
	    setDifloat6(masterRecord.getDifloat6());
	    setDifloat7(masterRecord.getDifloat7());
	    setDifloat8(masterRecord.getDifloat8());
	    setDifloat9(masterRecord.getDifloat9());
		
	}//end - copyFloatInfo
	
	
	public void copyTrackingInfo(disciplineRecord masterRecord) {
		
		setDicreatewho(masterRecord.getDicreatewho());
		setDicreatedate(masterRecord.getDicreatedate());
		setDicreateversion(masterRecord.getDicreateversion());
		setDicreateip(masterRecord.getDicreateip());
		setDichangewho(masterRecord.getDichangewho());
		setDichangedate(masterRecord.getDichangedate());
		setDichangeversion(masterRecord.getDichangeversion());
		setDichangeip(masterRecord.getDichangeip());
		
	}//end - copyTrackingInfo
	
	//Convert date from DateTime to TimeStamp
	private Timestamp getTimestamp(Date date) {
		try {
			return (new Timestamp(date.getTime()));
		} catch (Exception e) {
			return null;
		}
	}//End - getTimestamp();
	
	
	/**
	 * Null or blank text gives 0, surrounding spaces are trimmed, and anything Integer.parseInt
	 * rejects, such as "1.5", "abc" or a value beyond int range, also gives 0. For example, " 12 "
	 * gives 12.
	 */
	private int parseInt(String value) {
		try {
			//convert to int only if a string is present, else return 0 (zero).
			return ((value == null) ? 0 : ((value = value.trim()).isEmpty() ? 0 : Integer.parseInt(value)));
		}
		catch (Exception e) {
			return (0);
		}
	}//parseInt
	
	
	
	/**
	 * Compacts the four incident slots so the filled ones come first, moving each code's
	 * description and weapon type with it. For example, codes ["", X, "", Y] become [X, Y, "",
	 * ""]. A slot counts as filled only by its code, so a description or weapon type left in a
	 * slot with an empty code is dropped. Exceptions are printed and the slots may then be partly
	 * shifted.
	 */
	public void shiftIncidents() {
		try {
			
			Vector tmp = new Vector();
			Vector tmpDesc = new Vector();
			Vector tmpWeapon   = new Vector();
			
			if (!this.getIncCode1().isEmpty()) {
				tmp.add(this.getIncCode1());
				tmpDesc.add(this.getIncDesc1());
				tmpWeapon.add(this.getDiwtype1());
			}
			
			if (!this.getIncCode2().isEmpty()) {
				tmp.add(this.getIncCode2());
				tmpDesc.add(this.getIncDesc2());
				tmpWeapon.add(this.getDiwtype2());
			}
			
			if (!this.getIncCode3().isEmpty()) {
				tmp.add(this.getIncCode3());
				tmpDesc.add(this.getIncDesc3());
				tmpWeapon.add(this.getDiwtype3());
			}//end -
		
			if (!this.getIncCode4().isEmpty()) {
				tmp.add(this.getIncCode4()); 
				tmpDesc.add(this.getIncDesc4()); 
				tmpWeapon.add(this.getDiwtype4());
			}//end - 
			
			//Shift
			String val    = "";
			String desc   = "";
			String weapon = "";
			
			// Runs all four positions even when fewer incidents were collected, so the trailing
			// slots are written back empty.
			for (int i = 0; i < 4; i++) {
				
				//Set both these to nothing
				val    ="";
				desc   ="";
				weapon ="";
				
				if (i < tmp.size()) {
					
					val    = tmp.get(i).toString();
					desc   = tmpDesc.get(i).toString();
					weapon = tmpWeapon.get(i).toString();
					
				}
				
				switch(i) {
					case (0): {
						this.setIncCode1(val); 
						this.setIncDesc1(desc);
						this.setDiwtype1(weapon);
						break;
					}
					case (1): {
						this.setIncCode2(val);
						this.setIncDesc2(desc);
						this.setDiwtype2(weapon);
						break;
					}
					case (2): {
						this.setIncCode3(val);
						this.setIncDesc3(desc);
						this.setDiwtype3(weapon);
						break;
					}
					case (3): {
						this.setIncCode4(val);
						this.setIncDesc4(desc);
						this.setDiwtype4(weapon);
						break;
					}
				}//End switch.
				
				//Set both these to nothing
				val    = null;
				desc   = null;
				weapon = null;
				
			}//end - for
			
			
			//Done..Do cleanup....
			tmp      = null;
			tmpDesc  = null;
			tmpWeapon= null;
			
			
		}//end - try
		catch (Exception e) {
			e.printStackTrace();
		}
	}//End - shiftIncidents();
    
    /**
     * Inserts an action at zero-based row, pushing each later action down one slot and stopping as
     * soon as an empty slot absorbs the push. For example, slots [A, B, C, ""] with row 1 become
     * [A, N, B, C]. A row of 4 or more changes nothing. Exceptions are printed rather than thrown.
     */
    public void insertActAt(String act, String actDesc, String actDate, int row) {
        try {
      
      boolean addToComments = false;
        
        String prevAct = act;
        String prevDesc= actDesc;
        String prevDate= actDate;
        String curAct  = "";
        String curDesc = "";
        String curDate = "";
        
        for (int r = row; r < 4; r++) {
            
            curAct  = prevAct;
            curDesc = prevDesc;
            curDate = prevDate;
            
            switch(r) {
                case 0: {
                    prevAct  = this.getAdActCode1();
                    prevDesc = this.getAdActDesc1();
                    prevDate = this.getAdActDate1();
                    this.setAdActCode1(curAct);
                    this.setAdActDesc1(curDesc);
                    this.setAdActDate1(curDate);
                    break;
                }
                
                case 1: {
                    prevAct  = this.getAdActCode2();
                    prevDesc = this.getAdActDesc2();
                    prevDate = this.getAdActDate2();
                    this.setAdActCode2(curAct);
                    this.setAdActDesc2(curDesc);
                    this.setAdActDate2(curDate);
                    break;
                }
                
                case 2: {
              
                    prevAct  = this.getAdActCode3();
                    prevDesc = this.getAdActDesc3();
                    prevDate = this.getAdActDate3();
                    this.setAdActCode3(curAct);
                    this.setAdActDesc3(curDesc);
                    this.setAdActDate3(curDate);
                    break;
                }
                
                case 3: {
              
                    prevAct  = this.getAdActCode4();
                    prevDesc = this.getAdActDesc4();
                    prevDate = this.getAdActDate4();
                    this.setAdActCode4(curAct);
                    this.setAdActDesc4(curDesc);
                    this.setAdActDate4(curDate);
          // Reaching the fourth slot means its old contents are about to be pushed out; the empty
          // check below cancels that when the slot was already empty.
          addToComments = true;
                    break;
                }
                
            }//End switch
        
            // Once the displaced entry is empty there is nothing left to move, so the loop stops
            // and nothing is written to the comments.
            if ( (prevAct.isEmpty() && prevDesc.isEmpty() && prevDate.isEmpty()) ) {
                addToComments = false;
                break;
            }
        
        }//end - for
        
        // An action pushed out of the fourth slot is kept as a new line "Action: code desc date"
        // in the admin comments, unless that exact text is already present, so repeated inserts do
        // not add it twice.
        if (addToComments) {
            String actComments = ("Action: " + prevAct + " " + prevDesc + " " + prevDate); 
            //Check to see if this is already added...
            if ( !this.getAdmComments().contains(actComments) ) {
                this.setAdmComments(this.getAdmComments() + "\n" + actComments);
            }
            actComments = null;
        }//end - addToComments
        
        //cleanup
        prevAct  = null;
        prevDesc = null;
        prevDate = null;

      } catch (Exception e) {
        System.err.println("disciplineRecord - insertActAt: " + e.toString());
	  }

    }//end - insertActAt();
    
	
	/**
	 * Builds the column-name map used for storage. The values are a mix of strings, ints,
	 * Timestamps, Booleans, a Date and nulls, so readers must check types per key. The call
	 * changes the record too: incident slots are compacted, detention days re-derived and
	 * expulsion flags recomputed. Keys put twice, such as diperptype and dichar9, keep the later
	 * value.
	 */
	public TreeMap getDataTM() {
		
		TreeMap dataTM = new TreeMap();
		
		// Runs first so the incident, description and weapon-type keys written below see the
		// compacted slots.
		shiftIncidents();
		
					
		//General		
			dataTM.put("diuuid"			, getDiuuid());
			dataTM.put("diperptype"		, getDiperptype());
			
		//Demographics
			dataTM.put("disidno"			, StringUtil.scrub(getSidno(), 9));
			dataTM.put("didistrict"			, getDistrict());
			dataTM.put("dischool"			, getSchool());
			dataTM.put("direfno"			, (parseInt(this.getRefNum())));
			dataTM.put("dieventid"			, getEventID());
			
			dataTM.put("dicreatewho"		, this.getDicreatewho());
			// Converted to Timestamp; an unset date arrives in the map as null.
			dataTM.put("dicreatedate"		, (getTimestamp(this.getDicreatedate())));
			dataTM.put("dicreateip"			, this.getDicreateip());
			dataTM.put("dicreateversion"	, this.getDicreateversion());
			
			dataTM.put("dichangewho"		, this.getDichangewho());
			dataTM.put("dichangedate"		, (getTimestamp(this.getDichangedate())));
			dataTM.put("dichangeip"			, this.getDichangeip());
			dataTM.put("dichangeversion"	, this.getDichangeversion());
			
			dataTM.put("difname"			, StringUtil.scrub(this.getFirstName(), 25));
			dataTM.put("dilname"			, StringUtil.scrub(this.getLastName(), 25));
			dataTM.put("dimidname"			, StringUtil.scrub(this.getMidName(), 25));
			dataTM.put("digrade"			, this.getGrade());
			dataTM.put("direpbylname"		, StringUtil.scrub(this.getStaffLastName(), 25));
			dataTM.put("direpbyfname"		, StringUtil.scrub(this.getStaffFirstName(), 25));
			dataTM.put("direpbystaffid"		, this.getStaffID());
			
		//Refrence
			dataTM.put("dilocate"			, this.getLocation());
			dataTM.put("diroom"				, StringUtil.scrub(this.getRoomNum(), 18));
			dataTM.put("dibus"				, this.getIsBus());
			// The stored time has no colon, so "09:30" kept as "0930" goes in as the integer 930,
			// and an empty time as 0.
			dataTM.put("dirtime"			, (parseInt(this.getTime())));
			dataTM.put("dirdate"			, this.getRefDate());
			dataTM.put("diicode1"			, this.getIncCode1());
			dataTM.put("diicode2"			, this.getIncCode2());
			dataTM.put("diicode3"			, this.getIncCode3());
			dataTM.put("diicode4"			, this.getIncCode4());
			dataTM.put("diicdesc1"			, this.getIncDesc1());
			dataTM.put("diicdesc2"			, this.getIncDesc2());
			dataTM.put("diicdesc3"			, this.getIncDesc3());
			dataTM.put("diicdesc4"			, this.getIncDesc4());
			dataTM.put("diicomm"			, this.getRemarks());
			
		//Teacher Actions
			dataTM.put("ditacode1"			, this.getTacode1());
			dataTM.put("ditacode2"			, this.getTacode2());
			dataTM.put("ditacode3"			, this.getTacode3());
			dataTM.put("ditacode4"			, this.getTacode4());
			dataTM.put("ditadesc1"			, this.getTadesc1());
			dataTM.put("ditadesc2"			, this.getTadesc2());
			dataTM.put("ditadesc3"			, this.getTadesc3());
			dataTM.put("ditadesc4"			, this.getTadesc4());
			dataTM.put("ditcondate"			, this.getContactDate());//Teacher Contact date
			dataTM.put("ditcontype"			, this.getContactType());
			dataTM.put("diincdesc"			, this.getTeaComments());
			dataTM.put("diteadate"		    , this.getTeaDate());
			
		//administers Action
			dataTM.put("dimotives"		, this.getDimotives());
			dataTM.put("diinvolved"		, this.getDiinvolved());
			dataTM.put("dipoints"		, parseInt(this.getPointsLost()));
			dataTM.put("dicredits"		, parseInt(this.getPointsEarned()));
			dataTM.put("diadact1"		, this.getAdActCode1());
			dataTM.put("diadact2"		, this.getAdActCode2());
			dataTM.put("diadact3"		, this.getAdActCode3());
			dataTM.put("diadact4"		, this.getAdActCode4());
			dataTM.put("diact1date"		, this.getAdActDate1());
			dataTM.put("diact2date"		, this.getAdActDate2());
			dataTM.put("diact3date"		, this.getAdActDate3());
			dataTM.put("diact4date"		, this.getAdActDate4());
			dataTM.put("diaddesc1"		, this.getAdActDesc1());
			dataTM.put("diaddesc2"		, this.getAdActDesc2());
			dataTM.put("diaddesc3"		, this.getAdActDesc3());
			dataTM.put("diaddesc4"		, this.getAdActDesc4());
			// This and the other date-like keys can hold null, because their getters report empty
			// values as null.
			dataTM.put("diondate"		, this.getDiscSignDate());
			dataTM.put("didcomm"		, this.getAdmComments());
			dataTM.put("didis"			, StringUtil.scrub(this.getDisciplinarian(), 18));
			dataTM.put("didissid"		, this.getDisciplinarianID());
			
		//Hearing
			dataTM.put("disisaction"		, this.getSisAction());
			dataTM.put("diexphdate"			, this.getExpStartDate());
			dataTM.put("diexprdate"			, this.getExpEndDate());
			dataTM.put("diexpdays"			, this.getExpDays());
			dataTM.put("disisincident"		, StringUtil.scrub(this.getSisIncident(), 6));
			dataTM.put("disisincdesc"		, this.getSisIncDesc());
			dataTM.put("discomm"			, this.getDiscomm());
			dataTM.put("discommdate"		, this.getDiscommdate());
			dataTM.put("discommwho"			, StringUtil.scrub(this.getDiscommwho(), 18));
			dataTM.put("direcexp"			, this.getRecommendExp());
			// Goes through getWeaponType, so the special type replaces weaponType for incidents in
			// the state other-weapon list.
			dataTM.put("diwtype"		    , this.getWeaponType());
			
			//Weapon types
			dataTM.put("diwtype1"			, this.getDiwtype1());
			dataTM.put("diwtype2"			, this.getDiwtype2());
			dataTM.put("diwtype3"			, this.getDiwtype3());
			dataTM.put("diwtype4"			, this.getDiwtype4());
			
			//Hearing info
			dataTM.put("dihearingdate"		, this.getDihearingdate());//stored as strings
			dataTM.put("dihearingtime"		, this.getDihearingtime());
			dataTM.put("dihearingloc"		, this.getDihearingloc());
			
			dataTM.put("difromdate"			, this.getDifromdate());
			dataTM.put("ditodate"			, this.getDitodate());
			dataTM.put("didays"		 	    , parseInt(this.getSuspDays()));
			dataTM.put("diofromdate"		, this.getDiofromdate());
			dataTM.put("diotodate" 			, this.getDiotodate());
			dataTM.put("diissoss"			, this.getDiissoss());
            dataTM.put("dirtimecode"        , this.getTimeCode());
            dataTM.put("dihatebias"         , this.getDihatebias());
            dataTM.put("diperptype"         , this.getDiperptype());
            dataTM.put("dimanhearingdate"   , this.getDimanhearing());
            dataTM.put("diminremoved"       , this.getDiminremoved());
            dataTM.put("dimedtreatment"     , this.getMedTreatment());
            dataTM.put("dithirdpartycp"     , this.getThirdPartyCP());
            dataTM.put("didisabilityrel"    , this.isDisabilityRelated());
            dataTM.put("didrugrel"          , this.isDrugRelated());
            dataTM.put("dialcoholrel"       , this.isAlcoholRelated());
            dataTM.put("digangrel"          , this.isGangRelated());
            dataTM.put("diinjury"           , this.getDiinjury());
			dataTM.put("dizerotol"		    , this.isZeroTol());
			dataTM.put("diconfer"			, getDiconfer());
			dataTM.put("diconfdate"			, this.getDiconfdate());
			dataTM.put("diotherdesc"		, this.getDiconflocation());//other
			// Conference time is stored without colons, so parseInt turns "1415" into 1415; blank
			// time gives 0.
			dataTM.put("diconftime" 		, parseInt(this.getDiconftime()));
            
            //Days detention
            this.setDetDays();
            dataTM.put("didetenddays"       , parseInt(this.getDetDays()));
            dataTM.put("dichar9"            , this.getDetDays());
            dataTM.put("didetendfrom"       , this.getDidetendfrom());
            dataTM.put("didetendto"         , this.getDidetendto());
            dataTM.put("didetendroom"       , this.getDidetendroom());
            dataTM.put("dimonstart"         , this.getDimonstart());
            dataTM.put("dimonend"           , this.getDimonend());
            dataTM.put("dituestart"         , this.getDituestart());
            dataTM.put("ditueend"           , this.getDitueend());
            dataTM.put("diwedstart"         , this.getDiwedstart());
            dataTM.put("diwedend"           , this.getDiwedend());
            dataTM.put("dithustart"         , this.getDithustart());
            dataTM.put("dithuend"           , this.getDithuend());
            dataTM.put("difristart"         , this.getDifristart());
            dataTM.put("difriend"           , this.getDifriend());
            dataTM.put("disatstart"         , this.getDisatstart());
            dataTM.put("disatend"           , this.getDisatend());
            dataTM.put("didows"            , this.getDidows());
            dataTM.put("didetexcludedate1"                    , this.getDiDetExcluceDate1());
            dataTM.put("didetexcludedate2"                    , this.getDiDetExcluceDate2());
            dataTM.put("didetexcludedate3"                    , this.getDiDetExcluceDate3());
            
            //Bus
            dataTM.put("dibusstart"			, this.getDibusstart());
			dataTM.put("dibusend"			, this.getDibusend());
			dataTM.put("dibdays"		    , parseInt(this.getBusDays()));
            
			//hearing comments....
			dataTM.put("dihcomm"			, this.getHearingComments());
			
			//staff info
			dataTM.put("dicpstaffname"		, StringUtil.scrub(this.getDicpstaffName(),25));
			dataTM.put("dicpstaffid"		, StringUtil.scrub(this.getDicpstaffID(),6));
			dataTM.put("dicptitle"			, StringUtil.scrub(this.getDicptitle(),50));
			dataTM.put("dicpdate"			, this.getDicpdate());
			
			dataTM.put("dibully_incident"	, this.getDibully_incident());
			dataTM.put("dibully_motivation"	, this.getDibully_motivation());
			dataTM.put("dibully_subtype"	, this.getDibully_subtype());
			dataTM.put("dievidence"			, this.getDievidence());
			dataTM.put("diagencies"			, this.getDiagencies());
			dataTM.put("diwitnesslist"		, this.getDiwitnesslist());
						
		//Expulsion flags
			this.setExpFlags();
			
			dataTM.put("diexpreturn"		, this.getDiexpreturn());
			dataTM.put("diexptransf"		, this.getDiexptrasf());
			dataTM.put("diexpel"			, this.getDiexpel());
			dataTM.put("diexpsystem"		, this.getDiexpsystem());
			
		//Character
			dataTM.put("dichar0"			, this.getDichar0());
			dataTM.put("dichar1"			, this.getDichar1());
			dataTM.put("dichar2"			, this.getDichar2());
			dataTM.put("dichar3"			, this.getDichar3());
			dataTM.put("dichar4"			, this.getDichar4());
			dataTM.put("dichar5"			, this.getDichar5());
			dataTM.put("dichar6"			, this.getDichar6());
			dataTM.put("dichar7"			, this.getDichar7());
			dataTM.put("dichar8"			, this.getDichar8());
			dataTM.put("dichar9"			, this.getDichar9());

			
		// Written as stored, with no scrub on either side of these two fields.
		dataTM.put("diadaltsite" , this.getDiadaltsite());
		dataTM.put("diexaltsite" , this.getDiexaltsite());

	
		
		return dataTM;
		
	}//end - getDataTM()
	
}//End disciplineRecord class

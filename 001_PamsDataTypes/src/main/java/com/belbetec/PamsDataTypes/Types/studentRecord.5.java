package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

public class studentRecord implements Serializable {

	String styear = ""; /* school year */
	String stsuffix = ""; /* student suffix */

	String stssn = ""; /* tax id number */

	String sttransportcode = ""; /* transportation code */
	String ststate = ""; /* state current address */
	String stzip = ""; /* zip code */
	String stzip4 = ""; /* zip + 4 */
	String ststate911 = ""; /* 911 state */
	String stzip911 = ""; /* 911 zip */
	String stzip4911 = ""; /* 911 zip 4 */
	String sttownship = ""; /* student township */
	String stusentrydate = ""; /* entry date */
	String sttransfrom = ""; /* transfer from school */
	String sttransdreqfrom = ""; /* transfer request date */
	String sttransdrecfrom = ""; /* transfer receipt date */
	String sttransto = ""; /* to school */

	String sttransdreqto = ""; /* to date requested */

	String sttransdrecto = "";/* to date received */
	String sttransfromaddress1 = ""; /* transfer from address 1 */
	String sttransfromaddress2 = ""; /* transfer from address 2 */
	String sttransfromcity = ""; /* transfer from address city */
	String sttransfromstate = ""; /* transfer from state */
	String sttransfromzip = ""; /* transfer from zip */
	String sttransfromzip4 = ""; /* transfer from zip4 */
	String ststateid = "";
	String stsport5 = "";
	String stsport6 = "";
	String stsport7 = "";
	String stteam = ""; /* team assignment */
	String sttransmitted = ""; /*
								 * flag telling whether the student's
								 * records are transmitted
								 */
	String sttransmitdate = ""; /*
								 * Last date when the student's records
								 * were transmitted
								 */
	String sttranscode = ""; /* transmission code */
	String ststucellph = ""; /* student cell phone */
	String ststucellph1 = ""; /*
								 * alternate student cell phone
								 */
	String ststuemail = ""; /* student email */
	String stage = "";

	boolean stethnicobserved = false; /* students ethnic observed */
	String stethnicsurveydate = ""; /* ethnic survey date */

	String streligion = ""; /* students religion */
	String stinstitution = ""; /* Institution the student attends */
	String stspecialtranscode = ""; /* special transportation code */
	String stspecialtransstop = "";
	String stsisschool = ""; /* school */

	boolean st504Status = false; /* 504 status */
	boolean sthealthcondition = false; /* health condition flag */

	String stDEWSType = "";
	boolean stDEWSAT = false;
	boolean stDEWSGPA = false;
	boolean stDEWSDI = false;

	boolean isHomeless = false;
	boolean isLateEnrollment = false;
	boolean isMigrant = false;
	boolean isRepeater = false;
	boolean isOverage = false;
	boolean isHomebound = false;

	String ststutitle = ""; /* students title */
	String stvehicleyear = ""; /* year of vehicle */
	String stvehiclemake = ""; /* Make of vehicle */
	String stvehiclemodel = ""; /* Model of vehicle */
	String stvehicleparkingtag = ""; /* vehicle parking tag */
	String stvehicleparkingassign = ""; /* Vehicle parking assignment */

	String stdriverlicense = ""; /* driver's license */
	String stlicenseplate = ""; /* Vehicle license plate */
	String staltbirthdate = ""; /* alternate birthdate */
	String stbellname = ""; /* student's name on bell schedule */

	String stfee12 = ""; /* fee code */
	String stfee13 = ""; /* fee code */
	String stfee14 = ""; /* fee code */
	String stfee15 = ""; /* fee code */
	String stfee16 = ""; /* fee code */
	String stfee17 = ""; /* fee code */
	String stfee18 = ""; /* fee code */
	String stfee19 = ""; /* fee code */
	String stfeeamount12 = ""; /* fee amount assessed */
	String stfeeamount13 = ""; /* fee amount assessed */
	String stfeeamount14 = ""; /* fee amount assessed */
	String stfeeamount15 = ""; /* fee amount assessed */
	String stfeeamount16 = ""; /* fee amount assessed */
	String stfeeamount17 = ""; /* fee amount assessed */
	String stfeeamount18 = ""; /* fee amount assessed */
	String stfeeamount19 = ""; /* fee amount assessed */
	String stfeeardate12 = ""; /* fee ar date */
	String stfeeardate13 = ""; /* fee ar date */
	String stfeeardate14 = ""; /* fee ar date */
	String stfeeardate15 = ""; /* fee ar date */
	String stfeeardate16 = ""; /* fee ar date */
	String stfeeardate17 = ""; /* fee ar date */
	String stfeeardate18 = ""; /* fee ar date */
	String stfeeardate19 = ""; /* fee ar date */
	String stfeeclosedate12 = ""; /* fee close date */
	String stfeeclosedate13 = ""; /* fee close date */
	String stfeeclosedate14 = ""; /* fee close date */

	// 1 - Sped Student
	// 2 - Expired Student
	// 3 - GT Record
	// 4 - Sped Record

	public int spedType = 0; // holds if it is a sped stored as a student
	public int _SPEDSTU = 1; // sped student
	public int _EXPIREDSTU = 2; // expired student
	public int _GTSPED = 3; // GT student record
	public int _SPEDREC = 4; // sped record
	public int _SPEDSPEECH = 5; // speech student
	public int _INPROCESS = 6; // in process
	private String stoverage = "";
	private String st504Type = ""; /* 504 status type */

	public void setStsport5(String stsport5) {
		this.stsport5 = stsport5;
	}

	public String getStsport6() {
		return StringUtil.scrub(stsport6);
	}

	public void setStsport6(String stsport6) {
		this.stsport6 = stsport6;
	}

	public String getStsport7() {
		return StringUtil.scrub(stsport7);
	}

	public void setStsport7(String stsport7) {
		this.stsport7 = stsport7;
	}

	public String getStssn() {
		return StringUtil.scrub(stssn);
	}

	public void setStssn(String stssn) {
		this.stssn = stssn;
	}

	public String getStstate() {
		return StringUtil.scrub(ststate);
	}

	public void setStstate(String ststate) {
		this.ststate = ststate;
	}

	public String getStstate911() {
		return StringUtil.scrub(ststate911);
	}

	public void setStstate911(String ststate911) {
		this.ststate911 = ststate911;
	}

	public String getStstateid() {
		return StringUtil.scrub(ststateid);
	}

	public void setStstateid(String ststateid) {
		this.ststateid = ststateid;
	}

	public String getStstucellph() {
		return StringUtil.scrub(ststucellph);
	}

	public void setStstucellph(String ststucellph) {
		this.ststucellph = ststucellph;
	}

	public String getStstucellph1() {
		return StringUtil.scrub(ststucellph1);
	}

	public void setStstucellph1(String ststucellph1) {
		this.ststucellph1 = ststucellph1;
	}

	public String getStstuemail() {
		return StringUtil.scrub(ststuemail);
	}

	public void setStstuemail(String ststuemail) {
		this.ststuemail = ststuemail;
	}

	public String getStsuffix() {
		return StringUtil.scrub(stsuffix);
	}

	public void setStsuffix(String stsuffix) {
		this.stsuffix = stsuffix;
	}

	public String getStteam() {
		return StringUtil.scrub(stteam);
	}

	public void setStteam(String stteam) {
		this.stteam = stteam;
	}

	public String getSttownship() {
		return StringUtil.scrub(sttownship);
	}

	public void setSttownship(String sttownship) {
		this.sttownship = sttownship;
	}

	public String getSttranscode() {
		return StringUtil.scrub(sttranscode);
	}

	public void setSttranscode(String sttranscode) {
		this.sttranscode = sttranscode;
	}

	public String getSttransdrecfrom() {
		return StringUtil.scrub(sttransdrecfrom);
	}

	public void setSttransdrecfrom(String sttransdrecfrom) {
		this.sttransdrecfrom = sttransdrecfrom;
	}

	public String getSttransdrecto() {
		return StringUtil.scrub(sttransdrecto);
	}

	public void setSttransdrecto(String sttransdrecto) {
		this.sttransdrecto = sttransdrecto;
	}

	public String getSttransdreqfrom() {
		return StringUtil.scrub(sttransdreqfrom);
	}

	public void setSttransdreqfrom(String sttransdreqfrom) {
		this.sttransdreqfrom = sttransdreqfrom;
	}

	public String getSttransdreqto() {
		return StringUtil.scrub(sttransdreqto);
	}

	public void setSttransdreqto(String sttransdreqto) {
		this.sttransdreqto = sttransdreqto;
	}

	public String getSttransfrom() {
		return StringUtil.scrub(sttransfrom);
	}

	public void setSttransfrom(String sttransfrom) {
		this.sttransfrom = sttransfrom;
	}

	public String getSttransfromaddress1() {
		return StringUtil.scrub(sttransfromaddress1);
	}

	public void setSttransfromaddress1(String sttransfromaddress1) {
		this.sttransfromaddress1 = sttransfromaddress1;
	}

	public String getSttransfromaddress2() {
		return StringUtil.scrub(sttransfromaddress2);
	}

	public void setSttransfromaddress2(String sttransfromaddress2) {
		this.sttransfromaddress2 = sttransfromaddress2;
	}

	public String getSttransfromcity() {
		return StringUtil.scrub(sttransfromcity);
	}

	public void setSttransfromcity(String sttransfromcity) {
		this.sttransfromcity = sttransfromcity;
	}

	public String getSttransfromstate() {
		return StringUtil.scrub(sttransfromstate);
	}

	public void setSttransfromstate(String sttransfromstate) {
		this.sttransfromstate = sttransfromstate;
	}

	public String getSttransfromzip() {
		return StringUtil.scrub(sttransfromzip);
	}

	public void setSttransfromzip(String sttransfromzip) {
		this.sttransfromzip = sttransfromzip;
	}

	public String getSttransfromzip4() {
		return StringUtil.scrub(sttransfromzip4);
	}

	public void setSttransfromzip4(String sttransfromzip4) {
		this.sttransfromzip4 = sttransfromzip4;
	}

	public String getSttransmitdate() {
		return StringUtil.scrub(StringUtil.formatDate(sttransmitdate));
	}

	public void setSttransmitdate(String sttransmitdate) {
		this.sttransmitdate = sttransmitdate;
	}

	public String getSttransmitted() {
		return StringUtil.scrub(sttransmitted);
	}

	public void setSttransmitted(String sttransmitted) {
		this.sttransmitted = sttransmitted;
	}

	public String getSttransportcode() {
		return StringUtil.scrub(sttransportcode);
	}

	public void setSttransportcode(String sttransportcode) {
		this.sttransportcode = sttransportcode;
	}

	public String getSttransto() {
		return StringUtil.scrub(sttransto);
	}

	public void setSttransto(String sttransto) {
		this.sttransto = sttransto;
	}

	public String getStusentrydate() {
		return StringUtil.scrub(StringUtil.formatDate(stusentrydate));
	}

	public void setStusentrydate(String stusentrydate) {
		this.stusentrydate = stusentrydate;
	}

	public String getStyear() {
		return StringUtil.scrub(styear);
	}

	public void setStyear(String styear) {
		this.styear = styear;
	}

	public String getStzip() {
		return StringUtil.scrub(stzip);
	}

	public void setStzip(String stzip) {
		this.stzip = stzip;
	}

	public String getStzip4() {
		return StringUtil.scrub(stzip4);
	}

	public void setStzip4(String stzip4) {
		this.stzip4 = stzip4;
	}

	public String getStzip4911() {
		return StringUtil.scrub(stzip4911);
	}

	public void setStzip4911(String stzip4911) {
		this.stzip4911 = stzip4911;
	}

	public String getStzip911() {
		return StringUtil.scrub(stzip911);
	}

	public void setStzip911(String stzip911) {
		this.stzip911 = stzip911;
	}

	public int getSpedType() {
		return spedType;
	}

	public void setSpedType(String spedType) {
		if (spedType.equals("Record"))
			this.spedType = _SPEDREC;
		if (spedType.equals("INPROCESS"))
			this.spedType = _INPROCESS;
		if (spedType.equals("SPED"))
			this.spedType = _SPEDSTU;
		if (spedType.equals("EXPIRED"))
			this.spedType = _EXPIREDSTU;
		if (spedType.equals("GT"))
			this.spedType = _GTSPED;
		if (spedType.equals("SPEECH"))
			this.spedType = _SPEDSPEECH;
	}

	public String getStage() {
		return stage;
	}

	public void setstAge(String stage) {
		this.stage = stage;
	}

	public String getStoverage() {
		return stoverage;
	}

	public void setStoverage(String stoverage) {
		this.stoverage = stoverage;
	}

	/* State Record Methods */
	public boolean getStethnicobserved() {
		return this.stethnicobserved;
	}

	public void setStethnicobserved(boolean stethnicobserved) {
		this.stethnicobserved = stethnicobserved;
	}

	public String getStethnicsurveydate() {
		return StringUtil.scrub(this.stethnicsurveydate);
	}

	public void setStethnicsurveydate(String stsurveydate) {
		this.stethnicsurveydate = stsurveydate;
	}

	public String getStinstitution() {
		return StringUtil.scrub(this.stinstitution);
	}

	public void setStinstitution(String stinstitution) {
		this.stinstitution = stinstitution;
	}

	public String getStreligion() {
		return StringUtil.scrub(this.streligion);
	}

	public void setStreligion(String streligion) {
		this.streligion = streligion;
	}

	public String getStspecialtranscode() {
		return StringUtil.scrub(this.stspecialtranscode);
	}

	public void setStspecialtranscode(String stspecialtranscode) {
		this.stspecialtranscode = stspecialtranscode;
	}

	public String getStspecialtransstop() {
		return StringUtil.scrub(this.stspecialtransstop);
	}

	public void setStspecialtransstop(String stspecialtransstop) {
		this.stspecialtransstop = stspecialtransstop;
	}

	public void setSt504Status(boolean st504Status) {
		this.st504Status = st504Status;
	}

	public boolean getSt504Status() {
		return this.st504Status;
	}

	public void setSt504Type(String st504Type) {
		this.st504Type = st504Type;
	}

	public String getSt504Type() {
		return StringUtil.scrub(this.st504Type);
	}

	public boolean isSthealthcondition() {
		return this.sthealthcondition;
	}

	public void setSthealthcondition(boolean sthealthcondition) {
		this.sthealthcondition = sthealthcondition;
	}

	// Returns six Y/N flags, one per ethnic code in the order 2, 4, 3, 1, 5, 0;
	// a flag is Y when the code is the primary ethnic code or among the secondary ones
	public String getLADOERace() {
		String race = "";
		if (this.getStethnic().equals("2") || this.getStsethnic().contains("2")) {
			race = race + "Y";
		} else {
			race = race + "N";
		}
		if (this.getStethnic().equals("4") || this.getStsethnic().contains("4")) {
			race = race + "Y";
		} else {
			race = race + "N";
		}
		if (this.getStethnic().equals("3") || this.getStsethnic().contains("3")) {
			race = race + "Y";
		} else {
			race = race + "N";
		}
		if (this.getStethnic().equals("1") || this.getStsethnic().contains("1")) {
			race = race + "Y";
		} else {
			race = race + "N";
		}
		if (this.getStethnic().equals("5") || this.getStsethnic().contains("5")) {
			race = race + "Y";
		} else {
			race = race + "N";
		}
		if (this.getStethnic().equals("0") || this.getStsethnic().contains("0")) {
			race = race + "Y";
		} else {
			race = race + "N";
		}
		return race;
	}

	public boolean getMultiRace() {
		boolean multirace = false;
		if (this.getStsethnic().length() > 0) {
			multirace = true;
		}
		return multirace;
	}

	// DEWS methods
	public boolean getStDEWSAT() {
		return stDEWSAT;
	}

	public void setStDEWSAT(boolean stDEWSAT) {
		this.stDEWSAT = stDEWSAT;
	}

	public boolean getStDEWSDI() {
		return stDEWSDI;
	}

	public void setStDEWSDI(boolean stDEWSDI) {
		this.stDEWSDI = stDEWSDI;
	}

	public boolean getStDEWSGPA() {
		return stDEWSGPA;
	}

	public void setStDEWSGPA(boolean stDEWSGPA) {
		this.stDEWSGPA = stDEWSGPA;
	}

	public String getStDEWSType() {
		return StringUtil.scrub(stDEWSType);
	}

	public void setStDEWSType(String stDEWSType) {
		this.stDEWSType = stDEWSType;
	}

	public boolean getIsHomeless() {
		return isHomeless;
	}

	public void setIsHomeless(boolean isHomeless) {
		this.isHomeless = isHomeless;
	}

	public void setIsHomebound(boolean isHomebound) {
		this.isHomebound = isHomebound;
	}

	public boolean getIsLateEnrollment() {
		return isLateEnrollment;
	}

	public void setIsLateEnrollment(boolean isLateEnrollment) {
		this.isLateEnrollment = isLateEnrollment;
	}

	public boolean getIsMigrant() {
		return isMigrant;
	}

	public void setIsMigrant(boolean isMigrant) {
		this.isMigrant = isMigrant;
	}

	public boolean getIsOverage() {
		return isOverage;
	}

	public void setIsOverage(boolean isOverage) {
		this.isOverage = isOverage;
	}

	public boolean getIsRepeater() {
		return isRepeater;
	}

	public void setIsRepeater(boolean isRepeater) {
		this.isRepeater = isRepeater;
	}

	public String getStsisschool() {
		return StringUtil.scrub(stsisschool);
	}

	public void setStsisschool(String stsisschool) {
		this.stsisschool = stsisschool;
	}

	public String getStstutitle() {
		return StringUtil.scrub(ststutitle);
	}

	public void setStstutitle(String ststutitle) {
		this.ststutitle = ststutitle;
	}

	public String getStvehiclemake() {
		return StringUtil.scrub(stvehiclemake);
	}

	public void setStvehiclemake(String stvehiclemake) {
		this.stvehiclemake = stvehiclemake;
	}

	public String getStvehiclemodel() {
		return StringUtil.scrub(stvehiclemodel);
	}

	public void setStvehiclemodel(String stvehiclemodel) {
		this.stvehiclemodel = stvehiclemodel;
	}

	public String getStvehicleparkingassign() {
		return StringUtil.scrub(stvehicleparkingassign);
	}

	public void setStvehicleparkingassign(String stvehicleparkingassign) {
		this.stvehicleparkingassign = stvehicleparkingassign;
	}

	public String getStvehicleparkingtag() {
		return StringUtil.scrub(stvehicleparkingtag);
	}

	public void setStvehicleparkingtag(String stvehicleparkingtag) {
		this.stvehicleparkingtag = stvehicleparkingtag;
	}

	public String getStvehicleyear() {
		return StringUtil.scrub(stvehicleyear);
	}

	public void setStvehicleyear(String stvehicleyear) {
		this.stvehicleyear = stvehicleyear;
	}

	public String getStdriverlicense() {
		return StringUtil.scrub(stdriverlicense);
	}

	public void setStdriverlicense(String stdriverlicence) {
		this.stdriverlicense = stdriverlicence;
	}

	public String getStaltbirthdate() {
		return StringUtil.scrub(staltbirthdate);
	}

	public void setStaltbirthdate(String staltbirthdate) {
		this.staltbirthdate = staltbirthdate;
	}

	public String getStlicenseplate() {
		return StringUtil.scrub(stlicenseplate);
	}

	public void setStlicenseplate(String stlicenseplate) {
		this.stlicenseplate = stlicenseplate;
	}

	public String getStbellname() {
		return StringUtil.scrub(stbellname);
	}

	public void setStbellname(String stbellname) {
		this.stbellname = stbellname;
	}

	public String getStfee12() {
		return StringUtil.scrub(stfee12);
	}

	public void setStfee12(String stfee12) {
		this.stfee12 = stfee12;
	}

	public String getStfee13() {
		return StringUtil.scrub(stfee13);
	}

	public void setStfee13(String stfee13) {
		this.stfee13 = stfee13;
	}

	public String getStfee14() {
		return StringUtil.scrub(stfee14);
	}

	public void setStfee14(String stfee14) {
		this.stfee14 = stfee14;
	}

	public String getStfee15() {
		return StringUtil.scrub(stfee15);
	}

	public void setStfee15(String stfee15) {
		this.stfee15 = stfee15;
	}

	public String getStfee16() {
		return StringUtil.scrub(stfee16);
	}

	public void setStfee16(String stfee16) {
		this.stfee16 = stfee16;
	}

	public String getStfee17() {
		return StringUtil.scrub(stfee17);
	}

	public void setStfee17(String stfee17) {
		this.stfee17 = stfee17;
	}

	public String getStfee18() {
		return StringUtil.scrub(stfee18);
	}

	public void setStfee18(String stfee18) {
		this.stfee18 = stfee18;
	}

	public String getStfee19() {
		return StringUtil.scrub(stfee19);
	}

	public void setStfee19(String stfee19) {
		this.stfee19 = stfee19;
	}

	public String getStfeeamount12() {
		return StringUtil.scrub(stfeeamount12);
	}

	public void setStfeeamount12(String stfeeamount12) {
		this.stfeeamount12 = stfeeamount12;
	}

	public String getStfeeamount13() {
		return StringUtil.scrub(stfeeamount13);
	}

	public void setStfeeamount13(String stfeeamount13) {
		this.stfeeamount13 = stfeeamount13;
	}

	public String getStfeeamount14() {
		return StringUtil.scrub(stfeeamount14);
	}

	public void setStfeeamount14(String stfeeamount14) {
		this.stfeeamount14 = stfeeamount14;
	}

	public String getStfeeamount15() {
		return StringUtil.scrub(stfeeamount15);
	}

	public void setStfeeamount15(String stfeeamount15) {
		this.stfeeamount15 = stfeeamount15;
	}

	public String getStfeeamount16() {
		return StringUtil.scrub(stfeeamount16);
	}

	public void setStfeeamount16(String stfeeamount16) {
		this.stfeeamount16 = stfeeamount16;
	}

	public String getStfeeamount17() {
		return StringUtil.scrub(stfeeamount17);
	}

	public void setStfeeamount17(String stfeeamount17) {
		this.stfeeamount17 = stfeeamount17;
	}

	public String getStfeeamount18() {
		return StringUtil.scrub(stfeeamount18);
	}

	public void setStfeeamount18(String stfeeamount18) {
		this.stfeeamount18 = stfeeamount18;
	}

	public String getStfeeamount19() {
		return StringUtil.scrub(stfeeamount19);
	}

	public void setStfeeamount19(String stfeeamount19) {
		this.stfeeamount19 = stfeeamount19;
	}

	public String getStfeeardate12() {
		return StringUtil.scrub(stfeeardate12);
	}

	public void setStfeeardate12(String stfeeardate12) {
		this.stfeeardate12 = stfeeardate12;
	}

	public String getStfeeardate13() {
		return StringUtil.scrub(stfeeardate13);
	}

	public void setStfeeardate13(String stfeeardate13) {
		this.stfeeardate13 = stfeeardate13;
	}

	public String getStfeeardate14() {
		return StringUtil.scrub(stfeeardate14);
	}

	public void setStfeeardate14(String stfeeardate14) {
		this.stfeeardate14 = stfeeardate14;
	}

	public String getStfeeardate15() {
		return StringUtil.scrub(stfeeardate15);
	}

	public void setStfeeardate15(String stfeeardate15) {
		this.stfeeardate15 = stfeeardate15;
	}

	public String getStfeeardate16() {
		return StringUtil.scrub(stfeeardate16);
	}

	public void setStfeeardate16(String stfeeardate16) {
		this.stfeeardate16 = stfeeardate16;
	}

	public String getStfeeardate17() {
		return StringUtil.scrub(stfeeardate17);
	}

	public void setStfeeardate17(String stfeeardate17) {
		this.stfeeardate17 = stfeeardate17;
	}

	public String getStfeeardate18() {
		return StringUtil.scrub(stfeeardate18);
	}

	public void setStfeeardate18(String stfeeardate18) {
		this.stfeeardate18 = stfeeardate18;
	}

	public String getStfeeardate19() {
		return StringUtil.scrub(stfeeardate19);
	}

	public void setStfeeardate19(String stfeeardate19) {
		this.stfeeardate19 = stfeeardate19;
	}

	public String getStfeeclosedate12() {
		return StringUtil.scrub(stfeeclosedate12);
	}

	public void setStfeeclosedate12(String stfeeclosedate12) {
		this.stfeeclosedate12 = stfeeclosedate12;
	}

	public String getStfeeclosedate13() {
		return StringUtil.scrub(stfeeclosedate13);
	}

	public void setStfeeclosedate13(String stfeeclosedate13) {
		this.stfeeclosedate13 = stfeeclosedate13;
	}

	public String getStfeeclosedate14() {
		return StringUtil.scrub(stfeeclosedate14);
	}

	public void setStfeeclosedate14(String stfeeclosedate14) {
		this.stfeeclosedate14 = stfeeclosedate14;
	}

}

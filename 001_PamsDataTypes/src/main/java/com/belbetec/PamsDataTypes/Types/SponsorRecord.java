/*
 * Holds one sponsor row as 126 String fields, each starting as the empty string, with one void
 * setter per field and no getters. No constructor is declared, so new SponsorRecord() needs no
 * arguments and every field reads "" until its setter runs. Setters may be called in any order and
 * any number of times, and the last call for a field wins. The fields have package access, so code
 * outside com.belbetec.PamsDataTypes.Types can write them only through the setters and cannot read
 * them through this class.
 */
package com.belbetec.PamsDataTypes.Types;

/**
 * One sponsor (school site) row, as sponsorUtility loads it column by column.
 */
public class SponsorRecord {

	/**
	 * recnum is kept as a String here, while scMastSchedRecord keeps its recnum as an int, so code
	 * that moves a record number between the two types does its own conversion.
	 */
	String recnum = "";
	/**
	 * None of spyear, spdistrict or spschool is required; a record whose setters were never called
	 * for them holds empty strings, not null.
	 */
	String spyear = "";
	String spdistrict = "";
	String spschool = "";
	String spname = "";
	/**
	 * The sppaddress1 to sppzip4 fields and the spmaddress1 to spmzip4 fields below form two
	 * blocks of the same five-field shape, and a single spstate follows both. Each field is set on
	 * its own, so filling one block leaves the other at "".
	 */
	String sppaddress1 = "";
	String sppaddress2 = "";
	String sppcity = "";
	String sppzip = "";
	String sppzip4 = "";
	String spmaddress1 = "";
	String spmaddress2 = "";
	String spmcity = "";
	String spmzip = "";
	String spmzip4 = "";
	String spstate = "";
	String spphone1 = "";
	String spphone2 = "";
	String sppextension = "";
	String spfax = "";
	String spestablished = "";
	String spclosed = "";
	String spcounty = "";
	String spicode = "";
	String spifund = "";
	String sptuition = "";
	String spreligious = "";
	String spcongress = "";
	String spitype = "";
	String spasrflag = "";
	String spsisflag = "";
	/**
	 * spgrpk, spgrpkse, spgrpkinf and spgrse are separate fields declared ahead of spgr0 and are
	 * not part of the numbered run, so code that walks spgr0 to spgr20 by number does not reach
	 * them.
	 */
	String spgrpk = "";
	String spgrpkse = "";
	String spgrpkinf = "";
	String spgrse = "";
	/**
	 * spgr0 through spgr20 are 21 separate fields rather than an array, so code cannot loop over
	 * them here. Each has its own setter, and nothing ties their values together.
	 */
	String spgr0 = "";
	String spgr1 = "";
	String spgr2 = "";
	String spgr3 = "";
	String spgr4 = "";
	String spgr5 = "";
	String spgr6 = "";
	String spgr7 = "";
	String spgr8 = "";
	String spgr9 = "";
	String spgr10 = "";
	String spgr11 = "";
	String spgr12 = "";
	String spgr13 = "";
	String spgr14 = "";
	String spgr15 = "";
	String spgr16 = "";
	String spgr17 = "";
	String spgr18 = "";
	String spgr19 = "";
	String spgr20 = "";
	String spfacilitytype = "";
	String spprograms = "";
	String spuucpaddr = "";
	String spuucpphone = "";
	String spwwwurl = "";
	String spfeeds = "";
	String spprincemail = "";
	String spprinclname = "";
	String spprincfname = "";
	String spprincmidname = "";
	String spprinctitle = "";
	String spprincsuffix = "";
	String sppamsisite = "";
	String spsent = "";
	String spsentdate = "";
	/**
	 * spchar0 to spchar9 are typed String like every other field, so the class neither parses nor
	 * checks them; whatever text a loader passes is kept as is.
	 */
	String spchar0 = "";
	String spchar1 = "";
	String spchar2 = "";
	String spchar3 = "";
	String spchar4 = "";
	String spchar5 = "";
	String spchar6 = "";
	String spchar7 = "";
	String spchar8 = "";
	String spchar9 = "";
	/**
	 * The spfloat fields hold text, not float values. Because the default is "", a field that was
	 * never set cannot be told apart from one explicitly set to "".
	 */
	String spfloat0 = "";
	String spfloat1 = "";
	String spfloat2 = "";
	String spfloat3 = "";
	String spfloat4 = "";
	String spfloat5 = "";
	String spfloat6 = "";
	String spfloat7 = "";
	String spfloat8 = "";
	String spfloat9 = "";
	String spbuspartner = "";
	String sporgpatterncode = "";
	String spareafax = "";
	String splastflag = "";
	String spcitylimits = "";
	/**
	 * spproxyport, like spsmtpport further down, is text, so no number or range check happens when
	 * it is set.
	 */
	String spproxyflag = "";
	String spproxyhost = "";
	String spproxyport = "";
	String spwebaddr = "";
	String spsmtpuser = "";
	String spsmtppass = "";
	String splocalid = "";
	String spsmtpssl = "";
	String spsmtpport = "";
	String spcountry = "";
	String spjcommaddr = "";
	String spaddomain = "";
	String spadhost = "";
	String spaddn = "";
	String spattzone = "";
	String splatlon = "";
	String splogo = "";
	String spwatermark = "";
	String spprimarycolor = "";
	String spsecondcolor = "";
	String spschoolurl = "";
	String spgrades = "";
	String spmaddruuid = "";
	String sppaddruuid = "";
	String spward = "";
	String spstudentadou = "";
	String spstudentadtemplate = "";
	String spstaffadou = "";
	String spstaffadtemplate = "";
	/**
	 * The field list ends here. Adding a column means a field with an "" default plus a matching
	 * setter below, since code outside the package has no other way to write it.
	 */
	String sppresheadstartage = "";

	/**
	 * Each setter stores its argument unchanged, with no trimming, validation or null check, so
	 * passing null replaces the "" default and later readers see null rather than an empty string.
	 */
	public void setRecnum(String recnum) { this.recnum = recnum; }

	public void setSpyear(String spyear) { this.spyear = spyear; }

	public void setSpdistrict(String spdistrict) { this.spdistrict = spdistrict; }

	public void setSpschool(String spschool) { this.spschool = spschool; }

	public void setSpname(String spname) { this.spname = spname; }

	public void setSppaddress1(String sppaddress1) { this.sppaddress1 = sppaddress1; }

	public void setSppaddress2(String sppaddress2) { this.sppaddress2 = sppaddress2; }

	public void setSppcity(String sppcity) { this.sppcity = sppcity; }

	public void setSppzip(String sppzip) { this.sppzip = sppzip; }

	public void setSppzip4(String sppzip4) { this.sppzip4 = sppzip4; }

	public void setSpmaddress1(String spmaddress1) { this.spmaddress1 = spmaddress1; }

	public void setSpmaddress2(String spmaddress2) { this.spmaddress2 = spmaddress2; }

	public void setSpmcity(String spmcity) { this.spmcity = spmcity; }

	public void setSpmzip(String spmzip) { this.spmzip = spmzip; }

	public void setSpmzip4(String spmzip4) { this.spmzip4 = spmzip4; }

	public void setSpstate(String spstate) { this.spstate = spstate; }

	public void setSpphone1(String spphone1) { this.spphone1 = spphone1; }

	public void setSpphone2(String spphone2) { this.spphone2 = spphone2; }

	public void setSppextension(String sppextension) { this.sppextension = sppextension; }

	public void setSpfax(String spfax) { this.spfax = spfax; }

	public void setSpestablished(String spestablished) { this.spestablished = spestablished; }

	public void setSpclosed(String spclosed) { this.spclosed = spclosed; }

	public void setSpcounty(String spcounty) { this.spcounty = spcounty; }

	public void setSpicode(String spicode) { this.spicode = spicode; }

	public void setSpifund(String spifund) { this.spifund = spifund; }

	public void setSptuition(String sptuition) { this.sptuition = sptuition; }

	public void setSpreligious(String spreligious) { this.spreligious = spreligious; }

	public void setSpcongress(String spcongress) { this.spcongress = spcongress; }

	public void setSpitype(String spitype) { this.spitype = spitype; }

	public void setSpasrflag(String spasrflag) { this.spasrflag = spasrflag; }

	public void setSpsisflag(String spsisflag) { this.spsisflag = spsisflag; }

	public void setSpgrpk(String spgrpk) { this.spgrpk = spgrpk; }

	public void setSpgrpkse(String spgrpkse) { this.spgrpkse = spgrpkse; }

	public void setSpgrpkinf(String spgrpkinf) { this.spgrpkinf = spgrpkinf; }

	public void setSpgrse(String spgrse) { this.spgrse = spgrse; }

	public void setSpgr0(String spgr0) { this.spgr0 = spgr0; }

	public void setSpgr1(String spgr1) { this.spgr1 = spgr1; }

	public void setSpgr2(String spgr2) { this.spgr2 = spgr2; }

	public void setSpgr3(String spgr3) { this.spgr3 = spgr3; }

	public void setSpgr4(String spgr4) { this.spgr4 = spgr4; }

	public void setSpgr5(String spgr5) { this.spgr5 = spgr5; }

	public void setSpgr6(String spgr6) { this.spgr6 = spgr6; }

	public void setSpgr7(String spgr7) { this.spgr7 = spgr7; }

	public void setSpgr8(String spgr8) { this.spgr8 = spgr8; }

	public void setSpgr9(String spgr9) { this.spgr9 = spgr9; }

	public void setSpgr10(String spgr10) { this.spgr10 = spgr10; }

	public void setSpgr11(String spgr11) { this.spgr11 = spgr11; }

	public void setSpgr12(String spgr12) { this.spgr12 = spgr12; }

	public void setSpgr13(String spgr13) { this.spgr13 = spgr13; }

	public void setSpgr14(String spgr14) { this.spgr14 = spgr14; }

	public void setSpgr15(String spgr15) { this.spgr15 = spgr15; }

	public void setSpgr16(String spgr16) { this.spgr16 = spgr16; }

	public void setSpgr17(String spgr17) { this.spgr17 = spgr17; }

	public void setSpgr18(String spgr18) { this.spgr18 = spgr18; }

	public void setSpgr19(String spgr19) { this.spgr19 = spgr19; }

	public void setSpgr20(String spgr20) { this.spgr20 = spgr20; }

	public void setSpfacilitytype(String spfacilitytype) { this.spfacilitytype = spfacilitytype; }

	public void setSpprograms(String spprograms) { this.spprograms = spprograms; }

	public void setSpuucpaddr(String spuucpaddr) { this.spuucpaddr = spuucpaddr; }

	public void setSpuucpphone(String spuucpphone) { this.spuucpphone = spuucpphone; }

	public void setSpwwwurl(String spwwwurl) { this.spwwwurl = spwwwurl; }

	public void setSpfeeds(String spfeeds) { this.spfeeds = spfeeds; }

	public void setSpprincemail(String spprincemail) { this.spprincemail = spprincemail; }

	public void setSpprinclname(String spprinclname) { this.spprinclname = spprinclname; }

	public void setSpprincfname(String spprincfname) { this.spprincfname = spprincfname; }

	public void setSpprincmidname(String spprincmidname) { this.spprincmidname = spprincmidname; }

	public void setSpprinctitle(String spprinctitle) { this.spprinctitle = spprinctitle; }

	public void setSpprincsuffix(String spprincsuffix) { this.spprincsuffix = spprincsuffix; }

	public void setSppamsisite(String sppamsisite) { this.sppamsisite = sppamsisite; }

	public void setSpsent(String spsent) { this.spsent = spsent; }

	public void setSpsentdate(String spsentdate) { this.spsentdate = spsentdate; }

	public void setSpchar0(String spchar0) { this.spchar0 = spchar0; }

	public void setSpchar1(String spchar1) { this.spchar1 = spchar1; }

	public void setSpchar2(String spchar2) { this.spchar2 = spchar2; }

	public void setSpchar3(String spchar3) { this.spchar3 = spchar3; }

	public void setSpchar4(String spchar4) { this.spchar4 = spchar4; }

	public void setSpchar5(String spchar5) { this.spchar5 = spchar5; }

	public void setSpchar6(String spchar6) { this.spchar6 = spchar6; }

	public void setSpchar7(String spchar7) { this.spchar7 = spchar7; }

	public void setSpchar8(String spchar8) { this.spchar8 = spchar8; }

	public void setSpchar9(String spchar9) { this.spchar9 = spchar9; }

	/**
	 * setSpfloat0 accepts any text, including text that is not a number. The class performs no
	 * conversion, so a parse failure can only surface where the value is read.
	 */
	public void setSpfloat0(String spfloat0) { this.spfloat0 = spfloat0; }

	public void setSpfloat1(String spfloat1) { this.spfloat1 = spfloat1; }

	public void setSpfloat2(String spfloat2) { this.spfloat2 = spfloat2; }

	public void setSpfloat3(String spfloat3) { this.spfloat3 = spfloat3; }

	public void setSpfloat4(String spfloat4) { this.spfloat4 = spfloat4; }

	public void setSpfloat5(String spfloat5) { this.spfloat5 = spfloat5; }

	public void setSpfloat6(String spfloat6) { this.spfloat6 = spfloat6; }

	public void setSpfloat7(String spfloat7) { this.spfloat7 = spfloat7; }

	public void setSpfloat8(String spfloat8) { this.spfloat8 = spfloat8; }

	public void setSpfloat9(String spfloat9) { this.spfloat9 = spfloat9; }

	public void setSpbuspartner(String spbuspartner) { this.spbuspartner = spbuspartner; }

	public void setSporgpatterncode(String sporgpatterncode) { this.sporgpatterncode = sporgpatterncode; }

	public void setSpareafax(String spareafax) { this.spareafax = spareafax; }

	public void setSplastflag(String splastflag) { this.splastflag = splastflag; }

	public void setSpcitylimits(String spcitylimits) { this.spcitylimits = spcitylimits; }

	public void setSpproxyflag(String spproxyflag) { this.spproxyflag = spproxyflag; }

	public void setSpproxyhost(String spproxyhost) { this.spproxyhost = spproxyhost; }

	public void setSpproxyport(String spproxyport) { this.spproxyport = spproxyport; }

	public void setSpwebaddr(String spwebaddr) { this.spwebaddr = spwebaddr; }

	public void setSpsmtpuser(String spsmtpuser) { this.spsmtpuser = spsmtpuser; }

	public void setSpsmtppass(String spsmtppass) { this.spsmtppass = spsmtppass; }

	public void setSplocalid(String splocalid) { this.splocalid = splocalid; }

	public void setSpsmtpssl(String spsmtpssl) { this.spsmtpssl = spsmtpssl; }

	public void setSpsmtpport(String spsmtpport) { this.spsmtpport = spsmtpport; }

	public void setSpcountry(String spcountry) { this.spcountry = spcountry; }

	public void setSpjcommaddr(String spjcommaddr) { this.spjcommaddr = spjcommaddr; }

	public void setSpaddomain(String spaddomain) { this.spaddomain = spaddomain; }

	public void setSpadhost(String spadhost) { this.spadhost = spadhost; }

	public void setSpaddn(String spaddn) { this.spaddn = spaddn; }

	public void setSpattzone(String spattzone) { this.spattzone = spattzone; }

	public void setSplatlon(String splatlon) { this.splatlon = splatlon; }

	public void setSplogo(String splogo) { this.splogo = splogo; }

	public void setSpwatermark(String spwatermark) { this.spwatermark = spwatermark; }

	public void setSpprimarycolor(String spprimarycolor) { this.spprimarycolor = spprimarycolor; }

	public void setSpsecondcolor(String spsecondcolor) { this.spsecondcolor = spsecondcolor; }

	public void setSpschoolurl(String spschoolurl) { this.spschoolurl = spschoolurl; }

	public void setSpgrades(String spgrades) { this.spgrades = spgrades; }

	public void setSpmaddruuid(String spmaddruuid) { this.spmaddruuid = spmaddruuid; }

	public void setSppaddruuid(String sppaddruuid) { this.sppaddruuid = sppaddruuid; }

	public void setSpward(String spward) { this.spward = spward; }

	public void setSpstudentadou(String spstudentadou) { this.spstudentadou = spstudentadou; }

	public void setSpstudentadtemplate(String spstudentadtemplate) { this.spstudentadtemplate = spstudentadtemplate; }

	public void setSpstaffadou(String spstaffadou) { this.spstaffadou = spstaffadou; }

	public void setSpstaffadtemplate(String spstaffadtemplate) { this.spstaffadtemplate = spstaffadtemplate; }

	/**
	 * Setters return void, so calls cannot be chained and a loader sets each column in a separate
	 * statement. The fields are plain and unsynchronized, so a record filled on one thread and
	 * read on another needs outside synchronization. equals and hashCode are not overridden, so
	 * two records with identical values are unequal and count as different HashMap keys.
	 */
	public void setSppresheadstartage(String sppresheadstartage) { this.sppresheadstartage = sppresheadstartage; }

}

/*
 * Holds one student's record as several hundred String fields plus a few boolean and int fields:
 * identity, addresses and phones for the student, guardian, parents and emergency contact,
 * transport, program codes and numbered fee slots. It is Serializable, so the whole record can be
 * written or passed as one object. Setters mostly store their argument as given. Getters mostly
 * pass the value through StringUtil.scrub, and date getters also through StringUtil.formatDate, so
 * cleanup happens when a value is read. Derived methods build names, comma-joined code lists, bus
 * numbers, race flags and a fallback mailing address from these values, and the useFirst and
 * showLunch flags change what several of them return.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;
import java.util.Vector;

// Holds a student's identity, school, address, parent, guardian, fee and program data.
public class studentRecord implements Serializable {

    // Helper for working with field values
    StringUtil su = new StringUtil();

    // Student Demographic Variables
    String recnum = "";
    /**
     * Every String field starts as an empty string rather than null, so a getter called before its
     * setter hands StringUtil.scrub an empty value. A setter given null stores null over that
     * default, and what the getter then returns depends on StringUtil.scrub. recnum and
     * stadaeligcode are the two fields whose setters scrub on write; the other setters store their
     * input as given.
     */
    String styear = "";
    String stschool = "";
    String stdistrict = "";
    String stcounty = "";
    String stsidno = "";
    String strevsidno = "";
    String stlname = "";
    String stfname = "";
    String stmidname = "";
    String stsuffix = "";
    String staliasfname = "";
    String staliaslname = "";
    String staliasmidname = "";
    String staliassuffix = "";
    String stgrade = "";
    String stgender = "";
    String stethnic = "";
    String stecode = "";
    /**
     * getStedate returns stedate through StringUtil.formatDate and then scrub, while getStldate
     * returns stldate two lines below with scrub only, so the pair can come back in different text
     * forms.
     */
    String stedate = "";
    String stlcode = "";
    String stldate = "";
    String stfcode = "";
    String stssn = "";
    String strevssn = "";
    String staytd = "";
    String staytddate = "";
    String stold = "";
    String sthomeroom = "";
    String stcounselor = "";
    String stlockernum = "";
    String stlockercombo = "";
    String sttransportcode = "";
    /**
     * getBusNumbers joins stmorningbus and steveningbus as morning/evening. The bus times, the
     * stops and the morning and evening bus address groups declared further down are separate
     * fields that the joiner does not read.
     */
    String stmorningbus = "";
    String stmorningstop = "";
    String steveningbus = "";
    String steveningstop = "";
    String stmorningbustime = "";
    String steveningbustime = "";
    String stcomments = "";

    String sthphone = "";
    String sthphone1 = "";
    String sthphoneext = "";
    /**
     * The student's mailing address group. getFullMailingAddress tries this group first and picks
     * it whenever getStaddress1 returns a non-empty value. It then copies staddress2, city, state,
     * zip and zip4 next to it even when those are empty.
     */
    String staddress1 = "";
    String staddress2 = "";
    String stcity = "";
    String ststate = "";
    String stzip = "";
    String stzip4 = "";

    /**
     * The student's 911 address group is the second choice in getFullMailingAddress. It is used
     * only when the scrubbed staddress1 is empty and the scrubbed staddress1911 is not.
     */
    String staddress1911 = "";
    String staddress2911 = "";
    String stcity911 = "";
    String ststate911 = "";
    String stzip911 = "";
    String stzip4911 = "";

    String sttownship = "";
    String strange = "";
    String stresdistrict = "";
    String stleapid = "";
    /**
     * Stored as given. getStbirthdate applies StringUtil.altFormatDate when useFirst is true and
     * StringUtil.formatDate otherwise, so the same stored value can read back in two forms
     * depending on that flag.
     */
    String stbirthdate = "";
    String stbirthcity = "";
    String stbirthstate = "";
    String stbirthdist = "";
    String stbirthcert = "";
    String stbirthcertvalid = "";
    String stbirthcountry = "";
    String stusentrydate = "";
    String stcitzncountry = "";
    String stlanguagecode = "";
    String sthomelangcode = "";
    String stnativelangcode = "";
    String stcorresplangcode = "";
    /**
     * Read by isLEP, which returns true for the scrubbed values 02 and 03 and false for anything
     * else, including an empty string.
     */
    String stenglishprof = "";
    String stlepsource = "";

    String sttransfrom = "";
    String sttransdreqfrom = "";
    String sttransdrecfrom = "";
    String sttransto = "";
    String sttransdreqto = "";
    String sttransdrecto = "";

    String sttransfromaddress1 = "";
    String sttransfromaddress2 = "";
    String sttransfromcity = "";
    String sttransfromstate = "";
    String sttransfromzip = "";
    String sttransfromzip4 = "";

    String sthealthcard = "";
    String sthealthcardate = "";
    String sthealthcardval = "";
    /**
     * getSpecialCodesLine reads stlunch and stbreakfast. It puts breakfast before lunch and
     * includes them only while showLunch is true.
     */
    String stlunch = "";
    String stbreakfast = "";
    String stmigstatus = "";
    String stoproflang0 = "";
    String stoproflang1 = "";
    String stoproflang2 = "";
    String stoproflang3 = "";
    String stoproflang4 = "";

    /**
     * Ten special-code slots. is504, isVirtual and getSpecialCodes read all ten through scrubbing,
     * so the slot a code sits in does not change the boolean results, only where the code appears
     * in the joined line.
     */
    String stspec0 = "";
    String stspec1 = "";
    String stspec2 = "";
    String stspec3 = "";
    String stspec4 = "";
    String stspec5 = "";
    String stspec6 = "";
    String stspec7 = "";
    String stspec8 = "";
    String stspec9 = "";

    /**
     * Ten slots that getClubsLine joins in slot order. The similarly named stclub0 to stclub9
     * further down are separate fields with their own accessors and are not part of that line.
     */
    String stclubs0 = "";
    String stclubs1 = "";
    String stclubs2 = "";
    String stclubs3 = "";
    String stclubs4 = "";
    String stclubs5 = "";
    String stclubs6 = "";
    String stclubs7 = "";
    String stclubs8 = "";
    String stclubs9 = "";

    /**
     * Ten alarm slots. getAlarmsLine joins them in slot order and skips any slot whose scrubbed
     * value is empty.
     */
    String stalarm0 = "";
    String stalarm1 = "";
    String stalarm2 = "";
    String stalarm3 = "";
    String stalarm4 = "";
    String stalarm5 = "";
    String stalarm6 = "";
    String stalarm7 = "";
    String stalarm8 = "";
    String stalarm9 = "";

    /**
     * Emergency contact name, phones and address. getEmergencyFullName builds the display name
     * from the title, name and suffix fields in this group, in the order set by useFirst.
     */
    String stelname = "";
    String stefname = "";
    String stemidname = "";
    String stetitle = "";
    String stesuffix = "";
    String stehomeph = "";
    String stehomeph1 = "";
    String stehomephext = "";
    String steemp = "";
    String steworkph = "";
    String steworkph1 = "";
    String steworkphext = "";
    String stecellph = "";
    String stecellph1 = "";
    String stebeeper = "";
    String stebeeper1 = "";
    String steaddress1 = "";
    String steaddress2 = "";
    String stecity = "";
    String stestate = "";
    String stezip = "";
    String stezip4 = "";
    String sterelationship = "";

    /**
     * Father group. getFatherFullName builds its name from stftitle, stffname, stfmidname,
     * stflname and stfsuffix. stffname differs by one letter from stfname, which getFullName uses
     * for the student, so the two are easy to swap by mistake.
     */
    String stflname = "";
    String stffname = "";
    String stfmidname = "";
    String stftitle = "";
    String stfsuffix = "";
    String stfssn = "";
    String stfemp = "";
    String stfhomeph = "";
    String stfhomeph1 = "";
    String stfhomephext = "";
    String stfworkph = "";
    String stfworkph1 = "";
    String stfworkphext = "";
    String stfcellph = "";
    String stfcellph1 = "";
    String stfbeeper = "";
    String stfbeeper1 = "";
    String stfaddress1 = "";
    String stfaddress2 = "";
    String stfcity = "";
    String stfstate = "";
    String stfzip = "";
    String stfzip4 = "";

    String stfmilitary = "";
    String stfmilbranch = "";
    String stfmilunit = "";
    String stfmilrank = "";

    String stflivesonfedprop = "";
    String stfworksonfedprop = "";
    String stflifestatus = "";
    String stfemplyertype = "";
    String stfedlevel = "";

    String stfemail = "";

    /**
     * Mother group. getMotherFullName reads stmtitle, stmfname, stmmidname, stmlname and
     * stmsuffix. getFullMailingAddress falls back to stmaddress1 and its companions fourth, after
     * the guardian's mailing address.
     */
    String stmlname = "";
    String stmfname = "";
    String stmmidname = "";
    String stmtitle = "";
    String stmsuffix = "";
    String stmssn = "";
    String stmmaidname = "";
    String stmemp = "";
    String stmhomeph = "";
    String stmhomeph1 = "";
    String stmhomephext = "";
    String stmworkph = "";
    String stmworkph1 = "";
    String stmworkphext = "";
    String stmcellph = "";
    String stmcellph1 = "";
    String stmbeeper = "";
    String stmbeeper1 = "";
    String stmaddress1 = "";
    String stmaddress2 = "";
    String stmcity = "";
    String stmstate = "";
    String stmzip = "";
    String stmzip4 = "";

    String stmmilitary = "";
    String stmmilbranch = "";
    String stmmilunit = "";
    String stmmilrank = "";

    String stmlivesonfedprop = "";
    String stmworksonfedprop = "";
    String stmlifestatus = "";
    String stmemplyertype = "";
    String stmedlevel = "";

    String stmemail = "";

    /**
     * Guardian group. getGuardianFullName reads its title and name parts. getFullMailingAddress
     * uses stgaddress1 and its companions third, after the student's mailing and 911 addresses.
     */
    String stglname = "";
    String stgfname = "";
    String stgmidname = "";
    String stgtitle = "";
    String stgsuffix = "";
    String stgssn = "";
    String stgrelationship = "";
    String stgemp = "";
    String stghomeph = "";
    String stghomeph1 = "";
    String stghomephext = "";
    String stgworkph = "";
    String stgworkph1 = "";
    String stgworkphext = "";
    String stgcellph = "";
    String stgcellph1 = "";
    String stgbeeper = "";
    String stgbeeper1 = "";
    String stgaddress1 = "";
    String stgaddress2 = "";
    String stgcity = "";
    String stgstate = "";
    String stgzip = "";
    String stgzip4 = "";

    /**
     * The guardian 911 address group is not one of the fallbacks in getFullMailingAddress, which
     * goes from the guardian's mailing address straight to the mother's.
     */
    String stgaddress1911 = "";
    String stgaddress2911 = "";
    String stgcity911 = "";
    String stgstate911 = "";
    String stgzip911 = "";
    String stgzip4911 = "";

    String stgmilitary = "";
    String stgmilbranch = "";
    String stgmilunit = "";
    String stgmilrank = "";
    String stgdistrict = "";

    String stglivesonfedprop = "";
    String stglifestatus = "";
    String stgemplyertype = "";
    String stgedlevel = "";
    String stgworksonfedprop = "";

    String stgemail = "";

    // Misc
    String stresideswithlname = "";
    /**
     * getResidesWithFullName joins these name parts in the same two orders as the other full-name
     * methods, with the title always first.
     */
    String stresideswithfname = "";
    String stresideswithmidname = "";
    String stresideswithtitle = "";
    String stresideswithsuffix = "";

    String strelpartguard = "";
    String stcustodypapers = "";

    String stgraduationtype = "";
    String stgraduationdate = "";
    String stpromoted = "";
    String stpromoteddate = "";

    String stelemspeccodes = "";

    String ststateid = "";

    // Change Date
    String stchangedate = "";

    String stsent = "";
    String stsentdate = "";

    String stpregstart = "";
    String stpregend = "";
    String stbilingstart = "";
    String stbilingend = "";
    String stfspstart = "";
    String stfspend = "";

    String stadaeligcode = "";

    String stphotofile = "";

    /**
     * Numbered fee slots 0 to 11, continued as 12 to 19 in the misc fee block. Each fee attribute
     * (amount, ardate, total, payplan, lastpayment, lastpaymentdate, invoice, invoiceperson,
     * closedate, totalpayment, comment) has its own field per number, all held as strings with no
     * arithmetic in this class.
     */
    String stfee0 = "";
    String stfee1 = "";
    String stfee2 = "";
    String stfee3 = "";
    String stfee4 = "";
    String stfee5 = "";
    String stfee6 = "";
    String stfee7 = "";
    String stfee8 = "";
    String stfee9 = "";
    String stfee10 = "";
    String stfee11 = "";

    /**
     * Eight sport slots, 0 to 7, that getSportsLine joins in slot order, skipping any slot that
     * scrubs to empty.
     */
    String stsport0 = "";
    String stsport1 = "";
    String stsport2 = "";
    String stsport3 = "";
    String stsport4 = "";
    String stsport5 = "";
    String stsport6 = "";
    String stsport7 = "";

    String stncesgrade = "";

    /**
     * Phone and beeper fields come in near-duplicate spellings, such as stbeeperph and stbeepherph
     * or stebeeperph and stebeepherph. Each spelling is a separate field with its own getter and
     * setter, so writing one leaves the other unchanged.
     */
    String stdcellph = "";
    String stcellph = "";

    String stcellph1 = "";
    String stbeeperph = "";
    String stbeeperph1 = "";
    String stebeeperph = "";
    String stebeeperph1 = "";
    String stgbeeperph = "";
    String stgbeeperph1 = "";
    String stfbeeperph = "";
    String stfbeeperph1 = "";
    String stmbeeperph = "";
    String stmbeeperph1 = "";

    /**
     * Generic numbered slots. The stchar and stfloat values are both held as Strings, and this
     * class does no numeric parsing of the stfloat values.
     */
    String stchar0 = "";
    String stchar1 = "";
    String stchar2 = "";
    String stchar3 = "";
    String stchar4 = "";
    String stchar5 = "";
    String stchar6 = "";
    String stchar7 = "";
    String stchar8 = "";
    String stchar9 = "";

    String stfloat0 = "";
    String stfloat1 = "";
    String stfloat2 = "";
    String stfloat3 = "";
    String stfloat4 = "";
    String stfloat5 = "";
    String stfloat6 = "";
    String stfloat7 = "";
    String stfloat8 = "";
    String stfloat9 = "";

    String stoldssn = "";
    String stoldsidno = "";

    String stebeepherph = "";
    String stebeepherph1 = "";

    String stmbeepherph1 = "";

    String stentryyear = "";
    String stteam = "";
    /**
     * stclub0 to stclub9 are independent of stclubs0 to stclubs9 above. getClubsLine reads only
     * the stclubs fields, so a value set here does not appear in that line.
     */
    String stclub0 = "";
    String stclub1 = "";
    String stclub2 = "";
    String stclub3 = "";
    String stclub4 = "";
    String stclub5 = "";
    String stclub6 = "";
    String stclub7 = "";
    String stclub8 = "";
    String stclub9 = "";

    String stfamilyssn = "";
    String stlunchid = "";
    String stpeergrade = "";

    String stcgrade = "";

    String stoctaytd = "";

    /**
     * Fee amounts are stored and returned as text. Any sum or comparison must parse them first,
     * because nothing here converts them to numbers.
     */
    String stfeeamount0 = "";
    String stfeeamount1 = "";
    String stfeeamount2 = "";
    String stfeeamount3 = "";
    String stfeeamount4 = "";
    String stfeeamount5 = "";
    String stfeeamount6 = "";
    String stfeeamount7 = "";
    String stfeeamount8 = "";
    String stfeeamount9 = "";
    String stfeeamount10 = "";
    String stfeeamount11 = "";

    String stoptout = "";
    String stlocknum = "";

    String sthomeroomsid = "";
    String stcustodycode = "";
    String sttransmitted = "";
    String sttransmitdate = "";

    /**
     * Change-audit fields. getStchangedate formats stchangedate through formatDate, but
     * stchangetime, stchangeuser, stchangeip and stchangeversion come back with scrub only.
     */
    String stchangeuser = "";
    String stchangeip = "";
    String stchangetime = "";
    String stchangeversion = "";

    String sttranscode = "";
    String stminetacc = "";
    String stfinetacc = "";
    String stginetacc = "";

    String stadvisor = "";

    String stmbeepherph = "";
    String stgbeepherph = "";
    String stgbeepherph1 = "";
    String stfbeepherph = "";
    String stfbeepherph1 = "";
    String stbeepherph = "";
    String stbeepherph1 = "";
    /**
     * The student's own cell phone pair. ststucellph and ststucellph1 are separate from stcellph,
     * stcellph1 and stdcellph declared earlier, and each has its own accessors.
     */
    String ststucellph = "";
    String ststucellph1 = "";

    String stmorningbusadd1 = "";
    String stmorningbusadd2 = "";
    String stmorningbuscity = "";
    String stmorningbusstate = "";
    String stmorningbuszip = "";

    String steveningbusadd1 = "";
    String steveningbusadd2 = "";
    String steveningbuscity = "";
    String steveningbusstate = "";
    String steveningbuszip = "";

    String stnextschool = "";
    String staffidavit = "";

    /**
     * Secondary ethnic codes kept as one string, one code per character. getAllEthnics splits it
     * character by character, getLADOERace tests it with contains, and getMultiRace returns true
     * whenever its scrubbed form is non-empty.
     */
    String stsethnic = "";
    String stglanguage = "";
    String stflanguage = "";
    String stmlanguage = "";

    /**
     * getStfeeardate0 to 11 return these through StringUtil.formatDate and then scrub. The ardate
     * slots 12 to 19 declared later are returned with scrub only.
     */
    String stfeeardate0 = "";
    String stfeeardate1 = "";
    String stfeeardate2 = "";
    String stfeeardate3 = "";
    String stfeeardate4 = "";
    String stfeeardate5 = "";
    String stfeeardate6 = "";
    String stfeeardate7 = "";
    String stfeeardate8 = "";
    String stfeeardate9 = "";
    String stfeeardate10 = "";
    String stfeeardate11 = "";

    String stfeetotal0 = "";
    String stfeetotal1 = "";
    String stfeetotal2 = "";
    String stfeetotal3 = "";
    String stfeetotal4 = "";
    String stfeetotal5 = "";
    String stfeetotal6 = "";
    String stfeetotal7 = "";
    String stfeetotal8 = "";
    String stfeetotal9 = "";
    String stfeetotal10 = "";
    String stfeetotal11 = "";

    String stfeepayplan0 = "";
    String stfeepayplan1 = "";
    String stfeepayplan2 = "";
    String stfeepayplan3 = "";
    String stfeepayplan4 = "";
    String stfeepayplan5 = "";
    String stfeepayplan6 = "";
    String stfeepayplan7 = "";
    String stfeepayplan8 = "";
    String stfeepayplan9 = "";
    String stfeepayplan10 = "";
    String stfeepayplan11 = "";

    String stfeelastpayment0 = "";
    String stfeelastpayment1 = "";
    String stfeelastpayment2 = "";
    String stfeelastpayment3 = "";
    String stfeelastpayment4 = "";
    String stfeelastpayment5 = "";
    String stfeelastpayment6 = "";
    String stfeelastpayment7 = "";
    String stfeelastpayment8 = "";
    String stfeelastpayment9 = "";
    String stfeelastpayment10 = "";
    String stfeelastpayment11 = "";

    String stfeelastpaymentdate0 = "";
    String stfeelastpaymentdate1 = "";
    String stfeelastpaymentdate2 = "";
    String stfeelastpaymentdate3 = "";
    String stfeelastpaymentdate4 = "";
    String stfeelastpaymentdate5 = "";
    String stfeelastpaymentdate6 = "";
    String stfeelastpaymentdate7 = "";
    String stfeelastpaymentdate8 = "";
    String stfeelastpaymentdate9 = "";
    String stfeelastpaymentdate10 = "";
    String stfeelastpaymentdate11 = "";

    String stfeeinvoice0 = "";
    String stfeeinvoice1 = "";
    String stfeeinvoice2 = "";
    String stfeeinvoice3 = "";
    String stfeeinvoice4 = "";
    String stfeeinvoice5 = "";
    String stfeeinvoice6 = "";
    String stfeeinvoice7 = "";
    String stfeeinvoice8 = "";
    String stfeeinvoice9 = "";
    String stfeeinvoice10 = "";
    String stfeeinvoice11 = "";

    String stfeeinvoiceperson0 = "";
    String stfeeinvoiceperson1 = "";
    String stfeeinvoiceperson2 = "";
    String stfeeinvoiceperson3 = "";
    String stfeeinvoiceperson4 = "";
    String stfeeinvoiceperson5 = "";
    String stfeeinvoiceperson6 = "";
    String stfeeinvoiceperson7 = "";
    String stfeeinvoiceperson8 = "";
    String stfeeinvoiceperson9 = "";
    String stfeeinvoiceperson10 = "";
    String stfeeinvoiceperson11 = "";

    /**
     * getStfeeclosedate0 to 11 format these through StringUtil.formatDate before scrub.
     * getStfeeclosedate12 to 14 further down return scrub only.
     */
    String stfeeclosedate0 = "";
    String stfeeclosedate1 = "";
    String stfeeclosedate2 = "";
    String stfeeclosedate3 = "";
    String stfeeclosedate4 = "";
    String stfeeclosedate5 = "";
    String stfeeclosedate6 = "";
    String stfeeclosedate7 = "";
    String stfeeclosedate8 = "";
    String stfeeclosedate9 = "";
    String stfeeclosedate10 = "";
    String stfeeclosedate11 = "";

    String ststuemail = "";
    String stfeetotalpayment0 = "";
    String stfeetotalpayment1 = "";
    String stfeetotalpayment2 = "";
    String stfeetotalpayment3 = "";
    String stfeetotalpayment4 = "";
    String stfeetotalpayment5 = "";
    String stfeetotalpayment6 = "";
    String stfeetotalpayment7 = "";
    String stfeetotalpayment8 = "";
    String stfeetotalpayment9 = "";
    String stfeetotalpayment10 = "";
    String stfeetotalpayment11 = "";

    /**
     * getStcreatedate formats stcreatedate with StringUtil.formatDate. stcreatetime, declared with
     * the private fields, goes through the same formatDate call in its getter.
     */
    String stcreateid = "";
    String stcreatedate = "";

    /**
     * Latitude and longitude for each address group (student mailing and 911, mother, father,
     * guardian mailing and 911) are held as strings. Nothing in this class parses or checks them.
     */
    String staddresslat = "";
    String staddresslon = "";

    String staddress911lat = "";
    String staddress911lon = "";

    String stmaddresslat = "";
    String stmaddresslon = "";

    String stfaddresslat = "";
    String stfaddresslon = "";

    String stgaddresslat = "";
    String stgaddresslon = "";

    String stgaddress911lat = "";
    String stgaddress911lon = "";

    // Age
    String stage = "";

    /**
     * The stethnicobserved flag is returned exactly as stored, and the survey date below it comes
     * back through scrub without date formatting.
     */
    boolean stethnicobserved = false;
    String  stethnicsurveydate = "";

    /**
     * When true, is504 returns true whatever the special-code slots contain.
     */
    boolean st504Status = false;
    String  streligion = "";
    String  stinstitution = "";

    String stspecialtranscode = "";
    String stspecialtransstop = "";
    String stsisschool = "";

    boolean sthealthcondition = false;

    // DEWS flags
    String  stDEWSType = "";
    /**
     * The three DEWS booleans and stDEWSType are independent; setting one leaves the others as
     * they were.
     */
    boolean stDEWSAT = false;
    boolean stDEWSGPA = false;
    boolean stDEWSDI = false;

    /**
     * Plain flags, each defaulting to false. Most have getIsX and setIsX accessors, but
     * homebound's getter is isHomebound, declared near the top of the methods.
     */
    boolean isHomeless = false;
    boolean isLateEnrollment = false;
    boolean isMigrant = false;
    boolean isRepeater = false;
    boolean isOverage = false;
    boolean isHomebound = false;

    // Title and vehicle details
    String ststutitle = "";
    /**
     * Vehicle, license plate and driver license fields are all returned through scrub only, with
     * no formatting.
     */
    String stvehicleyear = "";
    String stvehiclemake = "";
    String stvehiclemodel = "";
    String stvehicleparkingtag = "";
    String stvehicleparkingassign = "";
    String stdriverlicense = "";
    String stlicenseplate = "";

    String staltbirthdate = "";

    String stbellname = "";

    /* ()()()( MISC FEE DETAILS )()()() */

    String stfee12 = "";
    String stfee13 = "";
    String stfee14 = "";
    String stfee15 = "";
    String stfee16 = "";
    String stfee17 = "";
    String stfee18 = "";
    String stfee19 = "";

    String stfeeamount12 = "";
    String stfeeamount13 = "";
    String stfeeamount14 = "";
    String stfeeamount15 = "";
    String stfeeamount16 = "";
    String stfeeamount17 = "";
    String stfeeamount18 = "";
    String stfeeamount19 = "";

    String stfeeardate12 = "";
    String stfeeardate13 = "";
    String stfeeardate14 = "";
    String stfeeardate15 = "";
    String stfeeardate16 = "";
    String stfeeardate17 = "";
    String stfeeardate18 = "";
    String stfeeardate19 = "";

    String stfeetotal12 = "";
    String stfeetotal13 = "";
    String stfeetotal14 = "";
    String stfeetotal15 = "";
    String stfeetotal16 = "";
    String stfeetotal17 = "";
    String stfeetotal18 = "";
    String stfeetotal19 = "";

    String stfeepayplan12 = "";
    String stfeepayplan13 = "";
    String stfeepayplan14 = "";
    String stfeepayplan15 = "";
    String stfeepayplan16 = "";
    String stfeepayplan17 = "";
    String stfeepayplan18 = "";
    String stfeepayplan19 = "";

    String stfeelastpayment12 = "";
    String stfeelastpayment13 = "";
    String stfeelastpayment14 = "";
    String stfeelastpayment15 = "";
    String stfeelastpayment16 = "";
    String stfeelastpayment17 = "";
    String stfeelastpayment18 = "";
    String stfeelastpayment19 = "";

    String stfeelastpaymentdate12 = "";
    String stfeelastpaymentdate13 = "";
    String stfeelastpaymentdate14 = "";
    String stfeelastpaymentdate15 = "";
    String stfeelastpaymentdate16 = "";
    String stfeelastpaymentdate17 = "";
    String stfeelastpaymentdate18 = "";
    String stfeelastpaymentdate19 = "";

    String stfeeinvoice12 = "";
    String stfeeinvoice13 = "";
    String stfeeinvoice14 = "";
    String stfeeinvoice15 = "";
    String stfeeinvoice16 = "";
    String stfeeinvoice17 = "";
    String stfeeinvoice18 = "";
    String stfeeinvoice19 = "";

    String stfeeinvoiceperson12 = "";
    String stfeeinvoiceperson13 = "";
    String stfeeinvoiceperson14 = "";
    String stfeeinvoiceperson15 = "";
    String stfeeinvoiceperson16 = "";
    String stfeeinvoiceperson17 = "";
    String stfeeinvoiceperson18 = "";
    String stfeeinvoiceperson19 = "";

    String stfeeclosedate12 = "";
    String stfeeclosedate13 = "";
    String stfeeclosedate14 = "";
    String stfeeclosedate15 = "";
    String stfeeclosedate16 = "";
    String stfeeclosedate17 = "";
    String stfeeclosedate18 = "";
    String stfeeclosedate19 = "";

    String stfeetotalpayment12 = "";
    String stfeetotalpayment13 = "";
    String stfeetotalpayment14 = "";
    String stfeetotalpayment15 = "";
    String stfeetotalpayment16 = "";
    String stfeetotalpayment17 = "";
    String stfeetotalpayment18 = "";
    String stfeetotalpayment19 = "";

    /**
     * Twenty comment slots, 0 to 19, one for each fee number across both fee blocks.
     */
    String stfeecomment0 = "";
    String stfeecomment1 = "";
    String stfeecomment2 = "";
    String stfeecomment3 = "";
    String stfeecomment4 = "";
    String stfeecomment5 = "";
    String stfeecomment6 = "";
    String stfeecomment7 = "";
    String stfeecomment8 = "";
    String stfeecomment9 = "";
    String stfeecomment10 = "";
    String stfeecomment11 = "";
    String stfeecomment12 = "";
    String stfeecomment13 = "";
    String stfeecomment14 = "";
    String stfeecomment15 = "";
    String stfeecomment16 = "";
    String stfeecomment17 = "";
    String stfeecomment18 = "";
    String stfeecomment19 = "";

    String stdaycarecode = "";
    String stdaycarename = "";

    String stinterfaceID = "";

    String stcohortyear = "";

    String sttemplate = "";

    /**
     * A single unnumbered fee value read through getFee and written through setFee, returned
     * without scrub. It is separate from the numbered stfee slots.
     */
    String stfee = "";

    // Address cross reference ids
    String staddressuuid = "";
    /**
     * Getters for these address ids scrub on read; setters store the value as given.
     */
    String staddress911uuid = "";
    String stgaddressuuid = "";
    String stgaddress911uuid = "";
    String stfaddressuuid = "";
    String stmaddressuuid = "";

    // Address invalid markers
    String staddressinvalid = "";
    /**
     * getStaddressinvalid returns its field without scrub, while the getters for the other five
     * invalid markers scrub.
     */
    String staddress911invalid = "";
    String stgaddressinvalid = "";
    String stgaddress911invalid = "";
    String stmaddressinvalid = "";
    String stfaddressinvalid = "";

    // Parent Birthdates
    String stgbirthdate = "";
    /**
     * getStgbirthdate, getStfbirthdate and getStmbirthdate return these as stored, with neither
     * scrub nor date formatting, unlike the student's getStbirthdate.
     */
    String stfbirthdate = "";
    String stmbirthdate = "";

    String staliastitle = "";

    String sthouseholdid = "";
    String stcurrzone = "";
    String stnextzone = "";

    String strosterid = "";

    // Special education type, one of the constants below
    public int spedType = 0;
    /**
     * These SPED codes are public, non-static, non-final instance ints, so each record carries its
     * own copies. setSpedType maps strings onto them. Nothing in this class assigns _NONSPED,
     * whose value 0 matches the initial spedType.
     */
    public int _NONSPED  = 0; 
    public int _SPEDSTU  = 1;
    public int _EXPIREDSTU = 2;
    public int _GTSPED = 3;
    public int _SPEDREC = 4;

    public int _SPEDSPEECH = 5;

    public int _INPROCESS = 6;

    private String stoverage = "";

    /**
     * The default false gives last-name-first order in the full-name methods and
     * StringUtil.formatDate in getStbirthdate. true switches to first-name-first order and
     * altFormatDate.
     */
    private boolean useFirst = false;

    /**
     * Defaults to true, so getSpecialCodesLine starts with the breakfast and lunch codes unless
     * setShowLunch(false) is called.
     */
    private boolean showLunch = true;

    String stuuid = "";

    /**
     * The six validity flags are plain booleans written through their setters. Nothing in this
     * class derives them from the address fields or the invalid markers, so they can disagree with
     * those values.
     */
    boolean mailingValid = false;

    boolean physicalValid = false;

    boolean guardianMailingValid = false;

    boolean guardianPhysicalValid = false;

    boolean fatherValid = false;

    boolean motherValid = false;

    /**
     * Scrubbed on read, but is504 does not consult it.
     */
    private String st504Type = "";

    private String stAttendance = "";

    /**
     * The aduuid fields are separate from the uuid fields declared earlier. Each has its own
     * accessor pair, and each getter scrubs on read.
     */
    private String staddressaduuid = "";

    private String staddress911aduuid = "";

    private String stgaddressaduuid = "";

    private String stgaddress911aduuid = "";

    private String stmaddressaduuid = "";

    private String stfaddressaduuid = "";

    private String steaddressaduuid = "";

    private String stmorningbusaduuid = "";

    private String steveningbusaduuid = "";

    private String stcreatetime = "";

    private String stleptestaccommodations = "";

    private String stlepclassaccommodations = "";

    private String stlepaccommodationnotes = "";

    /**
     * Read and written only by setSpecLine and getSpecLine. getSpecialCodesLine and
     * getSpecialCodes build their results in local variables of the same name and leave this field
     * alone.
     */
    private String specLine = "";

    /**
     * Migrant-program fields and the stna fields are stored as given and scrubbed on read. The
     * date-named ones get no formatDate step.
     */
    private String stmigcoeapprovaldate = "";

    private String stmigrantadvocate = "";

    private String stmigrantadvocateid = "";

    private String stmigeoedate = "";

    private String stmigcoenumber = "";

    private String stmigcomments = "";

    private String stmigexitdate = "";

    private String stnaentrydate = "";

    private String stnaadvocate = "";

    private String stnaadvocateid = "";

    private String stnatribe = "";

    private String stnacomments = "";

    private String stmigstatusdate = "";

    private String stmigstatustime = "";

    /**
     * The stfed fields below follow the same pattern: stored as given on write and scrubbed on
     * read, with no formatDate even for the date-named ones.
     */
    String stfedinitialdate = "";

    String stfedstaffresponsible = "";

    String stfedstaffresponsibleid = "";

    String stfeddateenteredusschool = "";

    String stfedeslentrylevel = "";

    String stfedeladrefusaldate = "";

    String stfedlasrw = "";

    String stfedeladexitdate = "";

    String stfedpublicschoolchoice = "";

    String stfednewcomerentrydate = "";

    String stfeddateregistered = "";

    String stfedeladreentrydate = "";

    String stfedentrylevelgrade = "";

    String stfedcurrenteslplacement = "";

    String stfedlasoral = "";

    String stfedeldaassesscat = "";

    String stfedfundingsource2 = "";

    String stfedcomments = "";

    String stfednewcomerexitdate = "";

    String stleavecomments = "";

    String stentrycomments = "";

    /**
     * Affects only getSpecialCodesLine: false leaves the breakfast and lunch codes out of its
     * result.
     */
    public void setShowLunch(boolean showLunch)
    {

        this.showLunch = showLunch;

    }

    public boolean getShowLunch()
    {

        return showLunch;

    }

    /**
     * Switches the name order in the six full-name methods and the birthdate format in
     * getStbirthdate together. Set it before reading those values, because nothing is cached.
     */
    public void setUseFirst(boolean useFirst)
    {

        this.useFirst = useFirst;

    }

    public boolean getUseFirst()
    {

        return useFirst;

    }

    public String getFullName()
    {

        // Example: title empty, first F, middle M, last L, suffix S. With useFirst true the result
        // is a leading space then F M L S; with false it is a leading space then L S F M. The four
        // separator spaces are always inserted, so any empty part leaves a leading, trailing or
        // doubled space.
        String fullname = "";

        if (useFirst)
        {
            fullname = StringUtil.scrub(ststutitle) + " " + StringUtil.scrub(stfname) + " " + StringUtil.scrub(stmidname) + " " + StringUtil.scrub(stlname) + " " + StringUtil.scrub(stsuffix);
        }

        // The two if blocks are exact opposites, so exactly one of them assigns, and the empty
        // starting value is always replaced.
        if (! useFirst)
        {

            fullname = StringUtil.scrub(ststutitle) + " " + StringUtil.scrub(stlname) + " " + StringUtil.scrub(stsuffix) + " " + StringUtil.scrub(stfname) + " " + StringUtil.scrub(stmidname);

        }

        return fullname;

    }

    public String getAliasFullName()
    {

        // Uses the same two orders as getFullName, built from the alias fields, with staliastitle
        // always in front.
        String aliasfullname = "";

        if (useFirst)
        {
            aliasfullname = StringUtil.scrub(staliastitle) + " " + StringUtil.scrub(staliasfname) + " " + StringUtil.scrub(staliasmidname) + " " + StringUtil.scrub(staliaslname) + " " + StringUtil.scrub(staliassuffix);
        }

        if (! useFirst)
        {

            aliasfullname = StringUtil.scrub(staliastitle) + " " + StringUtil.scrub(staliaslname) + " " + StringUtil.scrub(staliassuffix) + " " + StringUtil.scrub(staliasfname) + " " + StringUtil.scrub(staliasmidname);

        }

        return aliasfullname;

    }

    public String getGuardianFullName()
    {

        // Guardian name in the order chosen by useFirst. With useFirst false the order is title,
        // last, suffix, first, middle.
        String guardianfullname = "";

        if (useFirst)
        {
            guardianfullname = StringUtil.scrub(stgtitle) + " " + StringUtil.scrub(stgfname) + " " + StringUtil.scrub(stgmidname) + " " + StringUtil.scrub(stglname) + " " + StringUtil.scrub(stgsuffix);
        }

        if (! useFirst)
        {

            guardianfullname = StringUtil.scrub(stgtitle) + " " + StringUtil.scrub(stglname) + " " + StringUtil.scrub(stgsuffix) + " " + StringUtil.scrub(stgfname) + " " + StringUtil.scrub(stgmidname);

        }

        return guardianfullname;

    }

    public String getFatherFullName()
    {

        // Father name from the stf name fields, using stffname for the first name, in the order
        // chosen by useFirst.
        String fatherfullname = "";

        if (useFirst)
        {
            fatherfullname = StringUtil.scrub(stftitle) + " " + StringUtil.scrub(stffname) + " " + StringUtil.scrub(stfmidname) + " " + StringUtil.scrub(stflname) + " " + StringUtil.scrub(stfsuffix);
        }

        if (! useFirst)
        {

            fatherfullname = StringUtil.scrub(stftitle) + " " + StringUtil.scrub(stflname) + " " + StringUtil.scrub(stfsuffix) + " " + StringUtil.scrub(stffname) + " " + StringUtil.scrub(stfmidname);

        }

        return fatherfullname;

    }

    public String getMotherFullName()
    {

        // Mother name from the stm name fields. The maiden name stmmaidname is not part of it.
        String motherfullname = "";

        if (useFirst)
        {
            motherfullname = StringUtil.scrub(stmtitle) + " " + StringUtil.scrub(stmfname) + " " + StringUtil.scrub(stmmidname) + " " + StringUtil.scrub(stmlname) + " " + StringUtil.scrub(stmsuffix);
        }

        if (! useFirst)
        {

            motherfullname = StringUtil.scrub(stmtitle) + " " + StringUtil.scrub(stmlname) + " " + StringUtil.scrub(stmsuffix) + " " + StringUtil.scrub(stmfname) + " " + StringUtil.scrub(stmmidname);

        }

        return motherfullname;

    }

    public String getEmergencyFullName()
    {

        // Emergency contact name from the ste name fields, in the order chosen by useFirst.
        String emerfullname = "";

        if (useFirst)
        {
            emerfullname = StringUtil.scrub(stetitle) + " " + StringUtil.scrub(stefname) + " " + StringUtil.scrub(stemidname) + " " + StringUtil.scrub(stelname) + " " + StringUtil.scrub(stesuffix);
        }

        if (! useFirst)
        {

            emerfullname = StringUtil.scrub(stetitle) + " " + StringUtil.scrub(stelname) + " " + StringUtil.scrub(stesuffix) + " " + StringUtil.scrub(stefname) + " " + StringUtil.scrub(stemidname);
        }

        return emerfullname;

    }

    public String getResidesWithFullName()
    {

        // Starts with the last-name-first form. One of the two branches below then rebuilds it, so
        // the result is whatever the branch for the current useFirst produces.
        String residesWithfullname = StringUtil.scrub(stresideswithtitle) + " " + StringUtil.scrub(stresideswithlname) + " " + StringUtil.scrub(stresideswithsuffix) + " " + StringUtil.scrub(stresideswithfname) + " " + StringUtil.scrub(stresideswithmidname);

        if (useFirst)
        {
            residesWithfullname = StringUtil.scrub(stresideswithtitle) + " " + StringUtil.scrub(stresideswithfname) + " " + StringUtil.scrub(stresideswithmidname) + " " + StringUtil.scrub(stresideswithlname) + " " + StringUtil.scrub(stresideswithsuffix);
        }

        if (! useFirst)
        {

            residesWithfullname = StringUtil.scrub(stresideswithtitle) + " " + StringUtil.scrub(stresideswithlname) + " " + StringUtil.scrub(stresideswithsuffix) + " " + StringUtil.scrub(stresideswithfname) + " " + StringUtil.scrub(stresideswithmidname);

        }

        return residesWithfullname;

    }

    public boolean is504()
    {

        // Scans all ten special-code slots for a scrubbed code that starts with AD and is not
        // exactly ADP. ADD gives true. ADP gives false. ADPX gives true, because only the exact
        // string ADP is excluded. ad gives false, because startsWith is case-sensitive.
        boolean is504 = false;

        if (getStspec0().startsWith("AD") &&  !getStspec0().equals("ADP") ) { is504 = true; }

        if (getStspec1().startsWith("AD") &&  !getStspec1().equals("ADP") ) { is504 = true; }

        if (getStspec2().startsWith("AD") &&  !getStspec2().equals("ADP") ) { is504 = true; }

        if (getStspec3().startsWith("AD") &&  !getStspec3().equals("ADP") ) { is504 = true; }

        if (getStspec4().startsWith("AD") &&  !getStspec4().equals("ADP") ) { is504 = true; }

        if (getStspec5().startsWith("AD") &&  !getStspec5().equals("ADP") ) { is504 = true; }

        if (getStspec6().startsWith("AD") &&  !getStspec6().equals("ADP") ) { is504 = true; }

        if (getStspec7().startsWith("AD") &&  !getStspec7().equals("ADP") ) { is504 = true; }

        if (getStspec8().startsWith("AD") &&  !getStspec8().equals("ADP") ) { is504 = true; }

        if (getStspec9().startsWith("AD") &&  !getStspec9().equals("ADP") ) { is504 = true; }

        // Any single true sets the result, so the order of these checks does not matter. The
        // stored flag alone can make this true even with no AD code.
        if (st504Status) { is504 = true; }

        return is504;

    }

    /**
     * Returns the flag written by setIsHomebound.
     */
    public boolean isHomebound()
    {

        return isHomebound;

    }

    public boolean isVirtual()
    {

        // True when any slot's scrubbed code starts with VIR. The match is case-sensitive: VIRT
        // matches and vir does not.
        boolean isVirtual = false;

        if (getStspec0().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec1().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec2().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec3().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec4().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec5().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec6().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec7().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec7().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec8().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec9().startsWith("VIR") ) { isVirtual = true; }

        return isVirtual;

    }

    public boolean isLEP()
    {

        // Only the exact scrubbed strings 02 and 03 count. 2 or 3 without the leading zero, or 02
        // followed by more text, give false.
        boolean isLEP = false;

        if (getStenglishprof().equals("02"))
        {

            isLEP = true;

        }

        if (getStenglishprof().equals("03"))
        {

            isLEP = true;

        }

        return isLEP;

    }

    public String getSpecialCodesLine()
    {
        // The same as calling getSpecialCodesLine(true), so the special codes follow the meal
        // codes.
        return getSpecialCodesLine(true);
    }

    public String getSpecialCodesLine(boolean useStuSpecs)
    {

        // This local variable hides the specLine field, which the method leaves unchanged.
        String specLine = "";

        if (showLunch)
        {

            // Breakfast goes first, then lunch, each followed by a comma and space so the joined
            // special codes can follow directly.
            if (! StringUtil.scrub(stbreakfast).equals("")  )
            {
                specLine = specLine + StringUtil.scrub(stbreakfast) + ", ";
            }

            if (! StringUtil.scrub(stlunch).equals("")  )
            {
                specLine = specLine + StringUtil.scrub(stlunch) + ", ";
            }

        }

        // getSpecialCodes trims its own trailing separator, but the meal codes' separators stay.
        // Example: breakfast B, lunch L, spec0 AD1 gives B, L, AD1 with true. With false the same
        // data gives B and L followed by a final comma and space.
        if (useStuSpecs)
            specLine += getSpecialCodes();

        return specLine;

    }

    /**
     * Stores a caller-supplied line. No other method here touches the field, so getSpecLine
     * returns whatever was last set or the empty default.
     */
    public void setSpecLine(String specLine){
        this.specLine = specLine;
    }

    public String getSpecLine()
    {
        return specLine;
    }

    public String getSpecialCodes()
    {
        // Joins the non-empty scrubbed slots stspec0 to stspec9 in slot order with a comma and
        // space. Empty slots are skipped, so spec0 X and spec4 Y give X, Y.
        String specLine = "";

        if (! StringUtil.scrub(stspec0).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec0) + ", ";
        }

        if (! StringUtil.scrub(stspec1).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec1) + ", ";
        }

        if (! StringUtil.scrub(stspec2).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec2) + ", ";
        }

        if (! StringUtil.scrub(stspec3).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec3) + ", ";
        }

        if (! StringUtil.scrub(stspec4).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec4) + ", ";
        }

        if (! StringUtil.scrub(stspec5).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec5) + ", ";
        }

        if (! StringUtil.scrub(stspec6).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec6) + ", ";
        }

        if (! StringUtil.scrub(stspec7).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec7) + ", ";
        }

        if (! StringUtil.scrub(stspec8).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec8) + ", ";
        }

        if (! StringUtil.scrub(stspec9).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec9) + ", ";
        }

        // Removes the final comma and space. The emptiness check keeps substring from running on
        // an empty string, where length minus 2 would be negative and throw
        // StringIndexOutOfBoundsException.
        if (! specLine.equals("")) { specLine = specLine.substring(0, specLine.length() - 2); }

        return specLine;
    }

    public String getClubsLine()
    {

        // The same join as getSpecialCodes, over stclubs0 to stclubs9. With no non-empty slot the
        // result is an empty string.
        String clubsLine = "";

        if (! StringUtil.scrub(stclubs0).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs0) + ", "; }
        if (! StringUtil.scrub(stclubs1).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs1) + ", "; }
        if (! StringUtil.scrub(stclubs2).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs2) + ", "; }
        if (! StringUtil.scrub(stclubs3).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs3) + ", "; }
        if (! StringUtil.scrub(stclubs4).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs4) + ", "; }
        if (! StringUtil.scrub(stclubs5).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs5) + ", "; }
        if (! StringUtil.scrub(stclubs6).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs6) + ", "; }
        if (! StringUtil.scrub(stclubs7).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs7) + ", "; }
        if (! StringUtil.scrub(stclubs8).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs8) + ", "; }
        if (! StringUtil.scrub(stclubs9).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs9) + ", "; }

        // Removes the two-character separator added after the last club, guarded so an empty line
        // is returned unchanged.
        if (! clubsLine.equals("")) { clubsLine = clubsLine.substring(0, clubsLine.length() - 2); }

        return clubsLine;

    }

    public String getAlarmsLine()
    {

        // Joins the scrubbed alarm slots 0 to 9 in order and skips empty ones. Alarms 2 and 7 set
        // to A and B give A, B.
        String alarmsLine = "";

        if (! StringUtil.scrub(stalarm0).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm0) + ", "; }
        if (! StringUtil.scrub(stalarm1).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm1) + ", "; }
        if (! StringUtil.scrub(stalarm2).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm2) + ", "; }

        if (! StringUtil.scrub(stalarm3).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm3) + ", "; }
        if (! StringUtil.scrub(stalarm4).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm4) + ", "; }
        if (! StringUtil.scrub(stalarm5).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm5) + ", "; }
        
        if (! StringUtil.scrub(stalarm6).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm6) + ", "; }
        if (! StringUtil.scrub(stalarm7).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm7) + ", "; }
        if (! StringUtil.scrub(stalarm8).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm8) + ", "; }
        if (! StringUtil.scrub(stalarm9).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm9) + ", "; }
        
        // Trims the last comma and space only when at least one alarm was added.
        if (! alarmsLine.equals("")) { alarmsLine = alarmsLine.substring(0, alarmsLine.length() - 2); }

        return alarmsLine;

    }

    public String getSportsLine()
    {

        // Joins the eight scrubbed sport slots 0 to 7 in order with a comma and space.
        String sportsLines = "";

        if (! StringUtil.scrub(stsport0).equals("") ) { sportsLines = sportsLines + StringUtil.scrub(stsport0) + ", "; }
        if (! StringUtil.scrub(stsport1).equals("") ) { sportsLines = sportsLines + StringUtil.scrub(stsport1) + ", "; }
        if (! StringUtil.scrub(stsport2).equals("") ) { sportsLines = sportsLines + StringUtil.scrub(stsport2) + ", "; }

        if (! StringUtil.scrub(stsport3).equals("") ) { sportsLines = sportsLines + StringUtil.scrub(stsport3) + ", "; }
        if (! StringUtil.scrub(stsport4).equals("") ) { sportsLines = sportsLines + StringUtil.scrub(stsport4) + ", "; }
        if (! StringUtil.scrub(stsport5).equals("") ) { sportsLines = sportsLines + StringUtil.scrub(stsport5) + ", "; }
        
        if (! StringUtil.scrub(stsport6).equals("") ) { sportsLines = sportsLines + StringUtil.scrub(stsport6) + ", "; }
        if (! StringUtil.scrub(stsport7).equals("") ) { sportsLines = sportsLines + StringUtil.scrub(stsport7) + ", "; }

        // The same two-character trim as the other joiners. Without the emptiness guard, an empty
        // line would make substring throw.
        if (! sportsLines.equals("")) { sportsLines = sportsLines.substring(0, sportsLines.length() - 2); }

        return sportsLines;

    }

    public String getAllEthnics()
    {

        // Builds a comma-separated list with no spaces: the primary code first, then each
        // secondary character. stethnic 2 and stsethnic 45 give 2,4,5. A primary code repeated in
        // the secondary string appears twice, so 2 and 25 give 2,2,5.
        String ethnicLine = "";

        // The test uses the scrubbed value, but the raw stethnic field is what gets appended.
        if (! StringUtil.scrub(stethnic).equals("") ) { ethnicLine = ethnicLine + stethnic + "," ;}

        if (StringUtil.scrub(stsethnic).length() > 0)
        {

            // Walks one character at a time. The loop is bounded by the scrubbed length, and each
            // character is taken from the raw stsethnic field.
            for (int i = 0; i < StringUtil.scrub(stsethnic).length(); i++)
            {

                String testethnic = stsethnic.substring(i, i + 1);

                if (! testethnic.equals(""))
                {

                    ethnicLine = ethnicLine + testethnic + "," ;

                }

            }

        }

        // Removes one trailing comma, matching the single-character separator used in this method.
        if (! ethnicLine.equals("")) { ethnicLine = ethnicLine.substring(0, ethnicLine.length() - 1); }

        return ethnicLine;

    }

    public String getBusNumbers(){

        // Returns the morning bus, then a slash and the evening bus. 12 and 34 give 12/34; only 34
        // gives /34; only 12 gives 12; neither gives an empty string.
        String busLine = "";

        if (! StringUtil.scrub(stmorningbus).equals("") ) { busLine += stmorningbus ; }

        // The emptiness test uses scrub, but the raw field values are what get appended.
        if (! StringUtil.scrub(steveningbus).equals("") ) { busLine += "/" + steveningbus; }

        return busLine;

    }

    public String getRecnum()
    {

        // recnum is scrubbed both here and in setRecnum, so the second scrub works on an already
        // cleaned value.
        return StringUtil.scrub(recnum);

    }

    public void setRecnum(String recnum)
    {

        // One of the two setters that scrub on write, so the stored recnum is already cleaned.
        this.recnum = StringUtil.scrub(recnum);

    }

    public String getStadaeligcode()
    {

        return StringUtil.scrub(stadaeligcode);

    }

    public void setStadaeligcode(String stadaeligcode)
    {

        // Scrubbed on write as well as on read, like recnum.
        this.stadaeligcode = StringUtil.scrub(stadaeligcode);

    }

    public String getStaddress1()
    {

        return StringUtil.scrub(staddress1);

    }

    public void setStaddress1(String staddress1)
    {

        // Stored as given, like most setters. getStaddress1 scrubs on read, and
        // getFullMailingAddress uses that scrubbed value being empty as its signal to move to the
        // next address group.
        this.staddress1 = staddress1;

    }

    public String getStaddress1911()
    {

        return StringUtil.scrub(staddress1911);

    }

    public void setStaddress1911(String staddress1911)
    {

        this.staddress1911 = staddress1911;

    }

    public String getStaddress2()
    {

        return StringUtil.scrub(staddress2);

    }

    public void setStaddress2(String staddress2)
    {

        this.staddress2 = staddress2;

    }

    public String getStaddress2911()
    {

        return StringUtil.scrub(staddress2911);

    }

    public void setStaddress2911(String staddress2911)
    {

        this.staddress2911 = staddress2911;

    }

    public String getStaddress911lat()
    {

        return StringUtil.scrub(staddress911lat);

    }

    public void setStaddress911lat(String staddress911lat)
    {

        this.staddress911lat = staddress911lat;

    }

    public String getStaddress911lon()
    {

        return StringUtil.scrub(staddress911lon);

    }

	public void setStaddress911lon(String in)
	{
		staddress911lon = in;
	}

	public String getStaddresslat()
	{
		return StringUtil.scrub(staddresslat);
	}

	public void setStaddresslat(String in)
	{
		staddresslat = in;
	}

	public String getStaddresslon()
	{
		return StringUtil.scrub(staddresslon);
	}

	public void setStaddresslon(String in)
	{
		staddresslon = in;
	}

	public String getStadvisor()
	{
		return StringUtil.scrub(stadvisor);
	}

	public void setStadvisor(String in)
	{
		stadvisor = in;
	}

	public String getStaffidavit()
	{
		return StringUtil.scrub(staffidavit);
	}

	public void setStaffidavit(String in)
	{
		staffidavit = in;
	}

	public String getStalarm0()
	{
		return StringUtil.scrub(stalarm0);
	}

	public void setStalarm0(String in)
	{
		stalarm0 = in;
	}

	public String getStalarm1()
	{
		return StringUtil.scrub(stalarm1);
	}

	public void setStalarm1(String in)
	{
		stalarm1 = in;
	}

	public String getStalarm2()
	{
		return StringUtil.scrub(stalarm2);
	}

	public void setStalarm2(String in)
	{
		stalarm2 = in;
	}

	public String getStalarm3()
	{
		return StringUtil.scrub(stalarm3);
	}

	public void setStalarm3(String in)
	{
		stalarm3 = in;
	}

	public String getStalarm4()
	{
		return StringUtil.scrub(stalarm4);
	}

	public void setStalarm4(String in)
	{
		stalarm4 = in;
	}

	public String getStalarm5()
	{
		return StringUtil.scrub(stalarm5);
	}

	public void setStalarm5(String in)
	{
		stalarm5 = in;
	}

	public String getStalarm6()
	{
		return StringUtil.scrub(stalarm6);
	}

	public void setStalarm6(String in)
	{
		stalarm6 = in;
	}

	public String getStalarm7()
	{
		return StringUtil.scrub(stalarm7);
	}

	public void setStalarm7(String in)
	{
		stalarm7 = in;
	}

	public String getStalarm8()
	{
		return StringUtil.scrub(stalarm8);
	}

	public void setStalarm8(String in)
	{
		stalarm8 = in;
	}

	public String getStalarm9()
	{
		return StringUtil.scrub(stalarm9);
	}

	public void setStalarm9(String in)
	{
		stalarm9 = in;
	}

	public String getStaliasfname()
	{
		return StringUtil.scrub(staliasfname);
	}

	public void setStaliasfname(String in)
	{
		staliasfname = in;
	}

	public String getStaliaslname()
	{
		return StringUtil.scrub(staliaslname);
	}

	public void setStaliaslname(String in)
	{
		staliaslname = in;
	}

	public String getStaliasmidname()
	{
		return StringUtil.scrub(staliasmidname);
	}

	public void setStaliasmidname(String in)
	{
		staliasmidname = in;
	}

	public String getStaliassuffix()
	{
		return StringUtil.scrub(staliassuffix);
	}

	public void setStaliassuffix(String in)
	{
		staliassuffix = in;
	}

	public String getStaytd()
	{
		return StringUtil.scrub(staytd);
	}

	public void setStaytd(String in)
	{
		staytd = in;
	}

	public String getStaytddate()
	{
		// Date getters such as this one pass the stored value through StringUtil.formatDate and
		// then scrub. The stored field itself keeps the text it was set with.
		return StringUtil.scrub(StringUtil.formatDate(staytddate));
	}

	public void setStaytddate(String in)
	{
		staytddate = in;
	}

	public String getStbeeperph()
	{
		return StringUtil.scrub(stbeeperph);
	}

	public void setStbeeperph(String in)
	{
		stbeeperph = in;
	}

	public String getStbeeperph1()
	{
		return StringUtil.scrub(stbeeperph1);
	}

	public void setStbeeperph1(String in)
	{
		stbeeperph1 = in;
	}

	public String getStbeepherph()
	{
		return StringUtil.scrub(stbeepherph);
	}

	public void setStbeepherph(String in)
	{
		stbeepherph = in;
	}

	public String getStbeepherph1()
	{
		return StringUtil.scrub(stbeepherph1);
	}

	public void setStbeepherph1(String in)
	{
		stbeepherph1 = in;
	}

	public String getStbilingend()
	{
		return StringUtil.scrub(stbilingend);
	}

	public void setStbilingend(String in)
	{
		stbilingend = in;
	}

	public String getStbilingstart()
	{
		return StringUtil.scrub(stbilingstart);
	}

	public void setStbilingstart(String in)
	{
		stbilingstart = in;
	}

	public String getStbirthcert()
	{
		return StringUtil.scrub(stbirthcert);
	}

	public void setStbirthcert(String in)
	{
		stbirthcert = in;
	}

	public String getStbirthcertvalid()
	{
		return StringUtil.scrub(stbirthcertvalid);
	}

	public void setStbirthcertvalid(String in)
	{
		stbirthcertvalid = in;
	}

	public String getStbirthcity()
	{
		return StringUtil.scrub(stbirthcity);
	}

	public void setStbirthcity(String in)
	{
		stbirthcity = in;
	}

	public String getStbirthcountry()
	{
		return StringUtil.scrub(stbirthcountry);
	}

	public void setStbirthcountry(String in)
	{
		stbirthcountry = in;
	}

	public String getStbirthdate()
	{

		String birthdate = "";
		// useFirst picks the date formatter here as well as the name order, so turning it on also
		// changes how the birthdate reads.
		if (useFirst)
		{
			birthdate = StringUtil.scrub(StringUtil.altFormatDate(stbirthdate));
		}
		else
		{
			birthdate = StringUtil.scrub(StringUtil.formatDate(stbirthdate));
		}
		return birthdate;
	}

	public void setStbirthdate(String in)
	{
		stbirthdate = in;
	}

	public String getStbirthdist()
	{
		return StringUtil.scrub(stbirthdist);
	}

	public void setStbirthdist(String in)
	{
		stbirthdist = in;
	}

	public String getStbirthstate()
	{
		return StringUtil.scrub(stbirthstate);
	}

	public void setStbirthstate(String in)
	{
		stbirthstate = in;
	}

	public String getStbreakfast()
	{
		return StringUtil.scrub(stbreakfast);
	}

	public void setStbreakfast(String in)
	{
		stbreakfast = in;
	}

	public String getStcellph()
	{
		return StringUtil.scrub(stcellph);
	}

	public void setStcellph(String in)
	{
		stcellph = in;
	}

	public String getStcellph1()
	{
		return StringUtil.scrub(stcellph1);
	}

	public void setStcellph1(String in)
	{
		stcellph1 = in;
	}

	public String getStchangedate()
	{
		// Formatted through StringUtil.formatDate before scrub, like the create and transmit
		// dates.
		return StringUtil.scrub(StringUtil.formatDate(stchangedate));
	}

	public void setStchangedate(String in)
	{
		stchangedate = in;
	}

	public String getStchangeip()
	{
		return StringUtil.scrub(stchangeip);
	}

	public void setStchangeip(String in)
	{
		stchangeip = in;
	}

	public String getStchangetime()
	{
		return StringUtil.scrub(stchangetime);
	}

	public void setStchangetime(String in)
	{
		stchangetime = in;
	}

	public String getStchangeuser()
	{
		return StringUtil.scrub(stchangeuser);
	}

	public void setStchangeuser(String in)
	{
		stchangeuser = in;
	}

	public String getStchangeversion()
	{
		return StringUtil.scrub(stchangeversion);
	}

	public void setStchangeversion(String in)
	{
		stchangeversion = in;
	}

	public String getStchar0()
	{
		return StringUtil.scrub(stchar0);
	}

	public void setStchar0(String in)
	{
		stchar0 = in;
	}

	public String getStchar1()
	{
		return StringUtil.scrub(stchar1);
	}

	public void setStchar1(String in)
	{
		stchar1 = in;
	}

	public String getStchar2()
	{
		return StringUtil.scrub(stchar2);
	}

	public void setStchar2(String in)
	{
		stchar2 = in;
	}

	public String getStchar3()
	{
		return StringUtil.scrub(stchar3);
	}

	public void setStchar3(String in)
	{
		stchar3 = in;
	}

	public String getStchar4()
	{
		return StringUtil.scrub(stchar4);
	}

	public void setStchar4(String in)
	{
		stchar4 = in;
	}

	public String getStchar5()
	{
		return StringUtil.scrub(stchar5);
	}

	public void setStchar5(String in)
	{
		stchar5 = in;
	}

	public String getStchar6()
	{
		return StringUtil.scrub(stchar6);
	}

	public void setStchar6(String in)
	{
		stchar6 = in;
	}

	public String getStchar7()
	{
		return StringUtil.scrub(stchar7);
	}

	public void setStchar7(String in)
	{
		stchar7 = in;
	}

	public String getStchar8()
	{
		return StringUtil.scrub(stchar8);
	}

	public void setStchar8(String in)
	{
		stchar8 = in;
	}

	public String getStchar9()
	{
		return StringUtil.scrub(stchar9);
	}

	public void setStchar9(String in)
	{
		stchar9 = in;
	}

	public String getStcity()
	{
		return StringUtil.scrub(stcity);
	}

	public void setStcity(String in)
	{
		stcity = in;
	}

	public String getStcity911()
	{
		return StringUtil.scrub(stcity911);
	}

	public void setStcity911(String in)
	{
		stcity911 = in;
	}

	public String getStcitzncountry()
	{
		return StringUtil.scrub(stcitzncountry);
	}

	public void setStcitzncountry(String in)
	{
		stcitzncountry = in;
	}

	public String getStclub0()
	{
		return StringUtil.scrub(stclub0);
	}

	public void setStclub0(String in)
	{
		stclub0 = in;
	}

	public String getStclub1()
	{
		return StringUtil.scrub(stclub1);
	}

	public void setStclub1(String in)
	{
		stclub1 = in;
	}

	public String getStclub2()
	{
		return StringUtil.scrub(stclub2);
	}

	public void setStclub2(String in)
	{
		stclub2 = in;
	}

	public String getStclub3()
	{
		return StringUtil.scrub(stclub3);
	}

	public void setStclub3(String in)
	{
		stclub3 = in;
	}

	public String getStclub4()
	{
		return StringUtil.scrub(stclub4);
	}

	public void setStclub4(String in)
	{
		stclub4 = in;
	}

	public String getStclub5()
	{
		return StringUtil.scrub(stclub5);
	}

	public void setStclub5(String in)
	{
		stclub5 = in;
	}

	public String getStclub6()
	{
		return StringUtil.scrub(stclub6);
	}

	public void setStclub6(String in)
	{
		stclub6 = in;
	}

	public String getStclub7()
	{
		return StringUtil.scrub(stclub7);
	}

	public void setStclub7(String in)
	{
		stclub7 = in;
	}

	public String getStclub8()
	{
		return StringUtil.scrub(stclub8);
	}

	public void setStclub8(String in)
	{
		stclub8 = in;
	}

	public String getStclub9()
	{
		return StringUtil.scrub(stclub9);
	}

	public void setStclub9(String in)
	{
		stclub9 = in;
	}

	public String getStclubs0()
	{
		return StringUtil.scrub(stclubs0);
	}

	public void setStclubs0(String in)
	{
		stclubs0 = in;
	}

	public String getStclubs1()
	{
		return StringUtil.scrub(stclubs1);
	}

	public void setStclubs1(String in)
	{
		stclubs1 = in;
	}

	public String getStclubs2()
	{
		return StringUtil.scrub(stclubs2);
	}

	public void setStclubs2(String in)
	{
		stclubs2 = in;
	}

	public String getStclubs3()
	{
		return StringUtil.scrub(stclubs3);
	}

	public void setStclubs3(String in)
	{
		stclubs3 = in;
	}

	public String getStclubs4()
	{
		return StringUtil.scrub(stclubs4);
	}

	public void setStclubs4(String in)
	{
		stclubs4 = in;
	}

	public String getStclubs5()
	{
		return StringUtil.scrub(stclubs5);
	}

	public void setStclubs5(String in)
	{
		stclubs5 = in;
	}

	public String getStclubs6()
	{
		return StringUtil.scrub(stclubs6);
	}

	public void setStclubs6(String in)
	{
		stclubs6 = in;
	}

	public String getStclubs7()
	{
		return StringUtil.scrub(stclubs7);
	}

	public void setStclubs7(String in)
	{
		stclubs7 = in;
	}

	public String getStclubs8()
	{
		return StringUtil.scrub(stclubs8);
	}

	public void setStclubs8(String in)
	{
		stclubs8 = in;
	}

	public String getStclubs9()
	{
		return StringUtil.scrub(stclubs9);
	}

	public void setStclubs9(String in)
	{
		stclubs9 = in;
	}

	public String getStcomments()
	{
		return StringUtil.scrub(stcomments);
	}

	public void setStcomments(String in)
	{
		stcomments = in;
	}

	public String getStcorresplangcode()
	{
		return StringUtil.scrub(stcorresplangcode);
	}

	public void setStcorresplangcode(String in)
	{
		stcorresplangcode = in;
	}

	public String getStcounselor()
	{
		return StringUtil.scrub(stcounselor);
	}

	public void setStcounselor(String in)
	{
		stcounselor = in;
	}

	public String getStcounty()
	{
		return StringUtil.scrub(stcounty);
	}

	public void setStcounty(String in)
	{
		stcounty = in;
	}

	public void setStcreatetime(String in)
	{
		stcreatetime = in;
	}

	public String getStcreatetime()
	{
		// Although named a time, this value goes through StringUtil.formatDate, the same call used
		// for stcreatedate.
		return StringUtil.scrub(StringUtil.formatDate(stcreatetime));
	}

	public String getStcreatedate()
	{
		return StringUtil.scrub(StringUtil.formatDate(stcreatedate));
	}

	public void setStcreatedate(String in)
	{
		stcreatedate = in;
	}

	public String getStcreateid()
	{
		return StringUtil.scrub(stcreateid);
	}

	public void setStcreateid(String in)
	{
		stcreateid = in;
	}

	public String getStcustodycode()
	{
		return StringUtil.scrub(stcustodycode);
	}

	public void setStcustodycode(String in)
	{
		stcustodycode = in;
	}

	public String getStcustodypapers()
	{
		return StringUtil.scrub(stcustodypapers);
	}

	public void setStcustodypapers(String in)
	{
		stcustodypapers = in;
	}

	public String getStdcellph()
	{
		return StringUtil.scrub(stdcellph);
	}

	public void setStdcellph(String in)
	{
		stdcellph = in;
	}

	public String getStdistrict()
	{
		return StringUtil.scrub(stdistrict);
	}

	public void setStdistrict(String in)
	{
		stdistrict = in;
	}

	public String getSteaddress1()
	{
		return StringUtil.scrub(steaddress1);
	}

	public void setSteaddress1(String in)
	{
		steaddress1 = in;
	}

	public String getSteaddress2()
	{
		return StringUtil.scrub(steaddress2);
	}

	public void setSteaddress2(String in)
	{
		steaddress2 = in;
	}

	public String getStebeeper()
	{
		return StringUtil.scrub(stebeeper);
	}

	public void setStebeeper(String in)
	{
		stebeeper = in;
	}

	public String getStebeeper1()
	{
		return StringUtil.scrub(stebeeper1);
	}

	public void setStebeeper1(String in)
	{
		stebeeper1 = in;
	}

	public String getStebeeperph()
	{
		return StringUtil.scrub(stebeeperph);
	}

	public void setStebeeperph(String in)
	{
		stebeeperph = in;
	}

	public String getStebeeperph1()
	{
		return StringUtil.scrub(stebeeperph1);
	}

	public void setStebeeperph1(String in)
	{
		stebeeperph1 = in;
	}

	public String getStebeepherph()
	{
		return StringUtil.scrub(stebeepherph);
	}

	public void setStebeepherph(String in)
	{
		stebeepherph = in;
	}

	public String getStebeepherph1()
	{
		return StringUtil.scrub(stebeepherph1);
	}

	public void setStebeepherph1(String in)
	{
		stebeepherph1 = in;
	}

	public String getStecellph()
	{
		return StringUtil.scrub(stecellph);
	}

	public void setStecellph(String in)
	{
		stecellph = in;
	}

	public String getStecellph1()
	{
		return StringUtil.scrub(stecellph1);
	}

	public void setStecellph1(String in)
	{
		stecellph1 = in;
	}

	public String getStecity()
	{
		return StringUtil.scrub(stecity);
	}

	public void setStecity(String in)
	{
		stecity = in;
	}

	public String getStecode()
	{
		return StringUtil.scrub(stecode);
	}

	public void setStecode(String in)
	{
		stecode = in;
	}

	public String getStedate()
	{
		// Formatted through StringUtil.formatDate. Its partner stldate is returned by getStldate
		// without that step.
		return StringUtil.scrub(StringUtil.formatDate(stedate));
	}

	public void setStedate(String in)
	{
		stedate = in;
	}

	public String getSteemp()
	{
		return StringUtil.scrub(steemp);
	}

	public void setSteemp(String in)
	{
		steemp = in;
	}

	public String getStefname()
	{
		return StringUtil.scrub(stefname);
	}

	public void setStefname(String in)
	{
		stefname = in;
	}

	public String getStehomeph()
	{
		return StringUtil.scrub(stehomeph);
	}

	public void setStehomeph(String in)
	{
		stehomeph = in;
	}

	public String getStehomeph1()
	{
		return StringUtil.scrub(stehomeph1);
	}

	public void setStehomeph1(String in)
	{
		stehomeph1 = in;
	}

	public String getStehomephext()
	{
		return StringUtil.scrub(stehomephext);
	}

	public void setStehomephext(String in)
	{
		stehomephext = in;
	}

	public String getStelemspeccodes()
	{
		return StringUtil.scrub(stelemspeccodes);
	}

	public void setStelemspeccodes(String in)
	{
		stelemspeccodes = in;
	}

	public String getStelname()
	{
		return StringUtil.scrub(stelname);
	}

	public void setStelname(String in)
	{
		stelname = in;
	}

	public String getStemidname()
	{
		return StringUtil.scrub(stemidname);
	}

	public void setStemidname(String in)
	{
		stemidname = in;
	}

	public String getStenglishprof()
	{
		// isLEP calls this getter, so the scrubbed value is what gets compared with 02 and 03.
		return StringUtil.scrub(stenglishprof);
	}

	public void setStenglishprof(String in)
	{
		stenglishprof = in;
	}

	public String getStentryyear() { return StringUtil.scrub(stentryyear); }

	public void setStentryyear(String stentryyear) { this.stentryyear = stentryyear; }

	public String getSterelationship() { return StringUtil.scrub(sterelationship); }

	public void setSterelationship(String sterelationship) { this.sterelationship = sterelationship; }

	public String getStestate() { return StringUtil.scrub(stestate); }

	public void setStestate(String stestate) { this.stestate = stestate; }

	public String getStesuffix() { return StringUtil.scrub(stesuffix); }

	public void setStesuffix(String stesuffix) { this.stesuffix = stesuffix; }

	/**
	 * getLADOERace compares this getter's scrubbed value with single digits using equals, so a
	 * primary code longer than one character matches none of them.
	 */
	public String getStethnic() { return StringUtil.scrub(stethnic); }

	public void setStethnic(String stethnic) { this.stethnic = stethnic; }

	public String getStetitle() { return StringUtil.scrub(stetitle); }

	public void setStetitle(String stetitle) { this.stetitle = stetitle; }

	public String getSteveningbus() { return StringUtil.scrub(steveningbus); }

	public void setSteveningbus(String steveningbus) { this.steveningbus = steveningbus; }

	public String getSteveningbusadd1() { return StringUtil.scrub(steveningbusadd1); }

	public void setSteveningbusadd1(String steveningbusadd1) { this.steveningbusadd1 = steveningbusadd1; }

	public String getSteveningbusadd2() { return StringUtil.scrub(steveningbusadd2); }

	public void setSteveningbusadd2(String steveningbusadd2) { this.steveningbusadd2 = steveningbusadd2; }

	public String getSteveningbuscity() { return StringUtil.scrub(steveningbuscity); }

	public void setSteveningbuscity(String steveningbuscity) { this.steveningbuscity = steveningbuscity; }

	public String getSteveningbusstate() { return StringUtil.scrub(steveningbusstate); }

	public void setSteveningbusstate(String steveningbusstate) { this.steveningbusstate = steveningbusstate; }

	public String getSteveningbuszip() { return StringUtil.scrub(steveningbuszip); }

	public void setSteveningbuszip(String steveningbuszip) { this.steveningbuszip = steveningbuszip; }

	public String getSteveningstop() { return StringUtil.scrub(steveningstop); }

	public void setSteveningstop(String steveningstop) { this.steveningstop = steveningstop; }

	public String getSteworkph() { return StringUtil.scrub(steworkph); }

	public void setSteworkph(String steworkph) { this.steworkph = steworkph; }

	public String getSteworkph1() { return StringUtil.scrub(steworkph1); }

	public void setSteworkph1(String steworkph1) { this.steworkph1 = steworkph1; }

	public String getSteworkphext() { return StringUtil.scrub(steworkphext); }

	public void setSteworkphext(String steworkphext) { this.steworkphext = steworkphext; }

	public String getStezip() { return StringUtil.scrub(stezip); }

	public void setStezip(String stezip) { this.stezip = stezip; }

	public String getStezip4() { return StringUtil.scrub(stezip4); }

	public void setStezip4(String stezip4) { this.stezip4 = stezip4; }

	public String getStfaddress1() { return StringUtil.scrub(stfaddress1); }

	public void setStfaddress1(String stfaddress1) { this.stfaddress1 = stfaddress1; }

	public String getStfaddress2() { return StringUtil.scrub(stfaddress2); }

	public void setStfaddress2(String stfaddress2) { this.stfaddress2 = stfaddress2; }

	public String getStfaddresslat() { return StringUtil.scrub(stfaddresslat); }

	public void setStfaddresslat(String stfaddresslat) { this.stfaddresslat = stfaddresslat; }

	public String getStfaddresslon() { return StringUtil.scrub(stfaddresslon); }

	public void setStfaddresslon(String stfaddresslon) { this.stfaddresslon = stfaddresslon; }

	public String getStfamilyssn() { return StringUtil.scrub(stfamilyssn); }

	public void setStfamilyssn(String stfamilyssn) { this.stfamilyssn = stfamilyssn; }

	public String getStfbeeper() { return StringUtil.scrub(stfbeeper); }

	public void setStfbeeper(String stfbeeper) { this.stfbeeper = stfbeeper; }

	public String getStfbeeper1() { return StringUtil.scrub(stfbeeper1); }

	public void setStfbeeper1(String stfbeeper1) { this.stfbeeper1 = stfbeeper1; }

	public String getStfbeeperph() { return StringUtil.scrub(stfbeeperph); }

	public void setStfbeeperph(String stfbeeperph) { this.stfbeeperph = stfbeeperph; }

	public String getStfbeeperph1() { return StringUtil.scrub(stfbeeperph1); }

	public void setStfbeeperph1(String stfbeeperph1) { this.stfbeeperph1 = stfbeeperph1; }

	public String getStfbeepherph() { return StringUtil.scrub(stfbeepherph); }

	public void setStfbeepherph(String stfbeepherph) { this.stfbeepherph = stfbeepherph; }

	public String getStfbeepherph1() { return StringUtil.scrub(stfbeepherph1); }

	public void setStfbeepherph1(String stfbeepherph1) { this.stfbeepherph1 = stfbeepherph1; }

	public String getStfcellph() { return StringUtil.scrub(stfcellph); }

	public void setStfcellph(String stfcellph) { this.stfcellph = stfcellph; }

	public String getStfcellph1() { return StringUtil.scrub(stfcellph1); }

	public void setStfcellph1(String stfcellph1) { this.stfcellph1 = stfcellph1; }

	public String getStfcity() { return StringUtil.scrub(stfcity); }

	public void setStfcity(String stfcity) { this.stfcity = stfcity; }

	public String getStfcode() { return StringUtil.scrub(stfcode); }

	public void setStfcode(String stfcode) { this.stfcode = stfcode; }

	public String getStfedlevel() { return StringUtil.scrub(stfedlevel); }

	public void setStfedlevel(String stfedlevel) { this.stfedlevel = stfedlevel; }

	public String getStfee0() { return StringUtil.scrub(stfee0); }

	public void setStfee0(String stfee0) { this.stfee0 = stfee0; }

	public String getStfee1() { return StringUtil.scrub(stfee1); }

	public void setStfee1(String stfee1) { this.stfee1 = stfee1; }

	public String getStfee10() { return StringUtil.scrub(stfee10); }

	public void setStfee10(String stfee10) { this.stfee10 = stfee10; }

	public String getStfee11() { return StringUtil.scrub(stfee11); }

	public void setStfee11(String stfee11) { this.stfee11 = stfee11; }

	public String getStfee2() { return StringUtil.scrub(stfee2); }

	public void setStfee2(String stfee2) { this.stfee2 = stfee2; }

	public String getStfee3() { return StringUtil.scrub(stfee3); }

	public void setStfee3(String stfee3) { this.stfee3 = stfee3; }

	public String getStfee4() { return StringUtil.scrub(stfee4); }

	public void setStfee4(String stfee4) { this.stfee4 = stfee4; }

	public String getStfee5() { return StringUtil.scrub(stfee5); }

	public void setStfee5(String stfee5) { this.stfee5 = stfee5; }

	public String getStfee6() { return StringUtil.scrub(stfee6); }

	public void setStfee6(String stfee6) { this.stfee6 = stfee6; }

	public String getStfee7() { return StringUtil.scrub(stfee7); }

	public void setStfee7(String stfee7) { this.stfee7 = stfee7; }

	public String getStfee8() { return StringUtil.scrub(stfee8); }

	public void setStfee8(String stfee8) { this.stfee8 = stfee8; }

	public String getStfee9() { return StringUtil.scrub(stfee9); }

	public void setStfee9(String stfee9) { this.stfee9 = stfee9; }

	public String getStfeeamount0() { return StringUtil.scrub(stfeeamount0); }

	public void setStfeeamount0(String stfeeamount0) { this.stfeeamount0 = stfeeamount0; }

	public String getStfeeamount1() { return StringUtil.scrub(stfeeamount1); }

	public void setStfeeamount1(String stfeeamount1) { this.stfeeamount1 = stfeeamount1; }

	public String getStfeeamount10() { return StringUtil.scrub(stfeeamount10); }

	public void setStfeeamount10(String stfeeamount10) { this.stfeeamount10 = stfeeamount10; }

	public String getStfeeamount11() { return StringUtil.scrub(stfeeamount11); }

	public void setStfeeamount11(String stfeeamount11) { this.stfeeamount11 = stfeeamount11; }

	public String getStfeeamount2() { return StringUtil.scrub(stfeeamount2); }

	public void setStfeeamount2(String stfeeamount2) { this.stfeeamount2 = stfeeamount2; }

	public String getStfeeamount3() { return StringUtil.scrub(stfeeamount3); }

	public void setStfeeamount3(String stfeeamount3) { this.stfeeamount3 = stfeeamount3; }

	public String getStfeeamount4() { return StringUtil.scrub(stfeeamount4); }

	public void setStfeeamount4(String stfeeamount4) { this.stfeeamount4 = stfeeamount4; }

	public String getStfeeamount5() { return StringUtil.scrub(stfeeamount5); }

	public void setStfeeamount5(String stfeeamount5) { this.stfeeamount5 = stfeeamount5; }

	public String getStfeeamount6() { return StringUtil.scrub(stfeeamount6); }

	public void setStfeeamount6(String stfeeamount6) { this.stfeeamount6 = stfeeamount6; }

	public String getStfeeamount7() { return StringUtil.scrub(stfeeamount7); }

	public void setStfeeamount7(String stfeeamount7) { this.stfeeamount7 = stfeeamount7; }

	public String getStfeeamount8() { return StringUtil.scrub(stfeeamount8); }

	public void setStfeeamount8(String stfeeamount8) { this.stfeeamount8 = stfeeamount8; }

	public String getStfeeamount9() { return StringUtil.scrub(stfeeamount9); }

	public void setStfeeamount9(String stfeeamount9) { this.stfeeamount9 = stfeeamount9; }

	/**
	 * Slots 0 to 11 of the ardate getters format the stored date on read, while the setters keep
	 * the text as given.
	 */
	public String getStfeeardate0() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate0)); }

	public void setStfeeardate0(String stfeeardate0) { this.stfeeardate0 = stfeeardate0; }

	public String getStfeeardate1() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate1)); }

	public void setStfeeardate1(String stfeeardate1) { this.stfeeardate1 = stfeeardate1; }

	public String getStfeeardate10() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate10)); }

	public void setStfeeardate10(String stfeeardate10) { this.stfeeardate10 = stfeeardate10; }

	public String getStfeeardate11() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate11)); }

	public void setStfeeardate11(String stfeeardate11) { this.stfeeardate11 = stfeeardate11; }

	public String getStfeeardate2() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate2)); }

	public void setStfeeardate2(String stfeeardate2) { this.stfeeardate2 = stfeeardate2; }

	public String getStfeeardate3() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate3)); }

	public void setStfeeardate3(String stfeeardate3) { this.stfeeardate3 = stfeeardate3; }

	public String getStfeeardate4() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate4)); }

	public void setStfeeardate4(String stfeeardate4) { this.stfeeardate4 = stfeeardate4; }

	public String getStfeeardate5() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate5)); }

	public void setStfeeardate5(String stfeeardate5) { this.stfeeardate5 = stfeeardate5; }

	public String getStfeeardate6() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate6)); }

	public void setStfeeardate6(String stfeeardate6) { this.stfeeardate6 = stfeeardate6; }

	public String getStfeeardate7() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate7)); }

	public void setStfeeardate7(String stfeeardate7) { this.stfeeardate7 = stfeeardate7; }

	public String getStfeeardate8() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate8)); }

	public void setStfeeardate8(String stfeeardate8) { this.stfeeardate8 = stfeeardate8; }

	public String getStfeeardate9() { return StringUtil.scrub(StringUtil.formatDate(stfeeardate9)); }

	public void setStfeeardate9(String stfeeardate9) { this.stfeeardate9 = stfeeardate9; }

	/**
	 * The closedate getters for slots 0 to 11 format through StringUtil.formatDate before scrub.
	 */
	public String getStfeeclosedate0() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate0)); }

	public void setStfeeclosedate0(String stfeeclosedate0) { this.stfeeclosedate0 = stfeeclosedate0; }

	public String getStfeeclosedate1() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate1)); }

	public void setStfeeclosedate1(String stfeeclosedate1) { this.stfeeclosedate1 = stfeeclosedate1; }

	public String getStfeeclosedate10() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate10)); }

	public void setStfeeclosedate10(String stfeeclosedate10) { this.stfeeclosedate10 = stfeeclosedate10; }

	public String getStfeeclosedate11() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate11)); }

	public void setStfeeclosedate11(String stfeeclosedate11) { this.stfeeclosedate11 = stfeeclosedate11; }

	public String getStfeeclosedate2() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate2)); }

	public void setStfeeclosedate2(String stfeeclosedate2) { this.stfeeclosedate2 = stfeeclosedate2; }

	public String getStfeeclosedate3() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate3)); }

	public void setStfeeclosedate3(String stfeeclosedate3) { this.stfeeclosedate3 = stfeeclosedate3; }

	public String getStfeeclosedate4() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate4)); }

	public void setStfeeclosedate4(String stfeeclosedate4) { this.stfeeclosedate4 = stfeeclosedate4; }

	public String getStfeeclosedate5() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate5)); }

	public void setStfeeclosedate5(String stfeeclosedate5) { this.stfeeclosedate5 = stfeeclosedate5; }

	public String getStfeeclosedate6() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate6)); }

	public void setStfeeclosedate6(String stfeeclosedate6) { this.stfeeclosedate6 = stfeeclosedate6; }

	public String getStfeeclosedate7() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate7)); }

	public void setStfeeclosedate7(String stfeeclosedate7) { this.stfeeclosedate7 = stfeeclosedate7; }

	public String getStfeeclosedate8() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate8)); }

	public void setStfeeclosedate8(String stfeeclosedate8) { this.stfeeclosedate8 = stfeeclosedate8; }

	public String getStfeeclosedate9() { return StringUtil.scrub(StringUtil.formatDate(stfeeclosedate9)); }

	public void setStfeeclosedate9(String stfeeclosedate9) { this.stfeeclosedate9 = stfeeclosedate9; }

	public String getStfeeinvoice0() { return StringUtil.scrub(stfeeinvoice0); }

	public void setStfeeinvoice0(String stfeeinvoice0) { this.stfeeinvoice0 = stfeeinvoice0; }

	public String getStfeeinvoice1() { return StringUtil.scrub(stfeeinvoice1); }

	public void setStfeeinvoice1(String stfeeinvoice1) { this.stfeeinvoice1 = stfeeinvoice1; }

	public String getStfeeinvoice10() { return StringUtil.scrub(stfeeinvoice10); }

	public void setStfeeinvoice10(String stfeeinvoice10) { this.stfeeinvoice10 = stfeeinvoice10; }

	public String getStfeeinvoice11() { return StringUtil.scrub(stfeeinvoice11); }

	public void setStfeeinvoice11(String stfeeinvoice11) { this.stfeeinvoice11 = stfeeinvoice11; }

	public String getStfeeinvoice2() { return StringUtil.scrub(stfeeinvoice2); }

	public void setStfeeinvoice2(String stfeeinvoice2) { this.stfeeinvoice2 = stfeeinvoice2; }

	public String getStfeeinvoice3() { return StringUtil.scrub(stfeeinvoice3); }

	public void setStfeeinvoice3(String stfeeinvoice3) { this.stfeeinvoice3 = stfeeinvoice3; }

	public String getStfeeinvoice4() { return StringUtil.scrub(stfeeinvoice4); }

	public void setStfeeinvoice4(String stfeeinvoice4) { this.stfeeinvoice4 = stfeeinvoice4; }

	public String getStfeeinvoice5() { return StringUtil.scrub(stfeeinvoice5); }

	public void setStfeeinvoice5(String stfeeinvoice5) { this.stfeeinvoice5 = stfeeinvoice5; }

	public String getStfeeinvoice6() { return StringUtil.scrub(stfeeinvoice6); }

	public void setStfeeinvoice6(String stfeeinvoice6) { this.stfeeinvoice6 = stfeeinvoice6; }

	public String getStfeeinvoice7() { return StringUtil.scrub(stfeeinvoice7); }

	public void setStfeeinvoice7(String stfeeinvoice7) { this.stfeeinvoice7 = stfeeinvoice7; }

	public String getStfeeinvoice8() { return StringUtil.scrub(stfeeinvoice8); }

	public void setStfeeinvoice8(String stfeeinvoice8) { this.stfeeinvoice8 = stfeeinvoice8; }

	/**
	 * The sport slots feed getSportsLine, which reads the fields directly through StringUtil.scrub
	 * rather than through these getters.
	 */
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

	/**
	 * Returned through scrub only; this class does no masking or formatting of the value.
	 */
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
		// sttransmitdate is formatted through StringUtil.formatDate on read, while sttransmitted
		// below is a plain scrubbed value.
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
		// Formatted through StringUtil.formatDate on read, while the setter stores the text as
		// given.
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
		// Returns the int code. Compare it with the instance constants such as _SPEDSTU through a
		// record instance, because they are not static.
		return spedType;
	}

	public void setSpedType(String spedType) {
		// Maps exact, case-sensitive strings to codes: Record to _SPEDREC (4), INPROCESS to
		// _INPROCESS (6), SPED to _SPEDSTU (1), EXPIRED to _EXPIREDSTU (2), GT to _GTSPED (3),
		// SPEECH to _SPEDSPEECH (5). Any other string, such as sped, leaves spedType unchanged. A
		// null argument throws NullPointerException at the first equals call.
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
		// Returned without scrub, unlike most getters, so a null passed to setstAge comes back as
		// null.
		return stage;
	}

	/**
	 * The setter for stage. Its lowercase st prefix differs from the usual setSt pattern, so
	 * callers must use this exact name.
	 */
	public void setstAge(String stage) {
		this.stage = stage;
	}

	public String getStoverage() {
		// Both accessors pass the value through untouched, with no scrub on either side.
		return stoverage;
	}

	public void setStoverage(String stoverage) {
		this.stoverage = stoverage;
	}

	/* State Record Methods */
	public boolean getStethnicobserved() {
		// The state-record boolean is returned exactly as stored.
		return this.stethnicobserved;
	}

	public void setStethnicobserved(boolean stethnicobserved) {
		this.stethnicobserved = stethnicobserved;
	}

	public String getStethnicsurveydate() {
		// The survey date is returned with scrub only, with no formatDate step.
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

	/**
	 * Returns only the stored flag. is504 combines it with the AD codes in the special-code slots.
	 */
	public boolean getSt504Status() {
		return this.st504Status;
	}

	public void setSt504Type(String st504Type) {
		this.st504Type = st504Type;
	}

	public String getSt504Type() {
		// Scrubbed on read, but is504 does not consult it.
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
		// Example: stethnic 1 and stsethnic 25. Checked in the order 2, 4, 3, 1, 5, 0, these give
		// Y, N, N, Y, Y, N, so the result is YNNYYN. The result is always six characters long.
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
		// True whenever the scrubbed secondary codes are non-empty, whatever the primary code is,
		// and false when they are empty.
		boolean multirace = false;
		if (this.getStsethnic().length() > 0) {
			multirace = true;
		}
		return multirace;
	}

	// DEWS methods
	public boolean getStDEWSAT() {
		// The DEWS booleans are stored and returned as given. stDEWSType is the only DEWS value
		// scrubbed on read.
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

	/**
	 * These flag accessors store and return the booleans as given. They have no link to the
	 * related program fields such as stmigstatus.
	 */
	public boolean getIsHomeless() {
		return isHomeless;
	}

	public void setIsHomeless(boolean isHomeless) {
		this.isHomeless = isHomeless;
	}

	/**
	 * Pairs with isHomebound near the top of the methods, which is the getter for this flag.
	 */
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
		// Returned with scrub only, without the useFirst-dependent date formatting that
		// getStbirthdate applies.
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
		// Ardate slots 12 to 19 are returned with scrub only, unlike slots 0 to 11, which also go
		// through StringUtil.formatDate.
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
		// Closedate slots 12 to 14 also skip formatDate. Slots 15 to 19 are written through
		// setters near the end of the class.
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

    public void setStdaycarecode(String stdcc)
    {
        // Stored as given; the companion getStdaycarename scrubs the name on read.
        stdaycarecode = stdcc;
    }

    public String getStdaycarename()
    {
        return(StringUtil.scrub(stdaycarename));
    }

    public void setStdaycarename(String stdcc)
    {
        stdaycarename = stdcc;
    }

    public String getStuuid()
    {
        // Scrubbed on read and stored as given by the setter below.
        return(StringUtil.scrub(stuuid));
    }

    public void setStuuid(String stu)
    {
        stuuid = stu;
    }

    public String getStinterfaceID()
    {
        return(StringUtil.scrub(stinterfaceID));
    }

    public void setStinterfaceID(String stiid)
    {
        stinterfaceID = stiid;
    }

    public String getStcohortyear()
    {
        return(StringUtil.scrub(stcohortyear));
    }

    public void setStcohortyear(String stcy)
    {
        stcohortyear = stcy;
    }

    public String getSttemplate()
    {
        // Returned without scrub, so a null set here comes back as null.
        return(sttemplate);
    }

    public void setSttemplate(String templateid)
    {
        sttemplate = templateid;
    }

    public String getFee()
    {
        // The unscrubbed value of the single stfee field, separate from the numbered fee slots.
        return(stfee);
    }

    public void setFee(String stfee)
    {
        this.stfee = stfee;
    }

    /**
     * Set StAddressUUID
     *
     * @param uuid String - UUID of the student's mailing address.
     */
    public void setStaddressuuid(String uuid)
    {
        // Stored as given; getStaddressuuid scrubs on read.
        staddressuuid = uuid;
    }

    /**
     * Get the StAddressUUID
     *
     * @return String - UUID of the student's mailing address.
     */
    public String getStaddressuuid()
    {
        return(StringUtil.scrub(staddressuuid));
    }

    /**
     * Set StAddress911UUID
     *
     * @param uuid String - UUID of the student's physical (911) address.
     */
    public void setStaddress911uuid(String uuid)
    {
        staddress911uuid = uuid;
    }

    /**
     * Get the StAddress911UUID
     *
     * @return String - UUID of the student's physical (911) address.
     */
    public String getStaddress911uuid()
    {
        return(StringUtil.scrub(staddress911uuid));
    }

    /**
     * Get the student's mailing address as a PamsData object. This just
     * reconfigures the data for modularity in that the address fields
     * can change but the data retrieved from this object keeps the
     * same layout.
     * @return PamsData
     */
    public PamsData getFullMailingAddress()
    {
        // The result is a one-row PamsData with a fixed six-column header. Callers read address1,
        // address2, city, state, zip1 and zip2 by position or name, whichever address group
        // supplied them.
        PamsData addressPD = new PamsData();
        // Set the header.
        Vector header = new Vector();
        header.addElement("address1");
        header.addElement("address2");
        header.addElement("city");
        header.addElement("state");
        header.addElement("zip1");
        header.addElement("zip2");
        addressPD.set_HEADER(header);
        // Enter the address in the preferred order.
        Vector row = new Vector();
        // Fallback order: student mailing, student 911, guardian mailing, mother, father. Only the
        // scrubbed address1 of each group decides, so a group with an empty address1 but a filled
        // city is skipped. With empty staddress1 and staddress1911 and a non-empty stgaddress1,
        // the row holds the guardian's six values.
        if(!getStaddress1().equals(""))
        {
            row.addElement(getStaddress1());
            row.addElement(getStaddress2());
            row.addElement(getStcity());
            row.addElement(getStstate());
            row.addElement(getStzip());
            row.addElement(getStzip4());
        }
        else
        if(!getStaddress1911().equals(""))
        {
            // Reached only when staddress1 scrubs to empty and staddress1911 does not.
            row.addElement(getStaddress1911());
            row.addElement(getStaddress2911());
            row.addElement(getStcity911());
            row.addElement(getStstate911());
            row.addElement(getStzip911());
            row.addElement(getStzip4911());
        }
        else
        if(!getStgaddress1().equals(""))
        {
            // Guardian mailing group, the third choice. The guardian 911 group is not used here.
            row.addElement(getStgaddress1());
            row.addElement(getStgaddress2());
            row.addElement(getStgcity());
            row.addElement(getStgstate());
            row.addElement(getStgzip());
            row.addElement(getStgzip4());
        }
        else
        if(!getStmaddress1().equals(""))
        {
            // Mother's group, the fourth choice, used when the student and guardian address1
            // values are all empty.
            row.addElement(getStmaddress1());
            row.addElement(getStmaddress2());
            row.addElement(getStmcity());
            row.addElement(getStmstate());
            row.addElement(getStmzip());
            row.addElement(getStmzip4());
        }
        else
        if(!getStfaddress1().equals(""))
        {
            // Father's group, the last address choice before the empty row.
            row.addElement(getStfaddress1());
            row.addElement(getStfaddress2());
            row.addElement(getStfcity());
            row.addElement(getStfstate());
            row.addElement(getStfzip());
            row.addElement(getStfzip4());
        }
        else
        { // No address.
            // When no group has an address1, the row is six empty strings, so it still matches the
            // six-column header.
            row.addElement("");
            row.addElement("");
            row.addElement("");
            row.addElement("");
            row.addElement("");
            row.addElement("");
        }
        try
        {
            // Any exception from addRow is caught and discarded. In that case the PamsData is
            // returned with its header and no row.
            addressPD.addRow(row);
        }
        catch(Exception e)
        {
        }
        return addressPD;
    }

    /**
     * True if the mailing address of the student is considered valid.
     * @return boolean
     */
	public boolean isMailingValid() {
		// Returns the stored flag only; nothing here computes it from the address fields.
		return mailingValid;
	}

	/**
	 * Set the validity of the mailing address.
 	 * True if the mailing address is deemed valid.
	 * @param mailingValid boolean
	 */
	public void setMailingValid(boolean mailingValid) {
		this.mailingValid = mailingValid;
	}

    /**
     * True if the 911 address of the student is considered valid.
     * @return boolean
     */
	public boolean isPhysicalValid() {
		return physicalValid;
	}

	/**
	 * Set the validity of the 911 (physical) address
 	 * of the student. True if the address is deemed valid.
	 * @param physicalValid boolean
	 */
	public void setPhysicalValid(boolean physicalValid) {
		this.physicalValid = physicalValid;
	}

	/**
	 * True if the mailing address of the primary student
	 * guardian is considered valid.
	 * @return boolean
	 */
	public boolean isGuardianMailingValid() {
		return guardianMailingValid;
	}

	/**
	 * Set the validity of the guardian's mailing
	 * address. True if the mailing address is
	 * deemed valid.
	 *
	 * @param guardianMailingValid boolean
	 */
	public void setGuardianMailingValid(boolean guardianMailingValid) {
		this.guardianMailingValid = guardianMailingValid;
	}

	/**
	 * True if the 911 (physical) address of the
	 * student's primary guardian was deemed valid.
	 * @return boolean
	 */
	public boolean isGuardianPhysicalValid() {
		return guardianPhysicalValid;
	}

	/**
	 * Set the validity of the guardian's 911 (physical)
	 * address. True if the guardian's physical address
	 * was considered valid.
	 * @param guardianPhysicalValid boolean
	 */
	public void setGuardianPhysicalValid(
			boolean guardianPhysicalValid) {
		this.guardianPhysicalValid = guardianPhysicalValid;
	}

	/**
	 * True if the father's address (mailing) was
	 * deemed valid.
	 * @return boolean
	 */
	public boolean isFatherValid() {
		return fatherValid;
	}

	/**
	 * True if the father's address (mailing) was
	 * deemed valid.
	 * @param fatherValid boolean
	 */
	public void setFatherValid(boolean fatherValid) {
		this.fatherValid = fatherValid;
	}

	/**
	 * True if the mother's address (mailing) was
	 * deemed valid.
	 * @return boolean
	 */
	public boolean isMotherValid() {
		return motherValid;
	}

	/**
	 * True if the mother's address (mailing) was
	 * deemed valid.
	 * @param motherValid boolean
	 */
	public void setMotherValid(boolean motherValid) {
		this.motherValid = motherValid;
	}

    //*************** staddressinvalid ***************************
    public String getStaddressinvalid()
    {
        // Returned raw, without the scrub the other five invalid-marker getters apply.
        return staddressinvalid;
    }

    public void setStaddressinvalid(String staddressinvalid)
    {
        this.staddressinvalid = staddressinvalid;
    }

    //*************** staddress911invalid ***************************
    public String getStaddress911invalid()
    {
        // Scrubbed on read, like the guardian, mother and father invalid markers below.
        return(StringUtil.scrub(staddress911invalid));
    }

    public void setStaddress911invalid(String staddress911invalid)
    {
        this.staddress911invalid = staddress911invalid;
    }

    //*************** stgaddressinvalid ***************************
    public String getStgaddressinvalid()
    {
        return(StringUtil.scrub(stgaddressinvalid));
    }

    public void setStgaddressinvalid(String stgaddressinvalid)
    {
        this.stgaddressinvalid = stgaddressinvalid;
    }

    //*************** stgaddress911invalid ***************************
    public String getStgaddress911invalid()
    {
        return(StringUtil.scrub(stgaddress911invalid));
    }

    public void setStgaddress911invalid(String stgaddress911invalid)
    {
        this.stgaddress911invalid = stgaddress911invalid;
    }

    //*************** stmaddressinvalid ***************************
    public String getStmaddressinvalid()
    {
        return(StringUtil.scrub(stmaddressinvalid));
    }

    public void setStmaddressinvalid(String stmaddressinvalid)
    {
        this.stmaddressinvalid = stmaddressinvalid;
    }

    //*************** stfaddressinvalid ***************************
    public String getStfaddressinvalid()
    {
        return(StringUtil.scrub(stfaddressinvalid));
    }

    public void setStfaddressinvalid(String stfaddressinvalid)
    {
        this.stfaddressinvalid = stfaddressinvalid;
    }

    //*************** stgaddressuuid ***************************
    public String getStgaddressuuid()
    {
        return(StringUtil.scrub(stgaddressuuid));
    }

    public void setStgaddressuuid(String stgaddressuuid)
    {
        this.stgaddressuuid = stgaddressuuid;
    }

    //*************** stgaddress911uuid ***************************
    public String getStgaddress911uuid()
    {
        return(StringUtil.scrub(stgaddress911uuid));
    }

    public void setStgaddress911uuid(String stgaddress911uuid)
    {
        this.stgaddress911uuid = stgaddress911uuid;
    }

    //*************** stfaddressuuid ***************************
    public String getStfaddressuuid()
    {
        return(StringUtil.scrub(stfaddressuuid));
    }

    public void setStfaddressuuid(String stfaddressuuid)
    {
        this.stfaddressuuid = stfaddressuuid;
    }

    //*************** stmaddressuuid ***************************
    public String getStmaddressuuid()
    {
        return(StringUtil.scrub(stmaddressuuid));
    }

    public void setStmaddressuuid(String stmaddressuuid)
    {
        this.stmaddressuuid = stmaddressuuid;
    }

    //*************** StMorningbusTime ***************************
    public String getStmorningbustime()
    {
        // Bus times are scrubbed on read and are not run through any date or time formatting.
        return (StringUtil.scrub(stmorningbustime));
    }

    public void setStmorningbustime(String stmorningbustime)
    {
        this.stmorningbustime=stmorningbustime;
    }

    //*************** StEveningbusTime ***************************
    public String getSteveningbustime()
    {
        return (StringUtil.scrub(steveningbustime));
    }

    public void setSteveningbustime(String steveningbustime)
    {
        this.steveningbustime=steveningbustime;
    }

    public String getStgbirthdate()
    {
        // Returned as stored, with no scrub or date formatting, and the same holds for the father
        // and mother birthdates below.
        return (stgbirthdate);
    }

    public void setStgbirthdate(String stgbirthdate)
    {
        this.stgbirthdate=stgbirthdate;
    }

    public String getStfbirthdate()
    {
        return (stfbirthdate);
    }

    public void setStfbirthdate(String stfbirthdate)
    {
        this.stfbirthdate=stfbirthdate;
    }

    public String getStmbirthdate()
    {
        return (stmbirthdate);
    }

    public void setStmbirthdate(String stmbirthdate)
    {
        this.stmbirthdate=stmbirthdate;
    }

    public String getStaliastitle()
    {
        // This scrubbed title is the first part of getAliasFullName in both name orders.
        return (StringUtil.scrub(staliastitle));
    }

    public void setStaliastitle(String staliastitle)
    {
        this.staliastitle=staliastitle;
    }

    public String getSthouseholdid()
    {
        return (StringUtil.scrub(sthouseholdid));
    }

    public void setSthouseholdid(String sthouseholdid)
    {
        this.sthouseholdid=sthouseholdid;
    }

    public String getStcurrzone()
    {
        return (StringUtil.scrub(stcurrzone));
    }

    public void setStcurrzone(String stcurrzone)
    {
        this.stcurrzone=stcurrzone;
    }

    public String getStnextzone()
    {
        return (StringUtil.scrub(stnextzone));
    }

    public void setStnextzone(String stnextzone)
    {
        this.stnextzone=stnextzone;
    }

    public String getStAttendance()
    {
        // Scrubbed on read; setStAttendance stores the zone as given.
        return(StringUtil.scrub(stAttendance));
    }

    /**
     * Setting the zone in which this student attends.
     * @param zone String
     */
    public void setStAttendance(String zone)
    {
        stAttendance=zone;
    }

    public String getStaddressaduuid()
    {
        // The aduuid getters all scrub on read, and their setters store the value as given.
        return ( StringUtil.scrub(staddressaduuid));
    }

    public void setStaddressaduuid(String staddressaduuid)
    {
        this.staddressaduuid=staddressaduuid;
    }

	public String getStaddress911aduuid() {
		return (StringUtil.scrub(staddress911aduuid));
	}

	public void setStaddress911aduuid(String st911addressaduuid) 
	{
        this.staddress911aduuid=st911addressaduuid;
    }

	public String getStgaddressaduuid() 
	{
		return (StringUtil.scrub(stgaddressaduuid));
	}

	public void setStgaddressaduuid(String gaddressaduuid) 
	{
        this.stgaddressaduuid=gaddressaduuid;
    }

	public String getStgaddress911aduuid() 
	{
		return (StringUtil.scrub(stgaddress911aduuid));
	}

	public void setStgaddress911aduuid(String g911addressaduuid)
	 {
        this.stgaddress911aduuid=g911addressaduuid;
    }

	public String getStmaddressaduuid() 
	{
		return (StringUtil.scrub(stmaddressaduuid));
	}

	public void setStmaddressaduuid(String maddressaduuid)
	 {
        this.stmaddressaduuid=maddressaduuid;
    }

	public String getStfaddressaduuid() 
	{
		return (StringUtil.scrub(stfaddressaduuid));
	}

	public void setStfaddressaduuid(String faddressaduuid)
	 {
        this.stfaddressaduuid=faddressaduuid;
    }

	public String getSteaddressaduuid() 
	{
		return (StringUtil.scrub(steaddressaduuid));
	}

	public void setSteaddressaduuid(String eaddressaduuid)
	 {
        this.steaddressaduuid=eaddressaduuid;
    }

	public String getStrosterid() 
	{
		// Scrubbed on read; the setter stores the roster id as given.
		return (StringUtil.scrub(strosterid));
	}

	public void setStrosterid(String stRosterid) {
		this.strosterid=stRosterid;
	}

	public String getStmorningbusaduuid() {
		return (StringUtil.scrub(stmorningbusaduuid));
	}

	public void setStmorningbusaduuid(String moraduuid) {
		this.stmorningbusaduuid=moraduuid;
	}

	public String getSteveningbusaduuid() 
	{
		return (StringUtil.scrub(steveningbusaduuid));
	}

	public void setSteveningbusaduuid(String evaduuid) 
	{
		this.steveningbusaduuid = evaduuid;
	}

	public String getStleptestaccommodations() {
		// The three LEP accommodation fields are free text, scrubbed on read and stored as given.
		return (StringUtil.scrub(stleptestaccommodations));
	}

	public void setStleptestaccommodations(String StleptestAccom) 
	{
		this.stleptestaccommodations = StleptestAccom;
	}

	public String getStlepclassaccommodations() 
	{
		return (StringUtil.scrub(stlepclassaccommodations));
	}

	public void setStlepclassaccommodations(String StlepclassAccom) 
	{
		this.stlepclassaccommodations = StlepclassAccom;
	}

	public String getStlepaccommodationnotes() 
	{
		return (StringUtil.scrub(stlepaccommodationnotes));
	}

	public void setStlepaccommodationnotes(String notes) 
	{
		this.stlepaccommodationnotes = notes;
	}

    public String getStmigeoedate()
    {
        // These migrant fields are scrubbed on read. Their dates are not run through formatDate.
        return (StringUtil.scrub(stmigeoedate));
    }

    public void setStmigeoedate( String eoedate )
    {
        this.stmigeoedate = eoedate;
    }

    public String getStmigcoenumber()
    {
        return (StringUtil.scrub(stmigcoenumber));
    }

    public void setStmigcoenumber( String coenumber )
    {
        this.stmigcoenumber = coenumber;
    }

    public String getStmigcomments()
    {
        return (StringUtil.scrub(stmigcomments));
    }

    public void setStmigcomments( String comments )
    {
        this.stmigcomments = comments;
    }

    public String getStmigexitdate()
    {
        return (StringUtil.scrub(stmigexitdate));
    }

    public void setStmigexitdate( String exitdate )
    {
        this.stmigexitdate = exitdate;
    }

    public String getStnaentrydate()
    {
        return (StringUtil.scrub(stnaentrydate));
    }

    public void setStnaentrydate( String naentrydate )
    {
        this.stnaentrydate = naentrydate;
    }

    public String getStnaadvocate()
    {
        return (StringUtil.scrub(stnaadvocate));
    }

    public void setStnaadvocate( String naadvocate )
    {
        this.stnaadvocate = naadvocate;
    }

    public String getStnaadvocateid()
    {
        return (StringUtil.scrub(stnaadvocateid));
    }

    public void setStnaadvocateid( String naadvocateid )
    {
        this.stnaadvocateid = naadvocateid;
    }

    public String getStnatribe()
    {
        return (StringUtil.scrub(stnatribe));
    }

    public void setStnatribe( String natribe )
    {
        this.stnatribe = natribe;
    }

    public String getStnacomments()
    {
        return (StringUtil.scrub(stnacomments));
    }

    public void setStnacomments( String nacomments )
    {
        this.stnacomments = nacomments;
    }

    /**
     * The status date and status time are separate scrubbed strings; neither is formatted.
     */
    public String getStmigstatusdate() { return( StringUtil.scrub(stmigstatusdate)); }

    public void setStmigstatusdate(String value) { stmigstatusdate = value; }

    public String getStmigstatustime() { return (StringUtil.scrub(stmigstatustime)); }

    public void setStmigstatustime(String value) { stmigstatustime = value; }

    public String getStmigcoeapprovaldate()
    {
        return (StringUtil.scrub(stmigcoeapprovaldate));
    }

    public void setStmigcoeapprovaldate(String value)
    {
        stmigcoeapprovaldate=value;
    }

    public String getStmigrantadvocate()
    {
        return (StringUtil.scrub(stmigrantadvocate));
    }

    public void setStmigrantadvocate(String value)
    {
        stmigrantadvocate=value;
    }

    public String getStmigrantadvocateid()
    {
        return (StringUtil.scrub(stmigrantadvocateid));
    }

    public void setStmigrantadvocateid(String value)
    {
        stmigrantadvocateid=value;
    }

    /**
     * The stfed getters scrub on read, and the setters store their parameter as given.
     */
    public String getStfedinitialdate() { return( StringUtil.scrub(stfedinitialdate)); }

    public void setStfedinitialdate(String stfedinitaldate1) {
                stfedinitialdate = stfedinitaldate1;
        }

        public String getStfedstaffresponsible() { return( StringUtil.scrub(stfedstaffresponsible)); }

        public void setStfedstaffresponsible(String stfedstaffresponsible1)
        {
    		stfedstaffresponsible= stfedstaffresponsible1; 
    	}

        public String getStfedstaffresponsibleid() { return( StringUtil.scrub(stfedstaffresponsibleid)); }

        public void setStfedstaffresponsibleid(String stfedstaffresponsibleid1) {
                stfedstaffresponsibleid= stfedstaffresponsibleid1; 
        }

        public String getStfeddateenteredusschool() { return( StringUtil.scrub(stfeddateenteredusschool)); }

        public void setStfeddateenteredusschool(String stfeddateenteredusschool1) {
                stfeddateenteredusschool= stfeddateenteredusschool1; 
        }

        public String getStfedeslentrylevel() { return( StringUtil.scrub(stfedeslentrylevel)); }

        public void setStfedeslentrylevel(String stfedeslentrylevel1) {
                stfedeslentrylevel= stfedeslentrylevel1; 
        }

        public String getStfedeladrefusaldate() { return( StringUtil.scrub(stfedeladrefusaldate)); }

        public void setStfedeladrefusaldate(String stfedeladrefusaldate1) {
                stfedeladrefusaldate= stfedeladrefusaldate1; 
        }

        public String getStfedlasrw() { return( StringUtil.scrub(stfedlasrw)); }

        public void setStfedlasrw(String stfedlasrw1) {
                stfedlasrw= stfedlasrw1; 
        }

        public String getStfedeladexitdate() { return( StringUtil.scrub(stfedeladexitdate)); }

        public void setStfedeladexitdate(String stfedeladexitdate1) {
                stfedeladexitdate= stfedeladexitdate1; 
        }

        public String getStfedpublicschoolchoice() { return( StringUtil.scrub(stfedpublicschoolchoice)); }

        public void setStfedpublicschoolchoice(String stfedpublicschoolchoice1){
                stfedpublicschoolchoice= stfedpublicschoolchoice1; 
        }

        public String getStfednewcomerentrydate() { return( StringUtil.scrub(stfednewcomerentrydate)); }

        public void setStfednewcomerentrydate(String stfednewcomerentrydate1) {
                stfednewcomerentrydate= stfednewcomerentrydate1; 
        }

        public String getStfeddateregistered() { return( StringUtil.scrub(stfeddateregistered)); }

        public void setStfeddateregistered(String stfeddateregistered1) {
                stfeddateregistered= stfeddateregistered1; 
        }

        public String getStfedeladreentrydate() { return( StringUtil.scrub(stfedeladreentrydate)); }

        public void setStfedeladreentrydate(String stfedeladreentrydate1) {
                stfedeladreentrydate= stfedeladreentrydate1; 
        }

        public String getStfedentrylevelgrade() { return( StringUtil.scrub(stfedentrylevelgrade)); }

        public void setStfedentrylevelgrade(String stfedentrylevelgrade1) {
                stfedentrylevelgrade= stfedentrylevelgrade1; 
        }

        public String getStfedcurrenteslplacement() { return( StringUtil.scrub(stfedcurrenteslplacement)); }

        public void setStfedcurrenteslplacement(String stfedcurrenteslplacement1) {
                stfedcurrenteslplacement= stfedcurrenteslplacement1; 
        }

        public String getStfedlasoral() { return( StringUtil.scrub(stfedlasoral)); }

        public void setStfedlasoral(String stfedlasoral1) {
                stfedlasoral= stfedlasoral1; 
        }

        public String getStfedeldaassesscat() { return( StringUtil.scrub(stfedeldaassesscat)); }

        public void setStfedeldaassesscat(String stfedeldaassesscat1) {
                stfedeldaassesscat= stfedeldaassesscat1; 
        }

        public String getStfedfundingsource2() { return( StringUtil.scrub(stfedfundingsource2)); }

        public void setStfedfundingsource2(String stfedfundingsource2) {
                this.stfedfundingsource2= stfedfundingsource2;

        }

        public String getStfedcomments() { return( StringUtil.scrub(stfedcomments)); }

        public void setStfedcomments(String stfedcomments1) {
                stfedcomments= stfedcomments1;
        }

        public String getStfednewcomerexitdate() { return( StringUtil.scrub(stfednewcomerexitdate)); }

        public void setStfednewcomerexitdate(String stfednewcomerexitdate1) {
                stfednewcomerexitdate= stfednewcomerexitdate1;
        }

        /**
         * The leave and entry comments are free text, scrubbed on read.
         */
        public String getStleavecomments() { return( StringUtil.scrub(stleavecomments)); }

        public void setStleavecomments(String stleavecomments1) {
                stleavecomments= stleavecomments1;
        }

        public String getStentrycomments() { return( StringUtil.scrub(stentrycomments)); }

        public void setStentrycomments(String stentrycomments1) {
                stentrycomments= stentrycomments1;
        }

	// Accessors of the fields studentUtility and the screens read and fill.
	public void setStcgrade(String stcgrade) { this.stcgrade = stcgrade; }

	/**
	 * Closedate slots 15 to 19 are written here. The fee setters that follow store their argument
	 * unchanged.
	 */
	public void setStfeeclosedate15(String stfeeclosedate15) { this.stfeeclosedate15 = stfeeclosedate15; }

	public void setStfeeclosedate16(String stfeeclosedate16) { this.stfeeclosedate16 = stfeeclosedate16; }

	public void setStfeeclosedate17(String stfeeclosedate17) { this.stfeeclosedate17 = stfeeclosedate17; }

	public void setStfeeclosedate18(String stfeeclosedate18) { this.stfeeclosedate18 = stfeeclosedate18; }

	public void setStfeeclosedate19(String stfeeclosedate19) { this.stfeeclosedate19 = stfeeclosedate19; }

	/**
	 * Fee comment setters, one for each slot 0 to 19, store the text as given.
	 */
	public void setStfeecomment0(String stfeecomment0) { this.stfeecomment0 = stfeecomment0; }

	public void setStfeecomment1(String stfeecomment1) { this.stfeecomment1 = stfeecomment1; }

	public void setStfeecomment10(String stfeecomment10) { this.stfeecomment10 = stfeecomment10; }

	public void setStfeecomment11(String stfeecomment11) { this.stfeecomment11 = stfeecomment11; }

	public void setStfeecomment12(String stfeecomment12) { this.stfeecomment12 = stfeecomment12; }

	public void setStfeecomment13(String stfeecomment13) { this.stfeecomment13 = stfeecomment13; }

	public void setStfeecomment14(String stfeecomment14) { this.stfeecomment14 = stfeecomment14; }

	public void setStfeecomment15(String stfeecomment15) { this.stfeecomment15 = stfeecomment15; }

	public void setStfeecomment16(String stfeecomment16) { this.stfeecomment16 = stfeecomment16; }

	public void setStfeecomment17(String stfeecomment17) { this.stfeecomment17 = stfeecomment17; }

	public void setStfeecomment18(String stfeecomment18) { this.stfeecomment18 = stfeecomment18; }

	public void setStfeecomment19(String stfeecomment19) { this.stfeecomment19 = stfeecomment19; }

	public void setStfeecomment2(String stfeecomment2) { this.stfeecomment2 = stfeecomment2; }

	public void setStfeecomment3(String stfeecomment3) { this.stfeecomment3 = stfeecomment3; }

	public void setStfeecomment4(String stfeecomment4) { this.stfeecomment4 = stfeecomment4; }

	public void setStfeecomment5(String stfeecomment5) { this.stfeecomment5 = stfeecomment5; }

	public void setStfeecomment6(String stfeecomment6) { this.stfeecomment6 = stfeecomment6; }

	public void setStfeecomment7(String stfeecomment7) { this.stfeecomment7 = stfeecomment7; }

	public void setStfeecomment8(String stfeecomment8) { this.stfeecomment8 = stfeecomment8; }

	public void setStfeecomment9(String stfeecomment9) { this.stfeecomment9 = stfeecomment9; }

	/**
	 * Invoice setters for slots 9 and 12 to 19 store the value as given.
	 */
	public void setStfeeinvoice12(String stfeeinvoice12) { this.stfeeinvoice12 = stfeeinvoice12; }

	public void setStfeeinvoice13(String stfeeinvoice13) { this.stfeeinvoice13 = stfeeinvoice13; }

	public void setStfeeinvoice14(String stfeeinvoice14) { this.stfeeinvoice14 = stfeeinvoice14; }

	public void setStfeeinvoice15(String stfeeinvoice15) { this.stfeeinvoice15 = stfeeinvoice15; }

	public void setStfeeinvoice16(String stfeeinvoice16) { this.stfeeinvoice16 = stfeeinvoice16; }

	public void setStfeeinvoice17(String stfeeinvoice17) { this.stfeeinvoice17 = stfeeinvoice17; }

	public void setStfeeinvoice18(String stfeeinvoice18) { this.stfeeinvoice18 = stfeeinvoice18; }

	public void setStfeeinvoice19(String stfeeinvoice19) { this.stfeeinvoice19 = stfeeinvoice19; }

	public void setStfeeinvoice9(String stfeeinvoice9) { this.stfeeinvoice9 = stfeeinvoice9; }

	/**
	 * Invoice-person setters for slots 0 to 19 store the value as given.
	 */
	public void setStfeeinvoiceperson0(String stfeeinvoiceperson0) { this.stfeeinvoiceperson0 = stfeeinvoiceperson0; }

	public void setStfeeinvoiceperson1(String stfeeinvoiceperson1) { this.stfeeinvoiceperson1 = stfeeinvoiceperson1; }

	public void setStfeeinvoiceperson10(String stfeeinvoiceperson10) { this.stfeeinvoiceperson10 = stfeeinvoiceperson10; }

	public void setStfeeinvoiceperson11(String stfeeinvoiceperson11) { this.stfeeinvoiceperson11 = stfeeinvoiceperson11; }

	public void setStfeeinvoiceperson12(String stfeeinvoiceperson12) { this.stfeeinvoiceperson12 = stfeeinvoiceperson12; }

	public void setStfeeinvoiceperson13(String stfeeinvoiceperson13) { this.stfeeinvoiceperson13 = stfeeinvoiceperson13; }

	public void setStfeeinvoiceperson14(String stfeeinvoiceperson14) { this.stfeeinvoiceperson14 = stfeeinvoiceperson14; }

	public void setStfeeinvoiceperson15(String stfeeinvoiceperson15) { this.stfeeinvoiceperson15 = stfeeinvoiceperson15; }

	public void setStfeeinvoiceperson16(String stfeeinvoiceperson16) { this.stfeeinvoiceperson16 = stfeeinvoiceperson16; }

	public void setStfeeinvoiceperson17(String stfeeinvoiceperson17) { this.stfeeinvoiceperson17 = stfeeinvoiceperson17; }

	public void setStfeeinvoiceperson18(String stfeeinvoiceperson18) { this.stfeeinvoiceperson18 = stfeeinvoiceperson18; }

	public void setStfeeinvoiceperson19(String stfeeinvoiceperson19) { this.stfeeinvoiceperson19 = stfeeinvoiceperson19; }

	public void setStfeeinvoiceperson2(String stfeeinvoiceperson2) { this.stfeeinvoiceperson2 = stfeeinvoiceperson2; }

	public void setStfeeinvoiceperson3(String stfeeinvoiceperson3) { this.stfeeinvoiceperson3 = stfeeinvoiceperson3; }

	public void setStfeeinvoiceperson4(String stfeeinvoiceperson4) { this.stfeeinvoiceperson4 = stfeeinvoiceperson4; }

	public void setStfeeinvoiceperson5(String stfeeinvoiceperson5) { this.stfeeinvoiceperson5 = stfeeinvoiceperson5; }

	public void setStfeeinvoiceperson6(String stfeeinvoiceperson6) { this.stfeeinvoiceperson6 = stfeeinvoiceperson6; }

	public void setStfeeinvoiceperson7(String stfeeinvoiceperson7) { this.stfeeinvoiceperson7 = stfeeinvoiceperson7; }

	public void setStfeeinvoiceperson8(String stfeeinvoiceperson8) { this.stfeeinvoiceperson8 = stfeeinvoiceperson8; }

	public void setStfeeinvoiceperson9(String stfeeinvoiceperson9) { this.stfeeinvoiceperson9 = stfeeinvoiceperson9; }

	/**
	 * Last-payment setters for slots 0 to 19; the amounts stay text.
	 */
	public void setStfeelastpayment0(String stfeelastpayment0) { this.stfeelastpayment0 = stfeelastpayment0; }

	public void setStfeelastpayment1(String stfeelastpayment1) { this.stfeelastpayment1 = stfeelastpayment1; }

	public void setStfeelastpayment10(String stfeelastpayment10) { this.stfeelastpayment10 = stfeelastpayment10; }

	public void setStfeelastpayment11(String stfeelastpayment11) { this.stfeelastpayment11 = stfeelastpayment11; }

	public void setStfeelastpayment12(String stfeelastpayment12) { this.stfeelastpayment12 = stfeelastpayment12; }

	public void setStfeelastpayment13(String stfeelastpayment13) { this.stfeelastpayment13 = stfeelastpayment13; }

	public void setStfeelastpayment14(String stfeelastpayment14) { this.stfeelastpayment14 = stfeelastpayment14; }

	public void setStfeelastpayment15(String stfeelastpayment15) { this.stfeelastpayment15 = stfeelastpayment15; }

	public void setStfeelastpayment16(String stfeelastpayment16) { this.stfeelastpayment16 = stfeelastpayment16; }

	public void setStfeelastpayment17(String stfeelastpayment17) { this.stfeelastpayment17 = stfeelastpayment17; }

	public void setStfeelastpayment18(String stfeelastpayment18) { this.stfeelastpayment18 = stfeelastpayment18; }

	public void setStfeelastpayment19(String stfeelastpayment19) { this.stfeelastpayment19 = stfeelastpayment19; }

	public void setStfeelastpayment2(String stfeelastpayment2) { this.stfeelastpayment2 = stfeelastpayment2; }

	public void setStfeelastpayment3(String stfeelastpayment3) { this.stfeelastpayment3 = stfeelastpayment3; }

	public void setStfeelastpayment4(String stfeelastpayment4) { this.stfeelastpayment4 = stfeelastpayment4; }

	public void setStfeelastpayment5(String stfeelastpayment5) { this.stfeelastpayment5 = stfeelastpayment5; }

	public void setStfeelastpayment6(String stfeelastpayment6) { this.stfeelastpayment6 = stfeelastpayment6; }

	public void setStfeelastpayment7(String stfeelastpayment7) { this.stfeelastpayment7 = stfeelastpayment7; }

	public void setStfeelastpayment8(String stfeelastpayment8) { this.stfeelastpayment8 = stfeelastpayment8; }

	public void setStfeelastpayment9(String stfeelastpayment9) { this.stfeelastpayment9 = stfeelastpayment9; }

	/**
	 * Last-payment date setters store the text as given, with no date parsing.
	 */
	public void setStfeelastpaymentdate0(String stfeelastpaymentdate0) { this.stfeelastpaymentdate0 = stfeelastpaymentdate0; }

	public void setStfeelastpaymentdate1(String stfeelastpaymentdate1) { this.stfeelastpaymentdate1 = stfeelastpaymentdate1; }

	public void setStfeelastpaymentdate10(String stfeelastpaymentdate10) { this.stfeelastpaymentdate10 = stfeelastpaymentdate10; }

	public void setStfeelastpaymentdate11(String stfeelastpaymentdate11) { this.stfeelastpaymentdate11 = stfeelastpaymentdate11; }

	public void setStfeelastpaymentdate12(String stfeelastpaymentdate12) { this.stfeelastpaymentdate12 = stfeelastpaymentdate12; }

	public void setStfeelastpaymentdate13(String stfeelastpaymentdate13) { this.stfeelastpaymentdate13 = stfeelastpaymentdate13; }

	public void setStfeelastpaymentdate14(String stfeelastpaymentdate14) { this.stfeelastpaymentdate14 = stfeelastpaymentdate14; }

	public void setStfeelastpaymentdate15(String stfeelastpaymentdate15) { this.stfeelastpaymentdate15 = stfeelastpaymentdate15; }

	public void setStfeelastpaymentdate16(String stfeelastpaymentdate16) { this.stfeelastpaymentdate16 = stfeelastpaymentdate16; }

	public void setStfeelastpaymentdate17(String stfeelastpaymentdate17) { this.stfeelastpaymentdate17 = stfeelastpaymentdate17; }

	public void setStfeelastpaymentdate18(String stfeelastpaymentdate18) { this.stfeelastpaymentdate18 = stfeelastpaymentdate18; }

	public void setStfeelastpaymentdate19(String stfeelastpaymentdate19) { this.stfeelastpaymentdate19 = stfeelastpaymentdate19; }

	public void setStfeelastpaymentdate2(String stfeelastpaymentdate2) { this.stfeelastpaymentdate2 = stfeelastpaymentdate2; }

	public void setStfeelastpaymentdate3(String stfeelastpaymentdate3) { this.stfeelastpaymentdate3 = stfeelastpaymentdate3; }

	public void setStfeelastpaymentdate4(String stfeelastpaymentdate4) { this.stfeelastpaymentdate4 = stfeelastpaymentdate4; }

	public void setStfeelastpaymentdate5(String stfeelastpaymentdate5) { this.stfeelastpaymentdate5 = stfeelastpaymentdate5; }

	public void setStfeelastpaymentdate6(String stfeelastpaymentdate6) { this.stfeelastpaymentdate6 = stfeelastpaymentdate6; }

	public void setStfeelastpaymentdate7(String stfeelastpaymentdate7) { this.stfeelastpaymentdate7 = stfeelastpaymentdate7; }

	public void setStfeelastpaymentdate8(String stfeelastpaymentdate8) { this.stfeelastpaymentdate8 = stfeelastpaymentdate8; }

	public void setStfeelastpaymentdate9(String stfeelastpaymentdate9) { this.stfeelastpaymentdate9 = stfeelastpaymentdate9; }

	/**
	 * Pay-plan setters for slots 0 to 19 store the value as given.
	 */
	public void setStfeepayplan0(String stfeepayplan0) { this.stfeepayplan0 = stfeepayplan0; }

	public void setStfeepayplan1(String stfeepayplan1) { this.stfeepayplan1 = stfeepayplan1; }

	public void setStfeepayplan10(String stfeepayplan10) { this.stfeepayplan10 = stfeepayplan10; }

	public void setStfeepayplan11(String stfeepayplan11) { this.stfeepayplan11 = stfeepayplan11; }

	public void setStfeepayplan12(String stfeepayplan12) { this.stfeepayplan12 = stfeepayplan12; }

	public void setStfeepayplan13(String stfeepayplan13) { this.stfeepayplan13 = stfeepayplan13; }

	public void setStfeepayplan14(String stfeepayplan14) { this.stfeepayplan14 = stfeepayplan14; }

	public void setStfeepayplan15(String stfeepayplan15) { this.stfeepayplan15 = stfeepayplan15; }

	public void setStfeepayplan16(String stfeepayplan16) { this.stfeepayplan16 = stfeepayplan16; }

	public void setStfeepayplan17(String stfeepayplan17) { this.stfeepayplan17 = stfeepayplan17; }

	public void setStfeepayplan18(String stfeepayplan18) { this.stfeepayplan18 = stfeepayplan18; }

	public void setStfeepayplan19(String stfeepayplan19) { this.stfeepayplan19 = stfeepayplan19; }

	public void setStfeepayplan2(String stfeepayplan2) { this.stfeepayplan2 = stfeepayplan2; }

	public void setStfeepayplan3(String stfeepayplan3) { this.stfeepayplan3 = stfeepayplan3; }

	public void setStfeepayplan4(String stfeepayplan4) { this.stfeepayplan4 = stfeepayplan4; }

	public void setStfeepayplan5(String stfeepayplan5) { this.stfeepayplan5 = stfeepayplan5; }

	public void setStfeepayplan6(String stfeepayplan6) { this.stfeepayplan6 = stfeepayplan6; }

	public void setStfeepayplan7(String stfeepayplan7) { this.stfeepayplan7 = stfeepayplan7; }

	public void setStfeepayplan8(String stfeepayplan8) { this.stfeepayplan8 = stfeepayplan8; }

	public void setStfeepayplan9(String stfeepayplan9) { this.stfeepayplan9 = stfeepayplan9; }

	/**
	 * Fee total setters for slots 0 to 19; the totals are stored as text.
	 */
	public void setStfeetotal0(String stfeetotal0) { this.stfeetotal0 = stfeetotal0; }

	public void setStfeetotal1(String stfeetotal1) { this.stfeetotal1 = stfeetotal1; }

	public void setStfeetotal10(String stfeetotal10) { this.stfeetotal10 = stfeetotal10; }

	public void setStfeetotal11(String stfeetotal11) { this.stfeetotal11 = stfeetotal11; }

	public void setStfeetotal12(String stfeetotal12) { this.stfeetotal12 = stfeetotal12; }

	public void setStfeetotal13(String stfeetotal13) { this.stfeetotal13 = stfeetotal13; }

	public void setStfeetotal14(String stfeetotal14) { this.stfeetotal14 = stfeetotal14; }

	public void setStfeetotal15(String stfeetotal15) { this.stfeetotal15 = stfeetotal15; }

	public void setStfeetotal16(String stfeetotal16) { this.stfeetotal16 = stfeetotal16; }

	public void setStfeetotal17(String stfeetotal17) { this.stfeetotal17 = stfeetotal17; }

	public void setStfeetotal18(String stfeetotal18) { this.stfeetotal18 = stfeetotal18; }

	public void setStfeetotal19(String stfeetotal19) { this.stfeetotal19 = stfeetotal19; }

	public void setStfeetotal2(String stfeetotal2) { this.stfeetotal2 = stfeetotal2; }

	public void setStfeetotal3(String stfeetotal3) { this.stfeetotal3 = stfeetotal3; }

	public void setStfeetotal4(String stfeetotal4) { this.stfeetotal4 = stfeetotal4; }

	public void setStfeetotal5(String stfeetotal5) { this.stfeetotal5 = stfeetotal5; }

	public void setStfeetotal6(String stfeetotal6) { this.stfeetotal6 = stfeetotal6; }

	public void setStfeetotal7(String stfeetotal7) { this.stfeetotal7 = stfeetotal7; }

	public void setStfeetotal8(String stfeetotal8) { this.stfeetotal8 = stfeetotal8; }

	public void setStfeetotal9(String stfeetotal9) { this.stfeetotal9 = stfeetotal9; }

	/**
	 * Total-payment setters for slots 0 to 19; the payments are stored as text.
	 */
	public void setStfeetotalpayment0(String stfeetotalpayment0) { this.stfeetotalpayment0 = stfeetotalpayment0; }

	public void setStfeetotalpayment1(String stfeetotalpayment1) { this.stfeetotalpayment1 = stfeetotalpayment1; }

	public void setStfeetotalpayment10(String stfeetotalpayment10) { this.stfeetotalpayment10 = stfeetotalpayment10; }

	public void setStfeetotalpayment11(String stfeetotalpayment11) { this.stfeetotalpayment11 = stfeetotalpayment11; }

	public void setStfeetotalpayment12(String stfeetotalpayment12) { this.stfeetotalpayment12 = stfeetotalpayment12; }

	public void setStfeetotalpayment13(String stfeetotalpayment13) { this.stfeetotalpayment13 = stfeetotalpayment13; }

	public void setStfeetotalpayment14(String stfeetotalpayment14) { this.stfeetotalpayment14 = stfeetotalpayment14; }

	public void setStfeetotalpayment15(String stfeetotalpayment15) { this.stfeetotalpayment15 = stfeetotalpayment15; }

	public void setStfeetotalpayment16(String stfeetotalpayment16) { this.stfeetotalpayment16 = stfeetotalpayment16; }

	public void setStfeetotalpayment17(String stfeetotalpayment17) { this.stfeetotalpayment17 = stfeetotalpayment17; }

	public void setStfeetotalpayment18(String stfeetotalpayment18) { this.stfeetotalpayment18 = stfeetotalpayment18; }

	public void setStfeetotalpayment19(String stfeetotalpayment19) { this.stfeetotalpayment19 = stfeetotalpayment19; }

	public void setStfeetotalpayment2(String stfeetotalpayment2) { this.stfeetotalpayment2 = stfeetotalpayment2; }

	public void setStfeetotalpayment3(String stfeetotalpayment3) { this.stfeetotalpayment3 = stfeetotalpayment3; }

	public void setStfeetotalpayment4(String stfeetotalpayment4) { this.stfeetotalpayment4 = stfeetotalpayment4; }

	public void setStfeetotalpayment5(String stfeetotalpayment5) { this.stfeetotalpayment5 = stfeetotalpayment5; }

	public void setStfeetotalpayment6(String stfeetotalpayment6) { this.stfeetotalpayment6 = stfeetotalpayment6; }

	public void setStfeetotalpayment7(String stfeetotalpayment7) { this.stfeetotalpayment7 = stfeetotalpayment7; }

	public void setStfeetotalpayment8(String stfeetotalpayment8) { this.stfeetotalpayment8 = stfeetotalpayment8; }

	public void setStfeetotalpayment9(String stfeetotalpayment9) { this.stfeetotalpayment9 = stfeetotalpayment9; }

	/**
	 * Father-group setters store values as given. getFatherFullName reads the name fields directly
	 * and scrubs each one.
	 */
	public void setStfemail(String stfemail) { this.stfemail = stfemail; }

	public void setStfemp(String stfemp) { this.stfemp = stfemp; }

	public void setStfemplyertype(String stfemplyertype) { this.stfemplyertype = stfemplyertype; }

	public void setStffname(String stffname) { this.stffname = stffname; }

	public void setStfhomeph(String stfhomeph) { this.stfhomeph = stfhomeph; }

	public void setStfhomeph1(String stfhomeph1) { this.stfhomeph1 = stfhomeph1; }

	public void setStfhomephext(String stfhomephext) { this.stfhomephext = stfhomephext; }

	public void setStfinetacc(String stfinetacc) { this.stfinetacc = stfinetacc; }

	public void setStflanguage(String stflanguage) { this.stflanguage = stflanguage; }

	public void setStflifestatus(String stflifestatus) { this.stflifestatus = stflifestatus; }

	public void setStflivesonfedprop(String stflivesonfedprop) { this.stflivesonfedprop = stflivesonfedprop; }

	public void setStflname(String stflname) { this.stflname = stflname; }

	public void setStfmidname(String stfmidname) { this.stfmidname = stfmidname; }

	public void setStfmilbranch(String stfmilbranch) { this.stfmilbranch = stfmilbranch; }

	public void setStfmilitary(String stfmilitary) { this.stfmilitary = stfmilitary; }

	public void setStfmilrank(String stfmilrank) { this.stfmilrank = stfmilrank; }

	public void setStfmilunit(String stfmilunit) { this.stfmilunit = stfmilunit; }

	/**
	 * Writes stfname, the student's first name used by getFullName, not the father's stffname set
	 * above.
	 */
	public void setStfname(String stfname) { this.stfname = stfname; }

	public void setStfssn(String stfssn) { this.stfssn = stfssn; }

	public String getStfstate() { return StringUtil.scrub(stfstate); }

	public void setStfstate(String stfstate) { this.stfstate = stfstate; }

	public void setStfsuffix(String stfsuffix) { this.stfsuffix = stfsuffix; }

	public void setStftitle(String stftitle) { this.stftitle = stftitle; }

	public void setStfworkph(String stfworkph) { this.stfworkph = stfworkph; }

	public void setStfworkph1(String stfworkph1) { this.stfworkph1 = stfworkph1; }

	public void setStfworkphext(String stfworkphext) { this.stfworkphext = stfworkphext; }

	public void setStfworksonfedprop(String stfworksonfedprop) { this.stfworksonfedprop = stfworksonfedprop; }

	public String getStfzip() { return StringUtil.scrub(stfzip); }

	public void setStfzip(String stfzip) { this.stfzip = stfzip; }

	public String getStfzip4() { return StringUtil.scrub(stfzip4); }

	public void setStfzip4(String stfzip4) { this.stfzip4 = stfzip4; }

	/**
	 * getFullMailingAddress calls this to decide whether the guardian's mailing group is used.
	 */
	public String getStgaddress1() { return StringUtil.scrub(stgaddress1); }

	public void setStgaddress1(String stgaddress1) { this.stgaddress1 = stgaddress1; }

	public void setStgaddress1911(String stgaddress1911) { this.stgaddress1911 = stgaddress1911; }

	public String getStgaddress2() { return StringUtil.scrub(stgaddress2); }

	public void setStgaddress2(String stgaddress2) { this.stgaddress2 = stgaddress2; }

	public void setStgaddress2911(String stgaddress2911) { this.stgaddress2911 = stgaddress2911; }

	public void setStgaddress911lat(String stgaddress911lat) { this.stgaddress911lat = stgaddress911lat; }

	public void setStgaddress911lon(String stgaddress911lon) { this.stgaddress911lon = stgaddress911lon; }

	public void setStgaddresslat(String stgaddresslat) { this.stgaddresslat = stgaddresslat; }

	public void setStgaddresslon(String stgaddresslon) { this.stgaddresslon = stgaddresslon; }

	public void setStgbeeper(String stgbeeper) { this.stgbeeper = stgbeeper; }

	public void setStgbeeper1(String stgbeeper1) { this.stgbeeper1 = stgbeeper1; }

	public void setStgcellph(String stgcellph) { this.stgcellph = stgcellph; }

	public void setStgcellph1(String stgcellph1) { this.stgcellph1 = stgcellph1; }

	public String getStgcity() { return StringUtil.scrub(stgcity); }

	public void setStgcity(String stgcity) { this.stgcity = stgcity; }

	public void setStgcity911(String stgcity911) { this.stgcity911 = stgcity911; }

	public void setStgdistrict(String stgdistrict) { this.stgdistrict = stgdistrict; }

	public void setStgedlevel(String stgedlevel) { this.stgedlevel = stgedlevel; }

	public void setStgemail(String stgemail) { this.stgemail = stgemail; }

	public void setStgemp(String stgemp) { this.stgemp = stgemp; }

	public void setStgemplyertype(String stgemplyertype) { this.stgemplyertype = stgemplyertype; }

	/**
	 * Student gender, stored as given and scrubbed by getStgender.
	 */
	public void setStgender(String stgender) { this.stgender = stgender; }

	public void setStgfname(String stgfname) { this.stgfname = stgfname; }

	public void setStghomeph(String stghomeph) { this.stghomeph = stghomeph; }

	public void setStghomeph1(String stghomeph1) { this.stghomeph1 = stghomeph1; }

	public void setStghomephext(String stghomephext) { this.stghomephext = stghomephext; }

	public void setStginetacc(String stginetacc) { this.stginetacc = stginetacc; }

	public void setStglanguage(String stglanguage) { this.stglanguage = stglanguage; }

	public void setStglifestatus(String stglifestatus) { this.stglifestatus = stglifestatus; }

	public void setStglivesonfedprop(String stglivesonfedprop) { this.stglivesonfedprop = stglivesonfedprop; }

	public void setStglname(String stglname) { this.stglname = stglname; }

	public void setStgmidname(String stgmidname) { this.stgmidname = stgmidname; }

	public void setStgmilbranch(String stgmilbranch) { this.stgmilbranch = stgmilbranch; }

	public void setStgmilitary(String stgmilitary) { this.stgmilitary = stgmilitary; }

	public void setStgmilrank(String stgmilrank) { this.stgmilrank = stgmilrank; }

	public void setStgmilunit(String stgmilunit) { this.stgmilunit = stgmilunit; }

	/**
	 * Student grade, stored as given and scrubbed by getStgrade.
	 */
	public void setStgrade(String stgrade) { this.stgrade = stgrade; }

	public void setStgraduationdate(String stgraduationdate) { this.stgraduationdate = stgraduationdate; }

	public void setStgrelationship(String stgrelationship) { this.stgrelationship = stgrelationship; }

	public void setStgssn(String stgssn) { this.stgssn = stgssn; }

	public String getStgstate() { return StringUtil.scrub(stgstate); }

	public void setStgstate(String stgstate) { this.stgstate = stgstate; }

	public void setStgstate911(String stgstate911) { this.stgstate911 = stgstate911; }

	public void setStgsuffix(String stgsuffix) { this.stgsuffix = stgsuffix; }

	public void setStgtitle(String stgtitle) { this.stgtitle = stgtitle; }

	public void setStgworkph(String stgworkph) { this.stgworkph = stgworkph; }

	public void setStgworkph1(String stgworkph1) { this.stgworkph1 = stgworkph1; }

	public void setStgworkphext(String stgworkphext) { this.stgworkphext = stgworkphext; }

	public void setStgworksonfedprop(String stgworksonfedprop) { this.stgworksonfedprop = stgworksonfedprop; }

	public String getStgzip() { return StringUtil.scrub(stgzip); }

	public void setStgzip(String stgzip) { this.stgzip = stgzip; }

	public String getStgzip4() { return StringUtil.scrub(stgzip4); }

	public void setStgzip4(String stgzip4) { this.stgzip4 = stgzip4; }

	public void setStgzip4911(String stgzip4911) { this.stgzip4911 = stgzip4911; }

	public void setStgzip911(String stgzip911) { this.stgzip911 = stgzip911; }

	public void setSthealthcard(String sthealthcard) { this.sthealthcard = sthealthcard; }

	public void setSthealthcardate(String sthealthcardate) { this.sthealthcardate = sthealthcardate; }

	public void setSthealthcardval(String sthealthcardval) { this.sthealthcardval = sthealthcardval; }

	public void setSthomelangcode(String sthomelangcode) { this.sthomelangcode = sthomelangcode; }

	public void setSthomeroom(String sthomeroom) { this.sthomeroom = sthomeroom; }

	public void setSthomeroomsid(String sthomeroomsid) { this.sthomeroomsid = sthomeroomsid; }

	public void setSthphone(String sthphone) { this.sthphone = sthphone; }

	public void setSthphone1(String sthphone1) { this.sthphone1 = sthphone1; }

	public void setSthphoneext(String sthphoneext) { this.sthphoneext = sthphoneext; }

	public void setStlanguagecode(String stlanguagecode) { this.stlanguagecode = stlanguagecode; }

	public void setStlcode(String stlcode) { this.stlcode = stlcode; }

	public void setStldate(String stldate) { this.stldate = stldate; }

	public void setStleapid(String stleapid) { this.stleapid = stleapid; }

	public void setStlepsource(String stlepsource) { this.stlepsource = stlepsource; }

	/**
	 * Student last name, which getFullName places first or fourth depending on useFirst.
	 */
	public void setStlname(String stlname) { this.stlname = stlname; }

	public void setStlockercombo(String stlockercombo) { this.stlockercombo = stlockercombo; }

	public void setStlockernum(String stlockernum) { this.stlockernum = stlockernum; }

	/**
	 * Lunch code, included by getSpecialCodesLine while showLunch is true.
	 */
	public void setStlunch(String stlunch) { this.stlunch = stlunch; }

	public void setStlunchid(String stlunchid) { this.stlunchid = stlunchid; }

	/**
	 * getFullMailingAddress calls this to decide whether the mother's group is used.
	 */
	public String getStmaddress1() { return StringUtil.scrub(stmaddress1); }

	public void setStmaddress1(String stmaddress1) { this.stmaddress1 = stmaddress1; }

	public String getStmaddress2() { return StringUtil.scrub(stmaddress2); }

	public void setStmaddress2(String stmaddress2) { this.stmaddress2 = stmaddress2; }

	public void setStmaddresslat(String stmaddresslat) { this.stmaddresslat = stmaddresslat; }

	public void setStmaddresslon(String stmaddresslon) { this.stmaddresslon = stmaddresslon; }

	public void setStmbeeper(String stmbeeper) { this.stmbeeper = stmbeeper; }

	public void setStmbeeper1(String stmbeeper1) { this.stmbeeper1 = stmbeeper1; }

	public void setStmcellph(String stmcellph) { this.stmcellph = stmcellph; }

	public void setStmcellph1(String stmcellph1) { this.stmcellph1 = stmcellph1; }

	public String getStmcity() { return StringUtil.scrub(stmcity); }

	public void setStmcity(String stmcity) { this.stmcity = stmcity; }

	public void setStmedlevel(String stmedlevel) { this.stmedlevel = stmedlevel; }

	public void setStmemail(String stmemail) { this.stmemail = stmemail; }

	public void setStmemp(String stmemp) { this.stmemp = stmemp; }

	public void setStmemplyertype(String stmemplyertype) { this.stmemplyertype = stmemplyertype; }

	public void setStmfname(String stmfname) { this.stmfname = stmfname; }

	public void setStmhomeph(String stmhomeph) { this.stmhomeph = stmhomeph; }

	public void setStmhomeph1(String stmhomeph1) { this.stmhomeph1 = stmhomeph1; }

	public void setStmhomephext(String stmhomephext) { this.stmhomephext = stmhomephext; }

	/**
	 * Student middle name, read by getFullName; stmmidname is the mother's.
	 */
	public void setStmidname(String stmidname) { this.stmidname = stmidname; }

	public void setStmigstatus(String stmigstatus) { this.stmigstatus = stmigstatus; }

	public void setStminetacc(String stminetacc) { this.stminetacc = stminetacc; }

	public void setStmlanguage(String stmlanguage) { this.stmlanguage = stmlanguage; }

	public void setStmlifestatus(String stmlifestatus) { this.stmlifestatus = stmlifestatus; }

	public void setStmlivesonfedprop(String stmlivesonfedprop) { this.stmlivesonfedprop = stmlivesonfedprop; }

	public void setStmlname(String stmlname) { this.stmlname = stmlname; }

	public void setStmmaidname(String stmmaidname) { this.stmmaidname = stmmaidname; }

	public void setStmmidname(String stmmidname) { this.stmmidname = stmmidname; }

	public void setStmmilbranch(String stmmilbranch) { this.stmmilbranch = stmmilbranch; }

	public void setStmmilitary(String stmmilitary) { this.stmmilitary = stmmilitary; }

	public void setStmmilrank(String stmmilrank) { this.stmmilrank = stmmilrank; }

	public void setStmmilunit(String stmmilunit) { this.stmmilunit = stmmilunit; }

	/**
	 * Morning bus number; getBusNumbers appends this raw value when its scrubbed form is
	 * non-empty.
	 */
	public void setStmorningbus(String stmorningbus) { this.stmorningbus = stmorningbus; }

	public void setStmorningbusadd1(String stmorningbusadd1) { this.stmorningbusadd1 = stmorningbusadd1; }

	public void setStmorningbusadd2(String stmorningbusadd2) { this.stmorningbusadd2 = stmorningbusadd2; }

	public void setStmorningbuscity(String stmorningbuscity) { this.stmorningbuscity = stmorningbuscity; }

	public void setStmorningbusstate(String stmorningbusstate) { this.stmorningbusstate = stmorningbusstate; }

	public void setStmorningbuszip(String stmorningbuszip) { this.stmorningbuszip = stmorningbuszip; }

	public void setStmorningstop(String stmorningstop) { this.stmorningstop = stmorningstop; }

	public void setStmssn(String stmssn) { this.stmssn = stmssn; }

	public String getStmstate() { return StringUtil.scrub(stmstate); }

	public void setStmstate(String stmstate) { this.stmstate = stmstate; }

	public void setStmsuffix(String stmsuffix) { this.stmsuffix = stmsuffix; }

	public void setStmtitle(String stmtitle) { this.stmtitle = stmtitle; }

	public void setStmworkph(String stmworkph) { this.stmworkph = stmworkph; }

	public void setStmworkph1(String stmworkph1) { this.stmworkph1 = stmworkph1; }

	public void setStmworkphext(String stmworkphext) { this.stmworkphext = stmworkphext; }

	public void setStmworksonfedprop(String stmworksonfedprop) { this.stmworksonfedprop = stmworksonfedprop; }

	public String getStmzip() { return StringUtil.scrub(stmzip); }

	public void setStmzip(String stmzip) { this.stmzip = stmzip; }

	public String getStmzip4() { return StringUtil.scrub(stmzip4); }

	public void setStmzip4(String stmzip4) { this.stmzip4 = stmzip4; }

	public void setStnativelangcode(String stnativelangcode) { this.stnativelangcode = stnativelangcode; }

	public void setStnextschool(String stnextschool) { this.stnextschool = stnextschool; }

	public void setStoldssn(String stoldssn) { this.stoldssn = stoldssn; }

	public void setStoproflang0(String stoproflang0) { this.stoproflang0 = stoproflang0; }

	public void setStoproflang1(String stoproflang1) { this.stoproflang1 = stoproflang1; }

	public void setStoproflang2(String stoproflang2) { this.stoproflang2 = stoproflang2; }

	public void setStoproflang3(String stoproflang3) { this.stoproflang3 = stoproflang3; }

	public void setStoproflang4(String stoproflang4) { this.stoproflang4 = stoproflang4; }

	public void setStoptout(String stoptout) { this.stoptout = stoptout; }

	public void setStpeergrade(String stpeergrade) { this.stpeergrade = stpeergrade; }

	public void setStrange(String strange) { this.strange = strange; }

	public void setStrelpartguard(String strelpartguard) { this.strelpartguard = strelpartguard; }

	public void setStresdistrict(String stresdistrict) { this.stresdistrict = stresdistrict; }

	public void setStresideswithfname(String stresideswithfname) { this.stresideswithfname = stresideswithfname; }

	public void setStresideswithlname(String stresideswithlname) { this.stresideswithlname = stresideswithlname; }

	public void setStresideswithmidname(String stresideswithmidname) { this.stresideswithmidname = stresideswithmidname; }

	public void setStresideswithsuffix(String stresideswithsuffix) { this.stresideswithsuffix = stresideswithsuffix; }

	public void setStresideswithtitle(String stresideswithtitle) { this.stresideswithtitle = stresideswithtitle; }

	public void setStrevssn(String strevssn) { this.strevssn = strevssn; }

	public void setStschool(String stschool) { this.stschool = stschool; }

	/**
	 * The scrubbed secondary codes used by getLADOERace and getMultiRace.
	 */
	public String getStsethnic() { return StringUtil.scrub(stsethnic); }

	public void setStsethnic(String stsethnic) { this.stsethnic = stsethnic; }

	public void setStsidno(String stsidno) { this.stsidno = stsidno; }

	/**
	 * Scrubbed special-code getters; is504 and isVirtual call these for all ten slots.
	 */
	public String getStspec0() { return StringUtil.scrub(stspec0); }

	public void setStspec0(String stspec0) { this.stspec0 = stspec0; }

	public String getStspec1() { return StringUtil.scrub(stspec1); }

	public void setStspec1(String stspec1) { this.stspec1 = stspec1; }

	public String getStspec2() { return StringUtil.scrub(stspec2); }

	public void setStspec2(String stspec2) { this.stspec2 = stspec2; }

	public String getStspec3() { return StringUtil.scrub(stspec3); }

	public void setStspec3(String stspec3) { this.stspec3 = stspec3; }

	public String getStspec4() { return StringUtil.scrub(stspec4); }

	public void setStspec4(String stspec4) { this.stspec4 = stspec4; }

	public String getStspec5() { return StringUtil.scrub(stspec5); }

	public void setStspec5(String stspec5) { this.stspec5 = stspec5; }

	public String getStspec6() { return StringUtil.scrub(stspec6); }

	public void setStspec6(String stspec6) { this.stspec6 = stspec6; }

	public String getStspec7() { return StringUtil.scrub(stspec7); }

	public void setStspec7(String stspec7) { this.stspec7 = stspec7; }

	public String getStspec8() { return StringUtil.scrub(stspec8); }

	public void setStspec8(String stspec8) { this.stspec8 = stspec8; }

	public String getStspec9() { return StringUtil.scrub(stspec9); }

	public void setStspec9(String stspec9) { this.stspec9 = stspec9; }

	/**
	 * Sport setters for slots 0 to 4 store the value as given.
	 */
	public void setStsport0(String stsport0) { this.stsport0 = stsport0; }

	public void setStsport1(String stsport1) { this.stsport1 = stsport1; }

	public void setStsport2(String stsport2) { this.stsport2 = stsport2; }

	public void setStsport3(String stsport3) { this.stsport3 = stsport3; }

	public void setStsport4(String stsport4) { this.stsport4 = stsport4; }
	/**
	 * Father email, scrubbed on read.
	 */
	public String getStfemail() { return StringUtil.scrub(stfemail); }

	public String getStfhomeph() { return StringUtil.scrub(stfhomeph); }

	public String getStfhomeph1() { return StringUtil.scrub(stfhomeph1); }

	public String getStflanguage() { return StringUtil.scrub(stflanguage); }

	/**
	 * Student first name, scrubbed. The father's first name is stffname, which has a separate
	 * setter.
	 */
	public String getStfname() { return StringUtil.scrub(stfname); }

	public String getStfworkph() { return StringUtil.scrub(stfworkph); }

	public String getStfworkph1() { return StringUtil.scrub(stfworkph1); }

	public String getStgemail() { return StringUtil.scrub(stgemail); }

	public String getStgender() { return StringUtil.scrub(stgender); }

	public String getStghomeph() { return StringUtil.scrub(stghomeph); }

	public String getStghomeph1() { return StringUtil.scrub(stghomeph1); }

	public String getStglanguage() { return StringUtil.scrub(stglanguage); }

	/**
	 * Scrubbed grade, with no mapping or formatting.
	 */
	public String getStgrade() { return StringUtil.scrub(stgrade); }

	public String getStgworkph() { return StringUtil.scrub(stgworkph); }

	public String getStgworkph1() { return StringUtil.scrub(stgworkph1); }

	public String getSthomeroom() { return StringUtil.scrub(sthomeroom); }

	public String getSthphone() { return StringUtil.scrub(sthphone); }

	public String getSthphone1() { return StringUtil.scrub(sthphone1); }

	public String getStlcode() { return StringUtil.scrub(stlcode); }

	/**
	 * Returned with scrub only, not formatDate, unlike getStedate.
	 */
	public String getStldate() { return StringUtil.scrub(stldate); }

	public String getStlname() { return StringUtil.scrub(stlname); }

	public String getStmemail() { return StringUtil.scrub(stmemail); }

	public String getStmhomeph() { return StringUtil.scrub(stmhomeph); }

	public String getStmhomeph1() { return StringUtil.scrub(stmhomeph1); }

	public String getStmidname() { return StringUtil.scrub(stmidname); }

	public String getStmlanguage() { return StringUtil.scrub(stmlanguage); }

	public String getStmworkph() { return StringUtil.scrub(stmworkph); }

	public String getStmworkph1() { return StringUtil.scrub(stmworkph1); }

	/**
	 * Scrubbed school value, stored as given by setStschool.
	 */
	public String getStschool() { return StringUtil.scrub(stschool); }

	/**
	 * Scrubbed value of stsidno, stored as given by setStsidno.
	 */
	public String getStsidno() { return StringUtil.scrub(stsidno); }
}

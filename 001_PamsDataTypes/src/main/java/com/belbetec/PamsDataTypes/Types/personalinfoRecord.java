/*
 * Holds a flat record of named text values, plus an int record number and two Vector references,
 * each reached through its own get/set pair. Every String setter passes its argument through
 * StringUtil.scrub and stores the result, and every getter returns the stored field as it stands,
 * so a caller reads back scrub's output rather than the raw input. Repeated groups such as
 * addresses, communication numbers, immunizations and exams are spread over fields that share a
 * numeric suffix instead of being held in arrays. String fields start as "" and the Vectors start
 * as null. No method reads one field to set another, so callers can make their calls in any order.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;
import java.util.Vector;

/**
 * Mutable bean with no locking, no validation and no equals or hashCode override, so instances
 * compare by identity, and an instance shared across threads needs outside synchronization. It
 * implements Serializable without declaring serialVersionUID, so the JVM derives the version from
 * the class shape. Adding, removing or renaming a field or a non-private method changes that
 * version, and previously serialized copies then fail to read with InvalidClassException.
 */
public class personalinfoRecord implements Serializable {
   /**
    * The only int field, and the only one whose setter skips StringUtil.scrub. It starts at 0, so
    * a getRecnum result of 0 cannot by itself tell an unset record from one a caller numbered 0.
    */
   private int recnum = 0;
   /**
    * pedistrict, pessn and pesid head the field list. Their initial "" is assigned directly, not
    * through scrub, so on a fresh instance their getters return exactly "" and not null.
    */
   private String pedistrict = "";
   private String pessn = "";
   private String pesid = "";
   /**
    * The name fields pefirstname through penickname are separate values. Nothing here joins them
    * into one name, so display order, spacing and punctuation are left to callers.
    */
   private String pefirstname = "";
   private String pelastname = "";
   private String pemiddlename = "";
   private String pegensuffix = "";
   private String petitle = "";
   private String pealias = "";
   private String peformerlegalname = "";
   private String pelastatbirth = "";
   private String penickname = "";
   /**
    * petribal is a single String with no suffix, unlike the five numbered perace and
    * peoriginsubgroup pairs declared further down.
    */
   private String petribal = "";
   /**
    * Address slot 1 is ten fields, peaddresstype1 through pecountryname1: type, street, aptrmno,
    * city, county, state code, state name, zip code, country code and country name. Slots 2 to 5
    * repeat the same ten attributes with suffixes 2 to 5. Only the shared suffix ties a slot
    * together, and no code here checks that a slot is completely filled.
    */
   private String peaddresstype1 = "";
   private String pestreet1 = "";
   private String peaptrmno1 = "";
   private String pecity1 = "";
   private String pecounty1 = "";
   /**
    * State and country are each stored twice, as a code and as a name (pestatecode1 with
    * pestatename1, pecountrycode1 with pecountryname1). The setters store them independently, so a
    * caller that changes one must also set its partner or the two will disagree.
    */
   private String pestatecode1 = "";
   private String pestatename1 = "";
   private String pezipcode1 = "";
   private String pecountrycode1 = "";
   private String pecountryname1 = "";
   private String peaddresstype2 = "";
   private String pestreet2 = "";
   /**
    * In slot 2, pecity2 is declared ahead of peaptrmno2, the reverse of the other slots. This has
    * no effect: the accessors name fields directly, and default serialization orders fields by
    * name, not by declaration.
    */
   private String pecity2 = "";
   private String peaptrmno2 = "";
   private String pecounty2 = "";
   private String pestatecode2 = "";
   private String pestatename2 = "";
   private String pezipcode2 = "";
   private String pecountrycode2 = "";
   private String pecountryname2 = "";
   private String peaddresstype3 = "";
   private String pestreet3 = "";
   private String peaptrmno3 = "";
   private String pecity3 = "";
   private String pecounty3 = "";
   private String pestatecode3 = "";
   private String pestatename3 = "";
   private String pezipcode3 = "";
   private String pecountrycode3 = "";
   private String pecountryname3 = "";
   /**
    * Slot 4 follows the same ten-attribute layout as slots 1 and 3, so a loop over slots has to
    * call each numbered accessor by name.
    */
   private String peaddresstype4 = "";
   private String pestreet4 = "";
   private String peaptrmno4 = "";
   private String pecity4 = "";
   private String pecounty4 = "";
   private String pestatecode4 = "";
   private String pestatename4 = "";
   private String pezipcode4 = "";
   private String pecountrycode4 = "";
   private String pecountryname4 = "";
   private String peaddresstype5 = "";
   private String pestreet5 = "";
   private String peaptrmno5 = "";
   private String pecity5 = "";
   private String pecounty5 = "";
   private String pestatecode5 = "";
   private String pestatename5 = "";
   private String pezipcode5 = "";
   private String pecountrycode5 = "";
   private String pecountryname5 = "";
   /**
    * Slots 6 to 8 are declared attribute by attribute (three address types, then three streets,
    * and so on) rather than slot by slot. They still pair with slots 1 to 5 by suffix, giving
    * eight address slots of ten fields each.
    */
   private String peaddresstype6 = "";
   private String peaddresstype7 = "";
   private String peaddresstype8 = "";
   private String pestreet6 = "";
   private String pestreet7 = "";
   private String pestreet8 = "";
   private String peaptrmno6 = "";
   private String peaptrmno7 = "";
   private String peaptrmno8 = "";
   private String pecity6 = "";
   private String pecity7 = "";
   private String pecity8 = "";
   private String pecounty6 = "";
   private String pecounty7 = "";
   private String pecounty8 = "";
   private String pestatecode6 = "";
   private String pestatecode7 = "";
   private String pestatecode8 = "";
   private String pestatename6 = "";
   private String pestatename7 = "";
   private String pestatename8 = "";
   private String pezipcode6 = "";
   private String pezipcode7 = "";
   private String pezipcode8 = "";
   private String pecountrycode6 = "";
   private String pecountrycode7 = "";
   private String pecountrycode8 = "";
   /**
    * pecountryname6 to 8 close the address block. Comments for all eight address slots are
    * declared separately as peaddrcomment1 to peaddrcomment8 and match by suffix.
    */
   private String pecountryname6 = "";
   private String pecountryname7 = "";
   private String pecountryname8 = "";
   /**
    * A single communication status with no suffix, shared by all eight communication number slots
    * below rather than kept per slot.
    */
   private String pecommunicationstatus = "";
   /**
    * Communication slot n is pecommunicationnotypen plus pecommunicationnon, for n from 1 to 8.
    * Type and number are stored separately, so filling or clearing one leaves the other untouched.
    */
   private String pecommunicationnotype1 = "";
   private String pecommunicationno1 = "";
   private String pecommunicationnotype2 = "";
   private String pecommunicationno2 = "";
   private String pecommunicationnotype3 = "";
   private String pecommunicationno3 = "";
   private String pecommunicationnotype4 = "";
   private String pecommunicationno4 = "";
   private String pecommunicationnotype5 = "";
   private String pecommunicationno5 = "";
   private String pecommunicationnotype6 = "";
   private String pecommunicationno6 = "";
   private String pecommunicationnotype7 = "";
   private String pecommunicationno7 = "";
   private String pecommunicationnotype8 = "";
   private String pecommunicationno8 = "";
   /**
    * Email slot n pairs peemailtypen with peemailn, for n from 1 to 3. That is three slots,
    * against eight for addresses and communication numbers. The matching comments are
    * peemailcomment1 to 3.
    */
   private String peemailtype1 = "";
   private String peemail1 = "";
   private String peemailtype2 = "";
   private String peemail2 = "";
   private String peemailtype3 = "";
   private String peemail3 = "";
   /**
    * pewebsite is a single value, not a slot. Its text is stored as scrub returns it, with no URL
    * parsing in this class.
    */
   private String pewebsite = "";
   /**
    * The service fields hold dates such as peentrydate, pedischargedate and pereserveendingdate as
    * String, not as a date type, so this class neither parses nor checks them. Comparing or
    * sorting them is left to callers and depends on whatever format they store.
    */
   private String peservicetype = "";
   private String pedutystatus = "";
   private String peentrydate = "";
   private String pedischargedate = "";
   private String pedischargetype = "";
   private String pereserveendingdate = "";
   /**
    * Contact slot n is seven fields, for n from 1 to 4: pecontactnamen, pecontactaddressn,
    * pecontactcommunicationstatusn, pecontactcommunicationnotypen, pecontactcommunicationnon,
    * pecontactemailtypen and pecontactemailn. Unlike the ten-field address slots, a contact's
    * address is one String.
    */
   private String pecontactname1 = "";
   private String pecontactaddress1 = "";
   private String pecontactcommunicationstatus1 = "";
   private String pecontactcommunicationnotype1 = "";
   private String pecontactcommunicationno1 = "";
   private String pecontactemailtype1 = "";
   private String pecontactemail1 = "";
   /**
    * Contact slot 2 repeats slot 1's seven attributes in the same order. Slots 3 and 4 follow the
    * same pattern, giving four contact slots in all.
    */
   private String pecontactname2 = "";
   private String pecontactaddress2 = "";
   private String pecontactcommunicationstatus2 = "";
   private String pecontactcommunicationnotype2 = "";
   private String pecontactcommunicationno2 = "";
   private String pecontactemailtype2 = "";
   private String pecontactemail2 = "";
   private String pecontactname3 = "";
   private String pecontactaddress3 = "";
   private String pecontactcommunicationstatus3 = "";
   private String pecontactcommunicationnotype3 = "";
   private String pecontactcommunicationno3 = "";
   private String pecontactemailtype3 = "";
   private String pecontactemail3 = "";
   /**
    * Contact slot 4 is the last one; a fifth contact has no field to go in.
    */
   private String pecontactname4 = "";
   private String pecontactaddress4 = "";
   private String pecontactcommunicationstatus4 = "";
   private String pecontactcommunicationnotype4 = "";
   private String pecontactcommunicationno4 = "";
   private String pecontactemailtype4 = "";
   private String pecontactemail4 = "";
   /**
    * peidsys and peidexpdate are single values. peidexpdate is text like every other date here, so
    * any expiry check must parse it outside this class.
    */
   private String peidsys = "";
   private String peidexpdate = "";
   /**
    * peethnicity is one value. Race is held in five slots, each pairing peracen with
    * peoriginsubgroupn, for n from 1 to 5.
    */
   private String peethnicity = "";
   private String perace1 = "";
   private String peoriginsubgroup1 = "";
   private String perace2 = "";
   private String peoriginsubgroup2 = "";
   private String perace3 = "";
   private String peoriginsubgroup3 = "";
   private String perace4 = "";
   private String peoriginsubgroup4 = "";
   private String perace5 = "";
   private String peoriginsubgroup5 = "";
   /**
    * pesex and the birth fields are single values. Birthplace is split into city, county, state
    * and country, and state and country are each held as both a code and a name.
    */
   private String pesex = "";
   private String pebirthdate = "";
   private String pebirthverification = "";
   private String pecityofbirth = "";
   private String pecountyofbirth = "";
   /**
    * pestateofbirthcode and pestateofbirth, like pecountryofbirthcode and pecountryofbirth, are
    * set through separate setters, so neither updates the other.
    */
   private String pestateofbirthcode = "";
   private String pestateofbirth = "";
   private String pecountryofbirthcode = "";
   private String pecountryofbirth = "";
   /**
    * Citizenship is kept as a status plus a country code and a country name, three independent
    * Strings. Setting the code does not update the name.
    */
   private String pecitizenshipstatus = "";
   private String pecountryofcitizenshipcode = "";
   private String pecountryofcitizenship = "";
   private String pefirstentrydate = "";
   private String peempeligibilityverif = "";
   /**
    * Language slot n is three fields, pelangtypen, pelangcoden and pelangnamen, for n from 1 to 3.
    * Code and name are again kept separately.
    */
   private String pelangtype1 = "";
   private String pelangcode1 = "";
   private String pelangname1 = "";
   private String pelangtype2 = "";
   private String pelangcode2 = "";
   private String pelangname2 = "";
   private String pelangtype3 = "";
   private String pelangcode3 = "";
   private String pelangname3 = "";
   /**
    * Four standalone values with no suffix, each read and written only through its own accessor
    * pair.
    */
   private String pereligiousbackground = "";
   private String pemaritalstatus = "";
   private String pedisabilitystatus = "";
   private String pehighestedu = "";
   /**
    * Injury slot 1 is nine fields, peinjurytype1 through pebenefit1: type, description, occurrence
    * date and location, witness, diagnose, compensation filed and its date, and benefit. Slots 2
    * and 3 repeat the nine attributes with suffixes 2 and 3.
    */
   private String peinjurytype1 = "";
   private String peinjurydescrip1 = "";
   private String peoccurdate1 = "";
   private String peoccurlocation1 = "";
   private String pewitness1 = "";
   private String pediagnose1 = "";
   private String pecompensationfiled1 = "";
   private String pecompensationfileddate1 = "";
   private String pebenefit1 = "";
   private String peinjurytype2 = "";
   private String peinjurydescrip2 = "";
   private String peoccurdate2 = "";
   private String peoccurlocation2 = "";
   private String pewitness2 = "";
   private String pediagnose2 = "";
   private String pecompensationfiled2 = "";
   private String pecompensationfileddate2 = "";
   private String pebenefit2 = "";
   /**
    * Injury slot 3 is the last; there are three injury slots in all.
    */
   private String peinjurytype3 = "";
   private String peinjurydescrip3 = "";
   private String peoccurdate3 = "";
   private String peoccurlocation3 = "";
   private String pewitness3 = "";
   private String pediagnose3 = "";
   private String pecompensationfiled3 = "";
   private String pecompensationfileddate3 = "";
   private String pebenefit3 = "";
   /**
    * Immunization slot n is four fields, peimmtypen, peimmmandatedn, peimmdaten and peimmstatusn,
    * for n from 1 to 12. Only the fourteen pehqarea and pehqhow pairs have more slots.
    */
   private String peimmtype1 = "";
   private String peimmmandated1 = "";
   private String peimmdate1 = "";
   private String peimmstatus1 = "";
   private String peimmtype2 = "";
   private String peimmmandated2 = "";
   private String peimmdate2 = "";
   private String peimmstatus2 = "";
   private String peimmtype3 = "";
   private String peimmmandated3 = "";
   private String peimmdate3 = "";
   private String peimmstatus3 = "";
   private String peimmtype4 = "";
   private String peimmmandated4 = "";
   private String peimmdate4 = "";
   private String peimmstatus4 = "";
   private String peimmtype5 = "";
   private String peimmmandated5 = "";
   private String peimmdate5 = "";
   private String peimmstatus5 = "";
   /**
    * Slots 6 to 12 keep the same four-field pattern. A thirteenth immunization has no field to go
    * in, so a caller mapping a longer list must stop at twelve.
    */
   private String peimmtype6 = "";
   private String peimmmandated6 = "";
   private String peimmdate6 = "";
   private String peimmstatus6 = "";
   private String peimmtype7 = "";
   private String peimmmandated7 = "";
   private String peimmdate7 = "";
   private String peimmstatus7 = "";
   private String peimmtype8 = "";
   private String peimmmandated8 = "";
   private String peimmdate8 = "";
   private String peimmstatus8 = "";
   private String peimmtype9 = "";
   private String peimmmandated9 = "";
   private String peimmdate9 = "";
   private String peimmstatus9 = "";
   private String peimmtype10 = "";
   private String peimmmandated10 = "";
   private String peimmdate10 = "";
   private String peimmstatus10 = "";
   private String peimmtype11 = "";
   private String peimmmandated11 = "";
   private String peimmdate11 = "";
   private String peimmstatus11 = "";
   private String peimmtype12 = "";
   private String peimmmandated12 = "";
   private String peimmdate12 = "";
   private String peimmstatus12 = "";
   /**
    * Exam slot n is three fields, peexamtypen, peexamdaten and peexamresultn, for n from 1 to 9.
    * The result is a String, so no numeric check happens here.
    */
   private String peexamtype1 = "";
   private String peexamdate1 = "";
   private String peexamresult1 = "";
   private String peexamtype2 = "";
   private String peexamdate2 = "";
   private String peexamresult2 = "";
   private String peexamtype3 = "";
   private String peexamdate3 = "";
   private String peexamresult3 = "";
   private String peexamtype4 = "";
   private String peexamdate4 = "";
   private String peexamresult4 = "";
   private String peexamtype5 = "";
   private String peexamdate5 = "";
   private String peexamresult5 = "";
   private String peexamtype6 = "";
   private String peexamdate6 = "";
   private String peexamresult6 = "";
   private String peexamtype7 = "";
   private String peexamdate7 = "";
   private String peexamresult7 = "";
   private String peexamtype8 = "";
   private String peexamdate8 = "";
   private String peexamresult8 = "";
   private String peexamtype9 = "";
   private String peexamdate9 = "";
   private String peexamresult9 = "";
   /**
    * Free-text health and related values follow. Each is a single String with no numbered slot.
    */
   private String peemergencyfactor = "";
   private String peotherdata = "";
   private String peinsurancecoverage = "";
   private String pehealthcareplan = "";
   private String pehospitalpref = "";
   private String pemedwaiver = "";
   private String peotherhealthinfo = "";
   /**
    * pecomment, perelconsideration and pespecreq are single free-text values. This class applies
    * no length check of its own to them.
    */
   private String pecomment = "";
   private String perelconsideration = "";
   private String pespecreq = "";
   /**
    * The address comments are declared apart from the address slots but match them by suffix. For
    * example, peaddrcomment3 goes with pestreet3, pecity3 and the rest of slot 3.
    */
   private String peaddrcomment1 = "";
   private String peaddrcomment2 = "";
   private String peaddrcomment3 = "";
   private String peaddrcomment4 = "";
   private String peaddrcomment5 = "";
   private String peaddrcomment6 = "";
   private String peaddrcomment7 = "";
   private String peaddrcomment8 = "";
   /**
    * pecommucomment1 to 8 match the eight communication slots by suffix in the same way, and
    * peemailcomment1 to 3 match the three email slots.
    */
   private String pecommucomment1 = "";
   private String pecommucomment2 = "";
   private String pecommucomment3 = "";
   private String pecommucomment4 = "";
   private String pecommucomment5 = "";
   private String pecommucomment6 = "";
   private String pecommucomment7 = "";
   private String pecommucomment8 = "";
   private String peemailcomment1 = "";
   private String peemailcomment2 = "";
   private String peemailcomment3 = "";
   /**
    * The pecert fields (type, no, suffix, except, area, issue, valid) are single values, not
    * slots. pecertfrom belongs with them by name but is declared near the end of the list.
    */
   private String pecerttype = "";
   private String pecertno = "";
   private String pecertsuffix = "";
   private String pecertexcept = "";
   /**
    * peretire and peretiree are distinct fields whose names differ by one letter. Each has its own
    * accessor pair, so a change meant for one must go through the right method.
    */
   private String peretire = "";
   private String peretiree = "";
   private String peleave = "";
   private String pecertarea = "";
   private String pecertissue = "";
   private String pecertvalid = "";
   private String pejobclass = "";
   /**
    * pesub slot n is three fields, pesubarean, pesublocn and pesubdaten, for n from 1 to 5.
    */
   private String pesubarea1 = "";
   private String pesubloc1 = "";
   private String pesubdate1 = "";
   private String pesubarea2 = "";
   private String pesubloc2 = "";
   private String pesubdate2 = "";
   private String pesubarea3 = "";
   private String pesubloc3 = "";
   private String pesubdate3 = "";
   private String pesubarea4 = "";
   private String pesubloc4 = "";
   private String pesubdate4 = "";
   private String pesubarea5 = "";
   private String pesubloc5 = "";
   private String pesubdate5 = "";
   /**
    * The peppst group has one date and six fields named read, write and math, each with and
    * without a trailing c. This first date has no suffix. Its siblings peppstdate2 and peppstdate3
    * are declared much further down, so the three dates are not adjacent.
    */
   private String peppstdate = "";
   private String peppstread = "";
   private String peppstwrite = "";
   private String peppstmath = "";
   private String peppstreadc = "";
   private String peppstwritec = "";
   private String peppstmathc = "";
   /**
    * peprax slot n is five fields, pepraxdaten, pepraxcoden, pepraxnamen, pepraxpassn and
    * pepraxscoren, for n from 1 to 5. Pass and score are Strings, so no numeric comparison happens
    * here.
    */
   private String pepraxdate1 = "";
   private String pepraxcode1 = "";
   private String pepraxname1 = "";
   private String pepraxpass1 = "";
   private String pepraxscore1 = "";
   private String pepraxdate2 = "";
   private String pepraxcode2 = "";
   private String pepraxname2 = "";
   private String pepraxpass2 = "";
   private String pepraxscore2 = "";
   private String pepraxdate3 = "";
   private String pepraxcode3 = "";
   private String pepraxname3 = "";
   private String pepraxpass3 = "";
   private String pepraxscore3 = "";
   private String pepraxdate4 = "";
   private String pepraxcode4 = "";
   private String pepraxname4 = "";
   private String pepraxpass4 = "";
   private String pepraxscore4 = "";
   private String pepraxdate5 = "";
   private String pepraxcode5 = "";
   private String pepraxname5 = "";
   private String pepraxpass5 = "";
   private String pepraxscore5 = "";
   /**
    * pente slot n is six fields, for n from 1 to 5: pentedaten, peprofknown, pegenknown,
    * pentecommn, pentespecn and pentespecarean. Two members of each slot drop the pente prefix, so
    * searching by that prefix alone misses them.
    */
   private String pentedate1 = "";
   private String peprofknow1 = "";
   private String pegenknow1 = "";
   private String pentecomm1 = "";
   private String pentespec1 = "";
   private String pentespecarea1 = "";
   private String pentedate2 = "";
   private String peprofknow2 = "";
   private String pegenknow2 = "";
   private String pentecomm2 = "";
   private String pentespec2 = "";
   private String pentespecarea2 = "";
   private String pentedate3 = "";
   private String peprofknow3 = "";
   private String pegenknow3 = "";
   private String pentecomm3 = "";
   private String pentespec3 = "";
   private String pentespecarea3 = "";
   private String pentedate4 = "";
   private String peprofknow4 = "";
   private String pegenknow4 = "";
   private String pentecomm4 = "";
   private String pentespec4 = "";
   private String pentespecarea4 = "";
   private String pentedate5 = "";
   private String peprofknow5 = "";
   private String pegenknow5 = "";
   private String pentecomm5 = "";
   private String pentespec5 = "";
   private String pentespecarea5 = "";
   /**
    * peeeoc is a single value with no slot suffix.
    */
   private String peeeoc = "";
   /**
    * pehqarea and pehqhow pairs 1 to 5 are declared here, and pairs 6 to 14 further down after the
    * hire and leave fields. Matched by suffix, they form fourteen slots.
    */
   private String pehqarea1 = "";
   private String pehqhow1 = "";
   private String pehqarea2 = "";
   private String pehqhow2 = "";
   private String pehqarea3 = "";
   private String pehqhow3 = "";
   private String pehqarea4 = "";
   private String pehqhow4 = "";
   private String pehqarea5 = "";
   private String pehqhow5 = "";
   /**
    * The hire and leave values, including leave reason and comment, are plain Strings. peleavedate
    * is separate from peleave, which is declared with the pecert fields.
    */
   private String pehiredate = "";
   private String peleavedate = "";
   private String peleavereason = "";
   private String peleavecomment = "";
   private String peemployeestatuscode = "";
   /**
    * Pairs 6 to 14 continue the pehqarea and pehqhow slots started above.
    */
   private String pehqarea6 = "";
   private String pehqhow6 = "";
   private String pehqarea7 = "";
   private String pehqhow7 = "";
   private String pehqarea8 = "";
   private String pehqhow8 = "";
   private String pehqarea9 = "";
   private String pehqhow9 = "";
   private String pehqarea10 = "";
   private String pehqhow10 = "";
   private String pehqarea11 = "";
   private String pehqhow11 = "";
   private String pehqarea12 = "";
   private String pehqhow12 = "";
   private String pehqarea13 = "";
   private String pehqhow13 = "";
   private String pehqarea14 = "";
   private String pehqhow14 = "";
   /**
    * peppstdate2 and peppstdate3 extend the single peppstdate. They have no matching read, write
    * or math fields of their own.
    */
   private String peppstdate2 = "";
   private String peppstdate3 = "";
   /**
    * pedltype, pedlnumber, pedlexpirationdate and pedlstate are four independent values. The
    * expiration date is text, like the other dates.
    */
   private String pedltype = "";
   private String pedlnumber = "";
   private String pedlexpirationdate = "";
   private String pedlstate = "";
   /**
    * penpinumber is held as a String, not a number, so this class does no numeric check or
    * arithmetic on it.
    */
   private String penpinumber = "";
   /**
    * The four change fields hold who, timestamp, version and IP text. Nothing here stamps them
    * when another setter is called, so a caller that updates the record must set them itself.
    */
   private String pechangewhotext = "";
   private String pechangedatetimestamp = "";
   private String pechangeversiontext = "";
   private String pechangeiptext = "";
   /**
    * The four create fields mirror the change fields. Nothing here makes them write-once; their
    * setters overwrite like any other.
    */
   private String pecreatewhotext = "";
   private String pecreatedatetimestamp = "";
   private String pecreateversiontext = "";
   private String pecreateiptext = "";
   /**
    * pevalidlife and pevacantid are single values, declared alongside the displaced pecertfrom.
    */
   private String pecertfrom = "";
   private String pevalidlife = "";
   private String pevacantid = "";

   /**
    * Ten summary Strings named in a different style. No method derives them from the numbered
    * fields or keeps them in step, so each holds only what its own setter last stored.
    */
   private String HighlyQualifiedInfo = "";
   private String SubstituteInfo = "";
   private String RaceInfo = "";
   private String ImmunizationsInfo = "";
   private String HealthInfo = "";
   private String InjuryInfo = "";
   private String MilitaryInfo = "";
   private String AddressInfo = "";
   private String CommunicationNumInfo = "";
   private String EmailInfo = "";
   
   /**
    * Raw Vector references with no element type. They start as null, so their getters return null
    * until set, and callers must check for null before iterating.
    */
   private Vector AddressList = null;
   private Vector CommunicationList = null;
   
   
   // ====================DEFAULT CONSTRUCTOR====================
   public personalinfoRecord() { // Constructor
   }
   
   /**
    * Returns recnum as last set, or 0 on a fresh instance.
    */
   public int getRecnum()
   {
      return recnum;
   }
   /**
    * Stores the int unchanged with no range check, so negative or zero values are kept as given.
    */
   public void setRecnum(int num)
   {
      recnum=num;
   }
   /**
    * Accessors below recnum are ordered alphabetically by method name, not by field group, so
    * related fields such as pestreet1 and pecity1 are far apart here. This one returns the slot 1
    * address comment.
    */
   public String getPeaddrcomment1()
   {
      return peaddrcomment1;
   }
   /**
    * Replaces any earlier slot 1 comment with scrub's result. The address fields it pairs with by
    * suffix are not touched.
    */
   public void setPeaddrcomment1(String str)
   {
      peaddrcomment1 = StringUtil.scrub(str);
   }
   public String getPeaddrcomment2()
   {
      return peaddrcomment2;
   }
   /**
    * Overwrites slot 2's comment. What happens on null input depends entirely on StringUtil.scrub,
    * as it does for every String setter here.
    */
   public void setPeaddrcomment2(String str)
   {
      peaddrcomment2 = StringUtil.scrub(str);
   }
   public String getPeaddrcomment3()
   {
      return peaddrcomment3;
   }
   public void setPeaddrcomment3(String str)
   {
      peaddrcomment3 = StringUtil.scrub(str);
   }
   public String getPeaddrcomment4()
   {
      return peaddrcomment4;
   }
   /**
    * Slot 4 comment setter; it stores one field and leaves the rest of slot 4 alone.
    */
   public void setPeaddrcomment4(String str)
   {
      peaddrcomment4 = StringUtil.scrub(str);
   }
   public String getPeaddrcomment5()
   {
      return peaddrcomment5;
   }
   public void setPeaddrcomment5(String str)
   {
      peaddrcomment5 = StringUtil.scrub(str);
   }
   public String getPeaddrcomment6()
   {
      return peaddrcomment6;
   }
   public void setPeaddrcomment6(String str)
   {
      peaddrcomment6 = StringUtil.scrub(str);
   }
   public String getPeaddrcomment7()
   {
      return peaddrcomment7;
   }
   public void setPeaddrcomment7(String str)
   {
      peaddrcomment7 = StringUtil.scrub(str);
   }
   /**
    * Slot 8 is the last address comment, matching the eight address slots; there is no ninth.
    */
   public String getPeaddrcomment8()
   {
      return peaddrcomment8;
   }
   public void setPeaddrcomment8(String str)
   {
      peaddrcomment8 = StringUtil.scrub(str);
   }
   
   /**
    * Address type for slot 1. The accessors for slots 1 to 8 follow in suffix order, since single
    * digits sort in numeric order.
    */
   public String getPeaddresstype1()
   {
      return peaddresstype1;
   }
   /**
    * Setting only the type of slot 1 leaves street, city and the other slot 1 fields as they were,
    * so a partly filled slot is possible.
    */
   public void setPeaddresstype1(String str)
   {
      peaddresstype1 = StringUtil.scrub(str);
   }
   public String getPeaddresstype2()
   {
      return peaddresstype2;
   }
   public void setPeaddresstype2(String str)
   {
      peaddresstype2 = StringUtil.scrub(str);
   }
   public String getPeaddresstype3()
   {
      return peaddresstype3;
   }
   public void setPeaddresstype3(String str)
   {
      peaddresstype3 = StringUtil.scrub(str);
   }
   public String getPeaddresstype4()
   {
      return peaddresstype4;
   }
   public void setPeaddresstype4(String str)
   {
      peaddresstype4 = StringUtil.scrub(str);
   }
   public String getPeaddresstype5()
   {
      return peaddresstype5;
   }
   public void setPeaddresstype5(String str)
   {
      peaddresstype5 = StringUtil.scrub(str);
   }
   public String getPeaddresstype6()
   {
      return peaddresstype6;
   }
   public void setPeaddresstype6(String str)
   {
      peaddresstype6 = StringUtil.scrub(str);
   }
   public String getPeaddresstype7()
   {
      return peaddresstype7;
   }
   public void setPeaddresstype7(String str)
   {
      peaddresstype7 = StringUtil.scrub(str);
   }
   /**
    * Slot 8 address type. Like the other slot 8 fields, it is declared in the attribute-grouped
    * block near the end of the address fields.
    */
   public String getPeaddresstype8()
   {
      return peaddresstype8;
   }
   public void setPeaddresstype8(String str)
   {
      peaddresstype8 = StringUtil.scrub(str);
   }
   /**
    * pealias falls among the address accessors only because of the alphabetical method order; it
    * is a single value unrelated to the slots.
    */
   public String getPealias()
   {
      return pealias;
   }
   public void setPealias(String str)
   {
      pealias = StringUtil.scrub(str);
   }
   /**
    * aptrmno accessors for slots 1 to 8. The alphabetical order keeps them away from the street
    * accessors of the same slots.
    */
   public String getPeaptrmno1()
   {
      return peaptrmno1;
   }
   public void setPeaptrmno1(String str)
   {
      peaptrmno1 = StringUtil.scrub(str);
   }
   public String getPeaptrmno2()
   {
      return peaptrmno2;
   }
   public void setPeaptrmno2(String str)
   {
      peaptrmno2 = StringUtil.scrub(str);
   }
   public String getPeaptrmno3()
   {
      return peaptrmno3;
   }
   public void setPeaptrmno3(String str)
   {
      peaptrmno3 = StringUtil.scrub(str);
   }
   public String getPeaptrmno4()
   {
      return peaptrmno4;
   }
   public void setPeaptrmno4(String str)
   {
      peaptrmno4 = StringUtil.scrub(str);
   }
   public String getPeaptrmno5()
   {
      return peaptrmno5;
   }
   /**
    * Writes the slot 5 aptrmno; it does not check that the slot has a street or city.
    */
   public void setPeaptrmno5(String str)
   {
      peaptrmno5 = StringUtil.scrub(str);
   }
   public String getPeaptrmno6()
   {
      return peaptrmno6;
   }
   public void setPeaptrmno6(String str)
   {
      peaptrmno6 = StringUtil.scrub(str);
   }
   public String getPeaptrmno7()
   {
      return peaptrmno7;
   }
   public void setPeaptrmno7(String str)
   {
      peaptrmno7 = StringUtil.scrub(str);
   }
   public String getPeaptrmno8()
   {
      return peaptrmno8;
   }
   public void setPeaptrmno8(String str)
   {
      peaptrmno8 = StringUtil.scrub(str);
   }
   /**
    * pebenefit accessors cover the three injury slots; pebenefitn belongs with peinjurytypen of
    * the same n.
    */
   public String getPebenefit1()
   {
      return pebenefit1;
   }
   public void setPebenefit1(String str)
   {
      pebenefit1 = StringUtil.scrub(str);
   }
   public String getPebenefit2()
   {
      return pebenefit2;
   }
   public void setPebenefit2(String str)
   {
      pebenefit2 = StringUtil.scrub(str);
   }
   public String getPebenefit3()
   {
      return pebenefit3;
   }
   public void setPebenefit3(String str)
   {
      pebenefit3 = StringUtil.scrub(str);
   }
   /**
    * Returns the birth date text as stored; no age or date arithmetic is done here.
    */
   public String getPebirthdate()
   {
      return pebirthdate;
   }
   public void setPebirthdate(String str)
   {
      pebirthdate = StringUtil.scrub(str);
   }
   public String getPebirthverification()
   {
      return pebirthverification;
   }
   public void setPebirthverification(String str)
   {
      pebirthverification = StringUtil.scrub(str);
   }
   /**
    * The pecert accessors follow in name order: area, except, from, issue, no, suffix, type,
    * valid.
    */
   public String getPecertarea()
   {
      return pecertarea;
   }
   public void setPecertarea(String str)
   {
      pecertarea = StringUtil.scrub(str);
   }
   public String getPecertexcept()
   {
      return pecertexcept;
   }
   public void setPecertexcept(String str)
   {
      pecertexcept = StringUtil.scrub(str);
   }
   public String getPecertfrom()
   {
      return pecertfrom;
   }
   /**
    * Sets pecertfrom, which is grouped with the pecert accessors by name even though its field is
    * declared near the end.
    */
   public void setPecertfrom(String str)
   {
      pecertfrom = StringUtil.scrub(str);
   }
   public String getPecertissue()
   {
      return pecertissue;
   }
   public void setPecertissue(String str)
   {
      pecertissue = StringUtil.scrub(str);
   }
   public String getPecertno()
   {
      return pecertno;
   }
   public void setPecertno(String str)
   {
      pecertno = StringUtil.scrub(str);
   }
   public String getPecertsuffix()
   {
      return pecertsuffix;
   }
   public void setPecertsuffix(String str)
   {
      pecertsuffix = StringUtil.scrub(str);
   }
   public String getPecerttype()
   {
      return pecerttype;
   }
   public void setPecerttype(String str)
   {
      pecerttype = StringUtil.scrub(str);
   }
   public String getPecertvalid()
   {
      return pecertvalid;
   }
   public void setPecertvalid(String str)
   {
      pecertvalid = StringUtil.scrub(str);
   }
   /**
    * The four change accessors (datetimestamp, iptext, versiontext, whotext) store plain text, so
    * a timestamp here is whatever string the caller built.
    */
   public String getPechangedatetimestamp()
   {
      return pechangedatetimestamp;
   }
   public void setPechangedatetimestamp(String str)
   {
      pechangedatetimestamp = StringUtil.scrub(str);
   }
   public String getPechangeiptext()
   {
      return pechangeiptext;
   }
   public void setPechangeiptext(String str)
   {
      pechangeiptext = StringUtil.scrub(str);
   }
   public String getPechangeversiontext()
   {
      return pechangeversiontext;
   }
   public void setPechangeversiontext(String str)
   {
      pechangeversiontext = StringUtil.scrub(str);
   }
   public String getPechangewhotext()
   {
      return pechangewhotext;
   }
   /**
    * Stores who made the change; the create counterpart is set separately and is never copied from
    * this.
    */
   public void setPechangewhotext(String str)
   {
      pechangewhotext = StringUtil.scrub(str);
   }
   /**
    * Citizenship status, stored independently of the citizenship country code and name.
    */
   public String getPecitizenshipstatus()
   {
      return pecitizenshipstatus;
   }
   public void setPecitizenshipstatus(String str)
   {
      pecitizenshipstatus = StringUtil.scrub(str);
   }
   /**
    * City accessors for address slots 1 to 8, each matching the other slot fields by suffix.
    */
   public String getPecity1()
   {
      return pecity1;
   }
   public void setPecity1(String str)
   {
      pecity1 = StringUtil.scrub(str);
   }
   public String getPecity2()
   {
      return pecity2;
   }
   public void setPecity2(String str)
   {
      pecity2 = StringUtil.scrub(str);
   }
   public String getPecity3()
   {
      return pecity3;
   }
   public void setPecity3(String str)
   {
      pecity3 = StringUtil.scrub(str);
   }
   public String getPecity4()
   {
      return pecity4;
   }
   public void setPecity4(String str)
   {
      pecity4 = StringUtil.scrub(str);
   }
   public String getPecity5()
   {
      return pecity5;
   }
   public void setPecity5(String str)
   {
      pecity5 = StringUtil.scrub(str);
   }
   public String getPecity6()
   {
      return pecity6;
   }
   public void setPecity6(String str)
   {
      pecity6 = StringUtil.scrub(str);
   }
   public String getPecity7()
   {
      return pecity7;
   }
   public void setPecity7(String str)
   {
      pecity7 = StringUtil.scrub(str);
   }
   public String getPecity8()
   {
      return pecity8;
   }
   /**
    * Slot 8 city setter; slot 8 has the same ten attributes as slot 1.
    */
   public void setPecity8(String str)
   {
      pecity8 = StringUtil.scrub(str);
   }
   /**
    * City of birth, one of four separate birthplace parts kept without any combined form.
    */
   public String getPecityofbirth()
   {
      return pecityofbirth;
   }
   public void setPecityofbirth(String str)
   {
      pecityofbirth = StringUtil.scrub(str);
   }
   /**
    * Single free-text comment, distinct from the numbered address, communication and email
    * comments.
    */
   public String getPecomment()
   {
      return pecomment;
   }
   public void setPecomment(String str)
   {
      pecomment = StringUtil.scrub(str);
   }
   /**
    * Communication comment accessors for slots 1 to 8, matched by suffix to the
    * pecommunicationnotype and pecommunicationno pairs.
    */
   public String getPecommucomment1()
   {
      return pecommucomment1;
   }
   public void setPecommucomment1(String str)
   {
      pecommucomment1 = StringUtil.scrub(str);
   }
   public String getPecommucomment2()
   {
      return pecommucomment2;
   }
   public void setPecommucomment2(String str)
   {
      pecommucomment2 = StringUtil.scrub(str);
   }
   public String getPecommucomment3()
   {
      return pecommucomment3;
   }
   public void setPecommucomment3(String str)
   {
      pecommucomment3 = StringUtil.scrub(str);
   }
   public String getPecommucomment4()
   {
      return pecommucomment4;
   }
   public void setPecommucomment4(String str)
   {
      pecommucomment4 = StringUtil.scrub(str);
   }
   public String getPecommucomment5()
   {
      return pecommucomment5;
   }
   public void setPecommucomment5(String str)
   {
      pecommucomment5 = StringUtil.scrub(str);
   }
   public String getPecommucomment6()
   {
      return pecommucomment6;
   }
   public void setPecommucomment6(String str)
   {
      pecommucomment6 = StringUtil.scrub(str);
   }
   public String getPecommucomment7()
   {
      return pecommucomment7;
   }
   public void setPecommucomment7(String str)
   {
      pecommucomment7 = StringUtil.scrub(str);
   }
   public String getPecommucomment8()
   {
      return pecommucomment8;
   }
   public void setPecommucomment8(String str)
   {
      pecommucomment8 = StringUtil.scrub(str);
   }
   /**
    * Communication numbers for slots 1 to 8 are Strings, so no digit or format check is made here.
    */
   public String getPecommunicationno1()
   {
      return pecommunicationno1;
   }
   public void setPecommunicationno1(String str)
   {
      pecommunicationno1 = StringUtil.scrub(str);
   }
   public String getPecommunicationno2()
   {
      return pecommunicationno2;
   }
   public void setPecommunicationno2(String str)
   {
      pecommunicationno2 = StringUtil.scrub(str);
   }
   public String getPecommunicationno3()
   {
      return pecommunicationno3;
   }
   public void setPecommunicationno3(String str)
   {
      pecommunicationno3 = StringUtil.scrub(str);
   }
   public String getPecommunicationno4()
   {
      return pecommunicationno4;
   }
   public void setPecommunicationno4(String str)
   {
      pecommunicationno4 = StringUtil.scrub(str);
   }
   public String getPecommunicationno5()
   {
      return pecommunicationno5;
   }
   public void setPecommunicationno5(String str)
   {
      pecommunicationno5 = StringUtil.scrub(str);
   }
   public String getPecommunicationno6()
   {
      return pecommunicationno6;
   }
   public void setPecommunicationno6(String str)
   {
      pecommunicationno6 = StringUtil.scrub(str);
   }
   public String getPecommunicationno7()
   {
      return pecommunicationno7;
   }
   public void setPecommunicationno7(String str)
   {
      pecommunicationno7 = StringUtil.scrub(str);
   }
   public String getPecommunicationno8()
   {
      return pecommunicationno8;
   }
   public void setPecommunicationno8(String str)
   {
      pecommunicationno8 = StringUtil.scrub(str);
   }
   /**
    * Type accessors for communication slots 1 to 8. A number and its type are set by separate
    * calls, so the caller keeps them in step.
    */
   public String getPecommunicationnotype1()
   {
      return pecommunicationnotype1;
   }
   public void setPecommunicationnotype1(String str)
   {
      pecommunicationnotype1 = StringUtil.scrub(str);
   }
   public String getPecommunicationnotype2()
   {
      return pecommunicationnotype2;
   }
   public void setPecommunicationnotype2(String str)
   {
      pecommunicationnotype2 = StringUtil.scrub(str);
   }
   public String getPecommunicationnotype3()
   {
      return pecommunicationnotype3;
   }
   public void setPecommunicationnotype3(String str)
   {
      pecommunicationnotype3 = StringUtil.scrub(str);
   }
   public String getPecommunicationnotype4()
   {
      return pecommunicationnotype4;
   }
   public void setPecommunicationnotype4(String str)
   {
      pecommunicationnotype4 = StringUtil.scrub(str);
   }
   public String getPecommunicationnotype5()
   {
      return pecommunicationnotype5;
   }
   public void setPecommunicationnotype5(String str)
   {
      pecommunicationnotype5 = StringUtil.scrub(str);
   }
   public String getPecommunicationnotype6()
   {
      return pecommunicationnotype6;
   }
   public void setPecommunicationnotype6(String str)
   {
      pecommunicationnotype6 = StringUtil.scrub(str);
   }
   public String getPecommunicationnotype7()
   {
      return pecommunicationnotype7;
   }
   public void setPecommunicationnotype7(String str)
   {
      pecommunicationnotype7 = StringUtil.scrub(str);
   }
   public String getPecommunicationnotype8()
   {
      return pecommunicationnotype8;
   }
   public void setPecommunicationnotype8(String str)
   {
      pecommunicationnotype8 = StringUtil.scrub(str);
   }
   /**
    * The single shared communication status; no per-slot status exists for the eight numbers.
    */
   public String getPecommunicationstatus()
   {
      return pecommunicationstatus;
   }
   public void setPecommunicationstatus(String str)
   {
      pecommunicationstatus = StringUtil.scrub(str);
   }
   /**
    * pecompensationfiled accessors for injury slots 1 to 3; the matching date has its own
    * accessors next.
    */
   public String getPecompensationfiled1()
   {
      return pecompensationfiled1;
   }
   public void setPecompensationfiled1(String str)
   {
      pecompensationfiled1 = StringUtil.scrub(str);
   }
   public String getPecompensationfiled2()
   {
      return pecompensationfiled2;
   }
   public void setPecompensationfiled2(String str)
   {
      pecompensationfiled2 = StringUtil.scrub(str);
   }
   public String getPecompensationfiled3()
   {
      return pecompensationfiled3;
   }
   public void setPecompensationfiled3(String str)
   {
      pecompensationfiled3 = StringUtil.scrub(str);
   }
   /**
    * The compensation filed date for injury slot 1, stored as text independent of the filed value.
    */
   public String getPecompensationfileddate1()
   {
      return pecompensationfileddate1;
   }
   public void setPecompensationfileddate1(String str)
   {
      pecompensationfileddate1 = StringUtil.scrub(str);
   }
   public String getPecompensationfileddate2()
   {
      return pecompensationfileddate2;
   }
   public void setPecompensationfileddate2(String str)
   {
      pecompensationfileddate2 = StringUtil.scrub(str);
   }
   public String getPecompensationfileddate3()
   {
      return pecompensationfileddate3;
   }
   public void setPecompensationfileddate3(String str)
   {
      pecompensationfileddate3 = StringUtil.scrub(str);
   }
   /**
    * Contact accessors are grouped by attribute and then by slot: address 1 to 4, communication
    * number 1 to 4, and so on, so one contact's seven fields are spread across the section.
    */
   public String getPecontactaddress1()
   {
      return pecontactaddress1;
   }
   public void setPecontactaddress1(String str)
   {
      pecontactaddress1 = StringUtil.scrub(str);
   }
   public String getPecontactaddress2()
   {
      return pecontactaddress2;
   }
   public void setPecontactaddress2(String str)
   {
      pecontactaddress2 = StringUtil.scrub(str);
   }
   public String getPecontactaddress3()
   {
      return pecontactaddress3;
   }
   public void setPecontactaddress3(String str)
   {
      pecontactaddress3 = StringUtil.scrub(str);
   }
   public String getPecontactaddress4()
   {
      return pecontactaddress4;
   }
   public void setPecontactaddress4(String str)
   {
      pecontactaddress4 = StringUtil.scrub(str);
   }
   /**
    * A contact's communication number, stored as a String with no format check.
    */
   public String getPecontactcommunicationno1()
   {
      return pecontactcommunicationno1;
   }
   public void setPecontactcommunicationno1(String str)
   {
      pecontactcommunicationno1 = StringUtil.scrub(str);
   }
   public String getPecontactcommunicationno2()
   {
      return pecontactcommunicationno2;
   }
   public void setPecontactcommunicationno2(String str)
   {
      pecontactcommunicationno2 = StringUtil.scrub(str);
   }
   public String getPecontactcommunicationno3()
   {
      return pecontactcommunicationno3;
   }
   public void setPecontactcommunicationno3(String str)
   {
      pecontactcommunicationno3 = StringUtil.scrub(str);
   }
   public String getPecontactcommunicationno4()
   {
      return pecontactcommunicationno4;
   }
   public void setPecontactcommunicationno4(String str)
   {
      pecontactcommunicationno4 = StringUtil.scrub(str);
   }
   public String getPecontactcommunicationnotype1()
   {
      return pecontactcommunicationnotype1;
   }
   public void setPecontactcommunicationnotype1(String str)
   {
      pecontactcommunicationnotype1 = StringUtil.scrub(str);
   }
   public String getPecontactcommunicationnotype2()
   {
      return pecontactcommunicationnotype2;
   }
   public void setPecontactcommunicationnotype2(String str)
   {
      pecontactcommunicationnotype2 = StringUtil.scrub(str);
   }
   public String getPecontactcommunicationnotype3()
   {
      return pecontactcommunicationnotype3;
   }
   public void setPecontactcommunicationnotype3(String str)
   {
      pecontactcommunicationnotype3 = StringUtil.scrub(str);
   }
   public String getPecontactcommunicationnotype4()
   {
      return pecontactcommunicationnotype4;
   }
   public void setPecontactcommunicationnotype4(String str)
   {
      pecontactcommunicationnotype4 = StringUtil.scrub(str);
   }
   /**
    * Per-contact communication status. Unlike the person's single pecommunicationstatus, each of
    * the four contacts has its own.
    */
   public String getPecontactcommunicationstatus1()
   {
      return pecontactcommunicationstatus1;
   }
   public void setPecontactcommunicationstatus1(String str)
   {
      pecontactcommunicationstatus1 = StringUtil.scrub(str);
   }
   public String getPecontactcommunicationstatus2()
   {
      return pecontactcommunicationstatus2;
   }
   public void setPecontactcommunicationstatus2(String str)
   {
      pecontactcommunicationstatus2 = StringUtil.scrub(str);
   }
   public String getPecontactcommunicationstatus3()
   {
      return pecontactcommunicationstatus3;
   }
   public void setPecontactcommunicationstatus3(String str)
   {
      pecontactcommunicationstatus3 = StringUtil.scrub(str);
   }
   public String getPecontactcommunicationstatus4()
   {
      return pecontactcommunicationstatus4;
   }
   public void setPecontactcommunicationstatus4(String str)
   {
      pecontactcommunicationstatus4 = StringUtil.scrub(str);
   }
   /**
    * Contact email accessors for slots 1 to 4, paired by suffix with pecontactemailtype.
    */
   public String getPecontactemail1()
   {
      return pecontactemail1;
   }
   public void setPecontactemail1(String str)
   {
      pecontactemail1 = StringUtil.scrub(str);
   }
   public String getPecontactemail2()
   {
      return pecontactemail2;
   }
   public void setPecontactemail2(String str)
   {
      pecontactemail2 = StringUtil.scrub(str);
   }
   public String getPecontactemail3()
   {
      return pecontactemail3;
   }
   public void setPecontactemail3(String str)
   {
      pecontactemail3 = StringUtil.scrub(str);
   }
   public String getPecontactemail4()
   {
      return pecontactemail4;
   }
   public void setPecontactemail4(String str)
   {
      pecontactemail4 = StringUtil.scrub(str);
   }
   public String getPecontactemailtype1()
   {
      return pecontactemailtype1;
   }
   public void setPecontactemailtype1(String str)
   {
      pecontactemailtype1 = StringUtil.scrub(str);
   }
   public String getPecontactemailtype2()
   {
      return pecontactemailtype2;
   }
   public void setPecontactemailtype2(String str)
   {
      pecontactemailtype2 = StringUtil.scrub(str);
   }
   public String getPecontactemailtype3()
   {
      return pecontactemailtype3;
   }
   public void setPecontactemailtype3(String str)
   {
      pecontactemailtype3 = StringUtil.scrub(str);
   }
   public String getPecontactemailtype4()
   {
      return pecontactemailtype4;
   }
   public void setPecontactemailtype4(String str)
   {
      pecontactemailtype4 = StringUtil.scrub(str);
   }
   /**
    * Contact name accessors for slots 1 to 4. An empty name does not clear the other fields of
    * that contact.
    */
   public String getPecontactname1()
   {
      return pecontactname1;
   }
   public void setPecontactname1(String str)
   {
      pecontactname1 = StringUtil.scrub(str);
   }
   public String getPecontactname2()
   {
      return pecontactname2;
   }
   public void setPecontactname2(String str)
   {
      pecontactname2 = StringUtil.scrub(str);
   }
   public String getPecontactname3()
   {
      return pecontactname3;
   }
   public void setPecontactname3(String str)
   {
      pecontactname3 = StringUtil.scrub(str);
   }
   public String getPecontactname4()
   {
      return pecontactname4;
   }
   public void setPecontactname4(String str)
   {
      pecontactname4 = StringUtil.scrub(str);
   }
   /**
    * Country code accessors for address slots 1 to 8; the country name for the same slot is
    * separate.
    */
   public String getPecountrycode1()
   {
      return pecountrycode1;
   }
   public void setPecountrycode1(String str)
   {
      pecountrycode1 = StringUtil.scrub(str);
   }
   public String getPecountrycode2()
   {
      return pecountrycode2;
   }
   public void setPecountrycode2(String str)
   {
      pecountrycode2 = StringUtil.scrub(str);
   }
   public String getPecountrycode3()
   {
      return pecountrycode3;
   }
   public void setPecountrycode3(String str)
   {
      pecountrycode3 = StringUtil.scrub(str);
   }
   public String getPecountrycode4()
   {
      return pecountrycode4;
   }
   public void setPecountrycode4(String str)
   {
      pecountrycode4 = StringUtil.scrub(str);
   }
   public String getPecountrycode5()
   {
      return pecountrycode5;
   }
   public void setPecountrycode5(String str)
   {
      pecountrycode5 = StringUtil.scrub(str);
   }
   public String getPecountrycode6()
   {
      return pecountrycode6;
   }
   public void setPecountrycode6(String str)
   {
      pecountrycode6 = StringUtil.scrub(str);
   }
   public String getPecountrycode7()
   {
      return pecountrycode7;
   }
   public void setPecountrycode7(String str)
   {
      pecountrycode7 = StringUtil.scrub(str);
   }
   public String getPecountrycode8()
   {
      return pecountrycode8;
   }
   public void setPecountrycode8(String str)
   {
      pecountrycode8 = StringUtil.scrub(str);
   }
   /**
    * Country name accessors for slots 1 to 8, stored without lookup from the code.
    */
   public String getPecountryname1()
   {
      return pecountryname1;
   }
   public void setPecountryname1(String str)
   {
      pecountryname1 = StringUtil.scrub(str);
   }
   public String getPecountryname2()
   {
      return pecountryname2;
   }
   public void setPecountryname2(String str)
   {
      pecountryname2 = StringUtil.scrub(str);
   }
   public String getPecountryname3()
   {
      return pecountryname3;
   }
   public void setPecountryname3(String str)
   {
      pecountryname3 = StringUtil.scrub(str);
   }
   public String getPecountryname4()
   {
      return pecountryname4;
   }
   public void setPecountryname4(String str)
   {
      pecountryname4 = StringUtil.scrub(str);
   }
   public String getPecountryname5()
   {
      return pecountryname5;
   }
   public void setPecountryname5(String str)
   {
      pecountryname5 = StringUtil.scrub(str);
   }
   public String getPecountryname6()
   {
      return pecountryname6;
   }
   public void setPecountryname6(String str)
   {
      pecountryname6 = StringUtil.scrub(str);
   }
   public String getPecountryname7()
   {
      return pecountryname7;
   }
   public void setPecountryname7(String str)
   {
      pecountryname7 = StringUtil.scrub(str);
   }
   public String getPecountryname8()
   {
      return pecountryname8;
   }
   public void setPecountryname8(String str)
   {
      pecountryname8 = StringUtil.scrub(str);
   }
   /**
    * Country of birth name and code are read and written separately, so they can disagree if only
    * one is updated.
    */
   public String getPecountryofbirth()
   {
      return pecountryofbirth;
   }
   public void setPecountryofbirth(String str)
   {
      pecountryofbirth = StringUtil.scrub(str);
   }
   public String getPecountryofbirthcode()
   {
      return pecountryofbirthcode;
   }
   public void setPecountryofbirthcode(String str)
   {
      pecountryofbirthcode = StringUtil.scrub(str);
   }
   /**
    * Country of citizenship name, paired by name with pecountryofcitizenshipcode but not linked to
    * it.
    */
   public String getPecountryofcitizenship()
   {
      return pecountryofcitizenship;
   }
   public void setPecountryofcitizenship(String str)
   {
      pecountryofcitizenship = StringUtil.scrub(str);
   }
   public String getPecountryofcitizenshipcode()
   {
      return pecountryofcitizenshipcode;
   }
   public void setPecountryofcitizenshipcode(String str)
   {
      pecountryofcitizenshipcode = StringUtil.scrub(str);
   }
   /**
    * County accessors for address slots 1 to 8.
    */
   public String getPecounty1()
   {
      return pecounty1;
   }
   public void setPecounty1(String str)
   {
      pecounty1 = StringUtil.scrub(str);
   }
   public String getPecounty2()
   {
      return pecounty2;
   }
   public void setPecounty2(String str)
   {
      pecounty2 = StringUtil.scrub(str);
   }
   public String getPecounty3()
   {
      return pecounty3;
   }
   public void setPecounty3(String str)
   {
      pecounty3 = StringUtil.scrub(str);
   }
   public String getPecounty4()
   {
      return pecounty4;
   }
   public void setPecounty4(String str)
   {
      pecounty4 = StringUtil.scrub(str);
   }
   public String getPecounty5()
   {
      return pecounty5;
   }
   public void setPecounty5(String str)
   {
      pecounty5 = StringUtil.scrub(str);
   }
   public String getPecounty6()
   {
      return pecounty6;
   }
   public void setPecounty6(String str)
   {
      pecounty6 = StringUtil.scrub(str);
   }
   public String getPecounty7()
   {
      return pecounty7;
   }
   public void setPecounty7(String str)
   {
      pecounty7 = StringUtil.scrub(str);
   }
   public String getPecounty8()
   {
      return pecounty8;
   }
   public void setPecounty8(String str)
   {
      pecounty8 = StringUtil.scrub(str);
   }
   /**
    * County of birth, one part of the split birthplace.
    */
   public String getPecountyofbirth()
   {
      return pecountyofbirth;
   }
   public void setPecountyofbirth(String str)
   {
      pecountyofbirth = StringUtil.scrub(str);
   }
   /**
    * The four create accessors (datetimestamp, iptext, versiontext, whotext) mirror the change
    * accessors and are equally open to overwrite.
    */
   public String getPecreatedatetimestamp()
   {
      return pecreatedatetimestamp;
   }
   public void setPecreatedatetimestamp(String str)
   {
      pecreatedatetimestamp = StringUtil.scrub(str);
   }
   public String getPecreateiptext()
   {
      return pecreateiptext;
   }
   public void setPecreateiptext(String str)
   {
      pecreateiptext = StringUtil.scrub(str);
   }
   public String getPecreateversiontext()
   {
      return pecreateversiontext;
   }
   public void setPecreateversiontext(String str)
   {
      pecreateversiontext = StringUtil.scrub(str);
   }
   public String getPecreatewhotext()
   {
      return pecreatewhotext;
   }
   public void setPecreatewhotext(String str)
   {
      pecreatewhotext = StringUtil.scrub(str);
   }
   /**
    * pediagnose accessors for injury slots 1 to 3.
    */
   public String getPediagnose1()
   {
      return pediagnose1;
   }
   public void setPediagnose1(String str)
   {
      pediagnose1 = StringUtil.scrub(str);
   }
   public String getPediagnose2()
   {
      return pediagnose2;
   }
   public void setPediagnose2(String str)
   {
      pediagnose2 = StringUtil.scrub(str);
   }
   public String getPediagnose3()
   {
      return pediagnose3;
   }
   public void setPediagnose3(String str)
   {
      pediagnose3 = StringUtil.scrub(str);
   }
   /**
    * Disability status, a single value.
    */
   public String getPedisabilitystatus()
   {
      return pedisabilitystatus;
   }
   public void setPedisabilitystatus(String str)
   {
      pedisabilitystatus = StringUtil.scrub(str);
   }
   /**
    * Discharge date and type are single values stored as text; the date is not parsed.
    */
   public String getPedischargedate()
   {
      return pedischargedate;
   }
   public void setPedischargedate(String str)
   {
      pedischargedate = StringUtil.scrub(str);
   }
   public String getPedischargetype()
   {
      return pedischargetype;
   }
   public void setPedischargetype(String str)
   {
      pedischargetype = StringUtil.scrub(str);
   }
   /**
    * pedistrict is returned as stored; nothing here checks it against any list.
    */
   public String getPedistrict()
   {
      return pedistrict;
   }
   public void setPedistrict(String str)
   {
      pedistrict = StringUtil.scrub(str);
   }
   /**
    * The pedl accessors for expirationdate, number, state and type, all independent single values.
    */
   public String getPedlexpirationdate()
   {
      return pedlexpirationdate;
   }
   public void setPedlexpirationdate(String str)
   {
      pedlexpirationdate = StringUtil.scrub(str);
   }
   public String getPedlnumber()
   {
      return pedlnumber;
   }
   public void setPedlnumber(String str)
   {
      pedlnumber = StringUtil.scrub(str);
   }
   public String getPedlstate()
   {
      return pedlstate;
   }
   public void setPedlstate(String str)
   {
      pedlstate = StringUtil.scrub(str);
   }
   public String getPedltype()
   {
      return pedltype;
   }
   public void setPedltype(String str)
   {
      pedltype = StringUtil.scrub(str);
   }
   /**
    * Duty status, a single value alongside service type and discharge fields.
    */
   public String getPedutystatus()
   {
      return pedutystatus;
   }
   public void setPedutystatus(String str)
   {
      pedutystatus = StringUtil.scrub(str);
   }
   /**
    * peeeoc is returned and stored like any other single String.
    */
   public String getPeeeoc()
   {
      return peeeoc;
   }
   public void setPeeeoc(String str)
   {
      peeeoc = StringUtil.scrub(str);
   }
   /**
    * Email addresses for slots 1 to 3, stored as text with no syntax check in this class.
    */
   public String getPeemail1()
   {
      return peemail1;
   }
   public void setPeemail1(String str)
   {
      peemail1 = StringUtil.scrub(str);
   }
   public String getPeemail2()
   {
      return peemail2;
   }
   public void setPeemail2(String str)
   {
      peemail2 = StringUtil.scrub(str);
   }
   public String getPeemail3()
   {
      return peemail3;
   }
   public void setPeemail3(String str)
   {
      peemail3 = StringUtil.scrub(str);
   }
   /**
    * Email comment accessors for slots 1 to 3, matched by suffix to the email slots.
    */
   public String getPeemailcomment1()
   {
      return peemailcomment1;
   }
   public void setPeemailcomment1(String str)
   {
      peemailcomment1 = StringUtil.scrub(str);
   }
   public String getPeemailcomment2()
   {
      return peemailcomment2;
   }
   public void setPeemailcomment2(String str)
   {
      peemailcomment2 = StringUtil.scrub(str);
   }
   public String getPeemailcomment3()
   {
      return peemailcomment3;
   }
   public void setPeemailcomment3(String str)
   {
      peemailcomment3 = StringUtil.scrub(str);
   }
   /**
    * Email type accessors for slots 1 to 3; setting a type does not require an address in the same
    * slot.
    */
   public String getPeemailtype1()
   {
      return peemailtype1;
   }
   public void setPeemailtype1(String str)
   {
      peemailtype1 = StringUtil.scrub(str);
   }
   public String getPeemailtype2()
   {
      return peemailtype2;
   }
   public void setPeemailtype2(String str)
   {
      peemailtype2 = StringUtil.scrub(str);
   }
   public String getPeemailtype3()
   {
      return peemailtype3;
   }
   public void setPeemailtype3(String str)
   {
      peemailtype3 = StringUtil.scrub(str);
   }
   /**
    * peemergencyfactor, a single free-text value.
    */
   public String getPeemergencyfactor()
   {
      return peemergencyfactor;
   }
   public void setPeemergencyfactor(String str)
   {
      peemergencyfactor = StringUtil.scrub(str);
   }
   /**
    * peempeligibilityverif, a single value whose setter scrubs like the rest.
    */
   public String getPeempeligibilityverif()
   {
      return peempeligibilityverif;
   }
   public void setPeempeligibilityverif(String str)
   {
      peempeligibilityverif = StringUtil.scrub(str);
   }
   /**
    * Employee status code, a single value, stored without lookup.
    */
   public String getPeemployeestatuscode()
   {
      return peemployeestatuscode;
   }
   public void setPeemployeestatuscode(String str)
   {
      peemployeestatuscode = StringUtil.scrub(str);
   }
   /**
    * Entry date text; it is a different field from pefirstentrydate.
    */
   public String getPeentrydate()
   {
      return peentrydate;
   }
   public void setPeentrydate(String str)
   {
      peentrydate = StringUtil.scrub(str);
   }
   /**
    * peethnicity is single, while race uses five numbered slots.
    */
   public String getPeethnicity()
   {
      return peethnicity;
   }
   public void setPeethnicity(String str)
   {
      peethnicity = StringUtil.scrub(str);
   }
   /**
    * Exam date accessors for slots 1 to 9, each in the same slot as the peexamtype and
    * peexamresult with the same suffix.
    */
   public String getPeexamdate1()
   {
      return peexamdate1;
   }
   public void setPeexamdate1(String str)
   {
      peexamdate1 = StringUtil.scrub(str);
   }
   public String getPeexamdate2()
   {
      return peexamdate2;
   }
   public void setPeexamdate2(String str)
   {
      peexamdate2 = StringUtil.scrub(str);
   }
   public String getPeexamdate3()
   {
      return peexamdate3;
   }
   public void setPeexamdate3(String str)
   {
      peexamdate3 = StringUtil.scrub(str);
   }
   public String getPeexamdate4()
   {
      return peexamdate4;
   }
   public void setPeexamdate4(String str)
   {
      peexamdate4 = StringUtil.scrub(str);
   }
   public String getPeexamdate5()
   {
      return peexamdate5;
   }
   public void setPeexamdate5(String str)
   {
      peexamdate5 = StringUtil.scrub(str);
   }
   public String getPeexamdate6()
   {
      return peexamdate6;
   }
   public void setPeexamdate6(String str)
   {
      peexamdate6 = StringUtil.scrub(str);
   }
   public String getPeexamdate7()
   {
      return peexamdate7;
   }
   public void setPeexamdate7(String str)
   {
      peexamdate7 = StringUtil.scrub(str);
   }
   public String getPeexamdate8()
   {
      return peexamdate8;
   }
   public void setPeexamdate8(String str)
   {
      peexamdate8 = StringUtil.scrub(str);
   }
   public String getPeexamdate9()
   {
      return peexamdate9;
   }
   public void setPeexamdate9(String str)
   {
      peexamdate9 = StringUtil.scrub(str);
   }
   /**
    * Exam result accessors for slots 1 to 9, held as text.
    */
   public String getPeexamresult1()
   {
      return peexamresult1;
   }
   public void setPeexamresult1(String str)
   {
      peexamresult1 = StringUtil.scrub(str);
   }
   public String getPeexamresult2()
   {
      return peexamresult2;
   }
   public void setPeexamresult2(String str)
   {
      peexamresult2 = StringUtil.scrub(str);
   }
   public String getPeexamresult3()
   {
      return peexamresult3;
   }
   public void setPeexamresult3(String str)
   {
      peexamresult3 = StringUtil.scrub(str);
   }
   public String getPeexamresult4()
   {
      return peexamresult4;
   }
   public void setPeexamresult4(String str)
   {
      peexamresult4 = StringUtil.scrub(str);
   }
   public String getPeexamresult5()
   {
      return peexamresult5;
   }
   public void setPeexamresult5(String str)
   {
      peexamresult5 = StringUtil.scrub(str);
   }
   public String getPeexamresult6()
   {
      return peexamresult6;
   }
   public void setPeexamresult6(String str)
   {
      peexamresult6 = StringUtil.scrub(str);
   }
   public String getPeexamresult7()
   {
      return peexamresult7;
   }
   public void setPeexamresult7(String str)
   {
      peexamresult7 = StringUtil.scrub(str);
   }
   public String getPeexamresult8()
   {
      return peexamresult8;
   }
   public void setPeexamresult8(String str)
   {
      peexamresult8 = StringUtil.scrub(str);
   }
   public String getPeexamresult9()
   {
      return peexamresult9;
   }
   public void setPeexamresult9(String str)
   {
      peexamresult9 = StringUtil.scrub(str);
   }
   /**
    * Exam type accessors for slots 1 to 9; slot 9 is the last.
    */
   public String getPeexamtype1()
   {
      return peexamtype1;
   }
   public void setPeexamtype1(String str)
   {
      peexamtype1 = StringUtil.scrub(str);
   }
   public String getPeexamtype2()
   {
      return peexamtype2;
   }
   public void setPeexamtype2(String str)
   {
      peexamtype2 = StringUtil.scrub(str);
   }
   public String getPeexamtype3()
   {
      return peexamtype3;
   }
   public void setPeexamtype3(String str)
   {
      peexamtype3 = StringUtil.scrub(str);
   }
   public String getPeexamtype4()
   {
      return peexamtype4;
   }
   public void setPeexamtype4(String str)
   {
      peexamtype4 = StringUtil.scrub(str);
   }
   public String getPeexamtype5()
   {
      return peexamtype5;
   }
   public void setPeexamtype5(String str)
   {
      peexamtype5 = StringUtil.scrub(str);
   }
   public String getPeexamtype6()
   {
      return peexamtype6;
   }
   public void setPeexamtype6(String str)
   {
      peexamtype6 = StringUtil.scrub(str);
   }
   public String getPeexamtype7()
   {
      return peexamtype7;
   }
   public void setPeexamtype7(String str)
   {
      peexamtype7 = StringUtil.scrub(str);
   }
   public String getPeexamtype8()
   {
      return peexamtype8;
   }
   public void setPeexamtype8(String str)
   {
      peexamtype8 = StringUtil.scrub(str);
   }
   public String getPeexamtype9()
   {
      return peexamtype9;
   }
   public void setPeexamtype9(String str)
   {
      peexamtype9 = StringUtil.scrub(str);
   }
   /**
    * pefirstentrydate, separate from peentrydate.
    */
   public String getPefirstentrydate()
   {
      return pefirstentrydate;
   }
   public void setPefirstentrydate(String str)
   {
      pefirstentrydate = StringUtil.scrub(str);
   }
   /**
    * First name; the name fields are independent, so updating it changes no other name field.
    */
   public String getPefirstname()
   {
      return pefirstname;
   }
   public void setPefirstname(String str)
   {
      pefirstname = StringUtil.scrub(str);
   }
   /**
    * Former legal name, a single value apart from pealias and penickname.
    */
   public String getPeformerlegalname()
   {
      return peformerlegalname;
   }
   public void setPeformerlegalname(String str)
   {
      peformerlegalname = StringUtil.scrub(str);
   }
   /**
    * pegenknow accessors for the five pente slots; pegenknown goes with pentedaten of the same n.
    */
   public String getPegenknow1()
   {
      return pegenknow1;
   }
   public void setPegenknow1(String str)
   {
      pegenknow1 = StringUtil.scrub(str);
   }
   public String getPegenknow2()
   {
      return pegenknow2;
   }
   public void setPegenknow2(String str)
   {
      pegenknow2 = StringUtil.scrub(str);
   }
   public String getPegenknow3()
   {
      return pegenknow3;
   }
   public void setPegenknow3(String str)
   {
      pegenknow3 = StringUtil.scrub(str);
   }
   public String getPegenknow4()
   {
      return pegenknow4;
   }
   public void setPegenknow4(String str)
   {
      pegenknow4 = StringUtil.scrub(str);
   }
   public String getPegenknow5()
   {
      return pegenknow5;
   }
   public void setPegenknow5(String str)
   {
      pegenknow5 = StringUtil.scrub(str);
   }
   /**
    * pegensuffix, a single name part.
    */
   public String getPegensuffix()
   {
      return pegensuffix;
   }
   public void setPegensuffix(String str)
   {
      pegensuffix = StringUtil.scrub(str);
   }
   /**
    * Health care plan, hospital preference and highest education are single values sorted in among
    * the pehq accessors by name.
    */
   public String getPehealthcareplan()
   {
      return pehealthcareplan;
   }
   public void setPehealthcareplan(String str)
   {
      pehealthcareplan = StringUtil.scrub(str);
   }
   public String getPehighestedu()
   {
      return pehighestedu;
   }
   public void setPehighestedu(String str)
   {
      pehighestedu = StringUtil.scrub(str);
   }
   /**
    * Hire date text; it is not compared with peleavedate anywhere here.
    */
   public String getPehiredate()
   {
      return pehiredate;
   }
   public void setPehiredate(String str)
   {
      pehiredate = StringUtil.scrub(str);
   }
   public String getPehospitalpref()
   {
      return pehospitalpref;
   }
   public void setPehospitalpref(String str)
   {
      pehospitalpref = StringUtil.scrub(str);
   }
   /**
    * pehqarea accessors start with slot 1. Because the method order is textual, slots 10 to 14
    * come next and slots 2 to 9 after them.
    */
   public String getPehqarea1()
   {
      return pehqarea1;
   }
   public void setPehqarea1(String str)
   {
      pehqarea1 = StringUtil.scrub(str);
   }
   /**
    * Slot 10 sits here because "10" sorts before "2" as text, so a slot has to be found by its
    * number, not by its position.
    */
   public String getPehqarea10()
   {
      return pehqarea10;
   }
   public void setPehqarea10(String str)
   {
      pehqarea10 = StringUtil.scrub(str);
   }
   public String getPehqarea11()
   {
      return pehqarea11;
   }
   public void setPehqarea11(String str)
   {
      pehqarea11 = StringUtil.scrub(str);
   }
   public String getPehqarea12()
   {
      return pehqarea12;
   }
   public void setPehqarea12(String str)
   {
      pehqarea12 = StringUtil.scrub(str);
   }
   public String getPehqarea13()
   {
      return pehqarea13;
   }
   public void setPehqarea13(String str)
   {
      pehqarea13 = StringUtil.scrub(str);
   }
   /**
    * Slot 14 is the last pehqarea slot; the pehqarea2 accessors follow.
    */
   public String getPehqarea14()
   {
      return pehqarea14;
   }
   public void setPehqarea14(String str)
   {
      pehqarea14 = StringUtil.scrub(str);
   }
   public String getPehqarea2()
   {
      return pehqarea2;
   }
   public void setPehqarea2(String str)
   {
      pehqarea2 = StringUtil.scrub(str);
   }
   public String getPehqarea3()
   {
      return pehqarea3;
   }
   public void setPehqarea3(String str)
   {
      pehqarea3 = StringUtil.scrub(str);
   }
   public String getPehqarea4()
   {
      return pehqarea4;
   }
   public void setPehqarea4(String str)
   {
      pehqarea4 = StringUtil.scrub(str);
   }
   public String getPehqarea5()
   {
      return pehqarea5;
   }
   public void setPehqarea5(String str)
   {
      pehqarea5 = StringUtil.scrub(str);
   }
   public String getPehqarea6()
   {
      return pehqarea6;
   }
   public void setPehqarea6(String str)
   {
      pehqarea6 = StringUtil.scrub(str);
   }
   public String getPehqarea7()
   {
      return pehqarea7;
   }
   public void setPehqarea7(String str)
   {
      pehqarea7 = StringUtil.scrub(str);
   }
   public String getPehqarea8()
   {
      return pehqarea8;
   }
   public void setPehqarea8(String str)
   {
      pehqarea8 = StringUtil.scrub(str);
   }
   public String getPehqarea9()
   {
      return pehqarea9;
   }
   public void setPehqarea9(String str)
   {
      pehqarea9 = StringUtil.scrub(str);
   }
   /**
    * pehqhow accessors use the same textual order: 1, then 10 to 14, then 2 to 9. Each pairs with
    * the pehqarea of the same number.
    */
   public String getPehqhow1()
   {
      return pehqhow1;
   }
   public void setPehqhow1(String str)
   {
      pehqhow1 = StringUtil.scrub(str);
   }
   public String getPehqhow10()
   {
      return pehqhow10;
   }
   public void setPehqhow10(String str)
   {
      pehqhow10 = StringUtil.scrub(str);
   }
   public String getPehqhow11()
   {
      return pehqhow11;
   }
   public void setPehqhow11(String str)
   {
      pehqhow11 = StringUtil.scrub(str);
   }
   public String getPehqhow12()
   {
      return pehqhow12;
   }
   public void setPehqhow12(String str)
   {
      pehqhow12 = StringUtil.scrub(str);
   }
   public String getPehqhow13()
   {
      return pehqhow13;
   }
   public void setPehqhow13(String str)
   {
      pehqhow13 = StringUtil.scrub(str);
   }
   public String getPehqhow14()
   {
      return pehqhow14;
   }
   /**
    * Stores pehqhow14, the last pehqhow slot; it does not require pehqarea14 to be set.
    */
   public void setPehqhow14(String str)
   {
      pehqhow14 = StringUtil.scrub(str);
   }
   public String getPehqhow2()
   {
      return pehqhow2;
   }
   public void setPehqhow2(String str)
   {
      pehqhow2 = StringUtil.scrub(str);
   }
   public String getPehqhow3()
   {
      return pehqhow3;
   }
   public void setPehqhow3(String str)
   {
      pehqhow3 = StringUtil.scrub(str);
   }
   public String getPehqhow4()
   {
      return pehqhow4;
   }
   public void setPehqhow4(String str)
   {
      pehqhow4 = StringUtil.scrub(str);
   }
   public String getPehqhow5()
   {
      return pehqhow5;
   }
   public void setPehqhow5(String str)
   {
      pehqhow5 = StringUtil.scrub(str);
   }
   public String getPehqhow6()
   {
      return pehqhow6;
   }
   public void setPehqhow6(String str)
   {
      pehqhow6 = StringUtil.scrub(str);
   }
   public String getPehqhow7()
   {
      return pehqhow7;
   }
   public void setPehqhow7(String str)
   {
      pehqhow7 = StringUtil.scrub(str);
   }
   public String getPehqhow8()
   {
      return pehqhow8;
   }
   public void setPehqhow8(String str)
   {
      pehqhow8 = StringUtil.scrub(str);
   }
   public String getPehqhow9()
   {
      return pehqhow9;
   }
   public void setPehqhow9(String str)
   {
      pehqhow9 = StringUtil.scrub(str);
   }
   /**
    * peidexpdate and peidsys accessors follow; the expiry is text and is not checked.
    */
   public String getPeidexpdate()
   {
      return peidexpdate;
   }
   public void setPeidexpdate(String str)
   {
      peidexpdate = StringUtil.scrub(str);
   }
   public String getPeidsys()
   {
      return peidsys;
   }
   public void setPeidsys(String str)
   {
      peidsys = StringUtil.scrub(str);
   }
   /**
    * Immunization date accessors in textual order: 1, 10, 11, 12, then 2 to 9.
    */
   public String getPeimmdate1()
   {
      return peimmdate1;
   }
   public void setPeimmdate1(String str)
   {
      peimmdate1 = StringUtil.scrub(str);
   }
   public String getPeimmdate10()
   {
      return peimmdate10;
   }
   public void setPeimmdate10(String str)
   {
      peimmdate10 = StringUtil.scrub(str);
   }
   public String getPeimmdate11()
   {
      return peimmdate11;
   }
   public void setPeimmdate11(String str)
   {
      peimmdate11 = StringUtil.scrub(str);
   }
   public String getPeimmdate12()
   {
      return peimmdate12;
   }
   /**
    * Slot 12 date setter; twelve is the highest immunization slot.
    */
   public void setPeimmdate12(String str)
   {
      peimmdate12 = StringUtil.scrub(str);
   }
   public String getPeimmdate2()
   {
      return peimmdate2;
   }
   public void setPeimmdate2(String str)
   {
      peimmdate2 = StringUtil.scrub(str);
   }
   public String getPeimmdate3()
   {
      return peimmdate3;
   }
   public void setPeimmdate3(String str)
   {
      peimmdate3 = StringUtil.scrub(str);
   }
   public String getPeimmdate4()
   {
      return peimmdate4;
   }
   public void setPeimmdate4(String str)
   {
      peimmdate4 = StringUtil.scrub(str);
   }
   public String getPeimmdate5()
   {
      return peimmdate5;
   }
   public void setPeimmdate5(String str)
   {
      peimmdate5 = StringUtil.scrub(str);
   }
   public String getPeimmdate6()
   {
      return peimmdate6;
   }
   public void setPeimmdate6(String str)
   {
      peimmdate6 = StringUtil.scrub(str);
   }
   public String getPeimmdate7()
   {
      return peimmdate7;
   }
   public void setPeimmdate7(String str)
   {
      peimmdate7 = StringUtil.scrub(str);
   }
   public String getPeimmdate8()
   {
      return peimmdate8;
   }
   public void setPeimmdate8(String str)
   {
      peimmdate8 = StringUtil.scrub(str);
   }
   public String getPeimmdate9()
   {
      return peimmdate9;
   }
   public void setPeimmdate9(String str)
   {
      peimmdate9 = StringUtil.scrub(str);
   }
   /**
    * peimmmandated accessors for slots 1 to 12 in the same textual order as the dates.
    */
   public String getPeimmmandated1()
   {
      return peimmmandated1;
   }
   public void setPeimmmandated1(String str)
   {
      peimmmandated1 = StringUtil.scrub(str);
   }
   public String getPeimmmandated10()
   {
      return peimmmandated10;
   }
   public void setPeimmmandated10(String str)
   {
      peimmmandated10 = StringUtil.scrub(str);
   }
   public String getPeimmmandated11()
   {
      return peimmmandated11;
   }
   public void setPeimmmandated11(String str)
   {
      peimmmandated11 = StringUtil.scrub(str);
   }
   public String getPeimmmandated12()
   {
      return peimmmandated12;
   }
   public void setPeimmmandated12(String str)
   {
      peimmmandated12 = StringUtil.scrub(str);
   }
   public String getPeimmmandated2()
   {
      return peimmmandated2;
   }
   public void setPeimmmandated2(String str)
   {
      peimmmandated2 = StringUtil.scrub(str);
   }
   public String getPeimmmandated3()
   {
      return peimmmandated3;
   }
   public void setPeimmmandated3(String str)
   {
      peimmmandated3 = StringUtil.scrub(str);
   }
   public String getPeimmmandated4()
   {
      return peimmmandated4;
   }
   public void setPeimmmandated4(String str)
   {
      peimmmandated4 = StringUtil.scrub(str);
   }
   public String getPeimmmandated5()
   {
      return peimmmandated5;
   }
   public void setPeimmmandated5(String str)
   {
      peimmmandated5 = StringUtil.scrub(str);
   }
   public String getPeimmmandated6()
   {
      return peimmmandated6;
   }
   public void setPeimmmandated6(String str)
   {
      peimmmandated6 = StringUtil.scrub(str);
   }
   public String getPeimmmandated7()
   {
      return peimmmandated7;
   }
   public void setPeimmmandated7(String str)
   {
      peimmmandated7 = StringUtil.scrub(str);
   }
   public String getPeimmmandated8()
   {
      return peimmmandated8;
   }
   public void setPeimmmandated8(String str)
   {
      peimmmandated8 = StringUtil.scrub(str);
   }
   public String getPeimmmandated9()
   {
      return peimmmandated9;
   }
   public void setPeimmmandated9(String str)
   {
      peimmmandated9 = StringUtil.scrub(str);
   }
   /**
    * Immunization status accessors for slots 1 to 12, each set independently of its slot's type
    * and date.
    */
   public String getPeimmstatus1()
   {
      return peimmstatus1;
   }
   public void setPeimmstatus1(String str)
   {
      peimmstatus1 = StringUtil.scrub(str);
   }
   public String getPeimmstatus10()
   {
      return peimmstatus10;
   }
   public void setPeimmstatus10(String str)
   {
      peimmstatus10 = StringUtil.scrub(str);
   }
   public String getPeimmstatus11()
   {
      return peimmstatus11;
   }
   public void setPeimmstatus11(String str)
   {
      peimmstatus11 = StringUtil.scrub(str);
   }
   public String getPeimmstatus12()
   {
      return peimmstatus12;
   }
   public void setPeimmstatus12(String str)
   {
      peimmstatus12 = StringUtil.scrub(str);
   }
   public String getPeimmstatus2()
   {
      return peimmstatus2;
   }
   public void setPeimmstatus2(String str)
   {
      peimmstatus2 = StringUtil.scrub(str);
   }
   public String getPeimmstatus3()
   {
      return peimmstatus3;
   }
   public void setPeimmstatus3(String str)
   {
      peimmstatus3 = StringUtil.scrub(str);
   }
   public String getPeimmstatus4()
   {
      return peimmstatus4;
   }
   public void setPeimmstatus4(String str)
   {
      peimmstatus4 = StringUtil.scrub(str);
   }
   public String getPeimmstatus5()
   {
      return peimmstatus5;
   }
   public void setPeimmstatus5(String str)
   {
      peimmstatus5 = StringUtil.scrub(str);
   }
   public String getPeimmstatus6()
   {
      return peimmstatus6;
   }
   public void setPeimmstatus6(String str)
   {
      peimmstatus6 = StringUtil.scrub(str);
   }
   public String getPeimmstatus7()
   {
      return peimmstatus7;
   }
   public void setPeimmstatus7(String str)
   {
      peimmstatus7 = StringUtil.scrub(str);
   }
   public String getPeimmstatus8()
   {
      return peimmstatus8;
   }
   public void setPeimmstatus8(String str)
   {
      peimmstatus8 = StringUtil.scrub(str);
   }
   public String getPeimmstatus9()
   {
      return peimmstatus9;
   }
   public void setPeimmstatus9(String str)
   {
      peimmstatus9 = StringUtil.scrub(str);
   }
   /**
    * Immunization type accessors for slots 1 to 12; clearing a type leaves that slot's date and
    * status in place.
    */
   public String getPeimmtype1()
   {
      return peimmtype1;
   }
   public void setPeimmtype1(String str)
   {
      peimmtype1 = StringUtil.scrub(str);
   }
   public String getPeimmtype10()
   {
      return peimmtype10;
   }
   public void setPeimmtype10(String str)
   {
      peimmtype10 = StringUtil.scrub(str);
   }
   public String getPeimmtype11()
   {
      return peimmtype11;
   }
   public void setPeimmtype11(String str)
   {
      peimmtype11 = StringUtil.scrub(str);
   }
   public String getPeimmtype12()
   {
      return peimmtype12;
   }
   public void setPeimmtype12(String str)
   {
      peimmtype12 = StringUtil.scrub(str);
   }
   public String getPeimmtype2()
   {
      return peimmtype2;
   }
   public void setPeimmtype2(String str)
   {
      peimmtype2 = StringUtil.scrub(str);
   }
   public String getPeimmtype3()
   {
      return peimmtype3;
   }
   public void setPeimmtype3(String str)
   {
      peimmtype3 = StringUtil.scrub(str);
   }
   public String getPeimmtype4()
   {
      return peimmtype4;
   }
   public void setPeimmtype4(String str)
   {
      peimmtype4 = StringUtil.scrub(str);
   }
   public String getPeimmtype5()
   {
      return peimmtype5;
   }
   public void setPeimmtype5(String str)
   {
      peimmtype5 = StringUtil.scrub(str);
   }
   public String getPeimmtype6()
   {
      return peimmtype6;
   }
   public void setPeimmtype6(String str)
   {
      peimmtype6 = StringUtil.scrub(str);
   }
   public String getPeimmtype7()
   {
      return peimmtype7;
   }
   public void setPeimmtype7(String str)
   {
      peimmtype7 = StringUtil.scrub(str);
   }
   public String getPeimmtype8()
   {
      return peimmtype8;
   }
   public void setPeimmtype8(String str)
   {
      peimmtype8 = StringUtil.scrub(str);
   }
   public String getPeimmtype9()
   {
      return peimmtype9;
   }
   public void setPeimmtype9(String str)
   {
      peimmtype9 = StringUtil.scrub(str);
   }
   /**
    * Injury description accessors for slots 1 to 3.
    */
   public String getPeinjurydescrip1()
   {
      return peinjurydescrip1;
   }
   public void setPeinjurydescrip1(String str)
   {
      peinjurydescrip1 = StringUtil.scrub(str);
   }
   public String getPeinjurydescrip2()
   {
      return peinjurydescrip2;
   }
   public void setPeinjurydescrip2(String str)
   {
      peinjurydescrip2 = StringUtil.scrub(str);
   }
   public String getPeinjurydescrip3()
   {
      return peinjurydescrip3;
   }
   public void setPeinjurydescrip3(String str)
   {
      peinjurydescrip3 = StringUtil.scrub(str);
   }
   /**
    * Injury type accessors for slots 1 to 3, matched by suffix with the eight other injury fields
    * of each slot.
    */
   public String getPeinjurytype1()
   {
      return peinjurytype1;
   }
   public void setPeinjurytype1(String str)
   {
      peinjurytype1 = StringUtil.scrub(str);
   }
   public String getPeinjurytype2()
   {
      return peinjurytype2;
   }
   public void setPeinjurytype2(String str)
   {
      peinjurytype2 = StringUtil.scrub(str);
   }
   public String getPeinjurytype3()
   {
      return peinjurytype3;
   }
   public void setPeinjurytype3(String str)
   {
      peinjurytype3 = StringUtil.scrub(str);
   }
   /**
    * Insurance coverage, a single value.
    */
   public String getPeinsurancecoverage()
   {
      return peinsurancecoverage;
   }
   public void setPeinsurancecoverage(String str)
   {
      peinsurancecoverage = StringUtil.scrub(str);
   }
   /**
    * pejobclass, a single value.
    */
   public String getPejobclass()
   {
      return pejobclass;
   }
   public void setPejobclass(String str)
   {
      pejobclass = StringUtil.scrub(str);
   }
   /**
    * Language code accessors for slots 1 to 3, kept apart from the name and type of each slot.
    */
   public String getPelangcode1()
   {
      return pelangcode1;
   }
   public void setPelangcode1(String str)
   {
      pelangcode1 = StringUtil.scrub(str);
   }
   public String getPelangcode2()
   {
      return pelangcode2;
   }
   public void setPelangcode2(String str)
   {
      pelangcode2 = StringUtil.scrub(str);
   }
   public String getPelangcode3()
   {
      return pelangcode3;
   }
   public void setPelangcode3(String str)
   {
      pelangcode3 = StringUtil.scrub(str);
   }
   /**
    * Language name accessors; the name is not looked up from the code.
    */
   public String getPelangname1()
   {
      return pelangname1;
   }
   public void setPelangname1(String str)
   {
      pelangname1 = StringUtil.scrub(str);
   }
   public String getPelangname2()
   {
      return pelangname2;
   }
   public void setPelangname2(String str)
   {
      pelangname2 = StringUtil.scrub(str);
   }
   public String getPelangname3()
   {
      return pelangname3;
   }
   public void setPelangname3(String str)
   {
      pelangname3 = StringUtil.scrub(str);
   }
   /**
    * Language type accessors for slots 1 to 3.
    */
   public String getPelangtype1()
   {
      return pelangtype1;
   }
   public void setPelangtype1(String str)
   {
      pelangtype1 = StringUtil.scrub(str);
   }
   public String getPelangtype2()
   {
      return pelangtype2;
   }
   public void setPelangtype2(String str)
   {
      pelangtype2 = StringUtil.scrub(str);
   }
   public String getPelangtype3()
   {
      return pelangtype3;
   }
   public void setPelangtype3(String str)
   {
      pelangtype3 = StringUtil.scrub(str);
   }
   /**
    * pelastatbirth is its own field, separate from pelastname.
    */
   public String getPelastatbirth()
   {
      return pelastatbirth;
   }
   public void setPelastatbirth(String str)
   {
      pelastatbirth = StringUtil.scrub(str);
   }
   public String getPelastname()
   {
      return pelastname;
   }
   public void setPelastname(String str)
   {
      pelastname = StringUtil.scrub(str);
   }
   /**
    * peleave belongs to the pecert group by position in the field list, yet its accessors sort
    * here next to peleavedate.
    */
   public String getPeleave()
   {
      return peleave;
   }
   public void setPeleave(String str)
   {
      peleave = StringUtil.scrub(str);
   }
   public String getPeleavecomment()
   {
      return peleavecomment;
   }
   public void setPeleavecomment(String str)
   {
      peleavecomment = StringUtil.scrub(str);
   }
   /**
    * peleavedate, peleavereason and peleavecomment are independent single values.
    */
   public String getPeleavedate()
   {
      return peleavedate;
   }
   public void setPeleavedate(String str)
   {
      peleavedate = StringUtil.scrub(str);
   }
   public String getPeleavereason()
   {
      return peleavereason;
   }
   public void setPeleavereason(String str)
   {
      peleavereason = StringUtil.scrub(str);
   }
   /**
    * Marital status, a single value.
    */
   public String getPemaritalstatus()
   {
      return pemaritalstatus;
   }
   public void setPemaritalstatus(String str)
   {
      pemaritalstatus = StringUtil.scrub(str);
   }
   /**
    * pemedwaiver, a single value.
    */
   public String getPemedwaiver()
   {
      return pemedwaiver;
   }
   public void setPemedwaiver(String str)
   {
      pemedwaiver = StringUtil.scrub(str);
   }
   /**
    * Middle name, one of the independent name parts.
    */
   public String getPemiddlename()
   {
      return pemiddlename;
   }

   public void setPemiddlename(String str)
   {
      pemiddlename = StringUtil.scrub(str);
   }
   /**
    * Nickname, separate from pealias and peformerlegalname.
    */
   public String getPenickname()
   {
      return penickname;
   }
   public void setPenickname(String str)
   {
      penickname = StringUtil.scrub(str);
   }
   /**
    * penpinumber is read back as the scrubbed text, not as a number.
    */
   public String getPenpinumber()
   {
      return penpinumber;
   }
   public void setPenpinumber(String str)
   {
      penpinumber = StringUtil.scrub(str);
   }
   /**
    * pentecomm accessors for slots 1 to 5.
    */
   public String getPentecomm1()
   {
      return pentecomm1;
   }
   public void setPentecomm1(String str)
   {
      pentecomm1 = StringUtil.scrub(str);
   }
   public String getPentecomm2()
   {
      return pentecomm2;
   }
   public void setPentecomm2(String str)
   {
      pentecomm2 = StringUtil.scrub(str);
   }
   public String getPentecomm3()
   {
      return pentecomm3;
   }
   public void setPentecomm3(String str)
   {
      pentecomm3 = StringUtil.scrub(str);
   }
   public String getPentecomm4()
   {
      return pentecomm4;
   }
   public void setPentecomm4(String str)
   {
      pentecomm4 = StringUtil.scrub(str);
   }
   public String getPentecomm5()
   {
      return pentecomm5;
   }
   public void setPentecomm5(String str)
   {
      pentecomm5 = StringUtil.scrub(str);
   }
   /**
    * pentedate accessors for slots 1 to 5; the date is text.
    */
   public String getPentedate1()
   {
      return pentedate1;
   }
   public void setPentedate1(String str)
   {
      pentedate1 = StringUtil.scrub(str);
   }
   public String getPentedate2()
   {
      return pentedate2;
   }
   public void setPentedate2(String str)
   {
      pentedate2 = StringUtil.scrub(str);
   }
   public String getPentedate3()
   {
      return pentedate3;
   }
   public void setPentedate3(String str)
   {
      pentedate3 = StringUtil.scrub(str);
   }
   public String getPentedate4()
   {
      return pentedate4;
   }
   public void setPentedate4(String str)
   {
      pentedate4 = StringUtil.scrub(str);
   }
   public String getPentedate5()
   {
      return pentedate5;
   }
   public void setPentedate5(String str)
   {
      pentedate5 = StringUtil.scrub(str);
   }
   /**
    * pentespec accessors for slots 1 to 5.
    */
   public String getPentespec1()
   {
      return pentespec1;
   }
   public void setPentespec1(String str)
   {
      pentespec1 = StringUtil.scrub(str);
   }
   public String getPentespec2()
   {
      return pentespec2;
   }
   public void setPentespec2(String str)
   {
      pentespec2 = StringUtil.scrub(str);
   }
   public String getPentespec3()
   {
      return pentespec3;
   }
   public void setPentespec3(String str)
   {
      pentespec3 = StringUtil.scrub(str);
   }
   public String getPentespec4()
   {
      return pentespec4;
   }
   public void setPentespec4(String str)
   {
      pentespec4 = StringUtil.scrub(str);
   }
   public String getPentespec5()
   {
      return pentespec5;
   }
   public void setPentespec5(String str)
   {
      pentespec5 = StringUtil.scrub(str);
   }
   /**
    * pentespecarea accessors for slots 1 to 5, separate from pentespec of the same slot.
    */
   public String getPentespecarea1()
   {
      return pentespecarea1;
   }
   public void setPentespecarea1(String str)
   {
      pentespecarea1 = StringUtil.scrub(str);
   }
   public String getPentespecarea2()
   {
      return pentespecarea2;
   }
   public void setPentespecarea2(String str)
   {
      pentespecarea2 = StringUtil.scrub(str);
   }
   public String getPentespecarea3()
   {
      return pentespecarea3;
   }
   public void setPentespecarea3(String str)
   {
      pentespecarea3 = StringUtil.scrub(str);
   }
   public String getPentespecarea4()
   {
      return pentespecarea4;
   }
   public void setPentespecarea4(String str)
   {
      pentespecarea4 = StringUtil.scrub(str);
   }
   public String getPentespecarea5()
   {
      return pentespecarea5;
   }
   public void setPentespecarea5(String str)
   {
      pentespecarea5 = StringUtil.scrub(str);
   }
   /**
    * Occurrence date accessors for injury slots 1 to 3.
    */
   public String getPeoccurdate1()
   {
      return peoccurdate1;
   }
   public void setPeoccurdate1(String str)
   {
      peoccurdate1 = StringUtil.scrub(str);
   }
   public String getPeoccurdate2()
   {
      return peoccurdate2;
   }
   public void setPeoccurdate2(String str)
   {
      peoccurdate2 = StringUtil.scrub(str);
   }
   public String getPeoccurdate3()
   {
      return peoccurdate3;
   }
   public void setPeoccurdate3(String str)
   {
      peoccurdate3 = StringUtil.scrub(str);
   }
   /**
    * Occurrence location accessors for injury slots 1 to 3.
    */
   public String getPeoccurlocation1()
   {
      return peoccurlocation1;
   }
   public void setPeoccurlocation1(String str)
   {
      peoccurlocation1 = StringUtil.scrub(str);
   }
   public String getPeoccurlocation2()
   {
      return peoccurlocation2;
   }
   public void setPeoccurlocation2(String str)
   {
      peoccurlocation2 = StringUtil.scrub(str);
   }
   public String getPeoccurlocation3()
   {
      return peoccurlocation3;
   }
   public void setPeoccurlocation3(String str)
   {
      peoccurlocation3 = StringUtil.scrub(str);
   }
   /**
    * Origin subgroup accessors for slots 1 to 5, each paired with perace of the same suffix.
    */
   public String getPeoriginsubgroup1()
   {
      return peoriginsubgroup1;
   }
   public void setPeoriginsubgroup1(String str)
   {
      peoriginsubgroup1 = StringUtil.scrub(str);
   }
   public String getPeoriginsubgroup2()
   {
      return peoriginsubgroup2;
   }
   public void setPeoriginsubgroup2(String str)
   {
      peoriginsubgroup2 = StringUtil.scrub(str);
   }
   public String getPeoriginsubgroup3()
   {
      return peoriginsubgroup3;
   }
   public void setPeoriginsubgroup3(String str)
   {
      peoriginsubgroup3 = StringUtil.scrub(str);
   }
   public String getPeoriginsubgroup4()
   {
      return peoriginsubgroup4;
   }
   public void setPeoriginsubgroup4(String str)
   {
      peoriginsubgroup4 = StringUtil.scrub(str);
   }
   public String getPeoriginsubgroup5()
   {
      return peoriginsubgroup5;
   }
   public void setPeoriginsubgroup5(String str)
   {
      peoriginsubgroup5 = StringUtil.scrub(str);
   }
   /**
    * peotherdata and peotherhealthinfo are distinct free-text fields.
    */
   public String getPeotherdata()
   {
      return peotherdata;
   }
   public void setPeotherdata(String str)
   {
      peotherdata = StringUtil.scrub(str);
   }
   public String getPeotherhealthinfo()
   {
      return peotherhealthinfo;
   }
   public void setPeotherhealthinfo(String str)
   {
      peotherhealthinfo = StringUtil.scrub(str);
   }
   /**
    * The first peppst date, which has no suffix; peppstdate2 and peppstdate3 follow.
    */
   public String getPeppstdate()
   {
      return peppstdate;
   }
   public void setPeppstdate(String str)
   {
      peppstdate = StringUtil.scrub(str);
   }
   public String getPeppstdate2()
   {
      return peppstdate2;
   }
   public void setPeppstdate2(String str)
   {
      peppstdate2 = StringUtil.scrub(str);
   }
   public String getPeppstdate3()
   {
      return peppstdate3;
   }
   public void setPeppstdate3(String str)
   {
      peppstdate3 = StringUtil.scrub(str);
   }
   /**
    * peppstmath and peppstmathc are separate fields whose names differ only by the trailing c.
    */
   public String getPeppstmath()
   {
      return peppstmath;
   }
   public void setPeppstmath(String str)
   {
      peppstmath = StringUtil.scrub(str);
   }
   public String getPeppstmathc()
   {
      return peppstmathc;
   }
   public void setPeppstmathc(String str)
   {
      peppstmathc = StringUtil.scrub(str);
   }
   /**
    * peppstread and peppstreadc, kept independently.
    */
   public String getPeppstread()
   {
      return peppstread;
   }
   public void setPeppstread(String str)
   {
      peppstread = StringUtil.scrub(str);
   }
   public String getPeppstreadc()
   {
      return peppstreadc;
   }
   public void setPeppstreadc(String str)
   {
      peppstreadc = StringUtil.scrub(str);
   }
   /**
    * peppstwrite and peppstwritec, kept independently.
    */
   public String getPeppstwrite()
   {
      return peppstwrite;
   }
   public void setPeppstwrite(String str)
   {
      peppstwrite = StringUtil.scrub(str);
   }
   public String getPeppstwritec()
   {
      return peppstwritec;
   }
   public void setPeppstwritec(String str)
   {
      peppstwritec = StringUtil.scrub(str);
   }
   /**
    * pepraxcode accessors for slots 1 to 5.
    */
   public String getPepraxcode1()
   {
      return pepraxcode1;
   }
   public void setPepraxcode1(String str)
   {
      pepraxcode1 = StringUtil.scrub(str);
   }
   public String getPepraxcode2()
   {
      return pepraxcode2;
   }
   public void setPepraxcode2(String str)
   {
      pepraxcode2 = StringUtil.scrub(str);
   }
   public String getPepraxcode3()
   {
      return pepraxcode3;
   }
   public void setPepraxcode3(String str)
   {
      pepraxcode3 = StringUtil.scrub(str);
   }
   public String getPepraxcode4()
   {
      return pepraxcode4;
   }
   public void setPepraxcode4(String str)
   {
      pepraxcode4 = StringUtil.scrub(str);
   }
   public String getPepraxcode5()
   {
      return pepraxcode5;
   }
   public void setPepraxcode5(String str)
   {
      pepraxcode5 = StringUtil.scrub(str);
   }
   /**
    * pepraxdate accessors for slots 1 to 5.
    */
   public String getPepraxdate1()
   {
      return pepraxdate1;
   }
   public void setPepraxdate1(String str)
   {
      pepraxdate1 = StringUtil.scrub(str);
   }
   public String getPepraxdate2()
   {
      return pepraxdate2;
   }
   public void setPepraxdate2(String str)
   {
      pepraxdate2 = StringUtil.scrub(str);
   }
   public String getPepraxdate3()
   {
      return pepraxdate3;
   }
   public void setPepraxdate3(String str)
   {
      pepraxdate3 = StringUtil.scrub(str);
   }
   public String getPepraxdate4()
   {
      return pepraxdate4;
   }
   public void setPepraxdate4(String str)
   {
      pepraxdate4 = StringUtil.scrub(str);
   }
   public String getPepraxdate5()
   {
      return pepraxdate5;
   }
   public void setPepraxdate5(String str)
   {
      pepraxdate5 = StringUtil.scrub(str);
   }
   /**
    * pepraxname accessors for slots 1 to 5; the name is not derived from the code.
    */
   public String getPepraxname1()
   {
      return pepraxname1;
   }
   public void setPepraxname1(String str)
   {
      pepraxname1 = StringUtil.scrub(str);
   }
   public String getPepraxname2()
   {
      return pepraxname2;
   }
   public void setPepraxname2(String str)
   {
      pepraxname2 = StringUtil.scrub(str);
   }
   public String getPepraxname3()
   {
      return pepraxname3;
   }
   public void setPepraxname3(String str)
   {
      pepraxname3 = StringUtil.scrub(str);
   }
   public String getPepraxname4()
   {
      return pepraxname4;
   }
   public void setPepraxname4(String str)
   {
      pepraxname4 = StringUtil.scrub(str);
   }
   public String getPepraxname5()
   {
      return pepraxname5;
   }
   public void setPepraxname5(String str)
   {
      pepraxname5 = StringUtil.scrub(str);
   }
   /**
    * pepraxpass accessors for slots 1 to 5, held as text.
    */
   public String getPepraxpass1()
   {
      return pepraxpass1;
   }
   public void setPepraxpass1(String str)
   {
      pepraxpass1 = StringUtil.scrub(str);
   }
   public String getPepraxpass2()
   {
      return pepraxpass2;
   }
   public void setPepraxpass2(String str)
   {
      pepraxpass2 = StringUtil.scrub(str);
   }
   public String getPepraxpass3()
   {
      return pepraxpass3;
   }
   public void setPepraxpass3(String str)
   {
      pepraxpass3 = StringUtil.scrub(str);
   }
   public String getPepraxpass4()
   {
      return pepraxpass4;
   }
   public void setPepraxpass4(String str)
   {
      pepraxpass4 = StringUtil.scrub(str);
   }
   public String getPepraxpass5()
   {
      return pepraxpass5;
   }
   public void setPepraxpass5(String str)
   {
      pepraxpass5 = StringUtil.scrub(str);
   }
   /**
    * pepraxscore accessors for slots 1 to 5; scores are Strings, so sorting them as text puts "9"
    * after "10".
    */
   public String getPepraxscore1()
   {
      return pepraxscore1;
   }
   public void setPepraxscore1(String str)
   {
      pepraxscore1 = StringUtil.scrub(str);
   }
   public String getPepraxscore2()
   {
      return pepraxscore2;
   }
   public void setPepraxscore2(String str)
   {
      pepraxscore2 = StringUtil.scrub(str);
   }
   public String getPepraxscore3()
   {
      return pepraxscore3;
   }
   public void setPepraxscore3(String str)
   {
      pepraxscore3 = StringUtil.scrub(str);
   }
   public String getPepraxscore4()
   {
      return pepraxscore4;
   }
   public void setPepraxscore4(String str)
   {
      pepraxscore4 = StringUtil.scrub(str);
   }
   public String getPepraxscore5()
   {
      return pepraxscore5;
   }
   public void setPepraxscore5(String str)
   {
      pepraxscore5 = StringUtil.scrub(str);
   }
   /**
    * peprofknow accessors for the five pente slots.
    */
   public String getPeprofknow1()
   {
      return peprofknow1;
   }
   public void setPeprofknow1(String str)
   {
      peprofknow1 = StringUtil.scrub(str);
   }
   public String getPeprofknow2()
   {
      return peprofknow2;
   }
   public void setPeprofknow2(String str)
   {
      peprofknow2 = StringUtil.scrub(str);
   }
   public String getPeprofknow3()
   {
      return peprofknow3;
   }
   public void setPeprofknow3(String str)
   {
      peprofknow3 = StringUtil.scrub(str);
   }
   public String getPeprofknow4()
   {
      return peprofknow4;
   }
   public void setPeprofknow4(String str)
   {
      peprofknow4 = StringUtil.scrub(str);
   }
   public String getPeprofknow5()
   {
      return peprofknow5;
   }
   public void setPeprofknow5(String str)
   {
      peprofknow5 = StringUtil.scrub(str);
   }
   /**
    * Race accessors for slots 1 to 5.
    */
   public String getPerace1()
   {
      return perace1;
   }
   public void setPerace1(String str)
   {
      perace1 = StringUtil.scrub(str);
   }
   public String getPerace2()
   {
      return perace2;
   }
   public void setPerace2(String str)
   {
      perace2 = StringUtil.scrub(str);
   }
   public String getPerace3()
   {
      return perace3;
   }
   public void setPerace3(String str)
   {
      perace3 = StringUtil.scrub(str);
   }
   public String getPerace4()
   {
      return perace4;
   }
   public void setPerace4(String str)
   {
      perace4 = StringUtil.scrub(str);
   }
   public String getPerace5()
   {
      return perace5;
   }
   public void setPerace5(String str)
   {
      perace5 = StringUtil.scrub(str);
   }
   /**
    * perelconsideration and pereligiousbackground are separate single values.
    */
   public String getPerelconsideration()
   {
      return perelconsideration;
   }
   public void setPerelconsideration(String str)
   {
      perelconsideration = StringUtil.scrub(str);
   }
   public String getPereligiousbackground()
   {
      return pereligiousbackground;
   }
   public void setPereligiousbackground(String str)
   {
      pereligiousbackground = StringUtil.scrub(str);
   }
   /**
    * Reserve ending date text, not parsed.
    */
   public String getPereserveendingdate()
   {
      return pereserveendingdate;
   }
   public void setPereserveendingdate(String str)
   {
      pereserveendingdate = StringUtil.scrub(str);
   }
   /**
    * peretire accessors; take care not to confuse them with peretiree.
    */
   public String getPeretire()
   {
      return peretire;
   }
   public void setPeretire(String str)
   {
      peretire = StringUtil.scrub(str);
   }
   public String getPeretiree()
   {
      return peretiree;
   }
   public void setPeretiree(String str)
   {
      peretiree = StringUtil.scrub(str);
   }
   /**
    * Service type, a single value beside duty status.
    */
   public String getPeservicetype()
   {
      return peservicetype;
   }
   public void setPeservicetype(String str)
   {
      peservicetype = StringUtil.scrub(str);
   }
   /**
    * pesex, a single value stored as scrubbed text.
    */
   public String getPesex()
   {
      return pesex;
   }
   public void setPesex(String str)
   {
      pesex = StringUtil.scrub(str);
   }
   /**
    * pesid is returned as stored; this class does not check that it is unique.
    */
   public String getPesid()
   {
      return pesid;
   }
   public void setPesid(String str)
   {
      pesid = StringUtil.scrub(str);
   }
   /**
    * pespecreq, a single free-text value.
    */
   public String getPespecreq()
   {
      return pespecreq;
   }
   public void setPespecreq(String str)
   {
      pespecreq = StringUtil.scrub(str);
   }
   /**
    * pessn is held and returned as text; no format check happens here.
    */
   public String getPessn()
   {
      return pessn;
   }
   public void setPessn(String str)
   {
      pessn = StringUtil.scrub(str);
   }
   /**
    * State code accessors for address slots 1 to 8.
    */
   public String getPestatecode1()
   {
      return pestatecode1;
   }
   public void setPestatecode1(String str)
   {
      pestatecode1 = StringUtil.scrub(str);
   }
   public String getPestatecode2()
   {
      return pestatecode2;
   }
   public void setPestatecode2(String str)
   {
      pestatecode2 = StringUtil.scrub(str);
   }
   public String getPestatecode3()
   {
      return pestatecode3;
   }
   public void setPestatecode3(String str)
   {
      pestatecode3 = StringUtil.scrub(str);
   }
   public String getPestatecode4()
   {
      return pestatecode4;
   }
   public void setPestatecode4(String str)
   {
      pestatecode4 = StringUtil.scrub(str);
   }
   public String getPestatecode5()
   {
      return pestatecode5;
   }
   public void setPestatecode5(String str)
   {
      pestatecode5 = StringUtil.scrub(str);
   }
   public String getPestatecode6()
   {
      return pestatecode6;
   }
   public void setPestatecode6(String str)
   {
      pestatecode6 = StringUtil.scrub(str);
   }
   public String getPestatecode7()
   {
      return pestatecode7;
   }
   public void setPestatecode7(String str)
   {
      pestatecode7 = StringUtil.scrub(str);
   }
   public String getPestatecode8()
   {
      return pestatecode8;
   }
   public void setPestatecode8(String str)
   {
      pestatecode8 = StringUtil.scrub(str);
   }
   /**
    * State name accessors for slots 1 to 8, set independently of the codes.
    */
   public String getPestatename1()
   {
      return pestatename1;
   }
   public void setPestatename1(String str)
   {
      pestatename1 = StringUtil.scrub(str);
   }
   public String getPestatename2()
   {
      return pestatename2;
   }
   public void setPestatename2(String str)
   {
      pestatename2 = StringUtil.scrub(str);
   }
   public String getPestatename3()
   {
      return pestatename3;
   }
   public void setPestatename3(String str)
   {
      pestatename3 = StringUtil.scrub(str);
   }
   public String getPestatename4()
   {
      return pestatename4;
   }
   public void setPestatename4(String str)
   {
      pestatename4 = StringUtil.scrub(str);
   }
   public String getPestatename5()
   {
      return pestatename5;
   }
   public void setPestatename5(String str)
   {
      pestatename5 = StringUtil.scrub(str);
   }
   public String getPestatename6()
   {
      return pestatename6;
   }
   public void setPestatename6(String str)
   {
      pestatename6 = StringUtil.scrub(str);
   }
   public String getPestatename7()
   {
      return pestatename7;
   }
   public void setPestatename7(String str)
   {
      pestatename7 = StringUtil.scrub(str);
   }
   public String getPestatename8()
   {
      return pestatename8;
   }
   public void setPestatename8(String str)
   {
      pestatename8 = StringUtil.scrub(str);
   }
   /**
    * State of birth name, then its code, each set separately.
    */
   public String getPestateofbirth()
   {
      return pestateofbirth;
   }
   public void setPestateofbirth(String str)
   {
      pestateofbirth = StringUtil.scrub(str);
   }
   public String getPestateofbirthcode()
   {
      return pestateofbirthcode;
   }
   public void setPestateofbirthcode(String str)
   {
      pestateofbirthcode = StringUtil.scrub(str);
   }
   /**
    * Street accessors for address slots 1 to 8.
    */
   public String getPestreet1()
   {
      return pestreet1;
   }
   public void setPestreet1(String str)
   {
      pestreet1 = StringUtil.scrub(str);
   }
   public String getPestreet2()
   {
      return pestreet2;
   }
   public void setPestreet2(String str)
   {
      pestreet2 = StringUtil.scrub(str);
   }
   public String getPestreet3()
   {
      return pestreet3;
   }
   public void setPestreet3(String str)
   {
      pestreet3 = StringUtil.scrub(str);
   }
   public String getPestreet4()
   {
      return pestreet4;
   }
   public void setPestreet4(String str)
   {
      pestreet4 = StringUtil.scrub(str);
   }
   public String getPestreet5()
   {
      return pestreet5;
   }
   public void setPestreet5(String str)
   {
      pestreet5 = StringUtil.scrub(str);
   }
   public String getPestreet6()
   {
      return pestreet6;
   }
   public void setPestreet6(String str)
   {
      pestreet6 = StringUtil.scrub(str);
   }
   public String getPestreet7()
   {
      return pestreet7;
   }
   public void setPestreet7(String str)
   {
      pestreet7 = StringUtil.scrub(str);
   }
   public String getPestreet8()
   {
      return pestreet8;
   }
   public void setPestreet8(String str)
   {
      pestreet8 = StringUtil.scrub(str);
   }
   /**
    * pesubarea accessors for slots 1 to 5.
    */
   public String getPesubarea1()
   {
      return pesubarea1;
   }
   public void setPesubarea1(String str)
   {
      pesubarea1 = StringUtil.scrub(str);
   }
   public String getPesubarea2()
   {
      return pesubarea2;
   }
   public void setPesubarea2(String str)
   {
      pesubarea2 = StringUtil.scrub(str);
   }
   public String getPesubarea3()
   {
      return pesubarea3;
   }
   public void setPesubarea3(String str)
   {
      pesubarea3 = StringUtil.scrub(str);
   }
   public String getPesubarea4()
   {
      return pesubarea4;
   }
   public void setPesubarea4(String str)
   {
      pesubarea4 = StringUtil.scrub(str);
   }
   public String getPesubarea5()
   {
      return pesubarea5;
   }
   public void setPesubarea5(String str)
   {
      pesubarea5 = StringUtil.scrub(str);
   }
   /**
    * pesubdate accessors for slots 1 to 5.
    */
   public String getPesubdate1()
   {
      return pesubdate1;
   }
   public void setPesubdate1(String str)
   {
      pesubdate1 = StringUtil.scrub(str);
   }
   public String getPesubdate2()
   {
      return pesubdate2;
   }
   public void setPesubdate2(String str)
   {
      pesubdate2 = StringUtil.scrub(str);
   }
   public String getPesubdate3()
   {
      return pesubdate3;
   }
   public void setPesubdate3(String str)
   {
      pesubdate3 = StringUtil.scrub(str);
   }
   public String getPesubdate4()
   {
      return pesubdate4;
   }
   public void setPesubdate4(String str)
   {
      pesubdate4 = StringUtil.scrub(str);
   }
   public String getPesubdate5()
   {
      return pesubdate5;
   }
   public void setPesubdate5(String str)
   {
      pesubdate5 = StringUtil.scrub(str);
   }
   /**
    * pesubloc accessors for slots 1 to 5.
    */
   public String getPesubloc1()
   {
      return pesubloc1;
   }
   public void setPesubloc1(String str)
   {
      pesubloc1 = StringUtil.scrub(str);
   }
   public String getPesubloc2()
   {
      return pesubloc2;
   }
   public void setPesubloc2(String str)
   {
      pesubloc2 = StringUtil.scrub(str);
   }
   public String getPesubloc3()
   {
      return pesubloc3;
   }
   public void setPesubloc3(String str)
   {
      pesubloc3 = StringUtil.scrub(str);
   }
   public String getPesubloc4()
   {
      return pesubloc4;
   }
   public void setPesubloc4(String str)
   {
      pesubloc4 = StringUtil.scrub(str);
   }
   public String getPesubloc5()
   {
      return pesubloc5;
   }
   public void setPesubloc5(String str)
   {
      pesubloc5 = StringUtil.scrub(str);
   }
   /**
    * petitle, a single name part.
    */
   public String getPetitle()
   {
      return petitle;
   }
   public void setPetitle(String str)
   {
      petitle = StringUtil.scrub(str);
   }
   /**
    * petribal, a single value.
    */
   public String getPetribal()
   {
      return petribal;
   }
   public void setPetribal(String str)
   {
      petribal = StringUtil.scrub(str);
   }
   /**
    * pevacantid and pevalidlife are single values with ordinary accessors.
    */
   public String getPevacantid()
   {
      return pevacantid;
   }
   public void setPevacantid(String str)
   {
      pevacantid = StringUtil.scrub(str);
   }
   public String getPevalidlife()
   {
      return pevalidlife;
   }
   public void setPevalidlife(String str)
   {
      pevalidlife = StringUtil.scrub(str);
   }
   /**
    * pewebsite is returned as the scrubbed text.
    */
   public String getPewebsite()
   {
      return pewebsite;
   }
   public void setPewebsite(String str)
   {
      pewebsite = StringUtil.scrub(str);
   }
   /**
    * Witness accessors for injury slots 1 to 3.
    */
   public String getPewitness1()
   {
      return pewitness1;
   }
   public void setPewitness1(String str)
   {
      pewitness1 = StringUtil.scrub(str);
   }
   public String getPewitness2()
   {
      return pewitness2;
   }
   public void setPewitness2(String str)
   {
      pewitness2 = StringUtil.scrub(str);
   }
   public String getPewitness3()
   {
      return pewitness3;
   }
   public void setPewitness3(String str)
   {
      pewitness3 = StringUtil.scrub(str);
   }
   /**
    * Zip code accessors for address slots 1 to 8, stored as text, so leading zeros are not lost to
    * numeric conversion here.
    */
   public String getPezipcode1()
   {
      return pezipcode1;
   }
   public void setPezipcode1(String str)
   {
      pezipcode1 = StringUtil.scrub(str);
   }
   public String getPezipcode2()
   {
      return pezipcode2;
   }
   public void setPezipcode2(String str)
   {
      pezipcode2 = StringUtil.scrub(str);
   }
   public String getPezipcode3()
   {
      return pezipcode3;
   }
   public void setPezipcode3(String str)
   {
      pezipcode3 = StringUtil.scrub(str);
   }
   public String getPezipcode4()
   {
      return pezipcode4;
   }
   public void setPezipcode4(String str)
   {
      pezipcode4 = StringUtil.scrub(str);
   }
   public String getPezipcode5()
   {
      return pezipcode5;
   }
   public void setPezipcode5(String str)
   {
      pezipcode5 = StringUtil.scrub(str);
   }
   public String getPezipcode6()
   {
      return pezipcode6;
   }
   public void setPezipcode6(String str)
   {
      pezipcode6 = StringUtil.scrub(str);
   }
   public String getPezipcode7()
   {
      return pezipcode7;
   }
   public void setPezipcode7(String str)
   {
      pezipcode7 = StringUtil.scrub(str);
   }
   public String getPezipcode8()
   {
      return pezipcode8;
   }
   public void setPezipcode8(String str)
   {
      // Slot 8 zip code setter, the last of the numbered accessors.
      pezipcode8 = StringUtil.scrub(str);
   }
   
   /**
    * The summary Info accessors follow. Each returns only what its own setter stored, and none of
    * them is computed from the numbered fields.
    */
   public String getHighlyQualifiedInfo()
   {
      return HighlyQualifiedInfo;
   }
   /**
    * Scrubs and stores the value; the pehqarea and pehqhow slots are not changed.
    */
   public void setHighlyQualifiedInfo(String str)
   {
      HighlyQualifiedInfo = StringUtil.scrub(str);
   }
   public String getHealthInfo()
   {
      return HealthInfo;
   }
   public void setHealthInfo(String str)
   {
      HealthInfo = StringUtil.scrub(str);
   }
   public String getImmunizationsInfo()
   {
      return ImmunizationsInfo;
   }
   public void setImmunizationsInfo(String str)
   {
      ImmunizationsInfo = StringUtil.scrub(str);
   }
   public String getInjuryInfo()
   {
      return InjuryInfo;
   }
   public void setInjuryInfo(String str)
   {
      InjuryInfo = StringUtil.scrub(str);
   }
   public String getMilitaryInfo()
   {
      return MilitaryInfo;
   }
   public void setMilitaryInfo(String str)
   {
      MilitaryInfo = StringUtil.scrub(str);
   }
   public String getRaceInfo()
   {
      return RaceInfo;
   }
   public void setRaceInfo(String str)
   {
      RaceInfo = StringUtil.scrub(str);
   }
   public String getSubstituteInfo()
   {
      return SubstituteInfo;
   }
   public void setSubstituteInfo(String str)
   {
      SubstituteInfo = StringUtil.scrub(str);
   }
   /**
    * AddressInfo is independent of both AddressList and the eight address slots.
    */
   public String getAddressInfo()
   {
      return AddressInfo;
   }
   public void setAddressInfo(String str)
   {
      AddressInfo = StringUtil.scrub(str);
   }
   /**
    * CommunicationNumInfo, likewise unrelated to the communication slots.
    */
   public String getCommunicationNumInfo()
   {
      return CommunicationNumInfo;
   }
   public void setCommunicationNumInfo(String str)
   {
      CommunicationNumInfo = StringUtil.scrub(str);
   }
   public String getEmailInfo()
   {
      return EmailInfo;
   }
   public void setEmailInfo(String str)
   {
      EmailInfo = StringUtil.scrub(str);
   }
   /**
    * Returns the same Vector object last stored, not a copy, so changes the caller makes to it
    * also change this record. Returns null if never set.
    */
   public Vector getAddressList()
   {
      return AddressList;
   }
   /**
    * Stores the reference without scrubbing or copying, so the caller and this record share one
    * Vector. Elements must be Serializable for the record to serialize.
    */
   public void setAddressList(Vector vect)
   {
      AddressList = vect;
   }
   
   /**
    * Returns the stored communication Vector itself, or null before setCommunicationList is
    * called.
    */
   public Vector getCommunicationList()
   {
      return CommunicationList;
   }
   /**
    * Keeps the caller's Vector reference as is. Passing null resets the list to its initial state.
    */
   public void setCommunicationList(Vector vect)
   {
      CommunicationList = vect;
   }
}

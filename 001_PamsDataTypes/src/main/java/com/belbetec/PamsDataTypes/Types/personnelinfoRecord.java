/*
 * Holds one personnel record as a flat, serializable bean of several hundred private fields, each
 * read and written through its own get/set pair, with no logic linking any two fields. Repeating
 * data (addresses, phone numbers, emails, contacts, race entries, languages, injuries,
 * immunizations, exams, substitute areas, test results, qualification areas) is spread over
 * numbered fields that share a stem, so slot N of a group is the set of fields ending in N. Of the
 * String setters here, those for pepepid, pepayrollid, the five alias parts and peInterfaceID
 * store their argument as given; the rest store whatever StringUtil.scrub returns for it. Date,
 * boolean, int and Vector setters store the passed value or reference directly, so a caller that
 * changes a Date or Vector after setting it changes the record too. Separate Vector fields and
 * preformatted String fields can carry the same data in list or display form, but nothing in this
 * class keeps them in step with the numbered fields.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/**
 * Implements Serializable, so every field value, including the elements of each Vector, must
 * itself be serializable for default Java serialization to write the record; a non-serializable
 * element put into any list makes writeObject throw NotSerializableException. Fields start at an
 * empty string, null (Date and Vector), false (boolean) or 0 (recnum), so a new record can be read
 * before any setter runs.
 */
public class personnelinfoRecord implements Serializable 
{
	/**
	 * Starts at 0 and is the only int field; an unset record and one deliberately set to 0 look
	 * the same through getRecnum.
	 */
	private int recnum = 0;
	/**
	 * District and identifier fields open the record; nothing in this class checks their format or
	 * uniqueness, so two records can carry the same pessn or pesid.
	 */
	private String pedistrict = "";
	private String pessn = "";
	private String pesid = "";
	/**
	 * Name parts are stored separately; the class never joins them, so any display name must be
	 * built by the caller from first, middle, last, suffix and title.
	 */
	private String pefirstname = "";
	private String pelastname = "";
	private String pemiddlename = "";
	private String pegensuffix = "";
	private String petitle = "";
	/**
	 * pealias is a single string and is independent of the five split alias fields declared at the
	 * end of the class; setting one does not update the others.
	 */
	private String pealias = "";
	private String peformerlegalname = "";
	private String pelastatbirth = "";
	private String penickname = "";
	private String petribal = "";
	/**
	 * Address slot 1 is made of ten fields: type, street, apartment/room number, city, county,
	 * state code, state name, zip, country code and country name. Code and name are stored side by
	 * side with no lookup between them, so setting pestatecode1 leaves pestatename1 unchanged;
	 * callers must set both.
	 */
	private String peaddresstype1 = "";
	private String pestreet1 = "";
	private String peaptrmno1 = "";
	private String pecity1 = "";
	private String pecounty1 = "";
	private String pestatecode1 = "";
	private String pestatename1 = "";
	private String pezipcode1 = "";
	private String pecountrycode1 = "";
	private String pecountryname1 = "";
	/**
	 * Slot 2 declares city before the apartment field, unlike slot 1; declaration order has no
	 * effect on the accessors, which are looked up by name.
	 */
	private String peaddresstype2 = "";
	private String pestreet2 = "";
	private String pecity2 = "";
	private String peaptrmno2 = "";
	private String pecounty2 = "";
	private String pestatecode2 = "";
	private String pestatename2 = "";
	private String pezipcode2 = "";
	private String pecountrycode2 = "";
	private String pecountryname2 = "";
	/**
	 * Slots 3 to 5 repeat the same ten-field layout; slots are independent, so slot 4 can be
	 * filled while slot 3 stays empty.
	 */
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
	 * Slots 6 to 8 are declared grouped by field kind instead of by slot, but each slot still has
	 * the same ten fields; for example slot 7 is peaddresstype7, pestreet7, peaptrmno7, pecity7,
	 * pecounty7, pestatecode7, pestatename7, pezipcode7, pecountrycode7 and pecountryname7. With
	 * eight slots of ten fields plus eight address comments, the address data occupies 88 fields
	 * in all.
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
	private String pecountryname6 = "";
	private String pecountryname7 = "";
	private String pecountryname8 = "";
	/**
	 * One communication status covers all eight number slots; it is not indexed, so it cannot
	 * record a different status per number.
	 */
	private String pecommunicationstatus = "";
	/**
	 * Each of the eight communication slots is a type/number pair kept in two fields with the same
	 * suffix; the matching free-text note lives apart in pecommucomment1 to pecommucomment8.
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
	 * Three email slots follow the same type/value pairing; their notes are peemailcomment1 to
	 * peemailcomment3, declared much later.
	 */
	private String peemailtype1 = "";
	private String peemail1 = "";
	private String peemailtype2 = "";
	private String peemail2 = "";
	private String peemailtype3 = "";
	private String peemail3 = "";
	private String pewebsite = "";
	/**
	 * Service fields mix strings and nullable Dates; the three dates stay null until set, so
	 * readers must check for null before formatting or comparing them.
	 */
	private String peservicetype = "";
	private String pedutystatus = "";
	private Date peentrydate = null;
	private Date pedischargedate = null;
	private String pedischargetype = "";
	private Date pereserveendingdate = null;
	/**
	 * Four emergency contact slots of seven fields each; a contact address is one string here, not
	 * split like the person's own addresses, and each contact has only one number and one email.
	 */
	private String pecontactname1 = "";
	private String pecontactaddress1 = "";
	private String pecontactcommunicationstatus1 = "";
	private String pecontactcommunicationnotype1 = "";
	private String pecontactcommunicationno1 = "";
	private String pecontactemailtype1 = "";
	private String pecontactemail1 = "";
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
	private String pecontactname4 = "";
	private String pecontactaddress4 = "";
	private String pecontactcommunicationstatus4 = "";
	private String pecontactcommunicationnotype4 = "";
	private String pecontactcommunicationno4 = "";
	private String pecontactemailtype4 = "";
	private String pecontactemail4 = "";
	/**
	 * Identifier system text paired with a nullable expiry date; no check ties the date to the
	 * text.
	 */
	private String peidsys = "";
	private Date peidexpdate = null;
	private String peethnicity = "";
	/**
	 * Five race slots of four fields each: race, origin subgroup, an observed flag and a survey
	 * date.
	 */
	private String perace1 = "";
	private String peoriginsubgroup1 = "";
	/**
	 * The observed flags are primitive booleans starting at false, so an unset flag cannot be told
	 * apart from an explicit false; the surrounding String and Date slot fields do let an empty
	 * slot be recognised.
	 */
	private boolean peobserved1 = false;
	private Date pedatesurvey1 = null;
	private String perace2 = "";
	private String peoriginsubgroup2 = "";
	private boolean peobserved2 = false;
	private Date pedatesurvey2 = null;
	private String perace3 = "";
	private String peoriginsubgroup3 = "";
	private boolean peobserved3 = false;
	private Date pedatesurvey3 = null;
	private String perace4 = "";
	private String peoriginsubgroup4 = "";
	private boolean peobserved4 = false;
	private Date pedatesurvey4 = null;
	private String perace5 = "";
	private String peoriginsubgroup5 = "";
	private boolean peobserved5 = false;
	private Date pedatesurvey5 = null;
	/**
	 * pebirthdate is a nullable Date, while FormatBirthDate further down is a String; setting one
	 * does not change the other.
	 */
	private String pesex = "";
	private Date pebirthdate = null;
	private String pebirthverification = "";
	/**
	 * Birthplace and citizenship keep code and name as separate strings, matching the address
	 * pattern, so both must be set to stay consistent.
	 */
	private String pecityofbirth = "";
	private String pecountyofbirth = "";
	private String pestateofbirthcode = "";
	private String pestateofbirth = "";
	private String pecountryofbirthcode = "";
	private String pecountryofbirth = "";
	private String pecitizenshipstatus = "";
	private String pecountryofcitizenshipcode = "";
	private String pecountryofcitizenship = "";
	/**
	 * First entry date is independent of peentrydate above; they are different fields with
	 * separate accessors.
	 */
	private Date pefirstentrydate = null;
	private String peempeligibilityverif = "";
	/**
	 * Three language slots of type, code and name.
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
	private String pereligiousbackground = "";
	private String pemaritalstatus = "";
	private String pedisabilitystatus = "";
	private String pehighestedu = "";
	/**
	 * Three injury slots of nine fields each: type, description, occurrence date and location,
	 * witness, diagnosis, compensation-filed text, compensation-filed date and benefit. The filed
	 * flag is a String, not a boolean, so its accepted values are whatever callers agree on.
	 */
	private String peinjurytype1 = "";
	private String peinjurydescrip1 = "";
	private Date peoccurdate1 = null;
	private String peoccurlocation1 = "";
	private String pewitness1 = "";
	private String pediagnose1 = "";
	private String pecompensationfiled1 = "";
	private Date pecompensationfileddate1 = null;
	private String pebenefit1 = "";
	private String peinjurytype2 = "";
	private String peinjurydescrip2 = "";
	private Date peoccurdate2 = null;
	private String peoccurlocation2 = "";
	private String pewitness2 = "";
	private String pediagnose2 = "";
	private String pecompensationfiled2 = "";
	private Date pecompensationfileddate2 = null;
	private String pebenefit2 = "";
	private String peinjurytype3 = "";
	private String peinjurydescrip3 = "";
	private Date peoccurdate3 = null;
	private String peoccurlocation3 = "";
	private String pewitness3 = "";
	private String pediagnose3 = "";
	private String pecompensationfiled3 = "";
	private Date pecompensationfileddate3 = null;
	private String pebenefit3 = "";
	/**
	 * Twelve immunization slots of four fields each (type, mandated, date, status); mandated is a
	 * String here, unlike the boolean observed flags of the race slots.
	 */
	private String peimmtype1 = "";
	private String peimmmandated1 = "";
	private Date peimmdate1 = null;
	private String peimmstatus1 = "";
	private String peimmtype2 = "";
	private String peimmmandated2 = "";
	private Date peimmdate2 = null;
	private String peimmstatus2 = "";
	private String peimmtype3 = "";
	private String peimmmandated3 = "";
	private Date peimmdate3 = null;
	private String peimmstatus3 = "";
	private String peimmtype4 = "";
	private String peimmmandated4 = "";
	private Date peimmdate4 = null;
	private String peimmstatus4 = "";
	private String peimmtype5 = "";
	private String peimmmandated5 = "";
	private Date peimmdate5 = null;
	private String peimmstatus5 = "";
	private String peimmtype6 = "";
	private String peimmmandated6 = "";
	private Date peimmdate6 = null;
	private String peimmstatus6 = "";
	private String peimmtype7 = "";
	private String peimmmandated7 = "";
	private Date peimmdate7 = null;
	private String peimmstatus7 = "";
	private String peimmtype8 = "";
	private String peimmmandated8 = "";
	private Date peimmdate8 = null;
	private String peimmstatus8 = "";
	private String peimmtype9 = "";
	private String peimmmandated9 = "";
	private Date peimmdate9 = null;
	private String peimmstatus9 = "";
	private String peimmtype10 = "";
	private String peimmmandated10 = "";
	private Date peimmdate10 = null;
	private String peimmstatus10 = "";
	private String peimmtype11 = "";
	private String peimmmandated11 = "";
	private Date peimmdate11 = null;
	private String peimmstatus11 = "";
	private String peimmtype12 = "";
	private String peimmmandated12 = "";
	private Date peimmdate12 = null;
	private String peimmstatus12 = "";
	/**
	 * Nine exam slots of type, date and result.
	 */
	private String peexamtype1 = "";
	private Date peexamdate1 = null;
	private String peexamresult1 = "";
	private String peexamtype2 = "";
	private Date peexamdate2 = null;
	private String peexamresult2 = "";
	private String peexamtype3 = "";
	private Date peexamdate3 = null;
	private String peexamresult3 = "";
	private String peexamtype4 = "";
	private Date peexamdate4 = null;
	private String peexamresult4 = "";
	private String peexamtype5 = "";
	private Date peexamdate5 = null;
	private String peexamresult5 = "";
	private String peexamtype6 = "";
	private Date peexamdate6 = null;
	private String peexamresult6 = "";
	private String peexamtype7 = "";
	private Date peexamdate7 = null;
	private String peexamresult7 = "";
	private String peexamtype8 = "";
	private Date peexamdate8 = null;
	private String peexamresult8 = "";
	private String peexamtype9 = "";
	private Date peexamdate9 = null;
	private String peexamresult9 = "";
	/**
	 * Single health-related text fields with no slot index; each holds one string for the whole
	 * record.
	 */
	private String peemergencyfactor = "";
	private String peotherdata = "";
	private String peinsurancecoverage = "";
	private String pehealthcareplan = "";
	private String pehospitalpref = "";
	private String pemedwaiver = "";
	private String peotherhealthinfo = "";
	private String pecomment = "";
	private String perelconsideration = "";
	private String pespecreq = "";
	/**
	 * Address comments are stored apart from the address slots but share their index:
	 * peaddrcomment3 belongs with the slot-3 fields such as pestreet3. Nothing enforces that
	 * pairing, so a caller that moves an address between slots must move its comment too.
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
	 * Communication comments pair by suffix with pecommunicationnotype1..8 and
	 * pecommunicationno1..8 in the same way.
	 */
	private String pecommucomment1 = "";
	private String pecommucomment2 = "";
	private String pecommucomment3 = "";
	private String pecommucomment4 = "";
	private String pecommucomment5 = "";
	private String pecommucomment6 = "";
	private String pecommucomment7 = "";
	private String pecommucomment8 = "";
	/**
	 * Email comments pair by suffix with peemail1..3 and peemailtype1..3.
	 */
	private String peemailcomment1 = "";
	private String peemailcomment2 = "";
	private String peemailcomment3 = "";
	/**
	 * Certificate type, number, suffix and exception are kept as separate strings; certificate
	 * dates are nullable Dates declared below them.
	 */
	private String pecerttype = "";
	private String pecertno = "";
	private String pecertsuffix = "";
	private String pecertexcept = "";
	private String peretire = "";
	private String peretiree = "";
	private String peleave = "";
	private String pecertarea = "";
	/**
	 * Issue and validity dates of the certificate; pecertfrom, declared near the end, is a third
	 * certificate date with its own accessors.
	 */
	private Date pecertissue = null;
	private Date pecertvalid = null;
	private String pejobclass = "";
	/**
	 * Five substitute slots of area, location and date.
	 */
	private String pesubarea1 = "";
	private String pesubloc1 = "";
	private Date pesubdate1 = null;
	private String pesubarea2 = "";
	private String pesubloc2 = "";
	private Date pesubdate2 = null;
	private String pesubarea3 = "";
	private String pesubloc3 = "";
	private Date pesubdate3 = null;
	private String pesubarea4 = "";
	private String pesubloc4 = "";
	private Date pesubdate4 = null;
	private String pesubarea5 = "";
	private String pesubloc5 = "";
	private Date pesubdate5 = null;
	/**
	 * One test block with a date and six text scores; peppstdate2 and peppstdate3 are declared
	 * much further down and have no matching score fields, so only the first date has scores
	 * beside it.
	 */
	private Date peppstdate = null;
	/**
	 * Scores are Strings, so sorting or comparing them orders by text: "9" sorts after "10". Parse
	 * them before doing arithmetic.
	 */
	private String peppstread = "";
	private String peppstwrite = "";
	private String peppstmath = "";
	private String peppstreadc = "";
	private String peppstwritec = "";
	private String peppstmathc = "";
	/**
	 * Five test slots of date, code, name, pass and score; pass and score are Strings like the
	 * other score fields.
	 */
	private Date pepraxdate1 = null;
	private String pepraxcode1 = "";
	private String pepraxname1 = "";
	private String pepraxpass1 = "";
	private String pepraxscore1 = "";
	private Date pepraxdate2 = null;
	private String pepraxcode2 = "";
	private String pepraxname2 = "";
	private String pepraxpass2 = "";
	private String pepraxscore2 = "";
	private Date pepraxdate3 = null;
	private String pepraxcode3 = "";
	private String pepraxname3 = "";
	private String pepraxpass3 = "";
	private String pepraxscore3 = "";
	private Date pepraxdate4 = null;
	private String pepraxcode4 = "";
	private String pepraxname4 = "";
	private String pepraxpass4 = "";
	private String pepraxscore4 = "";
	private Date pepraxdate5 = null;
	private String pepraxcode5 = "";
	private String pepraxname5 = "";
	private String pepraxpass5 = "";
	private String pepraxscore5 = "";
	/**
	 * Five test slots of six fields each: date, two knowledge scores, a communication score, a
	 * specialty and a specialty area.
	 */
	private Date pentedate1 = null;
	private String peprofknow1 = "";
	private String pegenknow1 = "";
	private String pentecomm1 = "";
	private String pentespec1 = "";
	private String pentespecarea1 = "";
	private Date pentedate2 = null;
	private String peprofknow2 = "";
	private String pegenknow2 = "";
	private String pentecomm2 = "";
	private String pentespec2 = "";
	private String pentespecarea2 = "";
	private Date pentedate3 = null;
	private String peprofknow3 = "";
	private String pegenknow3 = "";
	private String pentecomm3 = "";
	private String pentespec3 = "";
	private String pentespecarea3 = "";
	private Date pentedate4 = null;
	private String peprofknow4 = "";
	private String pegenknow4 = "";
	private String pentecomm4 = "";
	private String pentespec4 = "";
	private String pentespecarea4 = "";
	private Date pentedate5 = null;
	private String peprofknow5 = "";
	private String pegenknow5 = "";
	private String pentecomm5 = "";
	private String pentespec5 = "";
	private String pentespecarea5 = "";
	private String peeeoc = "";
	/**
	 * Qualification slots 1 to 5 are area/how pairs; slots 6 to 14 continue the same pattern after
	 * the hire and leave fields, giving fourteen pairs in all.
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
	 * Hire and leave dates are nullable Dates; leave reason and comment are free text.
	 */
	private Date pehiredate = null;
	private Date peleavedate = null;
	private String peleavereason = "";
	private String peleavecomment = "";
	private String peemployeestatuscode = "";
	/**
	 * Continuation of the qualification pairs, slots 6 to 14, kept in the same area/how pairing as
	 * slots 1 to 5.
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
	private Date peppstdate2 = null;
	private Date peppstdate3 = null;
	/**
	 * Driver licence data: type, number, nullable expiry Date and issuing state as text.
	 */
	private String pedltype = "";
	private String pedlnumber = "";
	private Date pedlexpirationdate = null;
	private String pedlstate = "";
	private String penpinumber = "";
	/**
	 * Change audit fields are all Strings, including the timestamp, so no date parsing or
	 * time-zone handling happens in this class; whatever text the caller supplies is stored after
	 * scrubbing.
	 */
	private String pechangewhotext = "";
	private String pechangedatetimestamp = "";
	private String pechangeversiontext = "";
	private String pechangeiptext = "";
	/**
	 * Create audit fields mirror the change fields one for one and are also plain Strings.
	 */
	private String pecreatewhotext = "";
	private String pecreatedatetimestamp = "";
	private String pecreateversiontext = "";
	private String pecreateiptext = "";
	/**
	 * Nullable certificate date separate from pecertissue and pecertvalid.
	 */
	private Date pecertfrom = null;
	/**
	 * Stored as a String, so any period or count it holds is not checked as a number.
	 */
	private String pevalidlife = "";
	private String pevacantid = "";
	private String pepayrollid = "";
	/**
	 * Set without StringUtil.scrub, unlike most String fields, so a null passed to setPepepid is
	 * stored and later returned as null.
	 */
	private String pepepid = "";
	/**
	 * Also set without scrubbing; the field name starts with lower-case "pe" followed by
	 * upper-case letters, which shapes the accessor names below.
	 */
	private String peInterfaceID = "";

	/**
	 * Summary strings for sections of the record; nothing here builds them from the numbered
	 * fields, so they hold only what a caller last set.
	 */
	private String HighlyQualifiedInfo = "";
	private String SubstituteInfo = "";
	private String RaceInfo = "";
	private String ImmunizationsInfo = "";
	private String HealthInfo = "";
	private String InjuryInfo = "";
	private String MilitaryInfo = "";
	private String NtePraxisInfo = "";

	/**
	 * Preformatted date text kept beside the real Date fields; for example setting pebirthdate
	 * does not refresh FormatBirthDate, so a caller that changes one must update the other.
	 */
	private String FormatBirthDate = "";
	private String FormatDriverExpirDate = "";
	private String FormatSeparationDate = "";

	/**
	 * Summary text for the address, communication and email sections, set independently of the
	 * numbered slots.
	 */
	private String AddressInfo = "";
	private String CommunicationNumInfo = "";
	private String EmailInfo = "";

	/**
	 * List forms of the repeating sections start as null, not empty, so callers must check for
	 * null before iterating. They are raw Vectors with no declared element type, so each element
	 * must be cast on read.
	 */
	private Vector AddressList = null;
	private Vector CommunicationList = null;
	private Vector EmailList = null;
	private Vector EmergencyContactList = null;
	private Vector ImmunizationList = null;
	private Vector InjuryList = null;
	private Vector MedExamList = null;
	private Vector NTEList = null;
	private Vector PRAXISList = null;

	/**
	 * Split alias parts whose setters do not scrub their input, unlike pealias above.
	 */
	private String pealiasfirstname        = "";
	private String pealiasmiddlename       = "";
	private String pealiaslastname         = "";
	private String pealiassuffix           = "";
	private String pealiastitle            = "";



	/**
	 * Returns the int record number, 0 until setRecnum is called.
	 */
	public int getRecnum(){
		return this.recnum;
	}
	/**
	 * Accepts any int, including negative values and 0; no range check is made.
	 */
	public void setRecnum(int in){
		this.recnum = in;
	}
	/**
	 * Address comment getters return the value last stored by the matching setter, or the initial
	 * empty string.
	 */
	public String getPeaddrcomment1(){
		return this.peaddrcomment1;
	}
	/**
	 * Stores the result of StringUtil.scrub rather than the raw argument, so a value read back
	 * through the getter can differ from the one passed in. The same pattern is used by most
	 * String setters in this class.
	 */
	public void setPeaddrcomment1(String in){
		this.peaddrcomment1 = StringUtil.scrub(in);
	}
	public String getPeaddrcomment2(){
		return this.peaddrcomment2;
	}
	public void setPeaddrcomment2(String in){
		this.peaddrcomment2 = StringUtil.scrub(in);
	}
	public String getPeaddrcomment3(){
		return this.peaddrcomment3;
	}
	public void setPeaddrcomment3(String in){
		this.peaddrcomment3 = StringUtil.scrub(in);
	}
	public String getPeaddrcomment4(){
		return this.peaddrcomment4;
	}
	public void setPeaddrcomment4(String in){
		this.peaddrcomment4 = StringUtil.scrub(in);
	}
	public String getPeaddrcomment5(){
		return this.peaddrcomment5;
	}
	public void setPeaddrcomment5(String in){
		this.peaddrcomment5 = StringUtil.scrub(in);
	}
	public String getPeaddrcomment6(){
		return this.peaddrcomment6;
	}
	public void setPeaddrcomment6(String in){
		this.peaddrcomment6 = StringUtil.scrub(in);
	}
	public String getPeaddrcomment7(){
		return this.peaddrcomment7;
	}
	public void setPeaddrcomment7(String in){
		this.peaddrcomment7 = StringUtil.scrub(in);
	}
	public String getPeaddrcomment8(){
		return this.peaddrcomment8;
	}
	public void setPeaddrcomment8(String in){
		this.peaddrcomment8 = StringUtil.scrub(in);
	}
	/**
	 * Address type getters for slots 1 to 8; the value is free text and is not checked against any
	 * list of types.
	 */
	public String getPeaddresstype1(){
		return this.peaddresstype1;
	}
	public void setPeaddresstype1(String in){
		this.peaddresstype1 = StringUtil.scrub(in);
	}
	public String getPeaddresstype2(){
		return this.peaddresstype2;
	}
	public void setPeaddresstype2(String in){
		this.peaddresstype2 = StringUtil.scrub(in);
	}
	public String getPeaddresstype3(){
		return this.peaddresstype3;
	}
	public void setPeaddresstype3(String in){
		this.peaddresstype3 = StringUtil.scrub(in);
	}
	public String getPeaddresstype4(){
		return this.peaddresstype4;
	}
	public void setPeaddresstype4(String in){
		this.peaddresstype4 = StringUtil.scrub(in);
	}
	public String getPeaddresstype5(){
		return this.peaddresstype5;
	}
	public void setPeaddresstype5(String in){
		this.peaddresstype5 = StringUtil.scrub(in);
	}
	public String getPeaddresstype6(){
		return this.peaddresstype6;
	}
	public void setPeaddresstype6(String in){
		this.peaddresstype6 = StringUtil.scrub(in);
	}
	public String getPeaddresstype7(){
		return this.peaddresstype7;
	}
	public void setPeaddresstype7(String in){
		this.peaddresstype7 = StringUtil.scrub(in);
	}
	public String getPeaddresstype8(){
		return this.peaddresstype8;
	}
	public void setPeaddresstype8(String in){
		this.peaddresstype8 = StringUtil.scrub(in);
	}
	/**
	 * Returns the single alias string, not the split alias parts.
	 */
	public String getPealias(){
		return this.pealias;
	}
	public void setPealias(String in){
		this.pealias = StringUtil.scrub(in);
	}
	/**
	 * Apartment/room number getters for the eight address slots, stored as text so values with
	 * letters keep their form.
	 */
	public String getPeaptrmno1(){
		return this.peaptrmno1;
	}
	public void setPeaptrmno1(String in){
		this.peaptrmno1 = StringUtil.scrub(in);
	}
	public String getPeaptrmno2(){
		return this.peaptrmno2;
	}
	public void setPeaptrmno2(String in){
		this.peaptrmno2 = StringUtil.scrub(in);
	}
	public String getPeaptrmno3(){
		return this.peaptrmno3;
	}
	public void setPeaptrmno3(String in){
		this.peaptrmno3 = StringUtil.scrub(in);
	}
	public String getPeaptrmno4(){
		return this.peaptrmno4;
	}
	public void setPeaptrmno4(String in){
		this.peaptrmno4 = StringUtil.scrub(in);
	}
	public String getPeaptrmno5(){
		return this.peaptrmno5;
	}
	public void setPeaptrmno5(String in){
		this.peaptrmno5 = StringUtil.scrub(in);
	}
	public String getPeaptrmno6(){
		return this.peaptrmno6;
	}
	public void setPeaptrmno6(String in){
		this.peaptrmno6 = StringUtil.scrub(in);
	}
	public String getPeaptrmno7(){
		return this.peaptrmno7;
	}
	public void setPeaptrmno7(String in){
		this.peaptrmno7 = StringUtil.scrub(in);
	}
	public String getPeaptrmno8(){
		return this.peaptrmno8;
	}
	public void setPeaptrmno8(String in){
		this.peaptrmno8 = StringUtil.scrub(in);
	}
	/**
	 * Benefit text of injury slots 1 to 3.
	 */
	public String getPebenefit1(){
		return this.pebenefit1;
	}
	public void setPebenefit1(String in){
		this.pebenefit1 = StringUtil.scrub(in);
	}
	public String getPebenefit2(){
		return this.pebenefit2;
	}
	public void setPebenefit2(String in){
		this.pebenefit2 = StringUtil.scrub(in);
	}
	public String getPebenefit3(){
		return this.pebenefit3;
	}
	public void setPebenefit3(String in){
		this.pebenefit3 = StringUtil.scrub(in);
	}
	/**
	 * Returns the stored Date reference itself, so calling setTime on the result changes the
	 * record's birth date as well.
	 */
	public Date getPebirthdate(){
		return this.pebirthdate;
	}
	/**
	 * Stores the given reference without scrubbing or copying; null is accepted and clears the
	 * date.
	 */
	public void setPebirthdate(Date in){
		this.pebirthdate = in;
	}
	/**
	 * Verification text for the birth date; it is not tied to pebirthdate.
	 */
	public String getPebirthverification(){
		return this.pebirthverification;
	}
	public void setPebirthverification(String in){
		this.pebirthverification = StringUtil.scrub(in);
	}
	/**
	 * Certificate area text, independent of the certificate type and number.
	 */
	public String getPecertarea(){
		return this.pecertarea;
	}
	public void setPecertarea(String in){
		this.pecertarea = StringUtil.scrub(in);
	}
	public String getPecertexcept(){
		return this.pecertexcept;
	}
	public void setPecertexcept(String in){
		this.pecertexcept = StringUtil.scrub(in);
	}
	/**
	 * Returns the stored reference, so callers that need to change the value should copy it first.
	 */
	public Date getPecertfrom(){
		return this.pecertfrom;
	}
	/**
	 * Stores the reference directly; a later change to the passed Date object shows through
	 * getPecertfrom.
	 */
	public void setPecertfrom(Date in){
		this.pecertfrom = in;
	}
	/**
	 * Certificate issue date; no check orders it against pecertvalid.
	 */
	public Date getPecertissue(){
		return this.pecertissue;
	}
	public void setPecertissue(Date in){
		this.pecertissue = in;
	}
	public String getPecertno(){
		return this.pecertno;
	}
	public void setPecertno(String in){
		this.pecertno = StringUtil.scrub(in);
	}
	public String getPecertsuffix(){
		return this.pecertsuffix;
	}
	public void setPecertsuffix(String in){
		this.pecertsuffix = StringUtil.scrub(in);
	}
	public String getPecerttype(){
		return this.pecerttype;
	}
	public void setPecerttype(String in){
		this.pecerttype = StringUtil.scrub(in);
	}
	/**
	 * Certificate validity date; a value earlier than the issue date is accepted.
	 */
	public Date getPecertvalid(){
		return this.pecertvalid;
	}
	public void setPecertvalid(Date in){
		this.pecertvalid = in;
	}
	/**
	 * Change timestamp is returned as the scrubbed text that was set, not as a Date.
	 */
	public String getPechangedatetimestamp(){
		return this.pechangedatetimestamp;
	}
	public void setPechangedatetimestamp(String in){
		this.pechangedatetimestamp = StringUtil.scrub(in);
	}
	/**
	 * Change IP text; no format check beyond scrubbing is applied.
	 */
	public String getPechangeiptext(){
		return this.pechangeiptext;
	}
	public void setPechangeiptext(String in){
		this.pechangeiptext = StringUtil.scrub(in);
	}
	public String getPechangeversiontext(){
		return this.pechangeversiontext;
	}
	public void setPechangeversiontext(String in){
		this.pechangeversiontext = StringUtil.scrub(in);
	}
	/**
	 * Who-changed text; stored like the other audit strings.
	 */
	public String getPechangewhotext(){
		return this.pechangewhotext;
	}
	public void setPechangewhotext(String in){
		this.pechangewhotext = StringUtil.scrub(in);
	}
	/**
	 * Citizenship status text, separate from the citizenship country code and name.
	 */
	public String getPecitizenshipstatus(){
		return this.pecitizenshipstatus;
	}
	public void setPecitizenshipstatus(String in){
		this.pecitizenshipstatus = StringUtil.scrub(in);
	}
	/**
	 * City getters for address slots 1 to 8; each slot's city is independent of its zip and state
	 * fields.
	 */
	public String getPecity1(){
		return this.pecity1;
	}
	public void setPecity1(String in){
		this.pecity1 = StringUtil.scrub(in);
	}
	public String getPecity2(){
		return this.pecity2;
	}
	public void setPecity2(String in){
		this.pecity2 = StringUtil.scrub(in);
	}
	public String getPecity3(){
		return this.pecity3;
	}
	public void setPecity3(String in){
		this.pecity3 = StringUtil.scrub(in);
	}
	public String getPecity4(){
		return this.pecity4;
	}
	public void setPecity4(String in){
		this.pecity4 = StringUtil.scrub(in);
	}
	public String getPecity5(){
		return this.pecity5;
	}
	public void setPecity5(String in){
		this.pecity5 = StringUtil.scrub(in);
	}
	public String getPecity6(){
		return this.pecity6;
	}
	public void setPecity6(String in){
		this.pecity6 = StringUtil.scrub(in);
	}
	public String getPecity7(){
		return this.pecity7;
	}
	public void setPecity7(String in){
		this.pecity7 = StringUtil.scrub(in);
	}
	public String getPecity8(){
		return this.pecity8;
	}
	public void setPecity8(String in){
		this.pecity8 = StringUtil.scrub(in);
	}
	/**
	 * Birth city text, unrelated to any address slot.
	 */
	public String getPecityofbirth(){
		return this.pecityofbirth;
	}
	public void setPecityofbirth(String in){
		this.pecityofbirth = StringUtil.scrub(in);
	}
	/**
	 * General record comment, distinct from the per-slot address, communication and email
	 * comments.
	 */
	public String getPecomment(){
		return this.pecomment;
	}
	public void setPecomment(String in){
		this.pecomment = StringUtil.scrub(in);
	}
	/**
	 * Communication comment for slot 1; it belongs with pecommunicationno1 and
	 * pecommunicationnotype1.
	 */
	public String getPecommucomment1(){
		return this.pecommucomment1;
	}
	public void setPecommucomment1(String in){
		this.pecommucomment1 = StringUtil.scrub(in);
	}
	public String getPecommucomment2(){
		return this.pecommucomment2;
	}
	public void setPecommucomment2(String in){
		this.pecommucomment2 = StringUtil.scrub(in);
	}
	public String getPecommucomment3(){
		return this.pecommucomment3;
	}
	public void setPecommucomment3(String in){
		this.pecommucomment3 = StringUtil.scrub(in);
	}
	public String getPecommucomment4(){
		return this.pecommucomment4;
	}
	public void setPecommucomment4(String in){
		this.pecommucomment4 = StringUtil.scrub(in);
	}
	public String getPecommucomment5(){
		return this.pecommucomment5;
	}
	public void setPecommucomment5(String in){
		this.pecommucomment5 = StringUtil.scrub(in);
	}
	public String getPecommucomment6(){
		return this.pecommucomment6;
	}
	public void setPecommucomment6(String in){
		this.pecommucomment6 = StringUtil.scrub(in);
	}
	public String getPecommucomment7(){
		return this.pecommucomment7;
	}
	public void setPecommucomment7(String in){
		this.pecommucomment7 = StringUtil.scrub(in);
	}
	public String getPecommucomment8(){
		return this.pecommucomment8;
	}
	public void setPecommucomment8(String in){
		this.pecommucomment8 = StringUtil.scrub(in);
	}
	/**
	 * Number strings are stored as text, so formatting characters such as dashes or spaces survive
	 * as far as scrub leaves them.
	 */
	public String getPecommunicationno1(){
		return this.pecommunicationno1;
	}
	public void setPecommunicationno1(String in){
		this.pecommunicationno1 = StringUtil.scrub(in);
	}
	public String getPecommunicationno2(){
		return this.pecommunicationno2;
	}
	public void setPecommunicationno2(String in){
		this.pecommunicationno2 = StringUtil.scrub(in);
	}
	public String getPecommunicationno3(){
		return this.pecommunicationno3;
	}
	public void setPecommunicationno3(String in){
		this.pecommunicationno3 = StringUtil.scrub(in);
	}
	public String getPecommunicationno4(){
		return this.pecommunicationno4;
	}
	public void setPecommunicationno4(String in){
		this.pecommunicationno4 = StringUtil.scrub(in);
	}
	public String getPecommunicationno5(){
		return this.pecommunicationno5;
	}
	public void setPecommunicationno5(String in){
		this.pecommunicationno5 = StringUtil.scrub(in);
	}
	public String getPecommunicationno6(){
		return this.pecommunicationno6;
	}
	public void setPecommunicationno6(String in){
		this.pecommunicationno6 = StringUtil.scrub(in);
	}
	public String getPecommunicationno7(){
		return this.pecommunicationno7;
	}
	public void setPecommunicationno7(String in){
		this.pecommunicationno7 = StringUtil.scrub(in);
	}
	public String getPecommunicationno8(){
		return this.pecommunicationno8;
	}
	public void setPecommunicationno8(String in){
		this.pecommunicationno8 = StringUtil.scrub(in);
	}
	/**
	 * Communication type for each slot; pairs with the number of the same suffix.
	 */
	public String getPecommunicationnotype1(){
		return this.pecommunicationnotype1;
	}
	public void setPecommunicationnotype1(String in){
		this.pecommunicationnotype1 = StringUtil.scrub(in);
	}
	public String getPecommunicationnotype2(){
		return this.pecommunicationnotype2;
	}
	public void setPecommunicationnotype2(String in){
		this.pecommunicationnotype2 = StringUtil.scrub(in);
	}
	public String getPecommunicationnotype3(){
		return this.pecommunicationnotype3;
	}
	public void setPecommunicationnotype3(String in){
		this.pecommunicationnotype3 = StringUtil.scrub(in);
	}
	public String getPecommunicationnotype4(){
		return this.pecommunicationnotype4;
	}
	public void setPecommunicationnotype4(String in){
		this.pecommunicationnotype4 = StringUtil.scrub(in);
	}
	public String getPecommunicationnotype5(){
		return this.pecommunicationnotype5;
	}
	public void setPecommunicationnotype5(String in){
		this.pecommunicationnotype5 = StringUtil.scrub(in);
	}
	public String getPecommunicationnotype6(){
		return this.pecommunicationnotype6;
	}
	public void setPecommunicationnotype6(String in){
		this.pecommunicationnotype6 = StringUtil.scrub(in);
	}
	public String getPecommunicationnotype7(){
		return this.pecommunicationnotype7;
	}
	public void setPecommunicationnotype7(String in){
		this.pecommunicationnotype7 = StringUtil.scrub(in);
	}
	public String getPecommunicationnotype8(){
		return this.pecommunicationnotype8;
	}
	public void setPecommunicationnotype8(String in){
		this.pecommunicationnotype8 = StringUtil.scrub(in);
	}
	/**
	 * The single status that applies across all eight communication slots.
	 */
	public String getPecommunicationstatus(){
		return this.pecommunicationstatus;
	}
	public void setPecommunicationstatus(String in){
		this.pecommunicationstatus = StringUtil.scrub(in);
	}
	/**
	 * Compensation-filed text for injury slots 1 to 3.
	 */
	public String getPecompensationfiled1(){
		return this.pecompensationfiled1;
	}
	public void setPecompensationfiled1(String in){
		this.pecompensationfiled1 = StringUtil.scrub(in);
	}
	public String getPecompensationfiled2(){
		return this.pecompensationfiled2;
	}
	public void setPecompensationfiled2(String in){
		this.pecompensationfiled2 = StringUtil.scrub(in);
	}
	public String getPecompensationfiled3(){
		return this.pecompensationfiled3;
	}
	public void setPecompensationfiled3(String in){
		this.pecompensationfiled3 = StringUtil.scrub(in);
	}
	/**
	 * Returns the live Date for injury slot 1's filing date, or null if never set.
	 */
	public Date getPecompensationfileddate1(){
		return this.pecompensationfileddate1;
	}
	public void setPecompensationfileddate1(Date in){
		this.pecompensationfileddate1 = in;
	}
	public Date getPecompensationfileddate2(){
		return this.pecompensationfileddate2;
	}
	public void setPecompensationfileddate2(Date in){
		this.pecompensationfileddate2 = in;
	}
	public Date getPecompensationfileddate3(){
		return this.pecompensationfileddate3;
	}
	public void setPecompensationfileddate3(Date in){
		this.pecompensationfileddate3 = in;
	}
	/**
	 * Contact getters are grouped by field, not by contact: all four addresses, then all four
	 * numbers, and so on. Contact 2 is read through the methods ending in 2.
	 */
	public String getPecontactaddress1(){
		return this.pecontactaddress1;
	}
	public void setPecontactaddress1(String in){
		this.pecontactaddress1 = StringUtil.scrub(in);
	}
	public String getPecontactaddress2(){
		return this.pecontactaddress2;
	}
	public void setPecontactaddress2(String in){
		this.pecontactaddress2 = StringUtil.scrub(in);
	}
	public String getPecontactaddress3(){
		return this.pecontactaddress3;
	}
	public void setPecontactaddress3(String in){
		this.pecontactaddress3 = StringUtil.scrub(in);
	}
	public String getPecontactaddress4(){
		return this.pecontactaddress4;
	}
	public void setPecontactaddress4(String in){
		this.pecontactaddress4 = StringUtil.scrub(in);
	}
	/**
	 * Contact phone numbers, one per contact slot.
	 */
	public String getPecontactcommunicationno1(){
		return this.pecontactcommunicationno1;
	}
	public void setPecontactcommunicationno1(String in){
		this.pecontactcommunicationno1 = StringUtil.scrub(in);
	}
	public String getPecontactcommunicationno2(){
		return this.pecontactcommunicationno2;
	}
	public void setPecontactcommunicationno2(String in){
		this.pecontactcommunicationno2 = StringUtil.scrub(in);
	}
	public String getPecontactcommunicationno3(){
		return this.pecontactcommunicationno3;
	}
	public void setPecontactcommunicationno3(String in){
		this.pecontactcommunicationno3 = StringUtil.scrub(in);
	}
	public String getPecontactcommunicationno4(){
		return this.pecontactcommunicationno4;
	}
	public void setPecontactcommunicationno4(String in){
		this.pecontactcommunicationno4 = StringUtil.scrub(in);
	}
	/**
	 * Contact number types, paired by suffix with the contact numbers.
	 */
	public String getPecontactcommunicationnotype1(){
		return this.pecontactcommunicationnotype1;
	}
	public void setPecontactcommunicationnotype1(String in){
		this.pecontactcommunicationnotype1 = StringUtil.scrub(in);
	}
	public String getPecontactcommunicationnotype2(){
		return this.pecontactcommunicationnotype2;
	}
	public void setPecontactcommunicationnotype2(String in){
		this.pecontactcommunicationnotype2 = StringUtil.scrub(in);
	}
	public String getPecontactcommunicationnotype3(){
		return this.pecontactcommunicationnotype3;
	}
	public void setPecontactcommunicationnotype3(String in){
		this.pecontactcommunicationnotype3 = StringUtil.scrub(in);
	}
	public String getPecontactcommunicationnotype4(){
		return this.pecontactcommunicationnotype4;
	}
	public void setPecontactcommunicationnotype4(String in){
		this.pecontactcommunicationnotype4 = StringUtil.scrub(in);
	}
	/**
	 * Per-contact communication status; unlike the person's own numbers, each contact slot has its
	 * own status.
	 */
	public String getPecontactcommunicationstatus1(){
		return this.pecontactcommunicationstatus1;
	}
	public void setPecontactcommunicationstatus1(String in){
		this.pecontactcommunicationstatus1 = StringUtil.scrub(in);
	}
	public String getPecontactcommunicationstatus2(){
		return this.pecontactcommunicationstatus2;
	}
	public void setPecontactcommunicationstatus2(String in){
		this.pecontactcommunicationstatus2 = StringUtil.scrub(in);
	}
	public String getPecontactcommunicationstatus3(){
		return this.pecontactcommunicationstatus3;
	}
	public void setPecontactcommunicationstatus3(String in){
		this.pecontactcommunicationstatus3 = StringUtil.scrub(in);
	}
	public String getPecontactcommunicationstatus4(){
		return this.pecontactcommunicationstatus4;
	}
	public void setPecontactcommunicationstatus4(String in){
		this.pecontactcommunicationstatus4 = StringUtil.scrub(in);
	}
	/**
	 * Contact email values, one per contact slot.
	 */
	public String getPecontactemail1(){
		return this.pecontactemail1;
	}
	public void setPecontactemail1(String in){
		this.pecontactemail1 = StringUtil.scrub(in);
	}
	public String getPecontactemail2(){
		return this.pecontactemail2;
	}
	public void setPecontactemail2(String in){
		this.pecontactemail2 = StringUtil.scrub(in);
	}
	public String getPecontactemail3(){
		return this.pecontactemail3;
	}
	public void setPecontactemail3(String in){
		this.pecontactemail3 = StringUtil.scrub(in);
	}
	public String getPecontactemail4(){
		return this.pecontactemail4;
	}
	public void setPecontactemail4(String in){
		this.pecontactemail4 = StringUtil.scrub(in);
	}
	/**
	 * Contact email types, paired by suffix with the contact emails.
	 */
	public String getPecontactemailtype1(){
		return this.pecontactemailtype1;
	}
	public void setPecontactemailtype1(String in){
		this.pecontactemailtype1 = StringUtil.scrub(in);
	}
	public String getPecontactemailtype2(){
		return this.pecontactemailtype2;
	}
	public void setPecontactemailtype2(String in){
		this.pecontactemailtype2 = StringUtil.scrub(in);
	}
	public String getPecontactemailtype3(){
		return this.pecontactemailtype3;
	}
	public void setPecontactemailtype3(String in){
		this.pecontactemailtype3 = StringUtil.scrub(in);
	}
	public String getPecontactemailtype4(){
		return this.pecontactemailtype4;
	}
	public void setPecontactemailtype4(String in){
		this.pecontactemailtype4 = StringUtil.scrub(in);
	}
	/**
	 * Contact names for slots 1 to 4.
	 */
	public String getPecontactname1(){
		return this.pecontactname1;
	}
	public void setPecontactname1(String in){
		this.pecontactname1 = StringUtil.scrub(in);
	}
	public String getPecontactname2(){
		return this.pecontactname2;
	}
	public void setPecontactname2(String in){
		this.pecontactname2 = StringUtil.scrub(in);
	}
	public String getPecontactname3(){
		return this.pecontactname3;
	}
	public void setPecontactname3(String in){
		this.pecontactname3 = StringUtil.scrub(in);
	}
	public String getPecontactname4(){
		return this.pecontactname4;
	}
	public void setPecontactname4(String in){
		this.pecontactname4 = StringUtil.scrub(in);
	}
	/**
	 * Country code for each address slot; setting it does not fill the country name of the same
	 * slot.
	 */
	public String getPecountrycode1(){
		return this.pecountrycode1;
	}
	public void setPecountrycode1(String in){
		this.pecountrycode1 = StringUtil.scrub(in);
	}
	public String getPecountrycode2(){
		return this.pecountrycode2;
	}
	public void setPecountrycode2(String in){
		this.pecountrycode2 = StringUtil.scrub(in);
	}
	public String getPecountrycode3(){
		return this.pecountrycode3;
	}
	public void setPecountrycode3(String in){
		this.pecountrycode3 = StringUtil.scrub(in);
	}
	public String getPecountrycode4(){
		return this.pecountrycode4;
	}
	public void setPecountrycode4(String in){
		this.pecountrycode4 = StringUtil.scrub(in);
	}
	public String getPecountrycode5(){
		return this.pecountrycode5;
	}
	public void setPecountrycode5(String in){
		this.pecountrycode5 = StringUtil.scrub(in);
	}
	public String getPecountrycode6(){
		return this.pecountrycode6;
	}
	public void setPecountrycode6(String in){
		this.pecountrycode6 = StringUtil.scrub(in);
	}
	public String getPecountrycode7(){
		return this.pecountrycode7;
	}
	public void setPecountrycode7(String in){
		this.pecountrycode7 = StringUtil.scrub(in);
	}
	public String getPecountrycode8(){
		return this.pecountrycode8;
	}
	public void setPecountrycode8(String in){
		this.pecountrycode8 = StringUtil.scrub(in);
	}
	/**
	 * Country name for each address slot, kept apart from the code.
	 */
	public String getPecountryname1(){
		return this.pecountryname1;
	}
	public void setPecountryname1(String in){
		this.pecountryname1 = StringUtil.scrub(in);
	}
	public String getPecountryname2(){
		return this.pecountryname2;
	}
	public void setPecountryname2(String in){
		this.pecountryname2 = StringUtil.scrub(in);
	}
	public String getPecountryname3(){
		return this.pecountryname3;
	}
	public void setPecountryname3(String in){
		this.pecountryname3 = StringUtil.scrub(in);
	}
	public String getPecountryname4(){
		return this.pecountryname4;
	}
	public void setPecountryname4(String in){
		this.pecountryname4 = StringUtil.scrub(in);
	}
	public String getPecountryname5(){
		return this.pecountryname5;
	}
	public void setPecountryname5(String in){
		this.pecountryname5 = StringUtil.scrub(in);
	}
	public String getPecountryname6(){
		return this.pecountryname6;
	}
	public void setPecountryname6(String in){
		this.pecountryname6 = StringUtil.scrub(in);
	}
	public String getPecountryname7(){
		return this.pecountryname7;
	}
	public void setPecountryname7(String in){
		this.pecountryname7 = StringUtil.scrub(in);
	}
	public String getPecountryname8(){
		return this.pecountryname8;
	}
	public void setPecountryname8(String in){
		this.pecountryname8 = StringUtil.scrub(in);
	}
	/**
	 * Birth country name and code are separate accessors; both must be set to keep them
	 * consistent.
	 */
	public String getPecountryofbirth(){
		return this.pecountryofbirth;
	}
	public void setPecountryofbirth(String in){
		this.pecountryofbirth = StringUtil.scrub(in);
	}
	public String getPecountryofbirthcode(){
		return this.pecountryofbirthcode;
	}
	public void setPecountryofbirthcode(String in){
		this.pecountryofbirthcode = StringUtil.scrub(in);
	}
	/**
	 * Citizenship country name; pairs with the citizenship code accessors below.
	 */
	public String getPecountryofcitizenship(){
		return this.pecountryofcitizenship;
	}
	public void setPecountryofcitizenship(String in){
		this.pecountryofcitizenship = StringUtil.scrub(in);
	}
	public String getPecountryofcitizenshipcode(){
		return this.pecountryofcitizenshipcode;
	}
	public void setPecountryofcitizenshipcode(String in){
		this.pecountryofcitizenshipcode = StringUtil.scrub(in);
	}
	/**
	 * County text for address slots 1 to 8.
	 */
	public String getPecounty1(){
		return this.pecounty1;
	}
	public void setPecounty1(String in){
		this.pecounty1 = StringUtil.scrub(in);
	}
	public String getPecounty2(){
		return this.pecounty2;
	}
	public void setPecounty2(String in){
		this.pecounty2 = StringUtil.scrub(in);
	}
	public String getPecounty3(){
		return this.pecounty3;
	}
	public void setPecounty3(String in){
		this.pecounty3 = StringUtil.scrub(in);
	}
	public String getPecounty4(){
		return this.pecounty4;
	}
	public void setPecounty4(String in){
		this.pecounty4 = StringUtil.scrub(in);
	}
	public String getPecounty5(){
		return this.pecounty5;
	}
	public void setPecounty5(String in){
		this.pecounty5 = StringUtil.scrub(in);
	}
	public String getPecounty6(){
		return this.pecounty6;
	}
	public void setPecounty6(String in){
		this.pecounty6 = StringUtil.scrub(in);
	}
	public String getPecounty7(){
		return this.pecounty7;
	}
	public void setPecounty7(String in){
		this.pecounty7 = StringUtil.scrub(in);
	}
	public String getPecounty8(){
		return this.pecounty8;
	}
	public void setPecounty8(String in){
		this.pecounty8 = StringUtil.scrub(in);
	}
	/**
	 * Birth county text.
	 */
	public String getPecountyofbirth(){
		return this.pecountyofbirth;
	}
	public void setPecountyofbirth(String in){
		this.pecountyofbirth = StringUtil.scrub(in);
	}
	/**
	 * Creation audit getters; they mirror the change audit accessors, and this class does not fill
	 * either set itself.
	 */
	public String getPecreatedatetimestamp(){
		return this.pecreatedatetimestamp;
	}
	public void setPecreatedatetimestamp(String in){
		this.pecreatedatetimestamp = StringUtil.scrub(in);
	}
	public String getPecreateiptext(){
		return this.pecreateiptext;
	}
	public void setPecreateiptext(String in){
		this.pecreateiptext = StringUtil.scrub(in);
	}
	public String getPecreateversiontext(){
		return this.pecreateversiontext;
	}
	public void setPecreateversiontext(String in){
		this.pecreateversiontext = StringUtil.scrub(in);
	}
	public String getPecreatewhotext(){
		return this.pecreatewhotext;
	}
	public void setPecreatewhotext(String in){
		this.pecreatewhotext = StringUtil.scrub(in);
	}
	/**
	 * Diagnosis text for injury slots 1 to 3.
	 */
	public String getPediagnose1(){
		return this.pediagnose1;
	}
	public void setPediagnose1(String in){
		this.pediagnose1 = StringUtil.scrub(in);
	}
	public String getPediagnose2(){
		return this.pediagnose2;
	}
	public void setPediagnose2(String in){
		this.pediagnose2 = StringUtil.scrub(in);
	}
	public String getPediagnose3(){
		return this.pediagnose3;
	}
	public void setPediagnose3(String in){
		this.pediagnose3 = StringUtil.scrub(in);
	}
	/**
	 * Disability status text.
	 */
	public String getPedisabilitystatus(){
		return this.pedisabilitystatus;
	}
	public void setPedisabilitystatus(String in){
		this.pedisabilitystatus = StringUtil.scrub(in);
	}
	/**
	 * Discharge date from service; may be null.
	 */
	public Date getPedischargedate(){
		return this.pedischargedate;
	}
	public void setPedischargedate(Date in){
		this.pedischargedate = in;
	}
	/**
	 * Discharge type text; independent of whether a discharge date is set.
	 */
	public String getPedischargetype(){
		return this.pedischargetype;
	}
	public void setPedischargetype(String in){
		this.pedischargetype = StringUtil.scrub(in);
	}
	/**
	 * District text; scrubbed on set like the other identifiers.
	 */
	public String getPedistrict(){
		return this.pedistrict;
	}
	public void setPedistrict(String in){
		this.pedistrict = StringUtil.scrub(in);
	}
	/**
	 * Returns the licence expiry Date; FormatDriverExpirDate holds a separate text form that this
	 * method does not consult.
	 */
	public Date getPedlexpirationdate(){
		return this.pedlexpirationdate;
	}
	public void setPedlexpirationdate(Date in){
		this.pedlexpirationdate = in;
	}
	/**
	 * Licence number text.
	 */
	public String getPedlnumber(){
		return this.pedlnumber;
	}
	public void setPedlnumber(String in){
		this.pedlnumber = StringUtil.scrub(in);
	}
	public String getPedlstate(){
		return this.pedlstate;
	}
	public void setPedlstate(String in){
		this.pedlstate = StringUtil.scrub(in);
	}
	/**
	 * Licence type text.
	 */
	public String getPedltype(){
		return this.pedltype;
	}
	public void setPedltype(String in){
		this.pedltype = StringUtil.scrub(in);
	}
	/**
	 * Duty status text from the service block.
	 */
	public String getPedutystatus(){
		return this.pedutystatus;
	}
	public void setPedutystatus(String in){
		this.pedutystatus = StringUtil.scrub(in);
	}
	/**
	 * Single text value with no slot index.
	 */
	public String getPeeeoc(){
		return this.peeeoc;
	}
	public void setPeeeoc(String in){
		this.peeeoc = StringUtil.scrub(in);
	}
	/**
	 * Email address getters for slots 1 to 3; the address text is not checked for format.
	 */
	public String getPeemail1(){
		return this.peemail1;
	}
	public void setPeemail1(String in){
		this.peemail1 = StringUtil.scrub(in);
	}
	public String getPeemail2(){
		return this.peemail2;
	}
	public void setPeemail2(String in){
		this.peemail2 = StringUtil.scrub(in);
	}
	public String getPeemail3(){
		return this.peemail3;
	}
	public void setPeemail3(String in){
		this.peemail3 = StringUtil.scrub(in);
	}
	public String getPeemailcomment1(){
		return this.peemailcomment1;
	}
	public void setPeemailcomment1(String in){
		this.peemailcomment1 = StringUtil.scrub(in);
	}
	public String getPeemailcomment2(){
		return this.peemailcomment2;
	}
	public void setPeemailcomment2(String in){
		this.peemailcomment2 = StringUtil.scrub(in);
	}
	public String getPeemailcomment3(){
		return this.peemailcomment3;
	}
	public void setPeemailcomment3(String in){
		this.peemailcomment3 = StringUtil.scrub(in);
	}
	/**
	 * Email type for each slot, paired by suffix with the address.
	 */
	public String getPeemailtype1(){
		return this.peemailtype1;
	}
	public void setPeemailtype1(String in){
		this.peemailtype1 = StringUtil.scrub(in);
	}
	public String getPeemailtype2(){
		return this.peemailtype2;
	}
	public void setPeemailtype2(String in){
		this.peemailtype2 = StringUtil.scrub(in);
	}
	public String getPeemailtype3(){
		return this.peemailtype3;
	}
	public void setPeemailtype3(String in){
		this.peemailtype3 = StringUtil.scrub(in);
	}
	/**
	 * Emergency-related text field, separate from the four emergency contact slots.
	 */
	public String getPeemergencyfactor(){
		return this.peemergencyfactor;
	}
	public void setPeemergencyfactor(String in){
		this.peemergencyfactor = StringUtil.scrub(in);
	}
	/**
	 * Employment eligibility verification text.
	 */
	public String getPeempeligibilityverif(){
		return this.peempeligibilityverif;
	}
	public void setPeempeligibilityverif(String in){
		this.peempeligibilityverif = StringUtil.scrub(in);
	}
	/**
	 * Employee status code text.
	 */
	public String getPeemployeestatuscode(){
		return this.peemployeestatuscode;
	}
	public void setPeemployeestatuscode(String in){
		this.peemployeestatuscode = StringUtil.scrub(in);
	}
	/**
	 * Service entry date; may be null.
	 */
	public Date getPeentrydate(){
		return this.peentrydate;
	}
	public void setPeentrydate(Date in){
		this.peentrydate = in;
	}
	/**
	 * Single ethnicity text, separate from the five race slots.
	 */
	public String getPeethnicity(){
		return this.peethnicity;
	}
	public void setPeethnicity(String in){
		this.peethnicity = StringUtil.scrub(in);
	}
	/**
	 * Exam date getters for slots 1 to 9, each returning the live Date or null.
	 */
	public Date getPeexamdate1(){
		return this.peexamdate1;
	}
	public void setPeexamdate1(Date in){
		this.peexamdate1 = in;
	}
	public Date getPeexamdate2(){
		return this.peexamdate2;
	}
	public void setPeexamdate2(Date in){
		this.peexamdate2 = in;
	}
	public Date getPeexamdate3(){
		return this.peexamdate3;
	}
	public void setPeexamdate3(Date in){
		this.peexamdate3 = in;
	}
	public Date getPeexamdate4(){
		return this.peexamdate4;
	}
	public void setPeexamdate4(Date in){
		this.peexamdate4 = in;
	}
	public Date getPeexamdate5(){
		return this.peexamdate5;
	}
	public void setPeexamdate5(Date in){
		this.peexamdate5 = in;
	}
	public Date getPeexamdate6(){
		return this.peexamdate6;
	}
	public void setPeexamdate6(Date in){
		this.peexamdate6 = in;
	}
	public Date getPeexamdate7(){
		return this.peexamdate7;
	}
	public void setPeexamdate7(Date in){
		this.peexamdate7 = in;
	}
	public Date getPeexamdate8(){
		return this.peexamdate8;
	}
	public void setPeexamdate8(Date in){
		this.peexamdate8 = in;
	}
	public Date getPeexamdate9(){
		return this.peexamdate9;
	}
	public void setPeexamdate9(Date in){
		this.peexamdate9 = in;
	}
	/**
	 * Exam result text for slots 1 to 9.
	 */
	public String getPeexamresult1(){
		return this.peexamresult1;
	}
	public void setPeexamresult1(String in){
		this.peexamresult1 = StringUtil.scrub(in);
	}
	public String getPeexamresult2(){
		return this.peexamresult2;
	}
	public void setPeexamresult2(String in){
		this.peexamresult2 = StringUtil.scrub(in);
	}
	public String getPeexamresult3(){
		return this.peexamresult3;
	}
	public void setPeexamresult3(String in){
		this.peexamresult3 = StringUtil.scrub(in);
	}
	public String getPeexamresult4(){
		return this.peexamresult4;
	}
	public void setPeexamresult4(String in){
		this.peexamresult4 = StringUtil.scrub(in);
	}
	public String getPeexamresult5(){
		return this.peexamresult5;
	}
	public void setPeexamresult5(String in){
		this.peexamresult5 = StringUtil.scrub(in);
	}
	public String getPeexamresult6(){
		return this.peexamresult6;
	}
	public void setPeexamresult6(String in){
		this.peexamresult6 = StringUtil.scrub(in);
	}
	public String getPeexamresult7(){
		return this.peexamresult7;
	}
	public void setPeexamresult7(String in){
		this.peexamresult7 = StringUtil.scrub(in);
	}
	public String getPeexamresult8(){
		return this.peexamresult8;
	}
	public void setPeexamresult8(String in){
		this.peexamresult8 = StringUtil.scrub(in);
	}
	public String getPeexamresult9(){
		return this.peexamresult9;
	}
	public void setPeexamresult9(String in){
		this.peexamresult9 = StringUtil.scrub(in);
	}
	/**
	 * Exam type text for slots 1 to 9.
	 */
	public String getPeexamtype1(){
		return this.peexamtype1;
	}
	public void setPeexamtype1(String in){
		this.peexamtype1 = StringUtil.scrub(in);
	}
	public String getPeexamtype2(){
		return this.peexamtype2;
	}
	public void setPeexamtype2(String in){
		this.peexamtype2 = StringUtil.scrub(in);
	}
	public String getPeexamtype3(){
		return this.peexamtype3;
	}
	public void setPeexamtype3(String in){
		this.peexamtype3 = StringUtil.scrub(in);
	}
	public String getPeexamtype4(){
		return this.peexamtype4;
	}
	public void setPeexamtype4(String in){
		this.peexamtype4 = StringUtil.scrub(in);
	}
	public String getPeexamtype5(){
		return this.peexamtype5;
	}
	public void setPeexamtype5(String in){
		this.peexamtype5 = StringUtil.scrub(in);
	}
	public String getPeexamtype6(){
		return this.peexamtype6;
	}
	public void setPeexamtype6(String in){
		this.peexamtype6 = StringUtil.scrub(in);
	}
	public String getPeexamtype7(){
		return this.peexamtype7;
	}
	public void setPeexamtype7(String in){
		this.peexamtype7 = StringUtil.scrub(in);
	}
	public String getPeexamtype8(){
		return this.peexamtype8;
	}
	public void setPeexamtype8(String in){
		this.peexamtype8 = StringUtil.scrub(in);
	}
	public String getPeexamtype9(){
		return this.peexamtype9;
	}
	public void setPeexamtype9(String in){
		this.peexamtype9 = StringUtil.scrub(in);
	}
	/**
	 * First entry date; may be null and is independent of peentrydate.
	 */
	public Date getPefirstentrydate(){
		return this.pefirstentrydate;
	}
	public void setPefirstentrydate(Date in){
		this.pefirstentrydate = in;
	}
	/**
	 * First name as stored after scrubbing.
	 */
	public String getPefirstname(){
		return this.pefirstname;
	}
	public void setPefirstname(String in){
		this.pefirstname = StringUtil.scrub(in);
	}
	/**
	 * Former legal name as a single string.
	 */
	public String getPeformerlegalname(){
		return this.peformerlegalname;
	}
	public void setPeformerlegalname(String in){
		this.peformerlegalname = StringUtil.scrub(in);
	}
	/**
	 * General knowledge score text for test slots 1 to 5.
	 */
	public String getPegenknow1(){
		return this.pegenknow1;
	}
	public void setPegenknow1(String in){
		this.pegenknow1 = StringUtil.scrub(in);
	}
	public String getPegenknow2(){
		return this.pegenknow2;
	}
	public void setPegenknow2(String in){
		this.pegenknow2 = StringUtil.scrub(in);
	}
	public String getPegenknow3(){
		return this.pegenknow3;
	}
	public void setPegenknow3(String in){
		this.pegenknow3 = StringUtil.scrub(in);
	}
	public String getPegenknow4(){
		return this.pegenknow4;
	}
	public void setPegenknow4(String in){
		this.pegenknow4 = StringUtil.scrub(in);
	}
	public String getPegenknow5(){
		return this.pegenknow5;
	}
	public void setPegenknow5(String in){
		this.pegenknow5 = StringUtil.scrub(in);
	}
	/**
	 * Generational suffix text.
	 */
	public String getPegensuffix(){
		return this.pegensuffix;
	}
	public void setPegensuffix(String in){
		this.pegensuffix = StringUtil.scrub(in);
	}
	/**
	 * Health care plan text.
	 */
	public String getPehealthcareplan(){
		return this.pehealthcareplan;
	}
	public void setPehealthcareplan(String in){
		this.pehealthcareplan = StringUtil.scrub(in);
	}
	/**
	 * Highest education text.
	 */
	public String getPehighestedu(){
		return this.pehighestedu;
	}
	public void setPehighestedu(String in){
		this.pehighestedu = StringUtil.scrub(in);
	}
	/**
	 * Hire date; may be null and is not ordered against peleavedate.
	 */
	public Date getPehiredate(){
		return this.pehiredate;
	}
	public void setPehiredate(Date in){
		this.pehiredate = in;
	}
	/**
	 * Hospital preference text.
	 */
	public String getPehospitalpref(){
		return this.pehospitalpref;
	}
	public void setPehospitalpref(String in){
		this.pehospitalpref = StringUtil.scrub(in);
	}
	/**
	 * Accessors are listed in text order, so slot 1 is followed by slots 10 to 14 and then 2 to 9;
	 * the slot number comes from the method suffix, not from the position in the file.
	 */
	public String getPehqarea1(){
		return this.pehqarea1;
	}
	public void setPehqarea1(String in){
		this.pehqarea1 = StringUtil.scrub(in);
	}
	public String getPehqarea10(){
		return this.pehqarea10;
	}
	public void setPehqarea10(String in){
		this.pehqarea10 = StringUtil.scrub(in);
	}
	public String getPehqarea11(){
		return this.pehqarea11;
	}
	public void setPehqarea11(String in){
		this.pehqarea11 = StringUtil.scrub(in);
	}
	public String getPehqarea12(){
		return this.pehqarea12;
	}
	public void setPehqarea12(String in){
		this.pehqarea12 = StringUtil.scrub(in);
	}
	public String getPehqarea13(){
		return this.pehqarea13;
	}
	public void setPehqarea13(String in){
		this.pehqarea13 = StringUtil.scrub(in);
	}
	public String getPehqarea14(){
		return this.pehqarea14;
	}
	public void setPehqarea14(String in){
		this.pehqarea14 = StringUtil.scrub(in);
	}
	public String getPehqarea2(){
		return this.pehqarea2;
	}
	public void setPehqarea2(String in){
		this.pehqarea2 = StringUtil.scrub(in);
	}
	public String getPehqarea3(){
		return this.pehqarea3;
	}
	public void setPehqarea3(String in){
		this.pehqarea3 = StringUtil.scrub(in);
	}
	public String getPehqarea4(){
		return this.pehqarea4;
	}
	public void setPehqarea4(String in){
		this.pehqarea4 = StringUtil.scrub(in);
	}
	public String getPehqarea5(){
		return this.pehqarea5;
	}
	public void setPehqarea5(String in){
		this.pehqarea5 = StringUtil.scrub(in);
	}
	public String getPehqarea6(){
		return this.pehqarea6;
	}
	public void setPehqarea6(String in){
		this.pehqarea6 = StringUtil.scrub(in);
	}
	public String getPehqarea7(){
		return this.pehqarea7;
	}
	public void setPehqarea7(String in){
		this.pehqarea7 = StringUtil.scrub(in);
	}
	public String getPehqarea8(){
		return this.pehqarea8;
	}
	public void setPehqarea8(String in){
		this.pehqarea8 = StringUtil.scrub(in);
	}
	public String getPehqarea9(){
		return this.pehqarea9;
	}
	public void setPehqarea9(String in){
		this.pehqarea9 = StringUtil.scrub(in);
	}
	/**
	 * How-qualified text; pairs by suffix with the area accessors, with the same text ordering of
	 * 1, 10 to 14, then 2 to 9.
	 */
	public String getPehqhow1(){
		return this.pehqhow1;
	}
	public void setPehqhow1(String in){
		this.pehqhow1 = StringUtil.scrub(in);
	}
	public String getPehqhow10(){
		return this.pehqhow10;
	}
	public void setPehqhow10(String in){
		this.pehqhow10 = StringUtil.scrub(in);
	}
	public String getPehqhow11(){
		return this.pehqhow11;
	}
	public void setPehqhow11(String in){
		this.pehqhow11 = StringUtil.scrub(in);
	}
	public String getPehqhow12(){
		return this.pehqhow12;
	}
	public void setPehqhow12(String in){
		this.pehqhow12 = StringUtil.scrub(in);
	}
	public String getPehqhow13(){
		return this.pehqhow13;
	}
	public void setPehqhow13(String in){
		this.pehqhow13 = StringUtil.scrub(in);
	}
	public String getPehqhow14(){
		return this.pehqhow14;
	}
	public void setPehqhow14(String in){
		this.pehqhow14 = StringUtil.scrub(in);
	}
	public String getPehqhow2(){
		return this.pehqhow2;
	}
	public void setPehqhow2(String in){
		this.pehqhow2 = StringUtil.scrub(in);
	}
	public String getPehqhow3(){
		return this.pehqhow3;
	}
	public void setPehqhow3(String in){
		this.pehqhow3 = StringUtil.scrub(in);
	}
	public String getPehqhow4(){
		return this.pehqhow4;
	}
	public void setPehqhow4(String in){
		this.pehqhow4 = StringUtil.scrub(in);
	}
	public String getPehqhow5(){
		return this.pehqhow5;
	}
	public void setPehqhow5(String in){
		this.pehqhow5 = StringUtil.scrub(in);
	}
	public String getPehqhow6(){
		return this.pehqhow6;
	}
	public void setPehqhow6(String in){
		this.pehqhow6 = StringUtil.scrub(in);
	}
	public String getPehqhow7(){
		return this.pehqhow7;
	}
	public void setPehqhow7(String in){
		this.pehqhow7 = StringUtil.scrub(in);
	}
	public String getPehqhow8(){
		return this.pehqhow8;
	}
	public void setPehqhow8(String in){
		this.pehqhow8 = StringUtil.scrub(in);
	}
	public String getPehqhow9(){
		return this.pehqhow9;
	}
	public void setPehqhow9(String in){
		this.pehqhow9 = StringUtil.scrub(in);
	}
	/**
	 * Identifier expiry date paired with peidsys; may be null.
	 */
	public Date getPeidexpdate(){
		return this.peidexpdate;
	}
	public void setPeidexpdate(Date in){
		this.peidexpdate = in;
	}
	/**
	 * Identifier system text.
	 */
	public String getPeidsys(){
		return this.peidsys;
	}
	public void setPeidsys(String in){
		this.peidsys = StringUtil.scrub(in);
	}
	/**
	 * Immunization dates, again listed as slots 1, 10, 11, 12, then 2 to 9.
	 */
	public Date getPeimmdate1(){
		return this.peimmdate1;
	}
	public void setPeimmdate1(Date in){
		this.peimmdate1 = in;
	}
	public Date getPeimmdate10(){
		return this.peimmdate10;
	}
	public void setPeimmdate10(Date in){
		this.peimmdate10 = in;
	}
	public Date getPeimmdate11(){
		return this.peimmdate11;
	}
	public void setPeimmdate11(Date in){
		this.peimmdate11 = in;
	}
	public Date getPeimmdate12(){
		return this.peimmdate12;
	}
	public void setPeimmdate12(Date in){
		this.peimmdate12 = in;
	}
	public Date getPeimmdate2(){
		return this.peimmdate2;
	}
	public void setPeimmdate2(Date in){
		this.peimmdate2 = in;
	}
	public Date getPeimmdate3(){
		return this.peimmdate3;
	}
	public void setPeimmdate3(Date in){
		this.peimmdate3 = in;
	}
	public Date getPeimmdate4(){
		return this.peimmdate4;
	}
	public void setPeimmdate4(Date in){
		this.peimmdate4 = in;
	}
	public Date getPeimmdate5(){
		return this.peimmdate5;
	}
	public void setPeimmdate5(Date in){
		this.peimmdate5 = in;
	}
	public Date getPeimmdate6(){
		return this.peimmdate6;
	}
	public void setPeimmdate6(Date in){
		this.peimmdate6 = in;
	}
	public Date getPeimmdate7(){
		return this.peimmdate7;
	}
	public void setPeimmdate7(Date in){
		this.peimmdate7 = in;
	}
	public Date getPeimmdate8(){
		return this.peimmdate8;
	}
	public void setPeimmdate8(Date in){
		this.peimmdate8 = in;
	}
	public Date getPeimmdate9(){
		return this.peimmdate9;
	}
	public void setPeimmdate9(Date in){
		this.peimmdate9 = in;
	}
	/**
	 * Mandated text per immunization slot; it is a String, so callers decide what marks a slot as
	 * mandated.
	 */
	public String getPeimmmandated1(){
		return this.peimmmandated1;
	}
	public void setPeimmmandated1(String in){
		this.peimmmandated1 = StringUtil.scrub(in);
	}
	public String getPeimmmandated10(){
		return this.peimmmandated10;
	}
	public void setPeimmmandated10(String in){
		this.peimmmandated10 = StringUtil.scrub(in);
	}
	public String getPeimmmandated11(){
		return this.peimmmandated11;
	}
	public void setPeimmmandated11(String in){
		this.peimmmandated11 = StringUtil.scrub(in);
	}
	public String getPeimmmandated12(){
		return this.peimmmandated12;
	}
	public void setPeimmmandated12(String in){
		this.peimmmandated12 = StringUtil.scrub(in);
	}
	public String getPeimmmandated2(){
		return this.peimmmandated2;
	}
	public void setPeimmmandated2(String in){
		this.peimmmandated2 = StringUtil.scrub(in);
	}
	public String getPeimmmandated3(){
		return this.peimmmandated3;
	}
	public void setPeimmmandated3(String in){
		this.peimmmandated3 = StringUtil.scrub(in);
	}
	public String getPeimmmandated4(){
		return this.peimmmandated4;
	}
	public void setPeimmmandated4(String in){
		this.peimmmandated4 = StringUtil.scrub(in);
	}
	public String getPeimmmandated5(){
		return this.peimmmandated5;
	}
	public void setPeimmmandated5(String in){
		this.peimmmandated5 = StringUtil.scrub(in);
	}
	public String getPeimmmandated6(){
		return this.peimmmandated6;
	}
	public void setPeimmmandated6(String in){
		this.peimmmandated6 = StringUtil.scrub(in);
	}
	public String getPeimmmandated7(){
		return this.peimmmandated7;
	}
	public void setPeimmmandated7(String in){
		this.peimmmandated7 = StringUtil.scrub(in);
	}
	public String getPeimmmandated8(){
		return this.peimmmandated8;
	}
	public void setPeimmmandated8(String in){
		this.peimmmandated8 = StringUtil.scrub(in);
	}
	public String getPeimmmandated9(){
		return this.peimmmandated9;
	}
	public void setPeimmmandated9(String in){
		this.peimmmandated9 = StringUtil.scrub(in);
	}
	/**
	 * Status text per immunization slot.
	 */
	public String getPeimmstatus1(){
		return this.peimmstatus1;
	}
	public void setPeimmstatus1(String in){
		this.peimmstatus1 = StringUtil.scrub(in);
	}
	public String getPeimmstatus10(){
		return this.peimmstatus10;
	}
	public void setPeimmstatus10(String in){
		this.peimmstatus10 = StringUtil.scrub(in);
	}
	public String getPeimmstatus11(){
		return this.peimmstatus11;
	}
	public void setPeimmstatus11(String in){
		this.peimmstatus11 = StringUtil.scrub(in);
	}
	public String getPeimmstatus12(){
		return this.peimmstatus12;
	}
	public void setPeimmstatus12(String in){
		this.peimmstatus12 = StringUtil.scrub(in);
	}
	public String getPeimmstatus2(){
		return this.peimmstatus2;
	}
	public void setPeimmstatus2(String in){
		this.peimmstatus2 = StringUtil.scrub(in);
	}
	public String getPeimmstatus3(){
		return this.peimmstatus3;
	}
	public void setPeimmstatus3(String in){
		this.peimmstatus3 = StringUtil.scrub(in);
	}
	public String getPeimmstatus4(){
		return this.peimmstatus4;
	}
	public void setPeimmstatus4(String in){
		this.peimmstatus4 = StringUtil.scrub(in);
	}
	public String getPeimmstatus5(){
		return this.peimmstatus5;
	}
	public void setPeimmstatus5(String in){
		this.peimmstatus5 = StringUtil.scrub(in);
	}
	public String getPeimmstatus6(){
		return this.peimmstatus6;
	}
	public void setPeimmstatus6(String in){
		this.peimmstatus6 = StringUtil.scrub(in);
	}
	public String getPeimmstatus7(){
		return this.peimmstatus7;
	}
	public void setPeimmstatus7(String in){
		this.peimmstatus7 = StringUtil.scrub(in);
	}
	public String getPeimmstatus8(){
		return this.peimmstatus8;
	}
	public void setPeimmstatus8(String in){
		this.peimmstatus8 = StringUtil.scrub(in);
	}
	public String getPeimmstatus9(){
		return this.peimmstatus9;
	}
	public void setPeimmstatus9(String in){
		this.peimmstatus9 = StringUtil.scrub(in);
	}
	/**
	 * Type text per immunization slot; together with date, mandated and status it makes up one
	 * slot.
	 */
	public String getPeimmtype1(){
		return this.peimmtype1;
	}
	public void setPeimmtype1(String in){
		this.peimmtype1 = StringUtil.scrub(in);
	}
	public String getPeimmtype10(){
		return this.peimmtype10;
	}
	public void setPeimmtype10(String in){
		this.peimmtype10 = StringUtil.scrub(in);
	}
	public String getPeimmtype11(){
		return this.peimmtype11;
	}
	public void setPeimmtype11(String in){
		this.peimmtype11 = StringUtil.scrub(in);
	}
	public String getPeimmtype12(){
		return this.peimmtype12;
	}
	public void setPeimmtype12(String in){
		this.peimmtype12 = StringUtil.scrub(in);
	}
	public String getPeimmtype2(){
		return this.peimmtype2;
	}
	public void setPeimmtype2(String in){
		this.peimmtype2 = StringUtil.scrub(in);
	}
	public String getPeimmtype3(){
		return this.peimmtype3;
	}
	public void setPeimmtype3(String in){
		this.peimmtype3 = StringUtil.scrub(in);
	}
	public String getPeimmtype4(){
		return this.peimmtype4;
	}
	public void setPeimmtype4(String in){
		this.peimmtype4 = StringUtil.scrub(in);
	}
	public String getPeimmtype5(){
		return this.peimmtype5;
	}
	public void setPeimmtype5(String in){
		this.peimmtype5 = StringUtil.scrub(in);
	}
	public String getPeimmtype6(){
		return this.peimmtype6;
	}
	public void setPeimmtype6(String in){
		this.peimmtype6 = StringUtil.scrub(in);
	}
	public String getPeimmtype7(){
		return this.peimmtype7;
	}
	public void setPeimmtype7(String in){
		this.peimmtype7 = StringUtil.scrub(in);
	}
	public String getPeimmtype8(){
		return this.peimmtype8;
	}
	public void setPeimmtype8(String in){
		this.peimmtype8 = StringUtil.scrub(in);
	}
	public String getPeimmtype9(){
		return this.peimmtype9;
	}
	public void setPeimmtype9(String in){
		this.peimmtype9 = StringUtil.scrub(in);
	}
	/**
	 * Injury description text for slots 1 to 3.
	 */
	public String getPeinjurydescrip1(){
		return this.peinjurydescrip1;
	}
	public void setPeinjurydescrip1(String in){
		this.peinjurydescrip1 = StringUtil.scrub(in);
	}
	public String getPeinjurydescrip2(){
		return this.peinjurydescrip2;
	}
	public void setPeinjurydescrip2(String in){
		this.peinjurydescrip2 = StringUtil.scrub(in);
	}
	public String getPeinjurydescrip3(){
		return this.peinjurydescrip3;
	}
	public void setPeinjurydescrip3(String in){
		this.peinjurydescrip3 = StringUtil.scrub(in);
	}
	/**
	 * Injury type text for slots 1 to 3.
	 */
	public String getPeinjurytype1(){
		return this.peinjurytype1;
	}
	public void setPeinjurytype1(String in){
		this.peinjurytype1 = StringUtil.scrub(in);
	}
	public String getPeinjurytype2(){
		return this.peinjurytype2;
	}
	public void setPeinjurytype2(String in){
		this.peinjurytype2 = StringUtil.scrub(in);
	}
	public String getPeinjurytype3(){
		return this.peinjurytype3;
	}
	public void setPeinjurytype3(String in){
		this.peinjurytype3 = StringUtil.scrub(in);
	}
	/**
	 * Insurance coverage text.
	 */
	public String getPeinsurancecoverage(){
		return this.peinsurancecoverage;
	}
	public void setPeinsurancecoverage(String in){
		this.peinsurancecoverage = StringUtil.scrub(in);
	}
	/**
	 * Job class text.
	 */
	public String getPejobclass(){
		return this.pejobclass;
	}
	public void setPejobclass(String in){
		this.pejobclass = StringUtil.scrub(in);
	}
	/**
	 * Language code per slot; pairs by suffix with the language name and type.
	 */
	public String getPelangcode1(){
		return this.pelangcode1;
	}
	public void setPelangcode1(String in){
		this.pelangcode1 = StringUtil.scrub(in);
	}
	public String getPelangcode2(){
		return this.pelangcode2;
	}
	public void setPelangcode2(String in){
		this.pelangcode2 = StringUtil.scrub(in);
	}
	public String getPelangcode3(){
		return this.pelangcode3;
	}
	public void setPelangcode3(String in){
		this.pelangcode3 = StringUtil.scrub(in);
	}
	/**
	 * Language name per slot, kept apart from the code.
	 */
	public String getPelangname1(){
		return this.pelangname1;
	}
	public void setPelangname1(String in){
		this.pelangname1 = StringUtil.scrub(in);
	}
	public String getPelangname2(){
		return this.pelangname2;
	}
	public void setPelangname2(String in){
		this.pelangname2 = StringUtil.scrub(in);
	}
	public String getPelangname3(){
		return this.pelangname3;
	}
	public void setPelangname3(String in){
		this.pelangname3 = StringUtil.scrub(in);
	}
	/**
	 * Language type per slot.
	 */
	public String getPelangtype1(){
		return this.pelangtype1;
	}
	public void setPelangtype1(String in){
		this.pelangtype1 = StringUtil.scrub(in);
	}
	public String getPelangtype2(){
		return this.pelangtype2;
	}
	public void setPelangtype2(String in){
		this.pelangtype2 = StringUtil.scrub(in);
	}
	public String getPelangtype3(){
		return this.pelangtype3;
	}
	public void setPelangtype3(String in){
		this.pelangtype3 = StringUtil.scrub(in);
	}
	/**
	 * Last-name-at-birth text, separate from pelastname.
	 */
	public String getPelastatbirth(){
		return this.pelastatbirth;
	}
	public void setPelastatbirth(String in){
		this.pelastatbirth = StringUtil.scrub(in);
	}
	/**
	 * Current last name text.
	 */
	public String getPelastname(){
		return this.pelastname;
	}
	public void setPelastname(String in){
		this.pelastname = StringUtil.scrub(in);
	}
	/**
	 * Leave text, separate from the leave date, reason and comment.
	 */
	public String getPeleave(){
		return this.peleave;
	}
	public void setPeleave(String in){
		this.peleave = StringUtil.scrub(in);
	}
	/**
	 * Leave comment text.
	 */
	public String getPeleavecomment(){
		return this.peleavecomment;
	}
	public void setPeleavecomment(String in){
		this.peleavecomment = StringUtil.scrub(in);
	}
	/**
	 * Leave date; may be null.
	 */
	public Date getPeleavedate(){
		return this.peleavedate;
	}
	public void setPeleavedate(Date in){
		this.peleavedate = in;
	}
	/**
	 * Leave reason text.
	 */
	public String getPeleavereason(){
		return this.peleavereason;
	}
	public void setPeleavereason(String in){
		this.peleavereason = StringUtil.scrub(in);
	}
	/**
	 * Marital status text.
	 */
	public String getPemaritalstatus(){
		return this.pemaritalstatus;
	}
	public void setPemaritalstatus(String in){
		this.pemaritalstatus = StringUtil.scrub(in);
	}
	/**
	 * Medical waiver text.
	 */
	public String getPemedwaiver(){
		return this.pemedwaiver;
	}
	public void setPemedwaiver(String in){
		this.pemedwaiver = StringUtil.scrub(in);
	}
	/**
	 * Middle name text.
	 */
	public String getPemiddlename(){
		return this.pemiddlename;
	}
	public void setPemiddlename(String in){
		this.pemiddlename = StringUtil.scrub(in);
	}
	/**
	 * Nickname text.
	 */
	public String getPenickname(){
		return this.penickname;
	}
	public void setPenickname(String in){
		this.penickname = StringUtil.scrub(in);
	}
	/**
	 * Identifier number kept as text, so leading zeros are kept.
	 */
	public String getPenpinumber(){
		return this.penpinumber;
	}
	public void setPenpinumber(String in){
		this.penpinumber = StringUtil.scrub(in);
	}
	/**
	 * Communication score text for test slots 1 to 5.
	 */
	public String getPentecomm1(){
		return this.pentecomm1;
	}
	public void setPentecomm1(String in){
		this.pentecomm1 = StringUtil.scrub(in);
	}
	public String getPentecomm2(){
		return this.pentecomm2;
	}
	public void setPentecomm2(String in){
		this.pentecomm2 = StringUtil.scrub(in);
	}
	public String getPentecomm3(){
		return this.pentecomm3;
	}
	public void setPentecomm3(String in){
		this.pentecomm3 = StringUtil.scrub(in);
	}
	public String getPentecomm4(){
		return this.pentecomm4;
	}
	public void setPentecomm4(String in){
		this.pentecomm4 = StringUtil.scrub(in);
	}
	public String getPentecomm5(){
		return this.pentecomm5;
	}
	public void setPentecomm5(String in){
		this.pentecomm5 = StringUtil.scrub(in);
	}
	/**
	 * Test date per slot; may be null.
	 */
	public Date getPentedate1(){
		return this.pentedate1;
	}
	public void setPentedate1(Date in){
		this.pentedate1 = in;
	}
	public Date getPentedate2(){
		return this.pentedate2;
	}
	public void setPentedate2(Date in){
		this.pentedate2 = in;
	}
	public Date getPentedate3(){
		return this.pentedate3;
	}
	public void setPentedate3(Date in){
		this.pentedate3 = in;
	}
	public Date getPentedate4(){
		return this.pentedate4;
	}
	public void setPentedate4(Date in){
		this.pentedate4 = in;
	}
	public Date getPentedate5(){
		return this.pentedate5;
	}
	public void setPentedate5(Date in){
		this.pentedate5 = in;
	}
	/**
	 * Specialty text per test slot.
	 */
	public String getPentespec1(){
		return this.pentespec1;
	}
	public void setPentespec1(String in){
		this.pentespec1 = StringUtil.scrub(in);
	}
	public String getPentespec2(){
		return this.pentespec2;
	}
	public void setPentespec2(String in){
		this.pentespec2 = StringUtil.scrub(in);
	}
	public String getPentespec3(){
		return this.pentespec3;
	}
	public void setPentespec3(String in){
		this.pentespec3 = StringUtil.scrub(in);
	}
	public String getPentespec4(){
		return this.pentespec4;
	}
	public void setPentespec4(String in){
		this.pentespec4 = StringUtil.scrub(in);
	}
	public String getPentespec5(){
		return this.pentespec5;
	}
	public void setPentespec5(String in){
		this.pentespec5 = StringUtil.scrub(in);
	}
	/**
	 * Specialty area text per test slot.
	 */
	public String getPentespecarea1(){
		return this.pentespecarea1;
	}
	public void setPentespecarea1(String in){
		this.pentespecarea1 = StringUtil.scrub(in);
	}
	public String getPentespecarea2(){
		return this.pentespecarea2;
	}
	public void setPentespecarea2(String in){
		this.pentespecarea2 = StringUtil.scrub(in);
	}
	public String getPentespecarea3(){
		return this.pentespecarea3;
	}
	public void setPentespecarea3(String in){
		this.pentespecarea3 = StringUtil.scrub(in);
	}
	public String getPentespecarea4(){
		return this.pentespecarea4;
	}
	public void setPentespecarea4(String in){
		this.pentespecarea4 = StringUtil.scrub(in);
	}
	public String getPentespecarea5(){
		return this.pentespecarea5;
	}
	public void setPentespecarea5(String in){
		this.pentespecarea5 = StringUtil.scrub(in);
	}
	/**
	 * Injury occurrence date for slots 1 to 3.
	 */
	public Date getPeoccurdate1(){
		return this.peoccurdate1;
	}
	public void setPeoccurdate1(Date in){
		this.peoccurdate1 = in;
	}
	public Date getPeoccurdate2(){
		return this.peoccurdate2;
	}
	public void setPeoccurdate2(Date in){
		this.peoccurdate2 = in;
	}
	public Date getPeoccurdate3(){
		return this.peoccurdate3;
	}
	public void setPeoccurdate3(Date in){
		this.peoccurdate3 = in;
	}
	/**
	 * Injury location text for slots 1 to 3.
	 */
	public String getPeoccurlocation1(){
		return this.peoccurlocation1;
	}
	public void setPeoccurlocation1(String in){
		this.peoccurlocation1 = StringUtil.scrub(in);
	}
	public String getPeoccurlocation2(){
		return this.peoccurlocation2;
	}
	public void setPeoccurlocation2(String in){
		this.peoccurlocation2 = StringUtil.scrub(in);
	}
	public String getPeoccurlocation3(){
		return this.peoccurlocation3;
	}
	public void setPeoccurlocation3(String in){
		this.peoccurlocation3 = StringUtil.scrub(in);
	}
	/**
	 * Origin subgroup text for race slots 1 to 5.
	 */
	public String getPeoriginsubgroup1(){
		return this.peoriginsubgroup1;
	}
	public void setPeoriginsubgroup1(String in){
		this.peoriginsubgroup1 = StringUtil.scrub(in);
	}
	public String getPeoriginsubgroup2(){
		return this.peoriginsubgroup2;
	}
	public void setPeoriginsubgroup2(String in){
		this.peoriginsubgroup2 = StringUtil.scrub(in);
	}
	public String getPeoriginsubgroup3(){
		return this.peoriginsubgroup3;
	}
	public void setPeoriginsubgroup3(String in){
		this.peoriginsubgroup3 = StringUtil.scrub(in);
	}
	public String getPeoriginsubgroup4(){
		return this.peoriginsubgroup4;
	}
	public void setPeoriginsubgroup4(String in){
		this.peoriginsubgroup4 = StringUtil.scrub(in);
	}
	public String getPeoriginsubgroup5(){
		return this.peoriginsubgroup5;
	}
	public void setPeoriginsubgroup5(String in){
		this.peoriginsubgroup5 = StringUtil.scrub(in);
	}
	/**
	 * Other data text.
	 */
	public String getPeotherdata(){
		return this.peotherdata;
	}
	public void setPeotherdata(String in){
		this.peotherdata = StringUtil.scrub(in);
	}
	/**
	 * Other health information text.
	 */
	public String getPeotherhealthinfo(){
		return this.peotherhealthinfo;
	}
	public void setPeotherhealthinfo(String in){
		this.peotherhealthinfo = StringUtil.scrub(in);
	}
	/**
	 * Returns exactly what was last set, which may be null, because the setter skips scrubbing.
	 */
	public String getPepepid(){
		return this.pepepid;
	}
	/**
	 * Stores the argument as given, so null or untrimmed text passes through unchanged, unlike the
	 * scrubbed setters around it.
	 */
	public void setPepepid(String in){
		this.pepepid = in;
	}
	/**
	 * Date of the first test block; the only one of the three test dates with score fields beside
	 * it.
	 */
	public Date getPeppstdate(){
		return this.peppstdate;
	}
	public void setPeppstdate(Date in){
		this.peppstdate = in;
	}
	/**
	 * Second test date; stored independently and has no scores of its own.
	 */
	public Date getPeppstdate2(){
		return this.peppstdate2;
	}
	public void setPeppstdate2(Date in){
		this.peppstdate2 = in;
	}
	/**
	 * Third test date, likewise without score fields.
	 */
	public Date getPeppstdate3(){
		return this.peppstdate3;
	}
	public void setPeppstdate3(Date in){
		this.peppstdate3 = in;
	}
	/**
	 * Math score text; the c-suffixed variants below are separate fields with their own setters.
	 */
	public String getPeppstmath(){
		return this.peppstmath;
	}
	public void setPeppstmath(String in){
		this.peppstmath = StringUtil.scrub(in);
	}
	public String getPeppstmathc(){
		return this.peppstmathc;
	}
	public void setPeppstmathc(String in){
		this.peppstmathc = StringUtil.scrub(in);
	}
	public String getPeppstread(){
		return this.peppstread;
	}
	public void setPeppstread(String in){
		this.peppstread = StringUtil.scrub(in);
	}
	public String getPeppstreadc(){
		return this.peppstreadc;
	}
	public void setPeppstreadc(String in){
		this.peppstreadc = StringUtil.scrub(in);
	}
	public String getPeppstwrite(){
		return this.peppstwrite;
	}
	public void setPeppstwrite(String in){
		this.peppstwrite = StringUtil.scrub(in);
	}
	public String getPeppstwritec(){
		return this.peppstwritec;
	}
	public void setPeppstwritec(String in){
		this.peppstwritec = StringUtil.scrub(in);
	}
	/**
	 * Test code per slot, kept apart from the test name.
	 */
	public String getPepraxcode1(){
		return this.pepraxcode1;
	}
	public void setPepraxcode1(String in){
		this.pepraxcode1 = StringUtil.scrub(in);
	}
	public String getPepraxcode2(){
		return this.pepraxcode2;
	}
	public void setPepraxcode2(String in){
		this.pepraxcode2 = StringUtil.scrub(in);
	}
	public String getPepraxcode3(){
		return this.pepraxcode3;
	}
	public void setPepraxcode3(String in){
		this.pepraxcode3 = StringUtil.scrub(in);
	}
	public String getPepraxcode4(){
		return this.pepraxcode4;
	}
	public void setPepraxcode4(String in){
		this.pepraxcode4 = StringUtil.scrub(in);
	}
	public String getPepraxcode5(){
		return this.pepraxcode5;
	}
	public void setPepraxcode5(String in){
		this.pepraxcode5 = StringUtil.scrub(in);
	}
	/**
	 * Test date per slot; may be null.
	 */
	public Date getPepraxdate1(){
		return this.pepraxdate1;
	}
	public void setPepraxdate1(Date in){
		this.pepraxdate1 = in;
	}
	public Date getPepraxdate2(){
		return this.pepraxdate2;
	}
	public void setPepraxdate2(Date in){
		this.pepraxdate2 = in;
	}
	public Date getPepraxdate3(){
		return this.pepraxdate3;
	}
	public void setPepraxdate3(Date in){
		this.pepraxdate3 = in;
	}
	public Date getPepraxdate4(){
		return this.pepraxdate4;
	}
	public void setPepraxdate4(Date in){
		this.pepraxdate4 = in;
	}
	public Date getPepraxdate5(){
		return this.pepraxdate5;
	}
	public void setPepraxdate5(Date in){
		this.pepraxdate5 = in;
	}
	/**
	 * Test name per slot.
	 */
	public String getPepraxname1(){
		return this.pepraxname1;
	}
	public void setPepraxname1(String in){
		this.pepraxname1 = StringUtil.scrub(in);
	}
	public String getPepraxname2(){
		return this.pepraxname2;
	}
	public void setPepraxname2(String in){
		this.pepraxname2 = StringUtil.scrub(in);
	}
	public String getPepraxname3(){
		return this.pepraxname3;
	}
	public void setPepraxname3(String in){
		this.pepraxname3 = StringUtil.scrub(in);
	}
	public String getPepraxname4(){
		return this.pepraxname4;
	}
	public void setPepraxname4(String in){
		this.pepraxname4 = StringUtil.scrub(in);
	}
	public String getPepraxname5(){
		return this.pepraxname5;
	}
	public void setPepraxname5(String in){
		this.pepraxname5 = StringUtil.scrub(in);
	}
	/**
	 * Pass text per slot; as a String it can hold any marker the caller chooses.
	 */
	public String getPepraxpass1(){
		return this.pepraxpass1;
	}
	public void setPepraxpass1(String in){
		this.pepraxpass1 = StringUtil.scrub(in);
	}
	public String getPepraxpass2(){
		return this.pepraxpass2;
	}
	public void setPepraxpass2(String in){
		this.pepraxpass2 = StringUtil.scrub(in);
	}
	public String getPepraxpass3(){
		return this.pepraxpass3;
	}
	public void setPepraxpass3(String in){
		this.pepraxpass3 = StringUtil.scrub(in);
	}
	public String getPepraxpass4(){
		return this.pepraxpass4;
	}
	public void setPepraxpass4(String in){
		this.pepraxpass4 = StringUtil.scrub(in);
	}
	public String getPepraxpass5(){
		return this.pepraxpass5;
	}
	public void setPepraxpass5(String in){
		this.pepraxpass5 = StringUtil.scrub(in);
	}
	/**
	 * Score text per slot; parse before comparing numerically.
	 */
	public String getPepraxscore1(){
		return this.pepraxscore1;
	}
	public void setPepraxscore1(String in){
		this.pepraxscore1 = StringUtil.scrub(in);
	}
	public String getPepraxscore2(){
		return this.pepraxscore2;
	}
	public void setPepraxscore2(String in){
		this.pepraxscore2 = StringUtil.scrub(in);
	}
	public String getPepraxscore3(){
		return this.pepraxscore3;
	}
	public void setPepraxscore3(String in){
		this.pepraxscore3 = StringUtil.scrub(in);
	}
	public String getPepraxscore4(){
		return this.pepraxscore4;
	}
	public void setPepraxscore4(String in){
		this.pepraxscore4 = StringUtil.scrub(in);
	}
	public String getPepraxscore5(){
		return this.pepraxscore5;
	}
	public void setPepraxscore5(String in){
		this.pepraxscore5 = StringUtil.scrub(in);
	}
	/**
	 * Professional knowledge score text for test slots 1 to 5.
	 */
	public String getPeprofknow1(){
		return this.peprofknow1;
	}
	public void setPeprofknow1(String in){
		this.peprofknow1 = StringUtil.scrub(in);
	}
	public String getPeprofknow2(){
		return this.peprofknow2;
	}
	public void setPeprofknow2(String in){
		this.peprofknow2 = StringUtil.scrub(in);
	}
	public String getPeprofknow3(){
		return this.peprofknow3;
	}
	public void setPeprofknow3(String in){
		this.peprofknow3 = StringUtil.scrub(in);
	}
	public String getPeprofknow4(){
		return this.peprofknow4;
	}
	public void setPeprofknow4(String in){
		this.peprofknow4 = StringUtil.scrub(in);
	}
	public String getPeprofknow5(){
		return this.peprofknow5;
	}
	public void setPeprofknow5(String in){
		this.peprofknow5 = StringUtil.scrub(in);
	}
	/**
	 * Race text for slots 1 to 5.
	 */
	public String getPerace1(){
		return this.perace1;
	}
	public void setPerace1(String in){
		this.perace1 = StringUtil.scrub(in);
	}
	public String getPerace2(){
		return this.perace2;
	}
	public void setPerace2(String in){
		this.perace2 = StringUtil.scrub(in);
	}
	public String getPerace3(){
		return this.perace3;
	}
	public void setPerace3(String in){
		this.perace3 = StringUtil.scrub(in);
	}
	public String getPerace4(){
		return this.perace4;
	}
	public void setPerace4(String in){
		this.perace4 = StringUtil.scrub(in);
	}
	public String getPerace5(){
		return this.perace5;
	}
	public void setPerace5(String in){
		this.perace5 = StringUtil.scrub(in);
	}
	/**
	 * Survey date per race slot; may be null.
	 */
	public Date getPedatesurvey1(){
		return this.pedatesurvey1;
	}
	public void setPedatesurvey1(Date in){
		this.pedatesurvey1 = in;
	}
	public Date getPedatesurvey2(){
		return this.pedatesurvey2;
	}
	public void setPedatesurvey2(Date in){
		this.pedatesurvey2 = in;
	}
	public Date getPedatesurvey3(){
		return this.pedatesurvey3;
	}
	public void setPedatesurvey3(Date in){
		this.pedatesurvey3 = in;
	}
	public Date getPedatesurvey4(){
		return this.pedatesurvey4;
	}
	public void setPedatesurvey4(Date in){
		this.pedatesurvey4 = in;
	}
	public Date getPedatesurvey5(){
		return this.pedatesurvey5;
	}
	public void setPedatesurvey5(Date in){
		this.pedatesurvey5 = in;
	}
	/**
	 * Uses the is prefix because the field is a primitive boolean; it returns false until
	 * setPeobserved1(true) is called.
	 */
	public boolean isPeobserved1(){
		return this.peobserved1;
	}
	/**
	 * Stores the flag as given; there is no third state for unknown.
	 */
	public void setPeobserved1(boolean in){
		this.peobserved1 = in;
	}
	public boolean isPeobserved2(){
		return this.peobserved2;
	}
	public void setPeobserved2(boolean in){
		this.peobserved2 = in;
	}
	public boolean isPeobserved3(){
		return this.peobserved3;
	}
	public void setPeobserved3(boolean in){
		this.peobserved3 = in;
	}
	public boolean isPeobserved4(){
		return this.peobserved4;
	}
	public void setPeobserved4(boolean in){
		this.peobserved4 = in;
	}
	public boolean isPeobserved5(){
		return this.peobserved5;
	}
	public void setPeobserved5(boolean in){
		this.peobserved5 = in;
	}
	/**
	 * Religious consideration text.
	 */
	public String getPerelconsideration(){
		return this.perelconsideration;
	}
	public void setPerelconsideration(String in){
		this.perelconsideration = StringUtil.scrub(in);
	}
	/**
	 * Religious background text.
	 */
	public String getPereligiousbackground(){
		return this.pereligiousbackground;
	}
	public void setPereligiousbackground(String in){
		this.pereligiousbackground = StringUtil.scrub(in);
	}
	/**
	 * Reserve ending date from the service block; may be null.
	 */
	public Date getPereserveendingdate(){
		return this.pereserveendingdate;
	}
	public void setPereserveendingdate(Date in){
		this.pereserveendingdate = in;
	}
	/**
	 * Retire text, a separate field from peretiree below.
	 */
	public String getPeretire(){
		return this.peretire;
	}
	public void setPeretire(String in){
		this.peretire = StringUtil.scrub(in);
	}
	/**
	 * Retiree text.
	 */
	public String getPeretiree(){
		return this.peretiree;
	}
	public void setPeretiree(String in){
		this.peretiree = StringUtil.scrub(in);
	}
	/**
	 * Service type text.
	 */
	public String getPeservicetype(){
		return this.peservicetype;
	}
	public void setPeservicetype(String in){
		this.peservicetype = StringUtil.scrub(in);
	}
	/**
	 * Sex stored as text.
	 */
	public String getPesex(){
		return this.pesex;
	}
	public void setPesex(String in){
		this.pesex = StringUtil.scrub(in);
	}
	/**
	 * Identifier text, stored after scrubbing.
	 */
	public String getPesid(){
		return this.pesid;
	}
	public void setPesid(String in){
		this.pesid = StringUtil.scrub(in);
	}
	/**
	 * Special requirements text.
	 */
	public String getPespecreq(){
		return this.pespecreq;
	}
	public void setPespecreq(String in){
		this.pespecreq = StringUtil.scrub(in);
	}
	/**
	 * Identifier stored as text after scrubbing, so any dashes it keeps stay in the string.
	 */
	public String getPessn(){
		return this.pessn;
	}
	public void setPessn(String in){
		this.pessn = StringUtil.scrub(in);
	}
	/**
	 * State code per address slot, separate from the state name.
	 */
	public String getPestatecode1(){
		return this.pestatecode1;
	}
	public void setPestatecode1(String in){
		this.pestatecode1 = StringUtil.scrub(in);
	}
	public String getPestatecode2(){
		return this.pestatecode2;
	}
	public void setPestatecode2(String in){
		this.pestatecode2 = StringUtil.scrub(in);
	}
	public String getPestatecode3(){
		return this.pestatecode3;
	}
	public void setPestatecode3(String in){
		this.pestatecode3 = StringUtil.scrub(in);
	}
	public String getPestatecode4(){
		return this.pestatecode4;
	}
	public void setPestatecode4(String in){
		this.pestatecode4 = StringUtil.scrub(in);
	}
	public String getPestatecode5(){
		return this.pestatecode5;
	}
	public void setPestatecode5(String in){
		this.pestatecode5 = StringUtil.scrub(in);
	}
	public String getPestatecode6(){
		return this.pestatecode6;
	}
	public void setPestatecode6(String in){
		this.pestatecode6 = StringUtil.scrub(in);
	}
	public String getPestatecode7(){
		return this.pestatecode7;
	}
	public void setPestatecode7(String in){
		this.pestatecode7 = StringUtil.scrub(in);
	}
	public String getPestatecode8(){
		return this.pestatecode8;
	}
	public void setPestatecode8(String in){
		this.pestatecode8 = StringUtil.scrub(in);
	}
	/**
	 * State name per address slot.
	 */
	public String getPestatename1(){
		return this.pestatename1;
	}
	public void setPestatename1(String in){
		this.pestatename1 = StringUtil.scrub(in);
	}
	public String getPestatename2(){
		return this.pestatename2;
	}
	public void setPestatename2(String in){
		this.pestatename2 = StringUtil.scrub(in);
	}
	public String getPestatename3(){
		return this.pestatename3;
	}
	public void setPestatename3(String in){
		this.pestatename3 = StringUtil.scrub(in);
	}
	public String getPestatename4(){
		return this.pestatename4;
	}
	public void setPestatename4(String in){
		this.pestatename4 = StringUtil.scrub(in);
	}
	public String getPestatename5(){
		return this.pestatename5;
	}
	public void setPestatename5(String in){
		this.pestatename5 = StringUtil.scrub(in);
	}
	public String getPestatename6(){
		return this.pestatename6;
	}
	public void setPestatename6(String in){
		this.pestatename6 = StringUtil.scrub(in);
	}
	public String getPestatename7(){
		return this.pestatename7;
	}
	public void setPestatename7(String in){
		this.pestatename7 = StringUtil.scrub(in);
	}
	public String getPestatename8(){
		return this.pestatename8;
	}
	public void setPestatename8(String in){
		this.pestatename8 = StringUtil.scrub(in);
	}
	/**
	 * Birth state name; pairs with the birth state code accessors below.
	 */
	public String getPestateofbirth(){
		return this.pestateofbirth;
	}
	public void setPestateofbirth(String in){
		this.pestateofbirth = StringUtil.scrub(in);
	}
	public String getPestateofbirthcode(){
		return this.pestateofbirthcode;
	}
	public void setPestateofbirthcode(String in){
		this.pestateofbirthcode = StringUtil.scrub(in);
	}
	/**
	 * Street text per address slot.
	 */
	public String getPestreet1(){
		return this.pestreet1;
	}
	public void setPestreet1(String in){
		this.pestreet1 = StringUtil.scrub(in);
	}
	public String getPestreet2(){
		return this.pestreet2;
	}
	public void setPestreet2(String in){
		this.pestreet2 = StringUtil.scrub(in);
	}
	public String getPestreet3(){
		return this.pestreet3;
	}
	public void setPestreet3(String in){
		this.pestreet3 = StringUtil.scrub(in);
	}
	public String getPestreet4(){
		return this.pestreet4;
	}
	public void setPestreet4(String in){
		this.pestreet4 = StringUtil.scrub(in);
	}
	public String getPestreet5(){
		return this.pestreet5;
	}
	public void setPestreet5(String in){
		this.pestreet5 = StringUtil.scrub(in);
	}
	public String getPestreet6(){
		return this.pestreet6;
	}
	public void setPestreet6(String in){
		this.pestreet6 = StringUtil.scrub(in);
	}
	public String getPestreet7(){
		return this.pestreet7;
	}
	public void setPestreet7(String in){
		this.pestreet7 = StringUtil.scrub(in);
	}
	public String getPestreet8(){
		return this.pestreet8;
	}
	public void setPestreet8(String in){
		this.pestreet8 = StringUtil.scrub(in);
	}
	/**
	 * Substitute area text per slot.
	 */
	public String getPesubarea1(){
		return this.pesubarea1;
	}
	public void setPesubarea1(String in){
		this.pesubarea1 = StringUtil.scrub(in);
	}
	public String getPesubarea2(){
		return this.pesubarea2;
	}
	public void setPesubarea2(String in){
		this.pesubarea2 = StringUtil.scrub(in);
	}
	public String getPesubarea3(){
		return this.pesubarea3;
	}
	public void setPesubarea3(String in){
		this.pesubarea3 = StringUtil.scrub(in);
	}
	public String getPesubarea4(){
		return this.pesubarea4;
	}
	public void setPesubarea4(String in){
		this.pesubarea4 = StringUtil.scrub(in);
	}
	public String getPesubarea5(){
		return this.pesubarea5;
	}
	public void setPesubarea5(String in){
		this.pesubarea5 = StringUtil.scrub(in);
	}
	/**
	 * Substitute date per slot; may be null.
	 */
	public Date getPesubdate1(){
		return this.pesubdate1;
	}
	public void setPesubdate1(Date in){
		this.pesubdate1 = in;
	}
	public Date getPesubdate2(){
		return this.pesubdate2;
	}
	public void setPesubdate2(Date in){
		this.pesubdate2 = in;
	}
	public Date getPesubdate3(){
		return this.pesubdate3;
	}
	public void setPesubdate3(Date in){
		this.pesubdate3 = in;
	}
	public Date getPesubdate4(){
		return this.pesubdate4;
	}
	public void setPesubdate4(Date in){
		this.pesubdate4 = in;
	}
	public Date getPesubdate5(){
		return this.pesubdate5;
	}
	public void setPesubdate5(Date in){
		this.pesubdate5 = in;
	}
	/**
	 * Substitute location text per slot.
	 */
	public String getPesubloc1(){
		return this.pesubloc1;
	}
	public void setPesubloc1(String in){
		this.pesubloc1 = StringUtil.scrub(in);
	}
	public String getPesubloc2(){
		return this.pesubloc2;
	}
	public void setPesubloc2(String in){
		this.pesubloc2 = StringUtil.scrub(in);
	}
	public String getPesubloc3(){
		return this.pesubloc3;
	}
	public void setPesubloc3(String in){
		this.pesubloc3 = StringUtil.scrub(in);
	}
	public String getPesubloc4(){
		return this.pesubloc4;
	}
	public void setPesubloc4(String in){
		this.pesubloc4 = StringUtil.scrub(in);
	}
	public String getPesubloc5(){
		return this.pesubloc5;
	}
	public void setPesubloc5(String in){
		this.pesubloc5 = StringUtil.scrub(in);
	}
	/**
	 * Title text.
	 */
	public String getPetitle(){
		return this.petitle;
	}
	public void setPetitle(String in){
		this.petitle = StringUtil.scrub(in);
	}
	/**
	 * Tribal text.
	 */
	public String getPetribal(){
		return this.petribal;
	}
	public void setPetribal(String in){
		this.petribal = StringUtil.scrub(in);
	}
	/**
	 * Vacant identifier text.
	 */
	public String getPevacantid(){
		return this.pevacantid;
	}
	public void setPevacantid(String in){
		this.pevacantid = StringUtil.scrub(in);
	}
	/**
	 * Returns the stored text; any numeric meaning must be parsed by the caller.
	 */
	public String getPevalidlife(){
		return this.pevalidlife;
	}
	public void setPevalidlife(String in){
		this.pevalidlife = StringUtil.scrub(in);
	}
	/**
	 * Website text; not checked as a URL.
	 */
	public String getPewebsite(){
		return this.pewebsite;
	}
	public void setPewebsite(String in){
		this.pewebsite = StringUtil.scrub(in);
	}
	/**
	 * Witness text for injury slots 1 to 3.
	 */
	public String getPewitness1(){
		return this.pewitness1;
	}
	public void setPewitness1(String in){
		this.pewitness1 = StringUtil.scrub(in);
	}
	public String getPewitness2(){
		return this.pewitness2;
	}
	public void setPewitness2(String in){
		this.pewitness2 = StringUtil.scrub(in);
	}
	public String getPewitness3(){
		return this.pewitness3;
	}
	public void setPewitness3(String in){
		this.pewitness3 = StringUtil.scrub(in);
	}
	/**
	 * Zip code per address slot, stored as text so leading zeros survive.
	 */
	public String getPezipcode1(){
		return this.pezipcode1;
	}
	public void setPezipcode1(String in){
		this.pezipcode1 = StringUtil.scrub(in);
	}
	public String getPezipcode2(){
		return this.pezipcode2;
	}
	public void setPezipcode2(String in){
		this.pezipcode2 = StringUtil.scrub(in);
	}
	public String getPezipcode3(){
		return this.pezipcode3;
	}
	public void setPezipcode3(String in){
		this.pezipcode3 = StringUtil.scrub(in);
	}
	public String getPezipcode4(){
		return this.pezipcode4;
	}
	public void setPezipcode4(String in){
		this.pezipcode4 = StringUtil.scrub(in);
	}
	public String getPezipcode5(){
		return this.pezipcode5;
	}
	public void setPezipcode5(String in){
		this.pezipcode5 = StringUtil.scrub(in);
	}
	public String getPezipcode6(){
		return this.pezipcode6;
	}
	public void setPezipcode6(String in){
		this.pezipcode6 = StringUtil.scrub(in);
	}
	public String getPezipcode7(){
		return this.pezipcode7;
	}
	public void setPezipcode7(String in){
		this.pezipcode7 = StringUtil.scrub(in);
	}
	public String getPezipcode8(){
		return this.pezipcode8;
	}
	public void setPezipcode8(String in){
		this.pezipcode8 = StringUtil.scrub(in);
	}
	/**
	 * Summary text accessors; the stored value comes only from the matching setter and never from
	 * the numbered fields.
	 */
	public String getHighlyQualifiedInfo(){
		return this.HighlyQualifiedInfo;
	}
	public void setHighlyQualifiedInfo(String in){
		this.HighlyQualifiedInfo = StringUtil.scrub(in);
	}
	public String getHealthInfo(){
		return this.HealthInfo;
	}
	public void setHealthInfo(String in){
		this.HealthInfo = StringUtil.scrub(in);
	}
	public String getImmunizationsInfo(){
		return this.ImmunizationsInfo;
	}
	public void setImmunizationsInfo(String in){
		this.ImmunizationsInfo = StringUtil.scrub(in);
	}
	public String getInjuryInfo(){
		return this.InjuryInfo;
	}
	public void setInjuryInfo(String in){
		this.InjuryInfo = StringUtil.scrub(in);
	}
	public String getMilitaryInfo(){
		return this.MilitaryInfo;
	}
	public void setMilitaryInfo(String in){
		this.MilitaryInfo = StringUtil.scrub(in);
	}
	public String getNtePraxisInfo(){
		return this.NtePraxisInfo;
	}
	public void setNtePraxisInfo(String in){
		this.NtePraxisInfo = StringUtil.scrub(in);
	}
	public String getRaceInfo(){
		return this.RaceInfo;
	}
	public void setRaceInfo(String in){
		this.RaceInfo = StringUtil.scrub(in);
	}
	public String getSubstituteInfo(){
		return this.SubstituteInfo;
	}
	public void setSubstituteInfo(String in){
		this.SubstituteInfo = StringUtil.scrub(in);
	}
	/**
	 * Address summary text, separate from both the numbered address fields and AddressList.
	 */
	public String getAddressInfo(){
		return this.AddressInfo;
	}
	public void setAddressInfo(String in){
		this.AddressInfo = StringUtil.scrub(in);
	}
	/**
	 * Communication summary text, independent of the eight numbered slots.
	 */
	public String getCommunicationNumInfo(){
		return this.CommunicationNumInfo;
	}
	public void setCommunicationNumInfo(String in){
		this.CommunicationNumInfo = StringUtil.scrub(in);
	}
	/**
	 * Email summary text, independent of the three numbered slots.
	 */
	public String getEmailInfo(){
		return this.EmailInfo;
	}
	public void setEmailInfo(String in){
		this.EmailInfo = StringUtil.scrub(in);
	}
	/**
	 * Returns the Vector itself, or null if never set; elements added by the caller become part of
	 * the record.
	 */
	public Vector getAddressList() {
		return this.AddressList;
	}
	/**
	 * Keeps the caller's Vector reference, so the caller and this record share one list after the
	 * call; null is accepted and resets it.
	 */
	public void setAddressList(Vector in) {
		this.AddressList = in;
	}
	public Vector getCommunicationList() {
		return this.CommunicationList;
	}
	public void setCommunicationList(Vector in) {
		this.CommunicationList = in;
	}
	public Vector getEmailList() {
		return this.EmailList;
	}
	public void setEmailList(Vector in) {
		this.EmailList = in;
	}
	public Vector getEmergencyContactList() {
		return this.EmergencyContactList;
	}
	public void setEmergencyContactList(Vector in) {
		this.EmergencyContactList = in;
	}
	public Vector getImmunizationList() {
		return this.ImmunizationList;
	}
	public void setImmunizationList(Vector in) {
		this.ImmunizationList = in;
	}
	public Vector getInjuryList() {
		return this.InjuryList;
	}
	public void setInjuryList(Vector in) {
		this.InjuryList = in;
	}
	public Vector getMedExamList() {
		return this.MedExamList;
	}
	public void setMedExamList(Vector in) {
		this.MedExamList = in;
	}
	/**
	 * Getter name begins with two capitals, so JavaBeans introspection keeps the property name as
	 * NTEList rather than lower-casing its first letter; the same applies to PRAXISList.
	 */
	public Vector getNTEList() {
		return this.NTEList;
	}
	public void setNTEList(Vector in) {
		this.NTEList = in;
	}
	public Vector getPRAXISList() {
		return this.PRAXISList;
	}
	public void setPRAXISList(Vector in) {
		this.PRAXISList = in;
	}
	/**
	 * Preformatted birth date text; it is not derived from pebirthdate and can disagree with it.
	 */
	public String getFormatBirthDate() {
		return this.FormatBirthDate;
	}
	public void setFormatBirthDate(String in) {
		this.FormatBirthDate = StringUtil.scrub(in);
	}
	/**
	 * Preformatted licence expiry text, independent of pedlexpirationdate.
	 */
	public String getFormatDriverExpirDate() {
		return this.FormatDriverExpirDate;
	}
	public void setFormatDriverExpirDate(String in) {
		this.FormatDriverExpirDate = StringUtil.scrub(in);
	}
	/**
	 * Preformatted separation date text; no Date field here updates it.
	 */
	public String getFormatSeparationDate() {
		return this.FormatSeparationDate;
	}
	public void setFormatSeparationDate(String in) {
		this.FormatSeparationDate = StringUtil.scrub(in);
	}
	/**
	 * Lower-case accessor names; under JavaBeans introspection the property is still named
	 * pepayrollid, but code calling getPepayrollid will not compile.
	 */
	public String getpepayrollid(){
		return this.pepayrollid;
	}
	/**
	 * Stores the argument without scrubbing, so null is kept as null.
	 */
	public void setpepayrollid(String inpepayrollid){
		this.pepayrollid = inpepayrollid;
	}

	/**
	 * Split alias accessors read and write the field as given; the earlier pealias field is not
	 * touched.
	 */
	public String getPealiasfirstname() {
		return pealiasfirstname;
	}
	/**
	 * No scrubbing, so leading or trailing whitespace and null are stored exactly as passed.
	 */
	public void setPealiasfirstname(String pealiasfirstname) {
		this.pealiasfirstname = pealiasfirstname;
	}
	public String getPealiasmiddlename() {
		return pealiasmiddlename;
	}
	public void setPealiasmiddlename(String pealiasmiddlename) {
		this.pealiasmiddlename = pealiasmiddlename;
	}
	public String getPealiaslastname() {
		return pealiaslastname;
	}
	public void setPealiaslastname(String pealiaslastname) {
		this.pealiaslastname = pealiaslastname;
	}
	public String getPealiassuffix() {
		return pealiassuffix;
	}
	public void setPealiassuffix(String pealiassuffix) {
		this.pealiassuffix = pealiassuffix;
	}
	public String getPealiastitle() {
		return pealiastitle;
	}
	public void setPealiastitle(String pealiastitle) {
		this.pealiastitle = pealiastitle;
	}
	/**
	 * Under JavaBeans introspection this getter maps to property peInterfaceID, since only the
	 * first letter is lower-cased.
	 */
	public String getPeInterfaceID() {
		return peInterfaceID;
	}
	/**
	 * Stores the argument unchanged, matching the other unscrubbed setters near the end of the
	 * class.
	 */
	public void setPeInterfaceID(String peInterfaceID) {
		this.peInterfaceID = peInterfaceID;
	}



}

/*
 * Holds one record as a flat set of String properties, each starting as the empty string and each
 * exposed through a get/set pair. Every setter passes its argument through StringUtil.scrub before
 * storing it, so the stored value is whatever scrub returns, while getters hand that value back
 * unchanged. The properties are independent: no method reads or writes more than one field, and no
 * call order is required. A getter called before its setter returns the empty default, and any
 * setter may be called again to replace a value. Instances implement Serializable, so the field
 * set itself is the persisted shape of a record.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one, and a new record
 * has every field at its empty-string initializer. With no serialVersionUID declared, the JVM
 * computes the stream version from the class shape, including its fields and non-private methods.
 * Adding or removing a field or an accessor therefore changes that value, and a stream written
 * under the earlier shape then fails to deserialize with InvalidClassException. equals and
 * hashCode are not overridden, so two records holding identical values still compare unequal and
 * hash by identity.
 */
public class stuaddRecord implements Serializable {
	
	/**
	 * These fields carry no access modifier, so they are package-private. Code in
	 * com.belbetec.PamsDataTypes.Types can read or assign them directly, and such assignments skip
	 * the StringUtil.scrub call that every setter applies. Each starts as "" rather than null, so
	 * reading an untouched property never yields null.
	 */
	String recnum = "";
	String sayear = "";
	String saschool = "";
	String sadistrict = "";
	String sacounty = "";
	String salname = "";
	String safname = "";
	String samidname = "";
	String sasidno = "";
	String sassan = "";
	String sacomments = "";
	String sapo_ssd1 = "";
	String sadaterecd = "";
	String saschool_term = "";
	String sadepartment = "";
	String sagrade = "";
	String sarace = "";
	String sasex = "";
	String sadorm = "";
	String sadormitory = "";
	String satransportation = "";
	String sabus_driver_name = "";
	String sassi = "";
	String sadob = "";
	String saparents = "";
	String sacustody = "";
	String sasuro_prnt = "";
	String saaddress = "";
	String sacity = "";
	String sastate = "";
	String sazip = "";
	String saparish = "";
	String saphone_h = "";
	String saphone_w = "";
	String saemer = "";
	String saperm_photo_vt = "";
	String saperm_dorm_med = "";
	String saperm_lv_w = "";
	String saperm_test_eva = "";
	String saperm_acces_in = "";
	String sanon_invasive_r = "";
	String saperm_emer_r = "";
	String saperm_vision_ex = "";
	String saperm_dental_e = "";
	String saperm_tb_test = "";
	/**
	 * saaaddress is declared after the perm fields here, yet its accessors come first below.
	 * Declaration order is not used by any method, while the accessors are sorted by property
	 * name, so a field's getter is found by name, not by position.
	 */
	String saaaddress = "";
	String saacity = "";
	String saastate = "";
	String saazip = "";
	String sajurisdiction = "";
	String sagraduate = "";
	String sawithdrew = "";
	String satake_off_c = "";
	String sadate_app = "";
	String saf_r_m_code = "";
	String saf_r_m_applica = "";
	String saf_r_m_date_app = "";
	String saf_r_m_comments = "";
	String sadate_dropped = "";
	String sadate_referred = "";
	String sadate_staffed = "";
	String sadate_admitted = "";
	String sabirth_cert = "";
	String sass_card = "";
	String saiep_type_date = "";
	String saspeech = "";
	String saplace = "";
	String saexam_date = "";
	String saparent_notif = "";
	String saparent_insura = "";
	String sapolicy_num = "";
	String samedicaid_num = "";
	String samedical_papers = "";
	String sapermanent_sh = "";
	String samedication = "";
	String samedication_na = "";
	String saallergies = "";
	String sahepatitis_b = "";
	String sacurrent_dpt = "";
	String sadiptheria_date = "";
	String sahib_influenza = "";
	String sammr_date = "";
	String sapolio_date = "";
	String sasickle_cell_an = "";
	String saseizures_conv = "";
	String sacomments_med = "";
	String satb_comment = "";
	String satb_date = "";
	String sacause_of_deaf = "";
	String saco = "";
	String sapn_sd = "";
	String satdate = "";
	String saldate = "";
	String sandate = "";
	String saparish2 = "";
	String satype = "";
	String saprefpacket = "";
	String saflag = "";
	String saext = "";
	String satinterp = "";
	String savisrec = "";
	String saexecp = "";
	String sarelserv = "";
	String saimp_ment = "";
	String sapartial = "";
	String sashdate = "";
	String saglasses = "";
	String savisdate = "";
	String sacdate = "";
	String saviscomments = "";
	String sasocial_form = "";
	String saparent_interview = "";
	String satime = "";
	String saseclname = "";
	String sasecsidno = "";
	String sasecbdate = "";
	String sasecpasswd = "";
	String sasecssan = "";
	String sasecpasswdtext = "";
	String sasecparperm = "";
	String sasuper_teacher = "";
	String sacochim = "";
	String saoptout = "";                                   // Student will not participate in Healthy Kids
	String saotcpermission = "";                            // Student has parent permission to off campus
	String sabustransclinic = "";                           // Medicaid Transportation clinics permission
	String sasocialmediaperm = "";                          // Parent permits social media
	String saacceptableuse = "";                            // Parent attached acceptable use form

	
	/**
	 * This returns the stored reference without copying. String is immutable, so a caller cannot
	 * change the record through the returned value; replacing it takes a setter call.
	 */
	public String getRecnum() {
		return recnum;
	}
	/**
	 * What is stored is StringUtil.scrub(args), not args itself, so a set followed by a get yields
	 * scrub's result: setRecnum(x) then getRecnum() returns StringUtil.scrub(x). Whether a null
	 * argument ends up stored as null depends on scrub alone, so the empty-string default is only
	 * certain until the first set.
	 */
	public void setRecnum(String args) {
		this.recnum =  StringUtil.scrub(args);
	}
	/**
	 * From here to sazip the accessor pairs run in alphabetical order of property name, comparing
	 * character by character. For example, saaaddress precedes saacity because its third letter a
	 * sorts before c, and saacity precedes saaddress because c sorts before d.
	 */
	public String getSaaaddress() {
		return saaaddress;
	}
	public void setSaaaddress(String args) {
		this.saaaddress =  StringUtil.scrub(args);
	}
	public String getSaacity() {
		return saacity;
	}
	public void setSaacity(String args) {
		this.saacity =  StringUtil.scrub(args);
	}
	public String getSaaddress() {
		return saaddress;
	}
	public void setSaaddress(String args) {
		this.saaddress =  StringUtil.scrub(args);
	}
	public String getSaallergies() {
		return saallergies;
	}
	public void setSaallergies(String args) {
		this.saallergies =  StringUtil.scrub(args);
	}
	public String getSaastate() {
		return saastate;
	}
	public void setSaastate(String args) {
		this.saastate =  StringUtil.scrub(args);
	}
	public String getSaazip() {
		return saazip;
	}
	public void setSaazip(String args) {
		this.saazip =  StringUtil.scrub(args);
	}
	/**
	 * The Introspector builds the property name by lower-casing the first letter after get or set.
	 * That gives sabirth_cert here, with the underscore kept, and the pair counts as one
	 * read-write property only while both method names and the String type stay matched.
	 */
	public String getSabirth_cert() {
		return sabirth_cert;
	}
	public void setSabirth_cert(String args) {
		this.sabirth_cert =  StringUtil.scrub(args);
	}
	public String getSabus_driver_name() {
		return sabus_driver_name;
	}
	public void setSabus_driver_name(String args) {
		this.sabus_driver_name =  StringUtil.scrub(args);
	}
	public String getSacause_of_deaf() {
		return sacause_of_deaf;
	}
	public void setSacause_of_deaf(String args) {
		this.sacause_of_deaf =  StringUtil.scrub(args);
	}
	public String getSacdate() {
		return sacdate;
	}
	public void setSacdate(String args) {
		this.sacdate =  StringUtil.scrub(args);
	}
	public String getSacity() {
		return sacity;
	}
	public void setSacity(String args) {
		this.sacity =  StringUtil.scrub(args);
	}
	public String getSaco() {
		return saco;
	}
	public void setSaco(String args) {
		this.saco =  StringUtil.scrub(args);
	}
	public String getSacochim() {
		return sacochim;
	}
	public void setSacochim(String args) {
		this.sacochim =  StringUtil.scrub(args);
	}
	public String getSacomments() {
		return sacomments;
	}
	public void setSacomments(String args) {
		this.sacomments =  StringUtil.scrub(args);
	}
	public String getSacomments_med() {
		return sacomments_med;
	}
	public void setSacomments_med(String args) {
		this.sacomments_med =  StringUtil.scrub(args);
	}
	public String getSacounty() {
		return sacounty;
	}
	public void setSacounty(String args) {
		this.sacounty =  StringUtil.scrub(args);
	}
	public String getSacurrent_dpt() {
		return sacurrent_dpt;
	}
	public void setSacurrent_dpt(String args) {
		this.sacurrent_dpt =  StringUtil.scrub(args);
	}
	public String getSacustody() {
		return sacustody;
	}
	public void setSacustody(String args) {
		this.sacustody =  StringUtil.scrub(args);
	}
	/**
	 * Like every property, sadate_admitted is held as an unparsed String, and this class applies
	 * no format check beyond scrub. Any validation or ordering of its content has to happen in the
	 * caller.
	 */
	public String getSadate_admitted() {
		return sadate_admitted;
	}
	public void setSadate_admitted(String args) {
		this.sadate_admitted =  StringUtil.scrub(args);
	}
	public String getSadate_app() {
		return sadate_app;
	}
	public void setSadate_app(String args) {
		this.sadate_app =  StringUtil.scrub(args);
	}
	public String getSadate_dropped() {
		return sadate_dropped;
	}
	public void setSadate_dropped(String args) {
		this.sadate_dropped =  StringUtil.scrub(args);
	}
	public String getSadate_referred() {
		return sadate_referred;
	}
	public void setSadate_referred(String args) {
		this.sadate_referred =  StringUtil.scrub(args);
	}
	public String getSadate_staffed() {
		return sadate_staffed;
	}
	public void setSadate_staffed(String args) {
		this.sadate_staffed =  StringUtil.scrub(args);
	}
	public String getSadaterecd() {
		return sadaterecd;
	}
	public void setSadaterecd(String args) {
		this.sadaterecd =  StringUtil.scrub(args);
	}
	public String getSadepartment() {
		return sadepartment;
	}
	public void setSadepartment(String args) {
		this.sadepartment =  StringUtil.scrub(args);
	}
	public String getSadiptheria_date() {
		return sadiptheria_date;
	}
	public void setSadiptheria_date(String args) {
		this.sadiptheria_date =  StringUtil.scrub(args);
	}
	public String getSadistrict() {
		return sadistrict;
	}
	public void setSadistrict(String args) {
		this.sadistrict =  StringUtil.scrub(args);
	}
	public String getSadob() {
		return sadob;
	}
	public void setSadob(String args) {
		this.sadob =  StringUtil.scrub(args);
	}
	public String getSadorm() {
		return sadorm;
	}
	public void setSadorm(String args) {
		this.sadorm =  StringUtil.scrub(args);
	}
	public String getSadormitory() {
		return sadormitory;
	}
	public void setSadormitory(String args) {
		this.sadormitory =  StringUtil.scrub(args);
	}
	public String getSaemer() {
		return saemer;
	}
	public void setSaemer(String args) {
		this.saemer =  StringUtil.scrub(args);
	}
	public String getSaexam_date() {
		return saexam_date;
	}
	public void setSaexam_date(String args) {
		this.saexam_date =  StringUtil.scrub(args);
	}
	public String getSaexecp() {
		return saexecp;
	}
	public void setSaexecp(String args) {
		this.saexecp =  StringUtil.scrub(args);
	}
	public String getSaext() {
		return saext;
	}
	public void setSaext(String args) {
		this.saext =  StringUtil.scrub(args);
	}
	/**
	 * The four saf_r_m_ properties are separate fields, and setting one never touches the others.
	 * Keeping them consistent with one another is left to whoever fills the record.
	 */
	public String getSaf_r_m_applica() {
		return saf_r_m_applica;
	}
	public void setSaf_r_m_applica(String args) {
		this.saf_r_m_applica =  StringUtil.scrub(args);
	}
	public String getSaf_r_m_code() {
		return saf_r_m_code;
	}
	public void setSaf_r_m_code(String args) {
		this.saf_r_m_code =  StringUtil.scrub(args);
	}
	public String getSaf_r_m_comments() {
		return saf_r_m_comments;
	}
	public void setSaf_r_m_comments(String args) {
		this.saf_r_m_comments =  StringUtil.scrub(args);
	}
	public String getSaf_r_m_date_app() {
		return saf_r_m_date_app;
	}
	public void setSaf_r_m_date_app(String args) {
		this.saf_r_m_date_app =  StringUtil.scrub(args);
	}
	public String getSaflag() {
		return saflag;
	}
	public void setSaflag(String args) {
		this.saflag =  StringUtil.scrub(args);
	}
	public String getSafname() {
		return safname;
	}
	public void setSafname(String args) {
		this.safname =  StringUtil.scrub(args);
	}
	public String getSaglasses() {
		return saglasses;
	}
	public void setSaglasses(String args) {
		this.saglasses =  StringUtil.scrub(args);
	}
	public String getSagrade() {
		return sagrade;
	}
	public void setSagrade(String args) {
		this.sagrade =  StringUtil.scrub(args);
	}
	public String getSagraduate() {
		return sagraduate;
	}
	public void setSagraduate(String args) {
		this.sagraduate =  StringUtil.scrub(args);
	}
	public String getSahepatitis_b() {
		return sahepatitis_b;
	}
	public void setSahepatitis_b(String args) {
		this.sahepatitis_b =  StringUtil.scrub(args);
	}
	public String getSahib_influenza() {
		return sahib_influenza;
	}
	public void setSahib_influenza(String args) {
		this.sahib_influenza =  StringUtil.scrub(args);
	}
	public String getSaiep_type_date() {
		return saiep_type_date;
	}
	public void setSaiep_type_date(String args) {
		this.saiep_type_date =  StringUtil.scrub(args);
	}
	public String getSaimp_ment() {
		return saimp_ment;
	}
	public void setSaimp_ment(String args) {
		this.saimp_ment =  StringUtil.scrub(args);
	}
	public String getSajurisdiction() {
		return sajurisdiction;
	}
	public void setSajurisdiction(String args) {
		this.sajurisdiction =  StringUtil.scrub(args);
	}
	public String getSaldate() {
		return saldate;
	}
	public void setSaldate(String args) {
		this.saldate =  StringUtil.scrub(args);
	}
	/**
	 * No accessor synchronizes and no field is volatile. A record shared between threads therefore
	 * needs outside coordination before a value written by one thread is guaranteed visible to a
	 * getter on another.
	 */
	public String getSalname() {
		return salname;
	}
	public void setSalname(String args) {
		this.salname =  StringUtil.scrub(args);
	}
	public String getSamedicaid_num() {
		return samedicaid_num;
	}
	public void setSamedicaid_num(String args) {
		this.samedicaid_num =  StringUtil.scrub(args);
	}
	public String getSamedical_papers() {
		return samedical_papers;
	}
	public void setSamedical_papers(String args) {
		this.samedical_papers =  StringUtil.scrub(args);
	}
	public String getSamedication() {
		return samedication;
	}
	public void setSamedication(String args) {
		this.samedication =  StringUtil.scrub(args);
	}
	public String getSamedication_na() {
		return samedication_na;
	}
	public void setSamedication_na(String args) {
		this.samedication_na =  StringUtil.scrub(args);
	}
	public String getSamidname() {
		return samidname;
	}
	public void setSamidname(String args) {
		this.samidname =  StringUtil.scrub(args);
	}
	public String getSammr_date() {
		return sammr_date;
	}
	public void setSammr_date(String args) {
		this.sammr_date =  StringUtil.scrub(args);
	}
	public String getSandate() {
		return sandate;
	}
	public void setSandate(String args) {
		this.sandate =  StringUtil.scrub(args);
	}
	public String getSanon_invasive_r() {
		return sanon_invasive_r;
	}
	public void setSanon_invasive_r(String args) {
		this.sanon_invasive_r =  StringUtil.scrub(args);
	}
	/**
	 * saoptout sits in its alphabetical slot between sanon_invasive_r and saparent_insura, even
	 * though its field is declared near the end of the list above.
	 */
	public String getSaoptout() {
		return saoptout;
	}

	/**
	 * Here the parameter has the same name as the field and shadows it. The this. qualifier makes
	 * the assignment reach the field; without it, the scrubbed value would be written back to the
	 * parameter and the record would keep its old value.
	 */
	public void setSaoptout(String saoptout) {
		this.saoptout =  StringUtil.scrub(saoptout);
	}

	public String getSaparent_insura() {
		return saparent_insura;
	}
	public void setSaparent_insura(String args) {
		this.saparent_insura =  StringUtil.scrub(args);
	}
	public String getSaparent_interview() {
		return saparent_interview;
	}
	public void setSaparent_interview(String args) {
		this.saparent_interview =  StringUtil.scrub(args);
	}
	public String getSaparent_notif() {
		return saparent_notif;
	}
	public void setSaparent_notif(String args) {
		this.saparent_notif =  StringUtil.scrub(args);
	}
	public String getSaparents() {
		return saparents;
	}
	public void setSaparents(String args) {
		this.saparents =  StringUtil.scrub(args);
	}
	public String getSaparish() {
		return saparish;
	}
	public void setSaparish(String args) {
		this.saparish =  StringUtil.scrub(args);
	}
	public String getSaparish2() {
		return saparish2;
	}
	public void setSaparish2(String args) {
		this.saparish2 =  StringUtil.scrub(args);
	}
	public String getSapartial() {
		return sapartial;
	}
	public void setSapartial(String args) {
		this.sapartial =  StringUtil.scrub(args);
	}
	public String getSaperm_acces_in() {
		return saperm_acces_in;
	}
	public void setSaperm_acces_in(String args) {
		this.saperm_acces_in =  StringUtil.scrub(args);
	}
	public String getSaperm_dental_e() {
		return saperm_dental_e;
	}
	public void setSaperm_dental_e(String args) {
		this.saperm_dental_e =  StringUtil.scrub(args);
	}
	public String getSaperm_dorm_med() {
		return saperm_dorm_med;
	}
	public void setSaperm_dorm_med(String args) {
		this.saperm_dorm_med =  StringUtil.scrub(args);
	}
	public String getSaperm_emer_r() {
		return saperm_emer_r;
	}
	public void setSaperm_emer_r(String args) {
		this.saperm_emer_r =  StringUtil.scrub(args);
	}
	public String getSaperm_lv_w() {
		return saperm_lv_w;
	}
	public void setSaperm_lv_w(String args) {
		this.saperm_lv_w =  StringUtil.scrub(args);
	}
	public String getSaperm_photo_vt() {
		return saperm_photo_vt;
	}
	public void setSaperm_photo_vt(String args) {
		this.saperm_photo_vt =  StringUtil.scrub(args);
	}
	public String getSaperm_tb_test() {
		return saperm_tb_test;
	}
	public void setSaperm_tb_test(String args) {
		this.saperm_tb_test =  StringUtil.scrub(args);
	}
	public String getSaperm_test_eva() {
		return saperm_test_eva;
	}
	public void setSaperm_test_eva(String args) {
		this.saperm_test_eva =  StringUtil.scrub(args);
	}
	public String getSaperm_vision_ex() {
		return saperm_vision_ex;
	}
	public void setSaperm_vision_ex(String args) {
		this.saperm_vision_ex =  StringUtil.scrub(args);
	}
	public String getSapermanent_sh() {
		return sapermanent_sh;
	}
	public void setSapermanent_sh(String args) {
		this.sapermanent_sh =  StringUtil.scrub(args);
	}
	/**
	 * Getters never call scrub, so a value is scrubbed exactly once, on the way in. A field
	 * assigned directly by code in the same package is returned exactly as it was stored.
	 */
	public String getSaphone_h() {
		return saphone_h;
	}
	public void setSaphone_h(String args) {
		this.saphone_h =  StringUtil.scrub(args);
	}
	public String getSaphone_w() {
		return saphone_w;
	}
	public void setSaphone_w(String args) {
		this.saphone_w =  StringUtil.scrub(args);
	}
	public String getSaplace() {
		return saplace;
	}
	public void setSaplace(String args) {
		this.saplace =  StringUtil.scrub(args);
	}
	public String getSapn_sd() {
		return sapn_sd;
	}
	public void setSapn_sd(String args) {
		this.sapn_sd =  StringUtil.scrub(args);
	}
	public String getSapo_ssd1() {
		return sapo_ssd1;
	}
	public void setSapo_ssd1(String args) {
		this.sapo_ssd1 =  StringUtil.scrub(args);
	}
	public String getSapolicy_num() {
		return sapolicy_num;
	}
	public void setSapolicy_num(String args) {
		this.sapolicy_num =  StringUtil.scrub(args);
	}
	public String getSapolio_date() {
		return sapolio_date;
	}
	public void setSapolio_date(String args) {
		this.sapolio_date =  StringUtil.scrub(args);
	}
	public String getSaprefpacket() {
		return saprefpacket;
	}
	public void setSaprefpacket(String args) {
		this.saprefpacket =  StringUtil.scrub(args);
	}
	public String getSarace() {
		return sarace;
	}
	public void setSarace(String args) {
		this.sarace =  StringUtil.scrub(args);
	}
	public String getSarelserv() {
		return sarelserv;
	}
	public void setSarelserv(String args) {
		this.sarelserv =  StringUtil.scrub(args);
	}
	public String getSaschool() {
		return saschool;
	}
	public void setSaschool(String args) {
		this.saschool =  StringUtil.scrub(args);
	}
	/**
	 * A call to this setter replaces saschool_term outright. No setter merges with or appends to
	 * the previous value, so setting the same property twice keeps only the second scrubbed
	 * argument.
	 */
	public String getSaschool_term() {
		return saschool_term;
	}
	public void setSaschool_term(String args) {
		this.saschool_term =  StringUtil.scrub(args);
	}
	public String getSasecbdate() {
		return sasecbdate;
	}
	public void setSasecbdate(String args) {
		this.sasecbdate =  StringUtil.scrub(args);
	}
	public String getSaseclname() {
		return saseclname;
	}
	public void setSaseclname(String args) {
		this.saseclname =  StringUtil.scrub(args);
	}
	public String getSasecparperm() {
		return sasecparperm;
	}
	public void setSasecparperm(String args) {
		this.sasecparperm =  StringUtil.scrub(args);
	}
	public String getSasecpasswd() {
		return sasecpasswd;
	}
	public void setSasecpasswd(String args) {
		this.sasecpasswd =  StringUtil.scrub(args);
	}
	public String getSasecpasswdtext() {
		return sasecpasswdtext;
	}
	public void setSasecpasswdtext(String args) {
		this.sasecpasswdtext =  StringUtil.scrub(args);
	}
	public String getSasecsidno() {
		return sasecsidno;
	}
	public void setSasecsidno(String args) {
		this.sasecsidno =  StringUtil.scrub(args);
	}
	public String getSasecssan() {
		return sasecssan;
	}
	public void setSasecssan(String args) {
		this.sasecssan =  StringUtil.scrub(args);
	}
	public String getSaseizures_conv() {
		return saseizures_conv;
	}
	public void setSaseizures_conv(String args) {
		this.saseizures_conv =  StringUtil.scrub(args);
	}
	public String getSasex() {
		return sasex;
	}
	public void setSasex(String args) {
		this.sasex =  StringUtil.scrub(args);
	}
	public String getSashdate() {
		return sashdate;
	}
	public void setSashdate(String args) {
		this.sashdate =  StringUtil.scrub(args);
	}
	public String getSasickle_cell_an() {
		return sasickle_cell_an;
	}
	public void setSasickle_cell_an(String args) {
		this.sasickle_cell_an =  StringUtil.scrub(args);
	}
	/**
	 * Default serialization writes every instance field, including those still at "". On reading,
	 * this class's field initializers do not run for the restored object; each field instead takes
	 * the value read from the stream.
	 */
	public String getSasidno() {
		return sasidno;
	}
	public void setSasidno(String args) {
		this.sasidno =  StringUtil.scrub(args);
	}
	public String getSasocial_form() {
		return sasocial_form;
	}
	public void setSasocial_form(String args) {
		this.sasocial_form =  StringUtil.scrub(args);
	}
	public String getSaspeech() {
		return saspeech;
	}
	public void setSaspeech(String args) {
		this.saspeech =  StringUtil.scrub(args);
	}
	public String getSass_card() {
		return sass_card;
	}
	public void setSass_card(String args) {
		this.sass_card =  StringUtil.scrub(args);
	}
	public String getSassan() {
		return sassan;
	}
	public void setSassan(String args) {
		this.sassan =  StringUtil.scrub(args);
	}
	public String getSassi() {
		return sassi;
	}
	public void setSassi(String args) {
		this.sassi =  StringUtil.scrub(args);
	}
	/**
	 * Getters and setters are public and non-final, so a subclass can override them. A caller
	 * holding a subclass instance may then get behaviour other than the plain field read and
	 * scrubbed write seen here.
	 */
	public String getSastate() {
		return sastate;
	}
	public void setSastate(String args) {
		this.sastate =  StringUtil.scrub(args);
	}
	public String getSasuper_teacher() {
		return sasuper_teacher;
	}
	public void setSasuper_teacher(String args) {
		this.sasuper_teacher =  StringUtil.scrub(args);
	}
	public String getSasuro_prnt() {
		return sasuro_prnt;
	}
	public void setSasuro_prnt(String args) {
		this.sasuro_prnt =  StringUtil.scrub(args);
	}
	public String getSatake_off_c() {
		return satake_off_c;
	}
	public void setSatake_off_c(String args) {
		this.satake_off_c =  StringUtil.scrub(args);
	}
	public String getSatb_comment() {
		return satb_comment;
	}
	public void setSatb_comment(String args) {
		this.satb_comment =  StringUtil.scrub(args);
	}
	public String getSatb_date() {
		return satb_date;
	}
	public void setSatb_date(String args) {
		this.satb_date =  StringUtil.scrub(args);
	}
	public String getSatdate() {
		return satdate;
	}
	public void setSatdate(String args) {
		this.satdate =  StringUtil.scrub(args);
	}
	public String getSatime() {
		return satime;
	}
	public void setSatime(String args) {
		this.satime =  StringUtil.scrub(args);
	}
	public String getSatinterp() {
		return satinterp;
	}
	public void setSatinterp(String args) {
		this.satinterp =  StringUtil.scrub(args);
	}
	public String getSatransportation() {
		return satransportation;
	}
	public void setSatransportation(String args) {
		this.satransportation =  StringUtil.scrub(args);
	}
	public String getSatype() {
		return satype;
	}
	public void setSatype(String args) {
		this.satype =  StringUtil.scrub(args);
	}
	public String getSaviscomments() {
		return saviscomments;
	}
	public void setSaviscomments(String args) {
		this.saviscomments =  StringUtil.scrub(args);
	}
	public String getSavisdate() {
		return savisdate;
	}
	public void setSavisdate(String args) {
		this.savisdate =  StringUtil.scrub(args);
	}
	public String getSavisrec() {
		return savisrec;
	}
	public void setSavisrec(String args) {
		this.savisrec =  StringUtil.scrub(args);
	}
	public String getSawithdrew() {
		return sawithdrew;
	}
	public void setSawithdrew(String args) {
		this.sawithdrew =  StringUtil.scrub(args);
	}
	public String getSayear() {
		return sayear;
	}
	public void setSayear(String args) {
		this.sayear =  StringUtil.scrub(args);
	}
	/**
	 * sazip closes the alphabetical run that began with saaaddress.
	 */
	public String getSazip() {
		return sazip;
	}
	public void setSazip(String args) {
		this.sazip =  StringUtil.scrub(args);
	}

	/**
	 * The accessor pairs from here on are appended after sazip rather than placed in alphabetical
	 * order. They belong to four of the five fields that carry end-of-line comments in the
	 * declaration list.
	 */
	public String getSaotcpermission() {
		return saotcpermission;
	}

	/**
	 * As in setSaoptout, the parameter shadows the field, so the this. qualifier is what sends
	 * StringUtil.scrub's result to the record rather than to the local name.
	 */
	public void setSaotcpermission(String saotcpermission) {
		this.saotcpermission =  StringUtil.scrub(saotcpermission);
	}

	public String getSabustransclinic() {
		return sabustransclinic;
	}

	/**
	 * This setter follows the same scrub-then-store path as the sorted ones. The appended
	 * properties therefore behave exactly like the rest, including the empty-string default before
	 * their first set.
	 */
	public void setSabustransclinic(String sabustransclinic) {
		this.sabustransclinic =  StringUtil.scrub(sabustransclinic);
	}
	
	public String getSasocialmediaperm() {
		return sasocialmediaperm;
	}

	public void setSasocialmediaperm(String sasocialmediaperm) {
		this.sasocialmediaperm =  StringUtil.scrub(sasocialmediaperm);
	}
	
	/**
	 * toString is not overridden, so printing or logging a record shows only the class name and an
	 * identity hash. Seeing field values means calling the individual getters.
	 */
	public String getSaacceptableuse() {
		return saacceptableuse;
	}

	/**
	 * The last setter in the class, and like the others it returns nothing and performs no check
	 * against other fields. A record is never flagged as complete or valid here, so callers must
	 * decide when every needed property has been set.
	 */
	public void setSaacceptableuse(String saacceptableuse) {
		this.saacceptableuse =  StringUtil.scrub(saacceptableuse);
	}

}

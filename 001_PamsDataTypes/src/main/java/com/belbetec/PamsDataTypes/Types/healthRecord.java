/*
 * Holds one health record as plain mutable fields: nearly all are Strings that start as empty
 * strings, plus two booleans, each with its own getter and setter. Setters store the argument
 * exactly as given, with no validation, so null or any text can end up in a field. Most getters
 * pass the stored value through StringUtil.scrub, so what a caller reads can differ from what it
 * wrote. A few date-like fields and the record number come back raw, and getHechangedate runs
 * StringUtil.formatDate before scrubbing. Each method touches exactly one field, so callers may
 * invoke them in any order.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

/**
 * Implements Serializable and holds only String and boolean fields, so Java's built-in
 * serialization can write an instance with no custom hooks. No constructor is declared, so the
 * implicit no-argument one applies and a fresh instance reads as empty strings and false until
 * setters run. The class keeps no rule linking one field to another.
 */
public class healthRecord implements Serializable
{

    /**
     * Starts as an empty string. getRecnum returns it without StringUtil.scrub, so callers see
     * exactly what setRecnum stored, null included.
     */
    private String recnum = "";
	/**
	 * The identifier and name fields from here through hessn are all read back through
	 * StringUtil.scrub by their getters, so stored and returned text may differ.
	 */
	private String hesidno = "";
	private String helname = "";
	private String hefname = "";
	private String hemidname = "";
	private String hesuffix = "";
	private String hessn = "";
	private String heschool = "";
	private String hedistrict = "";
	private String hehospitalofchoice = "";
	private String hephysician = "";
	/**
	 * heimmunizationdue and the next field, heihpdate, are among the few whose getters skip
	 * StringUtil.scrub; whatever a setter stores, including null, is returned unchanged.
	 */
	private String heimmunizationdue = "";
	private String heihpdate = "";
	private String hemedicalcard = "";
	private String healert = "";
	private String hevisioncomments = "";
	private String hehearingcomments = "";
	private String heimmunizationcomments = "";
	private String hescoliosiscomments = "";
	private String headdadhd  = "";
	private String heanemia  = "";
	private String heasthma  = "";
	/**
	 * One of only two boolean fields. It has no initializer, so Java sets it to false. Its
	 * accessor is isHeautism, which returns the value directly with no scrub step.
	 */
	private boolean heautism ;
	private String hebonedisease  = "";
	private String hebreathprob  = "";
	private String hecancer = "";
	private String hecerebralpalsy  = "";
	private String hechickenpox  = "";
	private String heclumsiness = "";
	private String hecmv  = "";
	private String hecochlear  = "";
	private String hecolorblind  = "";
	private String heconvulsions  = "";
	private String hecysticfibrosis  = "";
	private String hedentalprob = "";
	private String hedepression  = "";
	private String hediabetes  = "";
	private String hedigestivedisorder  = "";
	private String heeczema  = "";
	private String heemotionalpsychological  = "";
	private String hefainting = "";
	private String hefeedingtube = "";
	private String hefreqcolds = "";
	private String hefreqear  = "";
	private String hefreqhead = "";
	private String hefreqnose  = "";
	private String hefreqthroat  = "";
	private String hefrequrination  = "";
	private String hehayfever  = "";
	private String hehearingproblems = "";
	private String heheartdisease  = "";
	private String hehemophilia  = "";
	private String hemeningitis  = "";
	private String hemouthbreather = "";
	/**
	 * The second boolean field. Like heautism, it defaults to false and is exposed through an
	 * is-prefixed getter that applies no transformation.
	 */
	private boolean heobesity;
	private String hepneumonia  = "";
	private String hepoorappetite  = "";
	private String hepregnant  = "";
	private String heprostheticeye = "";
	private String herheumaticfever  = "";
	private String heseizures  = "";
	private String heshunt  = "";
	private String hesicklecell  = "";
	private String heskinproblems  = "";
	private String hetireseasily  = "";
	private String hetonsillitis  = "";
	private String hetracheostomy  = "";
	private String hetuberculosis  = "";
	private String hetubesinears  = "";
	private String heushers  = "";
	private String hevisionproblems = "";
	/**
	 * heother and heotherproblems are separate fields with separate accessors; writing one never
	 * changes the other.
	 */
	private String heother = "";
	private String heotherproblems  = "";
	private String heasthmamild  = "";
	private String heasthmamoderate  = "";
	private String heasthmasevere  = "";
	private String heasthmamedication  = "";
	/**
	 * The y-suffixed asthma medication field is distinct from heasthmamedication above it, and
	 * each has its own getter and setter pair.
	 */
	private String heasthmamedicationy  = "";
	private String heallergiesinsect  = "";
	private String heallergiesdrugs  = "";
	private String heallergiesfoods  = "";
	private String heallergiesplants  = "";
	private String heallergiesanimals  = "";
	private String heallergiesdescription  = "";
	private String hemedicationallergicy  = "";
	private String hemedicationallergic  = "";
	private String hemedicationtreatmenty  = "";
	private String hemedicationtreatment  = "";
	private String hedietblended  = "";
	private String hedietsoft  = "";
	private String hedietlowsalt  = "";
	private String hedietlowfat  = "";
	private String hedietliquid  = "";
	private String hedietsupplement  = "";
	private String hedietlowsugar  = "";
	private String hedietglutenfree  = "";
	private String hedietdescription  = "";
	/**
	 * Read back raw by getHebsetsedate, without StringUtil.scrub or formatDate, unlike most fields
	 * in this class.
	 */
	private String hebsetsedate  = "";
	/**
	 * This is the only field whose getter calls StringUtil.formatDate, so it is stored in whatever
	 * form the setter received and formatted on each read.
	 */
	private String hechangedate  = "";
	private String hephysicianphone  = "";
	private String hefamilyheart  = "";
	private String hefamilyheadaches  = "";
	private String hefamilyhighblood  = "";
	private String hefamilykidney  = "";
	private String hefamilytuberculosis  = "";
	private String hefamilynervous  = "";
	private String hefamilyother  = "";
	private String hefamilyseizures  = "";
	private String hefamilydiabetes  = "";
	private String hefamilycancer  = "";
	private String hefamilyasthma  = "";
	private String hefamilyallergies  = "";
	private String hefamilysicklecell  = "";
	private String hefamilydrug  = "";
	private String hefamilyheartrelation  = "";
	private String hefamilyheadachesrelation  = "";
	private String hefamilyhighbloodrelation  = "";
	private String hefamilykidneyrelation  = "";
	private String hefamilytuberculosisrelation  = "";
	private String hefamilynervousrelation  = "";
	/**
	 * Its name has a single r in "otherelation". hefamilyotherrelation, declared further down, is
	 * a separate field with its own accessors, so code must pick the right pair; the two are never
	 * synchronized.
	 */
	private String hefamilyotherelation  = "";
	private String hefamilyseizuresrelation  = "";
	private String hefamilydiabetesrelation  = "";
	private String hefamilycancerrelation  = "";
	private String hefamilyasthmarelation  = "";
	private String hefamilyallergiesrelation  = "";
	private String hefamilysicklecellrelation  = "";
	private String hefamilydrugrelation  = "";
	private String hefamilydetails  = "";
	private String hefamilyparent1  = "";
	private String hefamilyparent2  = "";
	private String hefamilyparent3  = "";
	private String hefamilyparent1details  = "";
	private String hefamilyparent2details  = "";
	private String hefamilyparent3details  = "";
	private String heemergencyplan  = "";
	private String heemergencyplantype  = "";
	/**
	 * Kept apart from hesidno; nothing here copies or compares the two, so updating one leaves the
	 * other as it was.
	 */
	private String heoldsidno  = "";
	private String hemedicalcardnumber  = "";
	private String heimmunizationid  = "";
	private String hefamilyotherrelation  = "";
	private String heheightweightcomments  = "";
	/**
	 * Returned raw by getHeeffdate, so no scrub or formatting is applied to this value.
	 */
	private String heeffdate  = "";
	private String hedentist  = "";
	private String hedentistphone  = "";
	private String hedentalcomments  = "";
	private String heimmuptodate  = "";
	private String heimmuptodatereason  = "";
	private String heasthmaexercise  = "";
	private String heasthmatrigenviro  = "";
	private String heasthmatrigchempest  = "";
	private String heasthmatrigother  = "";
	private String heprobdetails  = "";
	/**
	 * Returned raw by getHecreatedate, while hechangedate is formatted on read, so these two date
	 * fields can come back in different shapes even if they were stored alike.
	 */
	private String hecreatedate  = "";
	private String hecreatewho  = "";
	private String hecreateip  = "";
	private String hechangewho  = "";
	private String hechangeip  = "";
	private String heallergiesotherdesc  = "";
	private String heallergiesother  = "";
	private String herestrictions  = "";
	private String henursenotes  = "";
	private String hepediculosiscomments  = "";
	
    /**
     * This field and the two below it are exposed through accessors named without the he prefix:
     * getAlarms, getSpecialCodes and getClubs.
     */
    private String healarms = "";
    private String hespecialcodes = "";
    private String heclubs = "";

	
    /**
     * Under JavaBeans get/set naming this surfaces as property alarms rather than healarms. The
     * value is still returned through StringUtil.scrub.
     */
    public String getAlarms() {
    	return StringUtil.scrub(healarms);
    }

    /**
     * Stores the argument unchanged. Any cleaning happens only on the way out in getAlarms, so the
     * field itself can hold unscrubbed text or null.
     */
    public void setAlarms(String value) {
    	this.healarms = value;
    }

    /**
     * Exposes hespecialcodes as property specialCodes. The result is scrubbed on every call rather
     * than cached.
     */
    public String getSpecialCodes() {
    	return StringUtil.scrub(hespecialcodes);
    }
    
    /**
     * Writes the raw value. A later getSpecialCodes call applies StringUtil.scrub to whatever was
     * stored here.
     */
    public void setSpecialCodes(String value) {
    	this.hespecialcodes = value;
    }
    
    /**
     * Returns the heclubs field through StringUtil.scrub under the prefix-free name getClubs.
     */
    public String getClubs() {
    	return StringUtil.scrub(heclubs);
    }
    
    /**
     * Overwrites heclubs with no checks, so passing null replaces the initial empty string with
     * null.
     */
    public void setClubs(String value) {
    	this.heclubs = value;
    }
    
	
	/**
	 * Like most getters here, it calls StringUtil.scrub on each read instead of storing a cleaned
	 * copy. Repeated reads therefore repeat the work, and a setter never needs to pre-clean its
	 * input.
	 */
	public String getHeaddadhd()
	{
		return StringUtil.scrub(headdadhd);
	}
	/**
	 * Plain assignment. The parameter shadows the field, so the this qualifier is what makes the
	 * write reach the field.
	 */
	public void setHeaddadhd(String headdadhd)
	{
		this.headdadhd = headdadhd;
	}
	public String getHealert()
	{
		// The alert text is scrubbed on read like other free-text fields, so callers see the
		// scrubbed form, not the stored one.
		return StringUtil.scrub(healert);
	}
	public void setHealert(String healert)
	{
		this.healert = healert;
	}
	
	public String getHenursenotes()
	{
		// Returns the nurse notes through StringUtil.scrub; the setter below stores them
		// unmodified.
		return StringUtil.scrub(henursenotes);
	}
	public void setHenursenotes(String henursenotes)
	{
		this.henursenotes = henursenotes;
	}

	/**
	 * Its setter appears further down, after the pediculosis accessors, but the pair still reads
	 * and writes the same single field.
	 */
	public String getHeallergiesanimals() 
	{
		return StringUtil.scrub(heallergiesanimals);
	}
	
	public String getHepediculosiscomments()
	{
		return StringUtil.scrub(hepediculosiscomments);
	}
	public void setHepediculosiscomments(String hepediculosiscomments)
	{
		this.hepediculosiscomments = hepediculosiscomments;
	}
	/**
	 * Pairs with getHeallergiesanimals above; the pediculosis accessors between them touch a
	 * different field.
	 */
	public void setHeallergiesanimals(String heallergiesanimals) 
	{
		this.heallergiesanimals = heallergiesanimals;
	}
	public String getHeallergiesdescription()
	{
		// The description field is independent of the category fields such as heallergiesdrugs or
		// heallergiesfoods; nothing here fills or clears it when those change.
		return StringUtil.scrub(heallergiesdescription);
	}
	public void setHeallergiesdescription(String heallergiesdescription)
	{
		this.heallergiesdescription = heallergiesdescription;
	}
	
	
	public String getHeallergiesdrugs()
	{
		return StringUtil.scrub(heallergiesdrugs);
	}
	public void setHeallergiesdrugs(String heallergiesdrugs)
	{
		this.heallergiesdrugs = heallergiesdrugs;
	}
	public String getHeallergiesfoods()
	{
		return StringUtil.scrub(heallergiesfoods);
	}
	public void setHeallergiesfoods(String heallergiesfoods)
	{
		this.heallergiesfoods = heallergiesfoods;
	}
	public String getHeallergiesinsect()
	{
		return StringUtil.scrub(heallergiesinsect);
	}
	public void setHeallergiesinsect(String heallergiesinsect)
	{
		this.heallergiesinsect = heallergiesinsect;
	}
	/**
	 * heallergiesother and heallergiesotherdesc are separate fields; setting the category does not
	 * set or clear its description.
	 */
	public String getHeallergiesother()
	{
		return StringUtil.scrub(heallergiesother);
	}
	public void setHeallergiesother(String heallergiesother)
	{
		this.heallergiesother = heallergiesother;
	}
	public String getHeallergiesotherdesc()
	{
		return StringUtil.scrub(heallergiesotherdesc);
	}
	public void setHeallergiesotherdesc(String heallergiesotherdesc)
	{
		this.heallergiesotherdesc = heallergiesotherdesc;
	}
	public String getHerestrictions()
	{
		// The restrictions text is returned scrubbed and stored raw, following the same read-side
		// cleaning as the other text fields.
		return StringUtil.scrub(herestrictions);
	}
	public void setHerestrictions(String herestrictions)
	{
		this.herestrictions = herestrictions;
	}
	
	
	public String getHeallergiesplants()
	{
		return StringUtil.scrub(heallergiesplants);
	}
	
	public void setHeallergiesplants(String heallergiesplants)
	{
		this.heallergiesplants = heallergiesplants;
	}
	public String getHeanemia() 
	{
		return StringUtil.scrub(heanemia);
	}
	public void setHeanemia(String heanemia) 
	{
		this.heanemia = heanemia;
	}
	/**
	 * heasthma is one of several independent asthma fields. The severity, medication and trigger
	 * fields below are not derived from it.
	 */
	public String getHeasthma() 
	{
		return StringUtil.scrub(heasthma);
	}
	public void setHeasthma(String heasthma) 
	{
		this.heasthma = heasthma;
	}
	public String getHeasthmaexercise()
	{
		return StringUtil.scrub(heasthmaexercise);
	}
	public void setHeasthmaexercise(String heasthmaexercise)
	{
		this.heasthmaexercise = heasthmaexercise;
	}

	/**
	 * Distinct from the y-suffixed medication field; the two getters read different fields, and so
	 * do their setters.
	 */
	public String getHeasthmamedication()
	{
		return StringUtil.scrub(heasthmamedication);
	}

	public void setHeasthmamedication(String heasthmamedication)
	{
		this.heasthmamedication = heasthmamedication;
	}

	public String getHeasthmamedicationy()
	{
		return StringUtil.scrub(heasthmamedicationy);
	}

	public void setHeasthmamedicationy(String heasthmamedicationy)
	{
		this.heasthmamedicationy = heasthmamedicationy;
	}

	/**
	 * heasthmamild, heasthmamoderate and heasthmasevere are three independent fields. No code here
	 * keeps them mutually exclusive, so setting one leaves the others as they were.
	 */
	public String getHeasthmamild()
	{
		return StringUtil.scrub(heasthmamild);
	}
	
	public void setHeasthmamild(String heasthmamild) 
	{
		this.heasthmamild = heasthmamild;
	}

	public String getHeasthmamoderate()
	{
		return StringUtil.scrub(heasthmamoderate);
	}
	public void setHeasthmamoderate(String heasthmamoderate) 
	{
		this.heasthmamoderate = heasthmamoderate;
	}
	public String getHeasthmasevere() 
	{
		return StringUtil.scrub(heasthmasevere);
	}
	public void setHeasthmasevere(String heasthmasevere) 
	{
		this.heasthmasevere = heasthmasevere;
	}

	/*
	 * Asthma Triggers
	 */
	public String getHeasthmatrigchempest()
	{
		// Each of the three trigger getters in this section scrubs its own field; none combines
		// triggers into a single value.
		return StringUtil.scrub(heasthmatrigchempest);
	}

	public void setHeasthmatrigchempest(String heasthmatrigchempest)
	{
		this.heasthmatrigchempest = heasthmatrigchempest;
	}

	public String getHeasthmatrigenviro()
	{
		return StringUtil.scrub(heasthmatrigenviro);
	}

	public void setHeasthmatrigenviro(String heasthmatrigenviro)
	{
		this.heasthmatrigenviro = heasthmatrigenviro;
	}

	public String getHeasthmatrigother()
	{
		return StringUtil.scrub(heasthmatrigother);
	}

	public void setHeasthmatrigother(String heasthmatrigother)
	{
		this.heasthmatrigother = heasthmatrigother;
	}

	/*
	 * end Asthma Triggers
	 */
	
	
	public boolean isHeautism() 
	{
		// Returns the raw boolean, with no scrub step, because StringUtil.scrub is applied only to
		// String fields in this class.
		return heautism;
	}
	
	public void setHeautism(boolean heautism) 
	{
		// Storing false is the same as never calling the setter, since the field defaults to
		// false.
		this.heautism = heautism;
	}
	public String getHebonedisease() 
	{
		return StringUtil.scrub(hebonedisease);
	}
	public void setHebonedisease(String hebonedisease) 
	{
		this.hebonedisease = hebonedisease;
	}
	public String getHebreathprob() 
	{
		return StringUtil.scrub(hebreathprob);
	}
	public void setHebreathprob(String hebreathprob) 
	{
		this.hebreathprob = hebreathprob;
	}
	/**
	 * One of the raw getters: it returns hebsetsedate exactly as stored, with no scrub or
	 * formatting.
	 */
	public String getHebsetsedate() 
	{
		return hebsetsedate;
	}
	public void setHebsetsedate(String hebsetsedate) 
	{
		this.hebsetsedate = hebsetsedate;
	}
	public String getHecancer() 
	{
		return StringUtil.scrub(hecancer);
	}
	public void setHecancer(String hecancer) 
	{
		this.hecancer = hecancer;
	}
	public String getHecerebralpalsy() 
	{
		return StringUtil.scrub(hecerebralpalsy);
	}
	public void setHecerebralpalsy(String value) 
	{
		this.hecerebralpalsy = value;
	}
	public String getHechangedate() 
	{
		// Formats first and scrubs second: StringUtil.formatDate receives the raw stored value,
		// and its result goes to StringUtil.scrub. The order decides which of the two functions
		// sees the stored text, so swapping them changes what formatDate parses.
		return StringUtil.scrub(StringUtil.formatDate(hechangedate));
	}
	public void setHechangedate(String hechangedate) 
	{
		// Stores the change date as given. Formatting is deferred to getHechangedate, so the
		// stored form can differ from the returned form.
		this.hechangedate = hechangedate;
	}
	public String getHechangeip() 
	{
		// The change IP and change who fields are scrubbed on read, while the change date is
		// formatted as well; the three are set separately.
		return StringUtil.scrub(hechangeip);
	}
	public void setHechangeip(String hechangeip) 
	{
		this.hechangeip = hechangeip;
	}
	public String getHechangewho() 
	{
		return StringUtil.scrub(hechangewho);
	}
	public void setHechangewho(String hechangewho) 
	{
		this.hechangewho = hechangewho;
	}
	/**
	 * The chickenpox and clumsiness accessors are interleaved here, but each setter writes only
	 * the field its name shows.
	 */
	public String getHeclumsiness() 
	{
		return StringUtil.scrub(heclumsiness);
	}
	public void setHechickenpox(String value) 
	{
		this.hechickenpox = value;
	}
	public String getHechickenpox() 
	{
		return StringUtil.scrub(hechickenpox);
	}
	public void setHeclumsiness(String heclumsiness) 
	{
		this.heclumsiness = heclumsiness;
	}
	/**
	 * The cmv and cochlear setters come before their getters; order in the file has no effect,
	 * since each method touches one field.
	 */
	public void setHecmv(String value) 
	{
		this.hecmv = value;
	}
	public String getHecmv() 
	{
		return StringUtil.scrub(hecmv);
	}
	public void setHecochlear(String value) 
	{
		this.hecochlear = value;
	}
	public String getHecochlear() 
	{
		return StringUtil.scrub(hecochlear);
	}

	public String getHecolorblind() 
	{
		return StringUtil.scrub(hecolorblind);
	}
	public void setHecolorblind(String hecolorblind) 
	{
		this.hecolorblind = hecolorblind;
	}
	public String getHeconvulsions() 
	{
		return StringUtil.scrub(heconvulsions);
	}
	public void setHeconvulsions(String heconvulsions) 
	{
		this.heconvulsions = heconvulsions;
	}
	public String getHecreatedate() 
	{
		// Returned raw, unlike getHechangedate, so a caller comparing create and change dates
		// receives one unformatted and one formatted value.
		return hecreatedate;
	}
	public void setHecreatedate(String hecreatedate) 
	{
		this.hecreatedate = hecreatedate;
	}
	public String getHecreateip() 
	{
		// The create IP and create who fields are read through StringUtil.scrub, while the create
		// date alongside them is not.
		return StringUtil.scrub(hecreateip);
	}
	public void setHecreateip(String hecreateip) 
	{
		this.hecreateip = hecreateip;
	}
	public String getHecreatewho() 
	{
		return StringUtil.scrub(hecreatewho);
	}
	public void setHecreatewho(String hecreatewho) 
	{
		this.hecreatewho = hecreatewho;
	}
	public String getHecysticfibrosis() 
	{
		return StringUtil.scrub(hecysticfibrosis);
	}
	public void setHecysticfibrosis(String hecysticfibrosis) 
	{
		this.hecysticfibrosis = hecysticfibrosis;
	}
	public String getHedentalcomments() 
	{
		return StringUtil.scrub(hedentalcomments);
	}
	public void setHedentalcomments(String hedentalcomments) 
	{
		this.hedentalcomments = hedentalcomments;
	}
	public String getHedentalprob() 
	{
		return StringUtil.scrub(hedentalprob);
	}
	public void setHedentalprob(String hedentalprob) 
	{
		this.hedentalprob = hedentalprob;
	}
	/**
	 * The dentist name and phone fields are separate from the physician name and phone fields
	 * further down; each pair is read through scrub.
	 */
	public String getHedentist() 
	{
		return StringUtil.scrub(hedentist);
	}
	public void setHedentist(String hedentist) 
	{
		this.hedentist = hedentist;
	}
	public String getHedentistphone() 
	{
		return StringUtil.scrub(hedentistphone);
	}
	public void setHedentistphone(String hedentistphone) 
	{
		this.hedentistphone = hedentistphone;
	}
	public String getHedepression() 
	{
		return StringUtil.scrub(hedepression);
	}
	public void setHedepression(String hedepression) 
	{
		this.hedepression = hedepression;
	}
	public String getHediabetes() 
	{
		return StringUtil.scrub(hediabetes);
	}
	public void setHediabetes(String hediabetes) 
	{
		this.hediabetes = hediabetes;
	}
	/**
	 * The diet fields from here through hedietglutenfree are independent flags or texts; no code
	 * derives hedietdescription from them or checks them against each other.
	 */
	public String getHedietblended() 
	{
		return StringUtil.scrub(hedietblended);
	}
	public void setHedietblended(String hedietblended) 
	{
		this.hedietblended = hedietblended;
	}
	public String getHedietdescription() 
	{
		return StringUtil.scrub(hedietdescription);
	}
	public void setHedietdescription(String hedietdescription) 
	{
		this.hedietdescription = hedietdescription;
	}
	public String getHedietliquid() 
	{
		return StringUtil.scrub(hedietliquid);
	}
	public void setHedietliquid(String hedietliquid) 
	{
		this.hedietliquid = hedietliquid;
	}
	public String getHedietlowfat() 
	{
		return StringUtil.scrub(hedietlowfat);
	}
	public void setHedietlowfat(String hedietlowfat) 
	{
		this.hedietlowfat = hedietlowfat;
	}
	public String getHedietlowsalt() 
	{
		return StringUtil.scrub(hedietlowsalt);
	}
	public void setHedietlowsalt(String hedietlowsalt) 
	{
		this.hedietlowsalt = hedietlowsalt;
	}
	public String getHedietsoft() 
	{
		return StringUtil.scrub(hedietsoft);
	}
	public void setHedietsoft(String hedietsoft) 
	{
		this.hedietsoft = hedietsoft;
	}
	public String getHedietsupplement() 
	{
		return StringUtil.scrub(hedietsupplement);
	}
	public void setHedietsupplement(String hedietsupplement) 
	{
		this.hedietsupplement = hedietsupplement;
	}
	public String getHedietlowsugar() 
	{
		return StringUtil.scrub(hedietlowsugar);
	}
	public void setHedietlowsugar(String hedietlowsugar) 
	{
		this.hedietlowsugar = hedietlowsugar;
	}
	public String getHedietglutenfree() 
	{
		return StringUtil.scrub(hedietglutenfree);
	}
	/**
	 * Despite the parameter being named hedietlowsugar, this writes only hedietglutenfree; the
	 * hedietlowsugar field is left untouched.
	 */
	public void setHedietglutenfree(String hedietlowsugar) 
	{
		this.hedietglutenfree = hedietlowsugar;
	}
	public String getHedigestivedisorder() 
	{
		return StringUtil.scrub(hedigestivedisorder);
	}
	public void setHedigestivedisorder(String hedigestivedisorder) 
	{
		this.hedigestivedisorder = hedigestivedisorder;
	}
	/**
	 * The district value is kept alongside heschool with no link between them, and both are
	 * returned scrubbed.
	 */
	public String getHedistrict() 
	{
		return StringUtil.scrub(hedistrict);
	}
	public void setHedistrict(String hedistrict) 
	{
		this.hedistrict = hedistrict;
	}
	public String getHeeczema() 
	{
		return StringUtil.scrub(heeczema);
	}
	public void setHeeczema(String heeczema) 
	{
		this.heeczema = heeczema;
	}
	public String getHeeffdate() 
	{
		// Another raw getter: heeffdate is returned exactly as stored, so callers must handle any
		// format or null themselves.
		return heeffdate;
	}
	public void setHeeffdate(String heeffdate) 
	{
		this.heeffdate = heeffdate;
	}
	public String getHeemergencyplan() 
	{
		// heemergencyplan and heemergencyplantype are separate fields; setting a plan does not set
		// its type.
		return StringUtil.scrub(heemergencyplan);
	}
	public void setHeemergencyplan(String heemergencyplan) 
	{
		this.heemergencyplan = heemergencyplan;
	}
	public String getHeemergencyplantype() 
	{
		return StringUtil.scrub(heemergencyplantype);
	}
	public void setHeemergencyplantype(String heemergencyplantype) 
	{
		this.heemergencyplantype = heemergencyplantype;
	}
	public String getHeemotionalpsychological() 
	{
		return StringUtil.scrub(heemotionalpsychological);
	}
	public void setHeemotionalpsychological(String heemotionalpsychological) 
	{
		this.heemotionalpsychological = heemotionalpsychological;
	}
	public String getHefainting() 
	{
		return StringUtil.scrub(hefainting);
	}
	public void setHefainting(String hefainting) 
	{
		this.hefainting = hefainting;
	}
	public String getHefeedingtube() 
	{
		return StringUtil.scrub(hefeedingtube);
	}
	/**
	 * Uses the generic parameter name value, like several other setters here; behavior is the same
	 * plain assignment.
	 */
	public void setHefeedingtube(String value) 
	{
		this.hefeedingtube = value;
	}
	public String getHemeningitis() 
	{
		return StringUtil.scrub(hemeningitis);
	}
	public void setHemeningitis(String value) 
	{
		this.hemeningitis = value;
	}
	public String getHeprostheticeye() 
	{
		return StringUtil.scrub(heprostheticeye);
	}
	public void setHeprostheticeye(String value) 
	{
		this.heprostheticeye = value;
	}
	/**
	 * Setter placed before its getter, as with the tracheostomy and ushers accessors that follow;
	 * each pair covers one field.
	 */
	public void setHeshunt(String value) 
	{
		this.heshunt = value;
	}
	
	public String getHeshunt() 
	{
		return StringUtil.scrub(heshunt);
	}
	
	public void setHetracheostomy(String value) 
	{
		this.hetracheostomy = value;
	}
	public String getHetracheostomy() 
	{
		return StringUtil.scrub(hetracheostomy);
	}
	public void setHeushers(String value) 
	{
		this.heushers = value;
	}
	
	
	
	public String getHeushers() 
	{
		return StringUtil.scrub(heushers);
	}
	/**
	 * Family history fields come in pairs: a condition field and a matching relation field. Each
	 * has its own accessors, and nothing sets one when the other changes.
	 */
	public String getHefamilyallergies() 
	{
		return StringUtil.scrub(hefamilyallergies);
	}
	public void setHefamilyallergies(String hefamilyallergies) 
	{
		this.hefamilyallergies = hefamilyallergies;
	}
	public String getHefamilyallergiesrelation() 
	{
		return StringUtil.scrub(hefamilyallergiesrelation);
	}
	public void setHefamilyallergiesrelation(String hefamilyallergiesrelation) 
	{
		this.hefamilyallergiesrelation = hefamilyallergiesrelation;
	}
	public String getHefamilyasthma() 
	{
		return StringUtil.scrub(hefamilyasthma);
	}
	public void setHefamilyasthma(String hefamilyasthma) 
	{
		this.hefamilyasthma = hefamilyasthma;
	}
	public String getHefamilyasthmarelation() 
	{
		return StringUtil.scrub(hefamilyasthmarelation);
	}
	public void setHefamilyasthmarelation(String hefamilyasthmarelation) 
	{
		this.hefamilyasthmarelation = hefamilyasthmarelation;
	}
	public String getHefamilycancer() 
	{
		return StringUtil.scrub(hefamilycancer);
	}
	public void setHefamilycancer(String hefamilycancer) 
	{
		this.hefamilycancer = hefamilycancer;
	}
	public String getHefamilycancerrelation() 
	{
		return StringUtil.scrub(hefamilycancerrelation);
	}
	public void setHefamilycancerrelation(String hefamilycancerrelation) 
	{
		this.hefamilycancerrelation = hefamilycancerrelation;
	}
	/**
	 * hefamilydetails is free text separate from every condition and relation field; it is not
	 * built from them.
	 */
	public String getHefamilydetails() 
	{
		return StringUtil.scrub(hefamilydetails);
	}
	public void setHefamilydetails(String hefamilydetails) 
	{
		this.hefamilydetails = hefamilydetails;
	}
	public String getHefamilydiabetes() 
	{
		return StringUtil.scrub(hefamilydiabetes);
	}
	public void setHefamilydiabetes(String hefamilydiabetes) 
	{
		this.hefamilydiabetes = hefamilydiabetes;
	}
	public String getHefamilydiabetesrelation() 
	{
		return StringUtil.scrub(hefamilydiabetesrelation);
	}
	public void setHefamilydiabetesrelation(String hefamilydiabetesrelation) 
	{
		this.hefamilydiabetesrelation = hefamilydiabetesrelation;
	}
	public String getHefamilydrug() 
	{
		return StringUtil.scrub(hefamilydrug);
	}
	public void setHefamilydrug(String hefamilydrug) 
	{
		this.hefamilydrug = hefamilydrug;
	}
	public String getHefamilydrugrelation() 
	{
		return StringUtil.scrub(hefamilydrugrelation);
	}
	public void setHefamilydrugrelation(String hefamilydrugrelation) 
	{
		this.hefamilydrugrelation = hefamilydrugrelation;
	}

	public String getHefamilyheadaches()
	{
		return StringUtil.scrub(hefamilyheadaches);
	}

	public void setHefamilyheadaches(String hefamilyheadaches) 
	{
		this.hefamilyheadaches = hefamilyheadaches;
	}

	public String getHefamilyheadachesrelation()
	{
		return StringUtil.scrub(hefamilyheadachesrelation);
	}

	public void setHefamilyheadachesrelation(String hefamilyheadachesrelation)
	{
		this.hefamilyheadachesrelation = hefamilyheadachesrelation;
	}

	public String getHefamilyheart() 
	{
		return StringUtil.scrub(hefamilyheart);
	}

	public void setHefamilyheart(String hefamilyheart) 
	{
		this.hefamilyheart = hefamilyheart;
	}

	public String getHefamilyheartrelation() 
	{
		return StringUtil.scrub(hefamilyheartrelation);
	}
	public void setHefamilyheartrelation(String hefamilyheartrelation) 
	{
		this.hefamilyheartrelation = hefamilyheartrelation;
	}

	public String getHefamilyhighblood()
	{
		return StringUtil.scrub(hefamilyhighblood);
	}
	public void setHefamilyhighblood(String hefamilyhighblood)
	{
		this.hefamilyhighblood = hefamilyhighblood;
	}
	public String getHefamilyhighbloodrelation()
	{
		return StringUtil.scrub(hefamilyhighbloodrelation);
	}
	public void setHefamilyhighbloodrelation(String hefamilyhighbloodrelation)
	{
		this.hefamilyhighbloodrelation = hefamilyhighbloodrelation;
	}
	public String getHefamilykidney() 
	{
		return StringUtil.scrub(hefamilykidney);
	}
	public void setHefamilykidney(String hefamilykidney) 
	{
		this.hefamilykidney = hefamilykidney;
	}
	public String getHefamilykidneyrelation() 
	{
		return StringUtil.scrub(hefamilykidneyrelation);
	}
	public void setHefamilykidneyrelation(String hefamilykidneyrelation) 
	{
		this.hefamilykidneyrelation = hefamilykidneyrelation;
	}
	public String getHefamilynervous() 
	{
		return StringUtil.scrub(hefamilynervous);
	}
	public void setHefamilynervous(String hefamilynervous) 
	{
		this.hefamilynervous = hefamilynervous;
	}
	public String getHefamilynervousrelation() 
	{
		return StringUtil.scrub(hefamilynervousrelation);
	}
	public void setHefamilynervousrelation(String hefamilynervousrelation) 
	{
		this.hefamilynervousrelation = hefamilynervousrelation;
	}
	public String getHefamilyother() 
	{
		return StringUtil.scrub(hefamilyother);
	}
	public void setHefamilyother(String hefamilyother) 
	{
		this.hefamilyother = hefamilyother;
	}
	/**
	 * Reads the single-r hefamilyotherelation field. getHefamilyotherrelation below reads a
	 * different field, so the two can hold different values.
	 */
	public String getHefamilyotherelation() 
	{
		return StringUtil.scrub(hefamilyotherelation);
	}
	public void setHefamilyotherelation(String hefamilyotherelation) 
	{
		this.hefamilyotherelation = hefamilyotherelation;
	}
	/**
	 * Reads hefamilyotherrelation, which is independent of hefamilyotherelation; callers that want
	 * both must read both.
	 */
	public String getHefamilyotherrelation() 
	{
		return StringUtil.scrub(hefamilyotherrelation);
	}
	public void setHefamilyotherrelation(String hefamilyotherrelation) 
	{
		this.hefamilyotherrelation = hefamilyotherrelation;
	}
	/**
	 * Three parent slots, each with a name-like field and a details field. Slots are not packed or
	 * shifted, so clearing parent1 leaves parent2 in place.
	 */
	public String getHefamilyparent1() 
	{
		return StringUtil.scrub(hefamilyparent1);
	}
	public void setHefamilyparent1(String hefamilyparent1) 
	{
		this.hefamilyparent1 = hefamilyparent1;
	}
	public String getHefamilyparent1details() 
	{
		return StringUtil.scrub(hefamilyparent1details);
	}
	public void setHefamilyparent1details(String hefamilyparent1details) 
	{
		this.hefamilyparent1details = hefamilyparent1details;
	}
	public String getHefamilyparent2() 
	{
		return StringUtil.scrub(hefamilyparent2);
	}
	public void setHefamilyparent2(String hefamilyparent2) 
	{
		this.hefamilyparent2 = hefamilyparent2;
	}
	public String getHefamilyparent2details() 
	{
		return StringUtil.scrub(hefamilyparent2details);
	}
	public void setHefamilyparent2details(String hefamilyparent2details) 
	{
		this.hefamilyparent2details = hefamilyparent2details;
	}
	public String getHefamilyparent3() 
	{
		return StringUtil.scrub(hefamilyparent3);
	}
	public void setHefamilyparent3(String hefamilyparent3) 
	{
		this.hefamilyparent3 = hefamilyparent3;
	}
	public String getHefamilyparent3details() 
	{
		return StringUtil.scrub(hefamilyparent3details);
	}
	public void setHefamilyparent3details(String hefamilyparent3details) 
	{
		this.hefamilyparent3details = hefamilyparent3details;
	}
	public String getHefamilyseizures() 
	{
		return StringUtil.scrub(hefamilyseizures);
	}
	public void setHefamilyseizures(String hefamilyseizures) 
	{
		this.hefamilyseizures = hefamilyseizures;
	}
	public String getHefamilyseizuresrelation() 
	{
		return StringUtil.scrub(hefamilyseizuresrelation);
	}
	public void setHefamilyseizuresrelation(String hefamilyseizuresrelation) 
	{
		this.hefamilyseizuresrelation = hefamilyseizuresrelation;
	}
	public String getHefamilysicklecell() 
	{
		return StringUtil.scrub(hefamilysicklecell);
	}
	public void setHefamilysicklecell(String hefamilysicklecell) 
	{
		this.hefamilysicklecell = hefamilysicklecell;
	}
	public String getHefamilysicklecellrelation() 
	{
		return StringUtil.scrub(hefamilysicklecellrelation);
	}
	public void setHefamilysicklecellrelation(String hefamilysicklecellrelation) 
	{
		this.hefamilysicklecellrelation = hefamilysicklecellrelation;
	}
	public String getHefamilytuberculosis() 
	{
		return StringUtil.scrub(hefamilytuberculosis);
	}
	public void setHefamilytuberculosis(String hefamilytuberculosis) 
	{
		this.hefamilytuberculosis = hefamilytuberculosis;
	}
	public String getHefamilytuberculosisrelation() 
	{
		return StringUtil.scrub(hefamilytuberculosisrelation);
	}
	public void setHefamilytuberculosisrelation(String hefamilytuberculosisrelation) 
	{
		this.hefamilytuberculosisrelation = hefamilytuberculosisrelation;
	}
	public String getHefname() 
	{
		// Name parts such as hefname, helname, hemidname and hesuffix are stored separately; no
		// getter here joins them into a full name.
		return StringUtil.scrub(hefname);
	}
	public void setHefname(String hefname) 
	{
		this.hefname = hefname;
	}
	/**
	 * The freq-prefixed fields for colds, ear, head, nose, throat and urination are six
	 * independent values, each scrubbed on read.
	 */
	public String getHefreqcolds() 
	{
		return StringUtil.scrub(hefreqcolds);
	}
	public void setHefreqcolds(String hefreqcolds) 
	{
		this.hefreqcolds = hefreqcolds;
	}
	public String getHefreqear() 
	{
		return StringUtil.scrub(hefreqear);
	}
	public void setHefreqear(String hefreqear) 
	{
		this.hefreqear = hefreqear;
	}
	public String getHefreqhead() 
	{
		return StringUtil.scrub(hefreqhead);
	}
	public void setHefreqhead(String hefreqhead) 
	{
		this.hefreqhead = hefreqhead;
	}
	public String getHefreqnose() 
	{
		return StringUtil.scrub(hefreqnose);
	}
	public void setHefreqnose(String hefreqnose) 
	{
		this.hefreqnose = hefreqnose;
	}
	public String getHefreqthroat() 
	{
		return StringUtil.scrub(hefreqthroat);
	}
	public void setHefreqthroat(String hefreqthroat) 
	{
		this.hefreqthroat = hefreqthroat;
	}
	public String getHefrequrination() 
	{
		return StringUtil.scrub(hefrequrination);
	}
	public void setHefrequrination(String hefrequrination) 
	{
		this.hefrequrination = hefrequrination;
	}
	public String getHehayfever() 
	{
		return StringUtil.scrub(hehayfever);
	}
	public void setHehayfever(String hehayfever) 
	{
		this.hehayfever = hehayfever;
	}
	public String getHehearingcomments() 
	{
		return StringUtil.scrub(hehearingcomments);
	}
	public void setHehearingcomments(String hehearingcomments) 
	{
		this.hehearingcomments = hehearingcomments;
	}
	public String getHehearingproblems() 
	{
		return StringUtil.scrub(hehearingproblems);
	}
	public void setHehearingproblems(String hehearingproblems) 
	{
		this.hehearingproblems = hehearingproblems;
	}
	public String getHeheartdisease() 
	{
		return StringUtil.scrub(heheartdisease);
	}
	public void setHeheartdisease(String heheartdisease) 
	{
		this.heheartdisease = heheartdisease;
	}
	/**
	 * The height and weight comments are stored as text only; no numeric height or weight fields
	 * exist in this class.
	 */
	public String getHeheightweightcomments() 
	{
		return StringUtil.scrub(heheightweightcomments);
	}
	public void setHeheightweightcomments(String heheightweightcomments) 
	{
		this.heheightweightcomments = heheightweightcomments;
	}
	public String getHehemophilia() 
	{
		return StringUtil.scrub(hehemophilia);
	}
	public void setHehemophilia(String hehemophilia) 
	{
		this.hehemophilia = hehemophilia;
	}
	public String getHeihpdate() 
	{
		// Raw getter: heihpdate skips StringUtil.scrub, so a stored null or unformatted value
		// reaches the caller unchanged.
		return heihpdate;
	}
	public void setHeihpdate(String heihpdate) 
	{
		this.heihpdate = heihpdate;
	}
	public String getHeimmunizationcomments() 
	{
		return StringUtil.scrub(heimmunizationcomments);
	}
	public void setHeimmunizationcomments(String heimmunizationcomments) 
	{
		this.heimmunizationcomments = heimmunizationcomments;
	}
	public String getHeimmunizationdue() 
	{
		// Raw getter for the immunization due value, returned without scrub even though the
		// related immunization comments are scrubbed.
		return heimmunizationdue;
	}
	public void setHeimmunizationdue(String heimmunizationdue) 
	{
		this.heimmunizationdue = heimmunizationdue;
	}
	public String getHeimmuptodate() 
	{
		// heimmuptodate and heimmuptodatereason are independent; no code requires a reason when
		// the status field changes.
		return StringUtil.scrub(heimmuptodate);
	}
	public void setHeimmuptodate(String heimmuptodate) 
	{
		this.heimmuptodate = heimmuptodate;
	}
	public String getHeimmuptodatereason() 
	{
		return StringUtil.scrub(heimmuptodatereason);
	}
	public void setHeimmuptodatereason(String heimmuptodatereason) 
	{
		this.heimmuptodatereason = heimmuptodatereason;
	}
	public String getHelname() 
	{
		return StringUtil.scrub(helname);
	}
	public void setHelname(String helname) 
	{
		this.helname = helname;
	}
	public String getHemedicalcard() 
	{
		return StringUtil.scrub(hemedicalcard);
	}
	public void setHemedicalcard(String hemedicalcard) 
	{
		this.hemedicalcard = hemedicalcard;
	}
	public String getHemedicalcardnumber() 
	{
		return StringUtil.scrub(hemedicalcardnumber);
	}
	public void setHemedicalcardnumber(String hemedicalcardnumber) 
	{
		this.hemedicalcardnumber = hemedicalcardnumber;
	}
	/**
	 * heimmunizationid is read through scrub and is unrelated to heimmunizationdue, which is
	 * returned raw.
	 */
	public String getHeimmunizationid() 
	{
		return StringUtil.scrub(heimmunizationid);
	}
	public void setHeimmunizationid(String heimmunizationid) 
	{
		this.heimmunizationid = heimmunizationid;
	}
	
	/**
	 * Like the asthma medication pair, the medication allergic and treatment fields each have a
	 * y-suffixed twin stored separately.
	 */
	public String getHemedicationallergic() 
	{
		return StringUtil.scrub(hemedicationallergic);
	}
	public void setHemedicationallergic(String hemedicationallergic) 
	{
		this.hemedicationallergic = hemedicationallergic;
	}
	public String getHemedicationallergicy() 
	{
		return StringUtil.scrub(hemedicationallergicy);
	}
	public void setHemedicationallergicy(String hemedicationallergicy) 
	{
		this.hemedicationallergicy = hemedicationallergicy;
	}
	public String getHemedicationtreatment() 
	{
		return StringUtil.scrub(hemedicationtreatment);
	}
	public void setHemedicationtreatment(String hemedicationtreatment) 
	{
		this.hemedicationtreatment = hemedicationtreatment;
	}
	public String getHemedicationtreatmenty() 
	{
		return StringUtil.scrub(hemedicationtreatmenty);
	}
	public void setHemedicationtreatmenty(String hemedicationtreatmenty) 
	{
		this.hemedicationtreatmenty = hemedicationtreatmenty;
	}
	
	public String getHemidname() 
	{
		return StringUtil.scrub(hemidname);
	}
	public void setHemidname(String hemidname) 
	{
		this.hemidname = hemidname;
	}
	public String getHemouthbreather() 
	{
		return StringUtil.scrub(hemouthbreather);
	}
	public void setHemouthbreather(String hemouthbreather) 
	{
		this.hemouthbreather = hemouthbreather;
	}
	public boolean isHeobesity() 
	{
		// Returns the boolean directly. It defaults to false, so a record that never had
		// setHeobesity called reads as false.
		return heobesity;
	}
	public void setHeobesity(boolean heobesity) 
	{
		this.heobesity = heobesity;
	}
	public String getHeoldsidno() 
	{
		// heoldsidno is read through scrub independently of getHesidno; the class does not fall
		// back from one to the other.
		return StringUtil.scrub(heoldsidno);
	}
	public void setHeoldsidno(String heoldsidno) 
	{
		this.heoldsidno = heoldsidno;
	}
	public String getHeother() 
	{
		return StringUtil.scrub(heother);
	}
	public void setHeother(String heother) 
	{
		this.heother = heother;
	}
	public String getHeotherproblems() 
	{
		return StringUtil.scrub(heotherproblems);
	}
	public void setHeotherproblems(String heotherproblems) 
	{
		this.heotherproblems = heotherproblems;
	}
	public String getHehospitalofchoice() 
	{
		return StringUtil.scrub(hehospitalofchoice);
	}
	public void setHehospitalofchoice(String hehospitalofchoice) 
	{
		this.hehospitalofchoice = hehospitalofchoice;
	}
	public String getHephysician() 
	{
		return StringUtil.scrub(hephysician);
	}
	public void setHephysician(String hephysician) 
	{
		this.hephysician = hephysician;
	}
	public String getHephysicianphone() 
	{
		return StringUtil.scrub(hephysicianphone);
	}
	public void setHephysicianphone(String hephysicianphone) 
	{
		this.hephysicianphone = hephysicianphone;
	}
	public String getHepneumonia() 
	{
		return StringUtil.scrub(hepneumonia);
	}
	public void setHepneumonia(String hepneumonia) 
	{
		this.hepneumonia = hepneumonia;
	}
	public String getHepoorappetite() 
	{
		return StringUtil.scrub(hepoorappetite);
	}
	public void setHepoorappetite(String hepoorappetite) 
	{
		this.hepoorappetite = hepoorappetite;
	}
	public String getHepregnant() 
	{
		return StringUtil.scrub(hepregnant);
	}
	public void setHepregnant(String hepregnant) 
	{
		this.hepregnant = hepregnant;
	}
	public String getHeprobdetails() 
	{
		return StringUtil.scrub(heprobdetails);
	}
	public void setHeprobdetails(String heprobdetails) 
	{
		this.heprobdetails = heprobdetails;
	}
	public String getHerheumaticfever() 
	{
		return StringUtil.scrub(herheumaticfever);
	}
	public void setHerheumaticfever(String herheumaticfever) 
	{
		this.herheumaticfever = herheumaticfever;
	}
	public String getHeschool() 
	{
		return StringUtil.scrub(heschool);
	}
	public void setHeschool(String heschool) 
	{
		this.heschool = heschool;
	}
	
	public String getHescoliosiscomments() 
	{
		return StringUtil.scrub(hescoliosiscomments);
	}
	public void setHescoliosiscomments(String hescoliosiscomments) 
	{
		this.hescoliosiscomments = hescoliosiscomments;
	}
	public String getHeseizures() 
	{
		return StringUtil.scrub(heseizures);
	}
	public void setHeseizures(String heseizures) 
	{
		this.heseizures = heseizures;
	}
	public String getHesicklecell() 
	{
		return StringUtil.scrub(hesicklecell);
	}
	public void setHesicklecell(String hesicklecell) 
	{
		this.hesicklecell = hesicklecell;
	}
	public String getHesidno() 
	{
		// Returns hesidno through StringUtil.scrub, so the identifier a caller reads may differ
		// from the one stored by setHesidno.
		return StringUtil.scrub(hesidno);
	}
	public void setHesidno(String hesidno) 
	{
		this.hesidno = hesidno;
	}
	public String getHeskinproblems() 
	{
		return StringUtil.scrub(heskinproblems);
	}
	public void setHeskinproblems(String heskinproblems) 
	{
		this.heskinproblems = heskinproblems;
	}
	public String getHessn() 
	{
		// Scrubbed on read like the name fields; the setter stores whatever is passed, with no
		// format checks.
		return StringUtil.scrub(hessn);
	}
	public void setHessn(String hessn) 
	{
		this.hessn = hessn;
	}
	public String getHesuffix() 
	{
		return StringUtil.scrub(hesuffix);
	}
	public void setHesuffix(String hesuffix) 
	{
		this.hesuffix = hesuffix;
	}
	public String getHetireseasily() 
	{
		return StringUtil.scrub(hetireseasily);
	}
	public void setHetireseasily(String hetireseasily) 
	{
		this.hetireseasily = hetireseasily;
	}
	public String getHetonsillitis() 
	{
		return StringUtil.scrub(hetonsillitis);
	}
	public void setHetonsillitis(String hetonsillitis) 
	{
		this.hetonsillitis = hetonsillitis;
	}
	public String getHetuberculosis() 
	{
		return StringUtil.scrub(hetuberculosis);
	}
	public void setHetuberculosis(String hetuberculosis) 
	{
		this.hetuberculosis = hetuberculosis;
	}
	public String getHetubesinears() 
	{
		return StringUtil.scrub(hetubesinears);
	}
	public void setHetubesinears(String hetubesinears) 
	{
		this.hetubesinears = hetubesinears;
	}
	public String getHevisioncomments() 
	{
		return StringUtil.scrub(hevisioncomments);
	}
	public void setHevisioncomments(String hevisioncomments) 
	{
		this.hevisioncomments = hevisioncomments;
	}
	public String getHevisionproblems() 
	{
		return StringUtil.scrub(hevisionproblems);
	}
	public void setHevisionproblems(String hevisionproblems) 
	{
		this.hevisionproblems = hevisionproblems;
	}
	
	public String getRecnum() {
		// Returns recnum with no scrub, one of the few getters that passes the stored value
		// straight through.
		return recnum;
	}

	public void setRecnum(String recnum) {
		// Plain assignment with no checks; null or duplicate record numbers are accepted, since
		// this class holds no registry to compare against.
		this.recnum = recnum;
	}
	
}

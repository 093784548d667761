/*
 * Holds one vocational record as a flat, serializable set of String fields, each starting as the
 * empty string and each exposed through its own getter and setter. Setters store whatever they
 * receive, null included, while every getter returns the stored value passed through
 * StringUtil.scrub, so reads go through that helper and writes do not. No accessor depends on
 * another, so fields can be set and read in any order. Nothing in the class validates, parses or
 * cross-checks values. The numbered runs are separate fields rather than arrays: six prefixes with
 * fourteen slots each and two with four.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so Java computes the stream version
 * from the class structure. Adding, removing or renaming a field changes that value, and records
 * serialized before the change will then fail to deserialize. The fields have no access modifier,
 * so classes in the same package can read or write them directly, and doing so skips the scrub
 * that every getter applies.
 */
public class vocationalRecord implements Serializable {
	/**
	 * Every field starts as the empty string, so a record that was never populated still hands a
	 * non-null value to StringUtil.scrub from each getter. A field becomes null only if a caller
	 * passes null to its setter, since no setter checks its argument.
	 */
	String recnum = "";
	String voyear = "";
	String voschool = "";
	String vodistrict = "";
	String vosidno = "";
	String vovoproglevel ="";
	String vovodisabled = "";
	String vovodisadv = "";
	String vovonontrad = "";
	String vovosingleparent = "";
	String vovodisphome = "";
	String vovospecialpop = "";
	String vovogradelig = "";
	String vovoungraded = "";
	String vovocontedvocps = "";
	String vovocontedvoc = "";
	String vovocontedaca = "";
	String vovoempinfield = "";
	String vovoemprelfield = "";
	String vovoemployeed = "";
	String vovomilitary = "";
	String vovoempother = "";
	String vovofollowup = "";
	String vovoacapassing = "";
	String vovoieppassed = "";
	String vovoposttest = "";
	String vovocapstone = "";
	String vovoed = "";
	String vovocstart = "";
	String vovocend = "";
	/**
	 * vovotype1 to vovotype14 are fourteen independent fields with no count, index or length. Code
	 * that walks the slots must call each accessor by name. Adding a fifteenth slot means adding a
	 * new field, getter and setter by hand.
	 */
	String vovotype1 = "";
	String vovotype2 = "";
	String vovotype3 = "";
	String vovotype4 = "";
	String vovotype5 = "";
	String vovotype6 = "";
	String vovotype7 = "";
	String vovotype8 = "";
	String vovotype9 = "";
	String vovotype10 = "";
	String vovotype11 = "";
	String vovotype12 = "";
	String vovotype13 = "";
	String vovotype14 = "";
	/**
	 * The vovoarea run repeats the fourteen-slot layout of vovotype. Nothing in this class links
	 * slot n of one run to slot n of another, so setting vovoarea3 has no effect on vovotype3, and
	 * keeping runs aligned happens outside this class.
	 */
	String vovoarea1 = "";
	String vovoarea2 = "";
	String vovoarea3 = "";
	String vovoarea4 = "";
	String vovoarea5 = "";
	String vovoarea6 = "";
	String vovoarea7 = "";
	String vovoarea8 = "";
	String vovoarea9 = "";
	String vovoarea10 = "";
	String vovoarea11 = "";
	String vovoarea12 = "";
	String vovoarea13 = "";
	String vovoarea14 = "";
	/**
	 * Although the name mentions a date, vovobdate slots are plain text. No format is enforced,
	 * and nothing is converted on set or get, so any string is stored as given and comes back only
	 * through scrub.
	 */
	String vovobdate1 = "";
	String vovobdate2 = "";
	String vovobdate3 = "";
	String vovobdate4 = "";
	String vovobdate5 = "";
	String vovobdate6 = "";
	String vovobdate7 = "";
	String vovobdate8 = "";
	String vovobdate9 = "";
	String vovobdate10 = "";
	String vovobdate11 = "";
	String vovobdate12 = "";
	String vovobdate13 = "";
	String vovobdate14 = "";
	/**
	 * In a partly filled run, the slots that were never set keep their initial empty string
	 * independently of the filled ones. Code reading the run cannot tell an unset slot from one
	 * explicitly set to the empty string.
	 */
	String vovobtype1 = "";
	String vovobtype2 = "";
	String vovobtype3 = "";
	String vovobtype4 = "";
	String vovobtype5 = "";
	String vovobtype6 = "";
	String vovobtype7 = "";
	String vovobtype8 = "";
	String vovobtype9 = "";
	String vovobtype10 = "";
	String vovobtype11 = "";
	String vovobtype12 = "";
	String vovobtype13 = "";
	String vovobtype14 = "";
	/**
	 * Like vovobdate, these slots are stored as text with no parsing. No method compares any
	 * vovoedate slot with another field, so no relationship between the two runs is enforced here.
	 */
	String vovoedate1 = "";
	String vovoedate2 = "";
	String vovoedate3 = "";
	String vovoedate4 = "";
	String vovoedate5 = "";
	String vovoedate6 = "";
	String vovoedate7 = "";
	String vovoedate8 = "";
	String vovoedate9 = "";
	String vovoedate10 = "";
	String vovoedate11 = "";
	String vovoedate12 = "";
	String vovoedate13 = "";
	String vovoedate14 = "";
	/**
	 * This is the last of the six fourteen-slot runs; together they make up 84 of the fields (6 ×
	 * 14).
	 */
	String vovoetype1 = "";
	String vovoetype2 = "";
	String vovoetype3 = "";
	String vovoetype4 = "";
	String vovoetype5 = "";
	String vovoetype6 = "";
	String vovoetype7 = "";
	String vovoetype8 = "";
	String vovoetype9 = "";
	String vovoetype10 = "";
	String vovoetype11 = "";
	String vovoetype12 = "";
	String vovoetype13 = "";
	String vovoetype14 = "";
	/**
	 * This run has four slots instead of fourteen, so there is no voprogtype5 field or accessor to
	 * call.
	 */
	String voprogtype1 = "";
	String voprogtype2 = "";
	String voprogtype3 = "";
	String voprogtype4 = "";
	/**
	 * vocerttype is a second four-slot run, laid out the same way as voprogtype.
	 */
	String vocerttype1 = "";
	String vocerttype2 = "";
	String vocerttype3 = "";
	String vocerttype4 = "";
	String vovoportfolio = "";
	String vovocareeraware = "";
	String vovocreatedfiveyear = "";
	String vovoupdatedfiveyear = "";
	/**
	 * vodiploma_end and vodiploma_end2 further down are separate fields with separate accessors.
	 * Writing one never changes the other.
	 */
	String vodiploma_end = "";
	String vopostsec = "";
	String vocareerint = "";
	String vocareerchoice = "";
	String vocareerhelp = "";
	String vorelhighcourse = "";
	String voenroll = "";
	String vomajorinf = "";
	String vopaware = "";
	String vopinvolved = "";
	String voplearn = "";
	String voplogical = "";
	String vopcurriculum = "";
	String vocmajor = "";
	String vocadequate = "";
	String voctechprep = "";
	String vocworkbased = "";
	String vodiploma_end2 = "";
	/**
	 * These six fields are ordinary strings like the rest. No setter in this class fills them in
	 * automatically when another field changes, so a create or change stamp is present only if a
	 * caller sets it explicitly.
	 */
	String vowho = "";
	String vochangewho = "";
	String vocreatedate = "";
	String vochangedate = "";
	String vocreateversion = "";
	String vochangeversion = "";
	/**
	 * These five fields are declared last, but their accessors are split up. The pairs for
	 * votopeligibility, voemployment and vocommunityserv sit among the other vo-prefixed
	 * accessors, while voibc and vocareeroption close the class.
	 */
	String voibc = "";
	String vocareeroption = "";
	String votopeligibility = "";
	String voemployment = "";
	String vocommunityserv = "";
	
	/**
	 * The no-argument constructor leaves every field at its empty-string initializer. A record is
	 * filled afterwards through the setters or, within the package, by direct field assignment.
	 */
	public vocationalRecord() {}

	/**
	 * Every getter runs StringUtil.scrub on the current field value at each call. Nothing is
	 * cached, so two reads with an unchanged field give whatever scrub returns for that same input
	 * twice.
	 */
	public String getRecnum() {
		return StringUtil.scrub(recnum);
	}

	/**
	 * Every setter stores its argument unchanged, with no scrub and no null check. Example:
	 * setRecnum(null) leaves recnum null, and getRecnum then passes null to StringUtil.scrub, so
	 * the result is decided there and not in this class.
	 */
	public void setRecnum(String recnum) {
		this.recnum = recnum;
	}

	/**
	 * The accessor pairs below are mostly sorted by field name rather than by declaration order.
	 * Find an accessor by name, not by its position relative to the field declarations.
	 */
	public String getVocadequate() {
		return StringUtil.scrub(vocadequate);
	}

	public void setVocadequate(String vocadequate) {
		this.vocadequate = vocadequate;
	}

	public String getVocareerchoice() {
		return StringUtil.scrub(vocareerchoice);
	}

	public void setVocareerchoice(String vocareerchoice) {
		this.vocareerchoice = vocareerchoice;
	}

	public String getVocareerhelp() {
		return StringUtil.scrub(vocareerhelp);
	}

	public void setVocareerhelp(String vocareerhelp) {
		this.vocareerhelp = vocareerhelp;
	}

	public String getVocareerint() {
		return StringUtil.scrub(vocareerint);
	}

	public void setVocareerint(String vocareerint) {
		this.vocareerint = vocareerint;
	}

	/**
	 * The four vocerttype accessors cover slots 1 to 4 only. A loop over certificate slots must
	 * stop at 4 and call each getter by name, because there is no indexed accessor.
	 */
	public String getVocerttype1() {
		return StringUtil.scrub(vocerttype1);
	}

	public void setVocerttype1(String vocerttype1) {
		this.vocerttype1 = vocerttype1;
	}

	public String getVocerttype2() {
		return StringUtil.scrub(vocerttype2);
	}

	public void setVocerttype2(String vocerttype2) {
		this.vocerttype2 = vocerttype2;
	}

	public String getVocerttype3() {
		return StringUtil.scrub(vocerttype3);
	}

	public void setVocerttype3(String vocerttype3) {
		this.vocerttype3 = vocerttype3;
	}

	public String getVocerttype4() {
		return StringUtil.scrub(vocerttype4);
	}

	public void setVocerttype4(String vocerttype4) {
		this.vocerttype4 = vocerttype4;
	}

	/**
	 * Reading the change date does not refresh it, and no other setter writes it. The value
	 * returned is whatever was last passed to setVochangedate, run through scrub.
	 */
	public String getVochangedate() {
		return StringUtil.scrub(vochangedate);
	}

	public void setVochangedate(String vochangedate) {
		this.vochangedate = vochangedate;
	}

	public String getVochangeversion() {
		return StringUtil.scrub(vochangeversion);
	}

	public void setVochangeversion(String vochangeversion) {
		this.vochangeversion = vochangeversion;
	}

	public String getVochangewho() {
		return StringUtil.scrub(vochangewho);
	}

	public void setVochangewho(String vochangewho) {
		this.vochangewho = vochangewho;
	}

	public String getVocmajor() {
		return StringUtil.scrub(vocmajor);
	}

	public void setVocmajor(String vocmajor) {
		this.vocmajor = vocmajor;
	}

	public String getVocreatedate() {
		return StringUtil.scrub(vocreatedate);
	}

	public void setVocreatedate(String vocreatedate) {
		this.vocreatedate = vocreatedate;
	}

	public String getVocreateversion() {
		return StringUtil.scrub(vocreateversion);
	}

	public void setVocreateversion(String vocreateversion) {
		this.vocreateversion = vocreateversion;
	}

	public String getVoctechprep() {
		return StringUtil.scrub(voctechprep);
	}

	public void setVoctechprep(String voctechprep) {
		this.voctechprep = voctechprep;
	}

	public String getVocworkbased() {
		return StringUtil.scrub(vocworkbased);
	}

	public void setVocworkbased(String vocworkbased) {
		this.vocworkbased = vocworkbased;
	}

	/**
	 * getVodiploma_end reads only its own field and ignores vodiploma_end2. A caller that needs
	 * both must call both getters.
	 */
	public String getVodiploma_end() {
		return StringUtil.scrub(vodiploma_end);
	}

	public void setVodiploma_end(String vodiploma_end) {
		this.vodiploma_end = vodiploma_end;
	}

	public String getVodiploma_end2() {
		return StringUtil.scrub(vodiploma_end2);
	}

	public void setVodiploma_end2(String vodiploma_end2) {
		this.vodiploma_end2 = vodiploma_end2;
	}

	public String getVodistrict() {
		return StringUtil.scrub(vodistrict);
	}

	public void setVodistrict(String vodistrict) {
		this.vodistrict = vodistrict;
	}

	public String getVoenroll() {
		return StringUtil.scrub(voenroll);
	}

	public void setVoenroll(String voenroll) {
		this.voenroll = voenroll;
	}

	public String getVomajorinf() {
		return StringUtil.scrub(vomajorinf);
	}

	public void setVomajorinf(String vomajorinf) {
		this.vomajorinf = vomajorinf;
	}

	public String getVopaware() {
		return StringUtil.scrub(vopaware);
	}

	public void setVopaware(String vopaware) {
		this.vopaware = vopaware;
	}

	public String getVopcurriculum() {
		return StringUtil.scrub(vopcurriculum);
	}

	public void setVopcurriculum(String vopcurriculum) {
		this.vopcurriculum = vopcurriculum;
	}

	public String getVopinvolved() {
		return StringUtil.scrub(vopinvolved);
	}

	public void setVopinvolved(String vopinvolved) {
		this.vopinvolved = vopinvolved;
	}

	public String getVoplearn() {
		return StringUtil.scrub(voplearn);
	}

	public void setVoplearn(String voplearn) {
		this.voplearn = voplearn;
	}

	public String getVoplogical() {
		return StringUtil.scrub(voplogical);
	}

	public void setVoplogical(String voplogical) {
		this.voplogical = voplogical;
	}

	public String getVopostsec() {
		return StringUtil.scrub(vopostsec);
	}

	public void setVopostsec(String vopostsec) {
		this.vopostsec = vopostsec;
	}

	/**
	 * votopeligibility, voemployment and vocommunityserv break the name order here. Their pairs
	 * sit between the vop and voprog accessors rather than beside the other voc or vot names.
	 */
	public String getVotopeligibility() {
		return StringUtil.scrub(votopeligibility);
	}

	public void setVotopeligibility(String votopeligibility) {
		this.votopeligibility = votopeligibility;
	}

	public String getVoemployment() {
		return StringUtil.scrub(voemployment);
	}

	public void setVoemployment(String voemployment) {
		this.voemployment = voemployment;
	}

	public String getVocommunityserv() {
		return StringUtil.scrub(vocommunityserv);
	}

	public void setVocommunityserv(String vocommunityserv) {
		this.vocommunityserv = vocommunityserv;
	}

	/**
	 * The voprogtype accessors use slots 1 to 4, matching the four fields. Each setter overwrites
	 * only its own slot.
	 */
	public String getVoprogtype1() {
		return StringUtil.scrub(voprogtype1);
	}

	public void setVoprogtype1(String voprogtype1) {
		this.voprogtype1 = voprogtype1;
	}

	public String getVoprogtype2() {
		return StringUtil.scrub(voprogtype2);
	}

	public void setVoprogtype2(String voprogtype2) {
		this.voprogtype2 = voprogtype2;
	}

	public String getVoprogtype3() {
		return StringUtil.scrub(voprogtype3);
	}

	public void setVoprogtype3(String voprogtype3) {
		this.voprogtype3 = voprogtype3;
	}

	public String getVoprogtype4() {
		return StringUtil.scrub(voprogtype4);
	}

	public void setVoprogtype4(String voprogtype4) {
		this.voprogtype4 = voprogtype4;
	}

	public String getVorelhighcourse() {
		return StringUtil.scrub(vorelhighcourse);
	}

	public void setVorelhighcourse(String vorelhighcourse) {
		this.vorelhighcourse = vorelhighcourse;
	}

	public String getVoschool() {
		return StringUtil.scrub(voschool);
	}

	public void setVoschool(String voschool) {
		this.voschool = voschool;
	}

	/**
	 * Like every field, this value is returned through scrub. When comparing it with another
	 * record's value, use getter results on both sides or raw fields on both sides, so scrubbed
	 * text is not compared with unscrubbed text.
	 */
	public String getVosidno() {
		return StringUtil.scrub(vosidno);
	}

	public void setVosidno(String vosidno) {
		this.vosidno = vosidno;
	}

	public String getVovoacapassing() {
		return StringUtil.scrub(vovoacapassing);
	}

	public void setVovoacapassing(String vovoacapassing) {
		this.vovoacapassing = vovoacapassing;
	}

	/**
	 * The numbered accessors follow text sort order, so slots 10 through 14 come right after slot
	 * 1, and slots 2 through 9 follow them. For example, getVovoarea10 sits directly after the
	 * setter for slot 1.
	 */
	public String getVovoarea1() {
		return StringUtil.scrub(vovoarea1);
	}

	public void setVovoarea1(String vovoarea1) {
		this.vovoarea1 = vovoarea1;
	}

	public String getVovoarea10() {
		return StringUtil.scrub(vovoarea10);
	}

	public void setVovoarea10(String vovoarea10) {
		this.vovoarea10 = vovoarea10;
	}

	public String getVovoarea11() {
		return StringUtil.scrub(vovoarea11);
	}

	public void setVovoarea11(String vovoarea11) {
		this.vovoarea11 = vovoarea11;
	}

	public String getVovoarea12() {
		return StringUtil.scrub(vovoarea12);
	}

	public void setVovoarea12(String vovoarea12) {
		this.vovoarea12 = vovoarea12;
	}

	public String getVovoarea13() {
		return StringUtil.scrub(vovoarea13);
	}

	public void setVovoarea13(String vovoarea13) {
		this.vovoarea13 = vovoarea13;
	}

	public String getVovoarea14() {
		return StringUtil.scrub(vovoarea14);
	}

	public void setVovoarea14(String vovoarea14) {
		this.vovoarea14 = vovoarea14;
	}

	public String getVovoarea2() {
		return StringUtil.scrub(vovoarea2);
	}

	public void setVovoarea2(String vovoarea2) {
		this.vovoarea2 = vovoarea2;
	}

	public String getVovoarea3() {
		return StringUtil.scrub(vovoarea3);
	}

	public void setVovoarea3(String vovoarea3) {
		this.vovoarea3 = vovoarea3;
	}

	public String getVovoarea4() {
		return StringUtil.scrub(vovoarea4);
	}

	public void setVovoarea4(String vovoarea4) {
		this.vovoarea4 = vovoarea4;
	}

	public String getVovoarea5() {
		return StringUtil.scrub(vovoarea5);
	}

	public void setVovoarea5(String vovoarea5) {
		this.vovoarea5 = vovoarea5;
	}

	public String getVovoarea6() {
		return StringUtil.scrub(vovoarea6);
	}

	public void setVovoarea6(String vovoarea6) {
		this.vovoarea6 = vovoarea6;
	}

	public String getVovoarea7() {
		return StringUtil.scrub(vovoarea7);
	}

	public void setVovoarea7(String vovoarea7) {
		this.vovoarea7 = vovoarea7;
	}

	public String getVovoarea8() {
		return StringUtil.scrub(vovoarea8);
	}

	public void setVovoarea8(String vovoarea8) {
		this.vovoarea8 = vovoarea8;
	}

	public String getVovoarea9() {
		return StringUtil.scrub(vovoarea9);
	}

	public void setVovoarea9(String vovoarea9) {
		this.vovoarea9 = vovoarea9;
	}

	/**
	 * vovobdate accessors follow the same 1, 10 to 14, 2 to 9 order. Whatever text was set is what
	 * scrub receives on the next read.
	 */
	public String getVovobdate1() {
		return StringUtil.scrub(vovobdate1);
	}

	public void setVovobdate1(String vovobdate1) {
		this.vovobdate1 = vovobdate1;
	}

	public String getVovobdate10() {
		return StringUtil.scrub(vovobdate10);
	}

	public void setVovobdate10(String vovobdate10) {
		this.vovobdate10 = vovobdate10;
	}

	public String getVovobdate11() {
		return StringUtil.scrub(vovobdate11);
	}

	public void setVovobdate11(String vovobdate11) {
		this.vovobdate11 = vovobdate11;
	}

	public String getVovobdate12() {
		return StringUtil.scrub(vovobdate12);
	}

	public void setVovobdate12(String vovobdate12) {
		this.vovobdate12 = vovobdate12;
	}

	public String getVovobdate13() {
		return StringUtil.scrub(vovobdate13);
	}

	public void setVovobdate13(String vovobdate13) {
		this.vovobdate13 = vovobdate13;
	}

	public String getVovobdate14() {
		return StringUtil.scrub(vovobdate14);
	}

	public void setVovobdate14(String vovobdate14) {
		this.vovobdate14 = vovobdate14;
	}

	public String getVovobdate2() {
		return StringUtil.scrub(vovobdate2);
	}

	public void setVovobdate2(String vovobdate2) {
		this.vovobdate2 = vovobdate2;
	}

	public String getVovobdate3() {
		return StringUtil.scrub(vovobdate3);
	}

	public void setVovobdate3(String vovobdate3) {
		this.vovobdate3 = vovobdate3;
	}

	public String getVovobdate4() {
		return StringUtil.scrub(vovobdate4);
	}

	public void setVovobdate4(String vovobdate4) {
		this.vovobdate4 = vovobdate4;
	}

	public String getVovobdate5() {
		return StringUtil.scrub(vovobdate5);
	}

	public void setVovobdate5(String vovobdate5) {
		this.vovobdate5 = vovobdate5;
	}

	public String getVovobdate6() {
		return StringUtil.scrub(vovobdate6);
	}

	public void setVovobdate6(String vovobdate6) {
		this.vovobdate6 = vovobdate6;
	}

	public String getVovobdate7() {
		return StringUtil.scrub(vovobdate7);
	}

	public void setVovobdate7(String vovobdate7) {
		this.vovobdate7 = vovobdate7;
	}

	public String getVovobdate8() {
		return StringUtil.scrub(vovobdate8);
	}

	public void setVovobdate8(String vovobdate8) {
		this.vovobdate8 = vovobdate8;
	}

	public String getVovobdate9() {
		return StringUtil.scrub(vovobdate9);
	}

	public void setVovobdate9(String vovobdate9) {
		this.vovobdate9 = vovobdate9;
	}

	/**
	 * For the vovobtype run, each getter and setter pair touches only its own slot. Clearing one
	 * slot with an empty string leaves its neighbours as they were.
	 */
	public String getVovobtype1() {
		return StringUtil.scrub(vovobtype1);
	}

	public void setVovobtype1(String vovobtype1) {
		this.vovobtype1 = vovobtype1;
	}

	public String getVovobtype10() {
		return StringUtil.scrub(vovobtype10);
	}

	public void setVovobtype10(String vovobtype10) {
		this.vovobtype10 = vovobtype10;
	}

	public String getVovobtype11() {
		return StringUtil.scrub(vovobtype11);
	}

	public void setVovobtype11(String vovobtype11) {
		this.vovobtype11 = vovobtype11;
	}

	public String getVovobtype12() {
		return StringUtil.scrub(vovobtype12);
	}

	public void setVovobtype12(String vovobtype12) {
		this.vovobtype12 = vovobtype12;
	}

	public String getVovobtype13() {
		return StringUtil.scrub(vovobtype13);
	}

	public void setVovobtype13(String vovobtype13) {
		this.vovobtype13 = vovobtype13;
	}

	public String getVovobtype14() {
		return StringUtil.scrub(vovobtype14);
	}

	public void setVovobtype14(String vovobtype14) {
		this.vovobtype14 = vovobtype14;
	}

	public String getVovobtype2() {
		return StringUtil.scrub(vovobtype2);
	}

	public void setVovobtype2(String vovobtype2) {
		this.vovobtype2 = vovobtype2;
	}

	public String getVovobtype3() {
		return StringUtil.scrub(vovobtype3);
	}

	public void setVovobtype3(String vovobtype3) {
		this.vovobtype3 = vovobtype3;
	}

	public String getVovobtype4() {
		return StringUtil.scrub(vovobtype4);
	}

	public void setVovobtype4(String vovobtype4) {
		this.vovobtype4 = vovobtype4;
	}

	public String getVovobtype5() {
		return StringUtil.scrub(vovobtype5);
	}

	public void setVovobtype5(String vovobtype5) {
		this.vovobtype5 = vovobtype5;
	}

	public String getVovobtype6() {
		return StringUtil.scrub(vovobtype6);
	}

	public void setVovobtype6(String vovobtype6) {
		this.vovobtype6 = vovobtype6;
	}

	public String getVovobtype7() {
		return StringUtil.scrub(vovobtype7);
	}

	public void setVovobtype7(String vovobtype7) {
		this.vovobtype7 = vovobtype7;
	}

	public String getVovobtype8() {
		return StringUtil.scrub(vovobtype8);
	}

	public void setVovobtype8(String vovobtype8) {
		this.vovobtype8 = vovobtype8;
	}

	public String getVovobtype9() {
		return StringUtil.scrub(vovobtype9);
	}

	public void setVovobtype9(String vovobtype9) {
		this.vovobtype9 = vovobtype9;
	}

	public String getVovocapstone() {
		return StringUtil.scrub(vovocapstone);
	}

	public void setVovocapstone(String vovocapstone) {
		this.vovocapstone = vovocapstone;
	}

	public String getVovocareeraware() {
		return StringUtil.scrub(vovocareeraware);
	}

	public void setVovocareeraware(String vovocareeraware) {
		this.vovocareeraware = vovocareeraware;
	}

	public String getVovocend() {
		return StringUtil.scrub(vovocend);
	}

	public void setVovocend(String vovocend) {
		this.vovocend = vovocend;
	}

	public String getVovocontedaca() {
		return StringUtil.scrub(vovocontedaca);
	}

	public void setVovocontedaca(String vovocontedaca) {
		this.vovocontedaca = vovocontedaca;
	}

	public String getVovocontedvoc() {
		return StringUtil.scrub(vovocontedvoc);
	}

	public void setVovocontedvoc(String vovocontedvoc) {
		this.vovocontedvoc = vovocontedvoc;
	}

	public String getVovocontedvocps() {
		return StringUtil.scrub(vovocontedvocps);
	}

	public void setVovocontedvocps(String vovocontedvocps) {
		this.vovocontedvocps = vovocontedvocps;
	}

	public String getVovocreatedfiveyear() {
		return StringUtil.scrub(vovocreatedfiveyear);
	}

	public void setVovocreatedfiveyear(String vovocreatedfiveyear) {
		this.vovocreatedfiveyear = vovocreatedfiveyear;
	}

	public String getVovocstart() {
		return StringUtil.scrub(vovocstart);
	}

	public void setVovocstart(String vovocstart) {
		this.vovocstart = vovocstart;
	}

	public String getVovodisabled() {
		return StringUtil.scrub(vovodisabled);
	}

	public void setVovodisabled(String vovodisabled) {
		this.vovodisabled = vovodisabled;
	}

	public String getVovodisadv() {
		return StringUtil.scrub(vovodisadv);
	}

	public void setVovodisadv(String vovodisadv) {
		this.vovodisadv = vovodisadv;
	}

	public String getVovodisphome() {
		return StringUtil.scrub(vovodisphome);
	}

	public void setVovodisphome(String vovodisphome) {
		this.vovodisphome = vovodisphome;
	}

	public String getVovoed() {
		return StringUtil.scrub(vovoed);
	}

	public void setVovoed(String vovoed) {
		this.vovoed = vovoed;
	}

	/**
	 * Copying through accessors scrubs twice. With target.setVovoedate1(source.getVovoedate1()),
	 * target stores the already scrubbed text, and target's getter scrubs it again on the next
	 * read. Assigning the package-private field directly copies the raw text instead.
	 */
	public String getVovoedate1() {
		return StringUtil.scrub(vovoedate1);
	}

	public void setVovoedate1(String vovoedate1) {
		this.vovoedate1 = vovoedate1;
	}

	public String getVovoedate10() {
		return StringUtil.scrub(vovoedate10);
	}

	public void setVovoedate10(String vovoedate10) {
		this.vovoedate10 = vovoedate10;
	}

	public String getVovoedate11() {
		return StringUtil.scrub(vovoedate11);
	}

	public void setVovoedate11(String vovoedate11) {
		this.vovoedate11 = vovoedate11;
	}

	public String getVovoedate12() {
		return StringUtil.scrub(vovoedate12);
	}

	public void setVovoedate12(String vovoedate12) {
		this.vovoedate12 = vovoedate12;
	}

	public String getVovoedate13() {
		return StringUtil.scrub(vovoedate13);
	}

	public void setVovoedate13(String vovoedate13) {
		this.vovoedate13 = vovoedate13;
	}

	public String getVovoedate14() {
		return StringUtil.scrub(vovoedate14);
	}

	public void setVovoedate14(String vovoedate14) {
		this.vovoedate14 = vovoedate14;
	}

	public String getVovoedate2() {
		return StringUtil.scrub(vovoedate2);
	}

	public void setVovoedate2(String vovoedate2) {
		this.vovoedate2 = vovoedate2;
	}

	public String getVovoedate3() {
		return StringUtil.scrub(vovoedate3);
	}

	public void setVovoedate3(String vovoedate3) {
		this.vovoedate3 = vovoedate3;
	}

	public String getVovoedate4() {
		return StringUtil.scrub(vovoedate4);
	}

	public void setVovoedate4(String vovoedate4) {
		this.vovoedate4 = vovoedate4;
	}

	public String getVovoedate5() {
		return StringUtil.scrub(vovoedate5);
	}

	public void setVovoedate5(String vovoedate5) {
		this.vovoedate5 = vovoedate5;
	}

	public String getVovoedate6() {
		return StringUtil.scrub(vovoedate6);
	}

	public void setVovoedate6(String vovoedate6) {
		this.vovoedate6 = vovoedate6;
	}

	public String getVovoedate7() {
		return StringUtil.scrub(vovoedate7);
	}

	public void setVovoedate7(String vovoedate7) {
		this.vovoedate7 = vovoedate7;
	}

	public String getVovoedate8() {
		return StringUtil.scrub(vovoedate8);
	}

	public void setVovoedate8(String vovoedate8) {
		this.vovoedate8 = vovoedate8;
	}

	public String getVovoedate9() {
		return StringUtil.scrub(vovoedate9);
	}

	public void setVovoedate9(String vovoedate9) {
		this.vovoedate9 = vovoedate9;
	}

	public String getVovoempinfield() {
		return StringUtil.scrub(vovoempinfield);
	}

	public void setVovoempinfield(String vovoempinfield) {
		this.vovoempinfield = vovoempinfield;
	}

	public String getVovoemployeed() {
		return StringUtil.scrub(vovoemployeed);
	}

	public void setVovoemployeed(String vovoemployeed) {
		this.vovoemployeed = vovoemployeed;
	}

	public String getVovoempother() {
		return StringUtil.scrub(vovoempother);
	}

	public void setVovoempother(String vovoempother) {
		this.vovoempother = vovoempother;
	}

	public String getVovoemprelfield() {
		return StringUtil.scrub(vovoemprelfield);
	}

	public void setVovoemprelfield(String vovoemprelfield) {
		this.vovoemprelfield = vovoemprelfield;
	}

	/**
	 * The vovoetype accessors start the last fourteen-slot block in sort order, again with slots
	 * 10 to 14 right after slot 1.
	 */
	public String getVovoetype1() {
		return StringUtil.scrub(vovoetype1);
	}

	public void setVovoetype1(String vovoetype1) {
		this.vovoetype1 = vovoetype1;
	}

	public String getVovoetype10() {
		return StringUtil.scrub(vovoetype10);
	}

	public void setVovoetype10(String vovoetype10) {
		this.vovoetype10 = vovoetype10;
	}

	public String getVovoetype11() {
		return StringUtil.scrub(vovoetype11);
	}

	public void setVovoetype11(String vovoetype11) {
		this.vovoetype11 = vovoetype11;
	}

	public String getVovoetype12() {
		return StringUtil.scrub(vovoetype12);
	}

	public void setVovoetype12(String vovoetype12) {
		this.vovoetype12 = vovoetype12;
	}

	public String getVovoetype13() {
		return StringUtil.scrub(vovoetype13);
	}

	public void setVovoetype13(String vovoetype13) {
		this.vovoetype13 = vovoetype13;
	}

	public String getVovoetype14() {
		return StringUtil.scrub(vovoetype14);
	}

	public void setVovoetype14(String vovoetype14) {
		this.vovoetype14 = vovoetype14;
	}

	public String getVovoetype2() {
		return StringUtil.scrub(vovoetype2);
	}

	public void setVovoetype2(String vovoetype2) {
		this.vovoetype2 = vovoetype2;
	}

	public String getVovoetype3() {
		return StringUtil.scrub(vovoetype3);
	}

	public void setVovoetype3(String vovoetype3) {
		this.vovoetype3 = vovoetype3;
	}

	public String getVovoetype4() {
		return StringUtil.scrub(vovoetype4);
	}

	public void setVovoetype4(String vovoetype4) {
		this.vovoetype4 = vovoetype4;
	}

	public String getVovoetype5() {
		return StringUtil.scrub(vovoetype5);
	}

	public void setVovoetype5(String vovoetype5) {
		this.vovoetype5 = vovoetype5;
	}

	public String getVovoetype6() {
		return StringUtil.scrub(vovoetype6);
	}

	public void setVovoetype6(String vovoetype6) {
		this.vovoetype6 = vovoetype6;
	}

	public String getVovoetype7() {
		return StringUtil.scrub(vovoetype7);
	}

	public void setVovoetype7(String vovoetype7) {
		this.vovoetype7 = vovoetype7;
	}

	public String getVovoetype8() {
		return StringUtil.scrub(vovoetype8);
	}

	public void setVovoetype8(String vovoetype8) {
		this.vovoetype8 = vovoetype8;
	}

	public String getVovoetype9() {
		return StringUtil.scrub(vovoetype9);
	}

	public void setVovoetype9(String vovoetype9) {
		this.vovoetype9 = vovoetype9;
	}

	public String getVovofollowup() {
		return StringUtil.scrub(vovofollowup);
	}

	public void setVovofollowup(String vovofollowup) {
		this.vovofollowup = vovofollowup;
	}

	public String getVovogradelig() {
		return StringUtil.scrub(vovogradelig);
	}

	public void setVovogradelig(String vovogradelig) {
		this.vovogradelig = vovogradelig;
	}

	public String getVovoieppassed() {
		return StringUtil.scrub(vovoieppassed);
	}

	public void setVovoieppassed(String vovoieppassed) {
		this.vovoieppassed = vovoieppassed;
	}

	public String getVovomilitary() {
		return StringUtil.scrub(vovomilitary);
	}

	public void setVovomilitary(String vovomilitary) {
		this.vovomilitary = vovomilitary;
	}

	public String getVovonontrad() {
		return StringUtil.scrub(vovonontrad);
	}

	public void setVovonontrad(String vovonontrad) {
		this.vovonontrad = vovonontrad;
	}

	public String getVovoportfolio() {
		return StringUtil.scrub(vovoportfolio);
	}

	public void setVovoportfolio(String vovoportfolio) {
		this.vovoportfolio = vovoportfolio;
	}

	public String getVovoposttest() {
		return StringUtil.scrub(vovoposttest);
	}

	public void setVovoposttest(String vovoposttest) {
		this.vovoposttest = vovoposttest;
	}

	public String getVovoproglevel() {
		return StringUtil.scrub(vovoproglevel);
	}

	public void setVovoproglevel(String vovoproglevel) {
		this.vovoproglevel = vovoproglevel;
	}

	public String getVovosingleparent() {
		return StringUtil.scrub(vovosingleparent);
	}

	public void setVovosingleparent(String vovosingleparent) {
		this.vovosingleparent = vovosingleparent;
	}

	public String getVovospecialpop() {
		return StringUtil.scrub(vovospecialpop);
	}

	public void setVovospecialpop(String vovospecialpop) {
		this.vovospecialpop = vovospecialpop;
	}

	/**
	 * vovotype accessors come late in the file because of the name sort, even though their fields
	 * are declared before the other numbered runs.
	 */
	public String getVovotype1() {
		return StringUtil.scrub(vovotype1);
	}

	public void setVovotype1(String vovotype1) {
		this.vovotype1 = vovotype1;
	}

	public String getVovotype10() {
		return StringUtil.scrub(vovotype10);
	}

	public void setVovotype10(String vovotype10) {
		this.vovotype10 = vovotype10;
	}

	public String getVovotype11() {
		return StringUtil.scrub(vovotype11);
	}

	public void setVovotype11(String vovotype11) {
		this.vovotype11 = vovotype11;
	}

	public String getVovotype12() {
		return StringUtil.scrub(vovotype12);
	}

	public void setVovotype12(String vovotype12) {
		this.vovotype12 = vovotype12;
	}

	public String getVovotype13() {
		return StringUtil.scrub(vovotype13);
	}

	public void setVovotype13(String vovotype13) {
		this.vovotype13 = vovotype13;
	}

	public String getVovotype14() {
		return StringUtil.scrub(vovotype14);
	}

	public void setVovotype14(String vovotype14) {
		this.vovotype14 = vovotype14;
	}

	public String getVovotype2() {
		return StringUtil.scrub(vovotype2);
	}

	public void setVovotype2(String vovotype2) {
		this.vovotype2 = vovotype2;
	}

	public String getVovotype3() {
		return StringUtil.scrub(vovotype3);
	}

	public void setVovotype3(String vovotype3) {
		this.vovotype3 = vovotype3;
	}

	public String getVovotype4() {
		return StringUtil.scrub(vovotype4);
	}

	public void setVovotype4(String vovotype4) {
		this.vovotype4 = vovotype4;
	}

	public String getVovotype5() {
		return StringUtil.scrub(vovotype5);
	}

	public void setVovotype5(String vovotype5) {
		this.vovotype5 = vovotype5;
	}

	public String getVovotype6() {
		return StringUtil.scrub(vovotype6);
	}

	public void setVovotype6(String vovotype6) {
		this.vovotype6 = vovotype6;
	}

	public String getVovotype7() {
		return StringUtil.scrub(vovotype7);
	}

	public void setVovotype7(String vovotype7) {
		this.vovotype7 = vovotype7;
	}

	public String getVovotype8() {
		return StringUtil.scrub(vovotype8);
	}

	public void setVovotype8(String vovotype8) {
		this.vovotype8 = vovotype8;
	}

	public String getVovotype9() {
		return StringUtil.scrub(vovotype9);
	}

	public void setVovotype9(String vovotype9) {
		this.vovotype9 = vovotype9;
	}

	public String getVovoungraded() {
		return StringUtil.scrub(vovoungraded);
	}

	public void setVovoungraded(String vovoungraded) {
		this.vovoungraded = vovoungraded;
	}

	public String getVovoupdatedfiveyear() {
		return StringUtil.scrub(vovoupdatedfiveyear);
	}

	public void setVovoupdatedfiveyear(String vovoupdatedfiveyear) {
		this.vovoupdatedfiveyear = vovoupdatedfiveyear;
	}

	public String getVowho() {
		return StringUtil.scrub(vowho);
	}

	public void setVowho(String vowho) {
		this.vowho = vowho;
	}

	/**
	 * voyear is a String, so comparing or doing arithmetic on years has to convert the value
	 * outside this class. No numeric check is made when it is set.
	 */
	public String getVoyear() {
		return StringUtil.scrub(voyear);
	}

	public void setVoyear(String voyear) {
		this.voyear = voyear;
	}

	/**
	 * voibc and vocareeroption were declared among the final fields, and their accessors are
	 * placed at the very end instead of in name order.
	 */
	public String getVoibc() {
		return StringUtil.scrub(voibc);
	}

	public void setVoibc(String voibc) {
		this.voibc = voibc;
	}

	/**
	 * The vocareeroption pair closes the class and follows the same rule as every other field: the
	 * raw value is stored on set and scrubbed on get.
	 */
	public String getVocareeroption() {
		return StringUtil.scrub(vocareeroption);
	}

	public void setVocareeroption(String vocareeroption) {
		this.vocareeroption = vocareeroption;
	}

	
	
	
	
	
}

/*
 * Holds one record of text values, each a String field that starts as the empty string, with a
 * plain getter and setter for each field. Callers fill a record through the setters, or inside the
 * same package by writing fields directly, and read it back through the getters. No method reads
 * any other field, so the calls can come in any order. The fields fall into a header block, a
 * block of single values, four families with slots numbered 1 to 4, and ten subject groups that
 * repeat the same twelve suffixes. Implementing Serializable lets whole records go through Java
 * object streams.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one, and a new
 * instance has every field equal to "" rather than null. Neither equals nor hashCode is
 * overridden, so two records with identical values are still unequal under equals and count as
 * distinct keys in hash-based collections. Nothing is synchronized and no field is volatile, so an
 * instance shared between threads needs outside locking before one thread's writes are sure to be
 * seen by another.
 */
public class igpRecord implements Serializable {
	/**
	 * Fields have package access, so classes in com.belbetec.PamsDataTypes.Types can read or assign
	 * them directly and skip the setters. Any rule added to a setter will not cover those direct
	 * writes.
	 */
	String recnum = "";
	/**
	 * recnum and the nine igp fields after it form the header of the record. Nothing in this class
	 * sets igpcreatedate, igpchangedate, igpchangewho or the two version fields, so whatever
	 * builds or updates a record has to set them, or they stay "". The dates are plain text with
	 * no format check, and compared as Strings they sort character by character, so "9" comes
	 * after "10".
	 */
	String igpyear = "";
	String igpschool = "";
	String igpdistrict = "";
	String igpsidno = "";
	String igpchangewho = "";
	String igpcreatedate = "";
	String igpchangedate = "";
	String igpcreateversion = "";
	String igpchangeversion = "";

	/**
	 * These eight fields each hold one value as free text. Nothing limits them to a fixed set of
	 * codes, and any value passed in is stored exactly as given.
	 */
	String igpdipltype = "";
    String igpdiplcurr = "";
    String igppottopselig = "";
    String igppostsecplan = "";
    String igpdiplomaendorse = "";
    String igpworkforceplans = "";
    String igpibc = "";
    String igpcareeropts = "";

	/**
	 * Four families follow here, clust, concent, progtype and locindust, each with slots numbered
	 * 1 to 4. They are separate fields rather than arrays, so code that walks the slots has to
	 * call each numbered accessor by name. Adding a fifth slot means adding four fields and eight
	 * accessors. An unused slot keeps its "" default, so on a new record an empty string, not
	 * null, marks a slot that has not been filled.
	 */
	String igpclust1 = "";
	String igpclust2 = "";
	String igpclust3 = "";
	String igpclust4 = "";
	String igpconcent1 = "";
	String igpconcent2 = "";
	String igpconcent3 = "";
	String igpconcent4 = "";
	String igpprogtype1 = "";
	String igpprogtype2 = "";
	String igpprogtype3 = "";
	String igpprogtype4 = "";
	String igplocindust1 = "";
	String igplocindust2 = "";
	String igplocindust3 = "";
	String igplocindust4 = "";

	/**
	 * Ten subject groups start here. Each has the same twelve suffixes in this order: 68t9, then
	 * 9, 9eoc, 10, 10eoc, 11, 11eoc and 12, then required, earned, enroll and mustcomplete. No
	 * group has an eoc field for year 12. The layout is repeated by hand, so a field added to one
	 * group is not added to the others.
	 */
	String igpeng68t9 = "";

	String igpeng9 = "";
	String igpeng9eoc = "";
	String igpeng10 = "";
	String igpeng10eoc = "";
	String igpeng11 = "";
	String igpeng11eoc = "";
	String igpeng12 = "";
	/**
	 * The four totals are stored, not derived. No method here sums the yearly fields or relates
	 * required, earned and mustcomplete to each other. For example, if a caller sets
	 * igpengrequired to "4" and igpengearned to "3", igpengmustcomplete on a new record still
	 * reads "" until something sets it, so the caller must keep these values consistent.
	 */
	String igpengrequired = "";
	String igpengearned = "";
	String igpengenroll = "";
	String igpengmustcomplete = "";

	/**
	 * The math group repeats the eng layout field for field. Keeping the ten groups aligned means
	 * changing all of them together.
	 */
	String igpmath68t9 = "";

	String igpmath9 = "";
	String igpmath9eoc = "";
	String igpmath10 = "";
	String igpmath10eoc = "";
	String igpmath11 = "";
	String igpmath11eoc = "";
	String igpmath12 = "";
	String igpmathrequired = "";
	String igpmathearned = "";
	String igpmathenroll = "";
	String igpmathmustcomplete = "";

	/**
	 * The sci group has the same twelve fields. Every value is text, so a count such as 3 is
	 * stored as "3" and has to be parsed by the reader, and Integer.parseInt throws
	 * NumberFormatException on the "" default.
	 */
	String igpsci68t9 = "";

	String igpsci9 = "";
	String igpsci9eoc = "";
	String igpsci10 = "";
	String igpsci10eoc = "";
	String igpsci11 = "";
	String igpsci11eoc = "";
	String igpsci12 = "";
	String igpscirequired = "";
	String igpsciearned = "";
	String igpscienroll = "";
	String igpscimustcomplete = "";

	/**
	 * The socstud group uses the same layout. Like every field, each of these can be set to null
	 * through its setter, and the getter then returns null instead of "", so a reader cannot
	 * assume a non-null value once a caller has written one.
	 */
	String igpsocstud68t9 = "";

	String igpsocstud9 = "";
	String igpsocstud9eoc = "";
	String igpsocstud10 = "";
	String igpsocstud10eoc = "";
	String igpsocstud11 = "";
	String igpsocstud11eoc = "";
	String igpsocstud12 = "";
	String igpsocstudrequired = "";
	String igpsocstudearned = "";
	String igpsocstudenroll = "";
	String igpsocstudmustcomplete = "";

	/**
	 * The health group matches the others, including the missing year 12 eoc field, so code that
	 * lists eoc fields per group gets three, for years 9, 10 and 11.
	 */
	String igphealth68t9 = "";

	String igphealth9 = "";
	String igphealth9eoc = "";
	String igphealth10 = "";
	String igphealth10eoc = "";
	String igphealth11 = "";
	String igphealth11eoc="";
	String igphealth12 = "";
	String igphealthrequired = "";
	String igphealthearned = "";
	String igphealthenroll = "";
	String igphealthmustcomplete = "";

	/**
	 * The physedu group keeps the same twelve fields. Renaming or adding a field changes what
	 * older serialized records can restore. When such a record is read back, a field missing from
	 * its stream stays null, not "", because deserialization does not run this class's field
	 * initializers.
	 */
	String igpphysedu68t9 = "";

	String igpphysedu9 = "";
	String igpphysedu9eoc = "";
	String igpphysedu10 = "";
	String igpphysedu10eoc = "";
	String igpphysedu11 = "";
	String igpphysedu11eoc = "";
	String igpphysedu12 = "";
	String igpphysedurequired = "";
	String igpphyseduearned = "";
	String igpphyseduenroll = "";
	String igpphysedumustcomplete = "";

	/**
	 * The forlang group repeats the layout. Each of its twelve fields is independent, so setting
	 * igpforlang9 leaves igpforlangearned and the other totals unchanged.
	 */
	String igpforlang68t9 = "";

	String igpforlang9 = "";
	String igpforlang9eoc = "";
	String igpforlang10 = "";
	String igpforlang10eoc = "";
	String igpforlang11 = "";
	String igpforlang11eoc = "";
	String igpforlang12 = "";
	String igpforlangrequired = "";
	String igpforlangearned = "";
	String igpforlangenroll = "";
	String igpforlangmustcomplete = "";

	/**
	 * The arts group follows the same layout. Any values here that look numeric are still Strings,
	 * so sorting them as Strings puts "10" before "9".
	 */
	String igparts68t9 = "";

	String igparts9 = "";
	String igparts9eoc = "";
	String igparts10 = "";
	String igparts10eoc = "";
	String igparts11 = "";
	String igparts11eoc = "";
	String igparts12 = "";
	String igpartsrequired = "";
	String igpartsearned = "";
	String igpartsenroll = "";
	String igpartsmustcomplete = "";

	/**
	 * cteelect and the elect group below are two separate sets of twelve fields, and writing to
	 * one never changes the other.
	 */
	String igpcteelect68t9 = "";

	String igpcteelect9 = "";
	String igpcteelect9eoc = "";
	String igpcteelect10 = "";
	String igpcteelect10eoc = "";
	String igpcteelect11 = "";
	String igpcteelect11eoc = "";
	String igpcteelect12 = "";
	String igpcteelectrequired = "";
	String igpcteelectearned = "";
	String igpcteelectenroll = "";
	String igpcteelectmustcomplete = "";

	/**
	 * elect is the last of the ten groups and ends the field list. The accessors below follow
	 * roughly the same order as the fields.
	 */
	String igpelect68t9 = "";

	String igpelect9 = "";
	String igpelect9eoc = "";
	String igpelect10 = "";
	String igpelect10eoc = "";
	String igpelect11 = "";
	String igpelect11eoc = "";
	String igpelect12 = "";
	String igpelectrequired = "";
	String igpelectearned = "";
	String igpelectenroll = "";
	String igpelectmustcomplete = "";

	/**
	 * Every getter returns the stored reference unchanged. Because String is immutable, handing it
	 * out cannot let a caller change this record; only a setter or a direct field write can do
	 * that.
	 */
	public String getRecnum() {
		return recnum;
	}
	/**
	 * Every setter stores its argument unchanged, with no trimming, no length or format check and
	 * no null check. After setRecnum(null), getRecnum returns null rather than the "" default, so
	 * callers that test with isEmpty must guard against null first.
	 */
	public void setRecnum(String recnum) {
		this.recnum = recnum;
	}
	public String getIgpyear() {
		return igpyear;
	}
	public void setIgpyear(String igpyear) {
		this.igpyear = igpyear;
	}
	public String getIgpschool() {
		return igpschool;
	}
	public void setIgpschool(String igpschool) {
		this.igpschool = igpschool;
	}
	public String getIgpdistrict() {
		return igpdistrict;
	}
	/**
	 * The parameter is named schsidnodistict, but the value is stored in igpdistrict and read back
	 * by getIgpdistrict.
	 */
	public void setIgpdistrict(String schsidnodistict) {
		this.igpdistrict = schsidnodistict;
	}
	public String getIgpsidno() {
		return igpsidno;
	}
	public void setIgpsidno(String igpsidno) {
		this.igpsidno = igpsidno;
	}
	public String getIgpchangewho() {
		return igpchangewho;
	}
	public void setIgpchangewho(String igpchangewho) {
		this.igpchangewho = igpchangewho;
	}
	public String getIgpcreatedate() {
		return igpcreatedate;
	}
	/**
	 * The value is stored exactly as passed. The record keeps no link between igpcreatedate and
	 * igpchangedate, so a change date earlier than the create date is accepted.
	 */
	public void setIgpcreatedate(String igpcreatedate) {
		this.igpcreatedate = igpcreatedate;
	}
	public String getIgpchangedate() {
		return igpchangedate;
	}
	public void setIgpchangedate(String igpchangedate) {
		this.igpchangedate = igpchangedate;
	}
	public String getIgpcreateversion() {
		return igpcreateversion;
	}
	/**
	 * The version strings are kept as given. Nothing compares igpcreateversion with
	 * igpchangeversion or fills either one in on save.
	 */
	public void setIgpcreateversion(String igpcreateversion) {
		this.igpcreateversion = igpcreateversion;
	}
	public String getIgpchangeversion() {
		return igpchangeversion;
	}
	public void setIgpchangeversion(String igpchangeversion) {
		this.igpchangeversion = igpchangeversion;
	}
	/**
	 * The accessors for the eight single-value fields start here, in field order, each reading or
	 * writing one field directly.
	 */
	public String getIgpdipltype() {
		return igpdipltype;
	}
	public void setIgpdipltype(String igpdipltype) {
		this.igpdipltype = igpdipltype;
	}
	public String getIgpdiplcurr() {
		return igpdiplcurr;
	}
	public void setIgpdiplcurr(String igpdiplcurr) {
		this.igpdiplcurr = igpdiplcurr;
	}
	public String getIgppottopselig() {
		return igppottopselig;
	}
	public void setIgppottopselig(String igppottopselig) {
		this.igppottopselig = igppottopselig;
	}
	public String getIgppostsecplan() {
		return igppostsecplan;
	}
	public void setIgppostsecplan(String igppostsecplan) {
		this.igppostsecplan = igppostsecplan;
	}
	public String getIgpdiplomaendorse() {
		return igpdiplomaendorse;
	}
	public void setIgpdiplomaendorse(String igpdiplomaendorse) {
		this.igpdiplomaendorse = igpdiplomaendorse;
	}
	public String getIgpworkforceplans() {
		return igpworkforceplans;
	}
	public void setIgpworkforceplans(String igpworkforceplans) {
		this.igpworkforceplans = igpworkforceplans;
	}
	public String getIgpibc() {
		return igpibc;
	}
	public void setIgpibc(String igpibc) {
		this.igpibc = igpibc;
	}
	public String getIgpcareeropts() {
		return igpcareeropts;
	}
	public void setIgpcareeropts(String igpcareeropts) {
		this.igpcareeropts = igpcareeropts;
	}
	/**
	 * The slot accessors come as one pair per numbered field. No method takes a slot index, so the
	 * caller picks slot 1 to 4 by choosing which method to call.
	 */
	public String getIgpclust1() {
		return igpclust1;
	}
	public void setIgpclust1(String igpclust1) {
		this.igpclust1 = igpclust1;
	}
	public String getIgpclust2() {
		return igpclust2;
	}
	public void setIgpclust2(String igpclust2) {
		this.igpclust2 = igpclust2;
	}
	public String getIgpclust3() {
		return igpclust3;
	}
	public void setIgpclust3(String igpclust3) {
		this.igpclust3 = igpclust3;
	}
	public String getIgpclust4() {
		return igpclust4;
	}
	public void setIgpclust4(String igpclust4) {
		this.igpclust4 = igpclust4;
	}
	public String getIgpconcent1() {
		return igpconcent1;
	}
	public void setIgpconcent1(String igpconcent1) {
		this.igpconcent1 = igpconcent1;
	}
	public String getIgpconcent2() {
		return igpconcent2;
	}
	public void setIgpconcent2(String igpconcent2) {
		this.igpconcent2 = igpconcent2;
	}
	public String getIgpconcent3() {
		return igpconcent3;
	}
	public void setIgpconcent3(String igpconcent3) {
		this.igpconcent3 = igpconcent3;
	}
	public String getIgpconcent4() {
		return igpconcent4;
	}
	public void setIgpconcent4(String igpconcent4) {
		this.igpconcent4 = igpconcent4;
	}
	public String getIgpprogtype1() {
		return igpprogtype1;
	}
	public void setIgpprogtype1(String igpprogtype1) {
		this.igpprogtype1 = igpprogtype1;
	}
	public String getIgpprogtype2() {
		return igpprogtype2;
	}
	public void setIgpprogtype2(String igpprogtype2) {
		this.igpprogtype2 = igpprogtype2;
	}
	public String getIgpprogtype3() {
		return igpprogtype3;
	}
	public void setIgpprogtype3(String igpprogtype3) {
		this.igpprogtype3 = igpprogtype3;
	}
	public String getIgpprogtype4() {
		return igpprogtype4;
	}
	public void setIgpprogtype4(String igpprogtype4) {
		this.igpprogtype4 = igpprogtype4;
	}
	/**
	 * The locindust slots work like the other three families. Setting slot 2 while leaving slot 1
	 * at "" is allowed, because nothing here requires slots to be filled in order.
	 */
	public String getIgplocindust1() {
		return igplocindust1;
	}
	public void setIgplocindust1(String igplocindust1) {
		this.igplocindust1 = igplocindust1;
	}
	public String getIgplocindust2() {
		return igplocindust2;
	}
	public void setIgplocindust2(String igplocindust2) {
		this.igplocindust2 = igplocindust2;
	}
	public String getIgplocindust3() {
		return igplocindust3;
	}
	public void setIgplocindust3(String igplocindust3) {
		this.igplocindust3 = igplocindust3;
	}
	public String getIgplocindust4() {
		return igplocindust4;
	}
	public void setIgplocindust4(String igplocindust4) {
		this.igplocindust4 = igplocindust4;
	}
	/**
	 * The subject-group accessors start here. They run through the same twelve fields for each of
	 * the ten groups in turn and end with setIgpelectmustcomplete.
	 */
	public String getIgpeng68t9() {
		return igpeng68t9;
	}
	public void setIgpeng68t9(String igpeng68t9) {
		this.igpeng68t9 = igpeng68t9;
	}
	public String getIgpeng9() {
		return igpeng9;
	}
	public void setIgpeng9(String igpeng9) {
		this.igpeng9 = igpeng9;
	}
	public String getIgpeng9eoc() {
		return igpeng9eoc;
	}
	public void setIgpeng9eoc(String igpeng9eoc) {
		this.igpeng9eoc = igpeng9eoc;
	}
	public String getIgpeng10() {
		return igpeng10;
	}
	public void setIgpeng10(String igpeng10) {
		this.igpeng10 = igpeng10;
	}
	public String getIgpeng10eoc() {
		return igpeng10eoc;
	}
	public void setIgpeng10eoc(String igpeng10eoc) {
		this.igpeng10eoc = igpeng10eoc;
	}
	public String getIgpeng11() {
		return igpeng11;
	}
	public void setIgpeng11(String igpeng11) {
		this.igpeng11 = igpeng11;
	}
	public String getIgpeng11eoc() {
		return igpeng11eoc;
	}
	public void setIgpeng11eoc(String igpeng11eoc) {
		this.igpeng11eoc = igpeng11eoc;
	}
	public String getIgpeng12() {
		return igpeng12;
	}
	public void setIgpeng12(String igpeng12) {
		this.igpeng12 = igpeng12;
	}
	/**
	 * Returns whatever was last set, or "" if nothing was. No default number is filled in for the
	 * required total.
	 */
	public String getIgpengrequired() {
		return igpengrequired;
	}
	public void setIgpengrequired(String igpengrequired) {
		this.igpengrequired = igpengrequired;
	}
	public String getIgpengearned() {
		return igpengearned;
	}
	public void setIgpengearned(String igpengearned) {
		this.igpengearned = igpengearned;
	}
	public String getIgpengenroll() {
		return igpengenroll;
	}
	public void setIgpengenroll(String igpengenroll) {
		this.igpengenroll = igpengenroll;
	}
	/**
	 * getIgpengmustcomplete is read from its own field only. It is not computed from
	 * igpengrequired minus igpengearned, so it can differ from that difference.
	 */
	public String getIgpengmustcomplete() {
		return igpengmustcomplete;
	}
	public void setIgpengmustcomplete(String igpengmustcomplete) {
		this.igpengmustcomplete = igpengmustcomplete;
	}
	/**
	 * The math accessors mirror the eng accessors one for one, which keeps any code that swaps the
	 * subject prefix working the same way for both groups.
	 */
	public String getIgpmath68t9() {
		return igpmath68t9;
	}
	public void setIgpmath68t9(String igpmath68t9) {
		this.igpmath68t9 = igpmath68t9;
	}
	public String getIgpmath9() {
		return igpmath9;
	}
	public void setIgpmath9(String igpmath9) {
		this.igpmath9 = igpmath9;
	}
	public String getIgpmath9eoc() {
		return igpmath9eoc;
	}
	public void setIgpmath9eoc(String igpmath9eoc) {
		this.igpmath9eoc = igpmath9eoc;
	}
	public String getIgpmath10() {
		return igpmath10;
	}
	public void setIgpmath10(String igpmath10) {
		this.igpmath10 = igpmath10;
	}
	public String getIgpmath10eoc() {
		return igpmath10eoc;
	}
	public void setIgpmath10eoc(String igpmath10eoc) {
		this.igpmath10eoc = igpmath10eoc;
	}
	public String getIgpmath11() {
		return igpmath11;
	}
	public void setIgpmath11(String igpmath11) {
		this.igpmath11 = igpmath11;
	}
	public String getIgpmath11eoc() {
		return igpmath11eoc;
	}
	public void setIgpmath11eoc(String igpmath11eoc) {
		this.igpmath11eoc = igpmath11eoc;
	}
	public String getIgpmath12() {
		return igpmath12;
	}
	public void setIgpmath12(String igpmath12) {
		this.igpmath12 = igpmath12;
	}
	public String getIgpmathrequired() {
		return igpmathrequired;
	}
	public void setIgpmathrequired(String igpmathrequired) {
		this.igpmathrequired = igpmathrequired;
	}
	public String getIgpmathearned() {
		return igpmathearned;
	}
	public void setIgpmathearned(String igpmathearned) {
		this.igpmathearned = igpmathearned;
	}
	public String getIgpmathenroll() {
		return igpmathenroll;
	}
	public void setIgpmathenroll(String igpmathenroll) {
		this.igpmathenroll = igpmathenroll;
	}
	public String getIgpmathmustcomplete() {
		return igpmathmustcomplete;
	}
	public void setIgpmathmustcomplete(String igpmathmustcomplete) {
		this.igpmathmustcomplete = igpmathmustcomplete;
	}
	/**
	 * The sci accessors follow here in the same order. Each setter replaces only its own field.
	 */
	public String getIgpsci68t9() {
		return igpsci68t9;
	}
	public void setIgpsci68t9(String igpsci68t9) {
		this.igpsci68t9 = igpsci68t9;
	}
	public String getIgpsci9() {
		return igpsci9;
	}
	public void setIgpsci9(String igpsci9) {
		this.igpsci9 = igpsci9;
	}
	public String getIgpsci9eoc() {
		return igpsci9eoc;
	}
	public void setIgpsci9eoc(String igpsci9eoc) {
		this.igpsci9eoc = igpsci9eoc;
	}
	public String getIgpsci10() {
		return igpsci10;
	}
	public void setIgpsci10(String igpsci10) {
		this.igpsci10 = igpsci10;
	}
	public String getIgpsci10eoc() {
		return igpsci10eoc;
	}
	public void setIgpsci10eoc(String igpsci10eoc) {
		this.igpsci10eoc = igpsci10eoc;
	}
	public String getIgpsci11() {
		return igpsci11;
	}
	public void setIgpsci11(String igpsci11) {
		this.igpsci11 = igpsci11;
	}
	public String getIgpsci11eoc() {
		return igpsci11eoc;
	}
	public void setIgpsci11eoc(String igpsci11eoc) {
		this.igpsci11eoc = igpsci11eoc;
	}
	public String getIgpsci12() {
		return igpsci12;
	}
	public void setIgpsci12(String igpsci12) {
		this.igpsci12 = igpsci12;
	}
	public String getIgpscirequired() {
		return igpscirequired;
	}
	public void setIgpscirequired(String igpscirequired) {
		this.igpscirequired = igpscirequired;
	}
	public String getIgpsciearned() {
		return igpsciearned;
	}
	public void setIgpsciearned(String igpsciearned) {
		this.igpsciearned = igpsciearned;
	}
	public String getIgpscienroll() {
		return igpscienroll;
	}
	public void setIgpscienroll(String igpscienroll) {
		this.igpscienroll = igpscienroll;
	}
	public String getIgpscimustcomplete() {
		return igpscimustcomplete;
	}
	public void setIgpscimustcomplete(String igpscimustcomplete) {
		this.igpscimustcomplete = igpscimustcomplete;
	}
	/**
	 * The socstud accessors follow. Passing "" to a setter puts the field back to its starting
	 * value, while passing null leaves it null.
	 */
	public String getIgpsocstud68t9() {
		return igpsocstud68t9;
	}
	public void setIgpsocstud68t9(String igpsocstud68t9) {
		this.igpsocstud68t9 = igpsocstud68t9;
	}
	public String getIgpsocstud9() {
		return igpsocstud9;
	}
	public void setIgpsocstud9(String igpsocstud9) {
		this.igpsocstud9 = igpsocstud9;
	}
	public String getIgpsocstud9eoc() {
		return igpsocstud9eoc;
	}
	public void setIgpsocstud9eoc(String igpsocstud9eoc) {
		this.igpsocstud9eoc = igpsocstud9eoc;
	}
	public String getIgpsocstud10() {
		return igpsocstud10;
	}
	public void setIgpsocstud10(String igpsocstud10) {
		this.igpsocstud10 = igpsocstud10;
	}
	public String getIgpsocstud10eoc() {
		return igpsocstud10eoc;
	}
	public void setIgpsocstud10eoc(String igpsocstud10eoc) {
		this.igpsocstud10eoc = igpsocstud10eoc;
	}
	public String getIgpsocstud11() {
		return igpsocstud11;
	}
	public void setIgpsocstud11(String igpsocstud11) {
		this.igpsocstud11 = igpsocstud11;
	}
	public String getIgpsocstud11eoc() {
		return igpsocstud11eoc;
	}
	public void setIgpsocstud11eoc(String igpsocstud11eoc) {
		this.igpsocstud11eoc = igpsocstud11eoc;
	}
	public String getIgpsocstud12() {
		return igpsocstud12;
	}
	public void setIgpsocstud12(String igpsocstud12) {
		this.igpsocstud12 = igpsocstud12;
	}
	public String getIgpsocstudrequired() {
		return igpsocstudrequired;
	}
	public void setIgpsocstudrequired(String igpsocstudrequired) {
		this.igpsocstudrequired = igpsocstudrequired;
	}
	public String getIgpsocstudearned() {
		return igpsocstudearned;
	}
	public void setIgpsocstudearned(String igpsocstudearned) {
		this.igpsocstudearned = igpsocstudearned;
	}
	public String getIgpsocstudenroll() {
		return igpsocstudenroll;
	}
	public void setIgpsocstudenroll(String igpsocstudenroll) {
		this.igpsocstudenroll = igpsocstudenroll;
	}
	public String getIgpsocstudmustcomplete() {
		return igpsocstudmustcomplete;
	}
	public void setIgpsocstudmustcomplete(String igpsocstudmustcomplete) {
		this.igpsocstudmustcomplete = igpsocstudmustcomplete;
	}
	/**
	 * The health accessors begin here. Since a reader only sees what the last setter stored, two
	 * writers updating the same record without locking can each overwrite the other's values.
	 */
	public String getIgphealth68t9() {
		return igphealth68t9;
	}
	public void setIgphealth68t9(String igphealth68t9) {
		this.igphealth68t9 = igphealth68t9;
	}
	public String getIgphealth9() {
		return igphealth9;
	}
	public void setIgphealth9(String igphealth9) {
		this.igphealth9 = igphealth9;
	}
	public String getIgphealth9eoc() {
		return igphealth9eoc;
	}
	public void setIgphealth9eoc(String igphealth9eoc) {
		this.igphealth9eoc = igphealth9eoc;
	}
	public String getIgphealth10() {
		return igphealth10;
	}
	public void setIgphealth10(String igphealth10) {
		this.igphealth10 = igphealth10;
	}
	public String getIgphealth10eoc() {
		return igphealth10eoc;
	}
	public void setIgphealth10eoc(String igphealth10eoc) {
		this.igphealth10eoc = igphealth10eoc;
	}
	public String getIgphealth11() {
		return igphealth11;
	}
	public void setIgphealth11(String igphealth11) {
		this.igphealth11 = igphealth11;
	}
	public String getIgphealth11eoc() {
		return igphealth11eoc;
	}
	public void setIgphealth11eoc(String igphealth11eoc) {
		this.igphealth11eoc = igphealth11eoc;
	}
	public String getIgphealth12() {
		return igphealth12;
	}
	public void setIgphealth12(String igphealth12) {
		this.igphealth12 = igphealth12;
	}
	public String getIgphealthrequired() {
		return igphealthrequired;
	}
	public void setIgphealthrequired(String igphealthrequired) {
		this.igphealthrequired = igphealthrequired;
	}
	public String getIgphealthearned() {
		return igphealthearned;
	}
	public void setIgphealthearned(String igphealthearned) {
		this.igphealthearned = igphealthearned;
	}
	public String getIgphealthenroll() {
		return igphealthenroll;
	}
	public void setIgphealthenroll(String igphealthenroll) {
		this.igphealthenroll = igphealthenroll;
	}
	public String getIgphealthmustcomplete() {
		return igphealthmustcomplete;
	}
	public void setIgphealthmustcomplete(String igphealthmustcomplete) {
		this.igphealthmustcomplete = igphealthmustcomplete;
	}
	/**
	 * The physedu accessors keep the twelve-field order. Like all the others, they return and
	 * store references with no copying, which is enough for immutable Strings.
	 */
	public String getIgpphysedu68t9() {
		return igpphysedu68t9;
	}
	public void setIgpphysedu68t9(String igpphysedu68t9) {
		this.igpphysedu68t9 = igpphysedu68t9;
	}
	public String getIgpphysedu9() {
		return igpphysedu9;
	}
	public void setIgpphysedu9(String igpphysedu9) {
		this.igpphysedu9 = igpphysedu9;
	}
	public String getIgpphysedu9eoc() {
		return igpphysedu9eoc;
	}
	public void setIgpphysedu9eoc(String igpphysedu9eoc) {
		this.igpphysedu9eoc = igpphysedu9eoc;
	}
	public String getIgpphysedu10() {
		return igpphysedu10;
	}
	public void setIgpphysedu10(String igpphysedu10) {
		this.igpphysedu10 = igpphysedu10;
	}
	public String getIgpphysedu10eoc() {
		return igpphysedu10eoc;
	}
	public void setIgpphysedu10eoc(String igpphysedu10eoc) {
		this.igpphysedu10eoc = igpphysedu10eoc;
	}
	public String getIgpphysedu11() {
		return igpphysedu11;
	}
	public void setIgpphysedu11(String igpphysedu11) {
		this.igpphysedu11 = igpphysedu11;
	}
	public String getIgpphysedu11eoc() {
		return igpphysedu11eoc;
	}
	public void setIgpphysedu11eoc(String igpphysedu11eoc) {
		this.igpphysedu11eoc = igpphysedu11eoc;
	}
	public String getIgpphysedu12() {
		return igpphysedu12;
	}
	public void setIgpphysedu12(String igpphysedu12) {
		this.igpphysedu12 = igpphysedu12;
	}
	public String getIgpphysedurequired() {
		return igpphysedurequired;
	}
	public void setIgpphysedurequired(String igpphysedurequired) {
		this.igpphysedurequired = igpphysedurequired;
	}
	public String getIgpphyseduearned() {
		return igpphyseduearned;
	}
	public void setIgpphyseduearned(String igpphyseduearned) {
		this.igpphyseduearned = igpphyseduearned;
	}
	public String getIgpphyseduenroll() {
		return igpphyseduenroll;
	}
	public void setIgpphyseduenroll(String igpphyseduenroll) {
		this.igpphyseduenroll = igpphyseduenroll;
	}
	public String getIgpphysedumustcomplete() {
		return igpphysedumustcomplete;
	}
	public void setIgpphysedumustcomplete(String igpphysedumustcomplete) {
		this.igpphysedumustcomplete = igpphysedumustcomplete;
	}
	/**
	 * The forlang accessors follow. A value is not checked against the yearly fields, so an earned
	 * total can be stored even when every year field is "".
	 */
	public String getIgpforlang68t9() {
		return igpforlang68t9;
	}
	public void setIgpforlang68t9(String igpforlang68t9) {
		this.igpforlang68t9 = igpforlang68t9;
	}
	public String getIgpforlang9() {
		return igpforlang9;
	}
	public void setIgpforlang9(String igpforlang9) {
		this.igpforlang9 = igpforlang9;
	}
	public String getIgpforlang9eoc() {
		return igpforlang9eoc;
	}
	public void setIgpforlang9eoc(String igpforlang9eoc) {
		this.igpforlang9eoc = igpforlang9eoc;
	}
	public String getIgpforlang10() {
		return igpforlang10;
	}
	public void setIgpforlang10(String igpforlang10) {
		this.igpforlang10 = igpforlang10;
	}
	public String getIgpforlang10eoc() {
		return igpforlang10eoc;
	}
	public void setIgpforlang10eoc(String igpforlang10eoc) {
		this.igpforlang10eoc = igpforlang10eoc;
	}
	public String getIgpforlang11() {
		return igpforlang11;
	}
	public void setIgpforlang11(String igpforlang11) {
		this.igpforlang11 = igpforlang11;
	}
	public String getIgpforlang11eoc() {
		return igpforlang11eoc;
	}
	public void setIgpforlang11eoc(String igpforlang11eoc) {
		this.igpforlang11eoc = igpforlang11eoc;
	}
	public String getIgpforlang12() {
		return igpforlang12;
	}
	public void setIgpforlang12(String igpforlang12) {
		this.igpforlang12 = igpforlang12;
	}
	public String getIgpforlangrequired() {
		return igpforlangrequired;
	}
	public void setIgpforlangrequired(String igpforlangrequired) {
		this.igpforlangrequired = igpforlangrequired;
	}
	public String getIgpforlangearned() {
		return igpforlangearned;
	}
	public void setIgpforlangearned(String igpforlangearned) {
		this.igpforlangearned = igpforlangearned;
	}
	public String getIgpforlangenroll() {
		return igpforlangenroll;
	}
	public void setIgpforlangenroll(String igpforlangenroll) {
		this.igpforlangenroll = igpforlangenroll;
	}
	public String getIgpforlangmustcomplete() {
		return igpforlangmustcomplete;
	}
	public void setIgpforlangmustcomplete(String igpforlangmustcomplete) {
		this.igpforlangmustcomplete = igpforlangmustcomplete;
	}
	/**
	 * The arts accessors start here and follow the same pattern as the groups before them.
	 */
	public String getIgparts68t9() {
		return igparts68t9;
	}
	public void setIgparts68t9(String igparts68t9) {
		this.igparts68t9 = igparts68t9;
	}
	public String getIgparts9() {
		return igparts9;
	}
	public void setIgparts9(String igparts9) {
		this.igparts9 = igparts9;
	}
	public String getIgparts9eoc() {
		return igparts9eoc;
	}
	public void setIgparts9eoc(String igparts9eoc) {
		this.igparts9eoc = igparts9eoc;
	}
	public String getIgparts10() {
		return igparts10;
	}
	public void setIgparts10(String igparts10) {
		this.igparts10 = igparts10;
	}
	public String getIgparts10eoc() {
		return igparts10eoc;
	}
	public void setIgparts10eoc(String igparts10eoc) {
		this.igparts10eoc = igparts10eoc;
	}
	public String getIgparts11() {
		return igparts11;
	}
	public void setIgparts11(String igparts11) {
		this.igparts11 = igparts11;
	}
	public String getIgparts11eoc() {
		return igparts11eoc;
	}
	public void setIgparts11eoc(String igparts11eoc) {
		this.igparts11eoc = igparts11eoc;
	}
	public String getIgparts12() {
		return igparts12;
	}
	public void setIgparts12(String igparts12) {
		this.igparts12 = igparts12;
	}
	public String getIgpartsrequired() {
		return igpartsrequired;
	}
	public void setIgpartsrequired(String igpartsrequired) {
		this.igpartsrequired = igpartsrequired;
	}
	public String getIgpartsearned() {
		return igpartsearned;
	}
	public void setIgpartsearned(String igpartsearned) {
		this.igpartsearned = igpartsearned;
	}
	public String getIgpartsenroll() {
		return igpartsenroll;
	}
	public void setIgpartsenroll(String igpartsenroll) {
		this.igpartsenroll = igpartsenroll;
	}
	public String getIgpartsmustcomplete() {
		return igpartsmustcomplete;
	}
	public void setIgpartsmustcomplete(String igpartsmustcomplete) {
		this.igpartsmustcomplete = igpartsmustcomplete;
	}
	/**
	 * The cteelect accessors come next. They read and write only the cteelect fields and never the
	 * elect fields.
	 */
	public String getIgpcteelect68t9() {
		return igpcteelect68t9;
	}
	public void setIgpcteelect68t9(String igpcteelect68t9) {
		this.igpcteelect68t9 = igpcteelect68t9;
	}
	public String getIgpcteelect9() {
		return igpcteelect9;
	}
	public void setIgpcteelect9(String igpcteelect9) {
		this.igpcteelect9 = igpcteelect9;
	}
	public String getIgpcteelect9eoc() {
		return igpcteelect9eoc;
	}
	public void setIgpcteelect9eoc(String igpcteelect9eoc) {
		this.igpcteelect9eoc = igpcteelect9eoc;
	}
	public String getIgpcteelect10() {
		return igpcteelect10;
	}
	public void setIgpcteelect10(String igpcteelect10) {
		this.igpcteelect10 = igpcteelect10;
	}
	public String getIgpcteelect10eoc() {
		return igpcteelect10eoc;
	}
	public void setIgpcteelect10eoc(String igpcteelect10eoc) {
		this.igpcteelect10eoc = igpcteelect10eoc;
	}
	public String getIgpcteelect11() {
		return igpcteelect11;
	}
	public void setIgpcteelect11(String igpcteelect11) {
		this.igpcteelect11 = igpcteelect11;
	}
	public String getIgpcteelect11eoc() {
		return igpcteelect11eoc;
	}
	public void setIgpcteelect11eoc(String igpcteelect11eoc) {
		this.igpcteelect11eoc = igpcteelect11eoc;
	}
	public String getIgpcteelect12() {
		return igpcteelect12;
	}
	public void setIgpcteelect12(String igpcteelect12) {
		this.igpcteelect12 = igpcteelect12;
	}
	public String getIgpcteelectrequired() {
		return igpcteelectrequired;
	}
	public void setIgpcteelectrequired(String igpcteelectrequired) {
		this.igpcteelectrequired = igpcteelectrequired;
	}
	public String getIgpcteelectearned() {
		return igpcteelectearned;
	}
	public void setIgpcteelectearned(String igpcteelectearned) {
		this.igpcteelectearned = igpcteelectearned;
	}
	public String getIgpcteelectenroll() {
		return igpcteelectenroll;
	}
	public void setIgpcteelectenroll(String igpcteelectenroll) {
		this.igpcteelectenroll = igpcteelectenroll;
	}
	public String getIgpcteelectmustcomplete() {
		return igpcteelectmustcomplete;
	}
	public void setIgpcteelectmustcomplete(String igpcteelectmustcomplete) {
		this.igpcteelectmustcomplete = igpcteelectmustcomplete;
	}
	/**
	 * The elect accessors are the last group and mirror the ones above.
	 */
	public String getIgpelect68t9() {
		return igpelect68t9;
	}
	public void setIgpelect68t9(String igpelect68t9) {
		this.igpelect68t9 = igpelect68t9;
	}
	public String getIgpelect9() {
		return igpelect9;
	}
	public void setIgpelect9(String igpelect9) {
		this.igpelect9 = igpelect9;
	}
	public String getIgpelect9eoc() {
		return igpelect9eoc;
	}
	public void setIgpelect9eoc(String igpelect9eoc) {
		this.igpelect9eoc = igpelect9eoc;
	}
	public String getIgpelect10() {
		return igpelect10;
	}
	public void setIgpelect10(String igpelect10) {
		this.igpelect10 = igpelect10;
	}
	public String getIgpelect10eoc() {
		return igpelect10eoc;
	}
	public void setIgpelect10eoc(String igpelect10eoc) {
		this.igpelect10eoc = igpelect10eoc;
	}
	public String getIgpelect11() {
		return igpelect11;
	}
	public void setIgpelect11(String igpelect11) {
		this.igpelect11 = igpelect11;
	}
	public String getIgpelect11eoc() {
		return igpelect11eoc;
	}
	public void setIgpelect11eoc(String igpelect11eoc) {
		this.igpelect11eoc = igpelect11eoc;
	}
	public String getIgpelect12() {
		return igpelect12;
	}
	public void setIgpelect12(String igpelect12) {
		this.igpelect12 = igpelect12;
	}
	public String getIgpelectrequired() {
		return igpelectrequired;
	}
	public void setIgpelectrequired(String igpelectrequired) {
		this.igpelectrequired = igpelectrequired;
	}
	public String getIgpelectearned() {
		return igpelectearned;
	}
	public void setIgpelectearned(String igpelectearned) {
		this.igpelectearned = igpelectearned;
	}
	public String getIgpelectenroll() {
		return igpelectenroll;
	}
	public void setIgpelectenroll(String igpelectenroll) {
		this.igpelectenroll = igpelectenroll;
	}
	public String getIgpelectmustcomplete() {
		return igpelectmustcomplete;
	}
	/**
	 * This is the final setter. Like every other setter it has no side effects beyond storing the
	 * argument, so calling it twice with the same value leaves the record unchanged.
	 */
	public void setIgpelectmustcomplete(String igpelectmustcomplete) {
		this.igpelectmustcomplete = igpelectmustcomplete;
	}




}

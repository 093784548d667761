/*
 * Holds one record as a flat set of String fields, each with a plain setter that stores its
 * argument and a getter that returns the field passed through StringUtil.scrub. Reads and writes
 * are therefore not symmetric: a setter keeps the raw value, and only the getter applies scrub,
 * again on every call. Repeated slots have one named field each and no indexed access, so code
 * that walks them must name every member. These include the numbered part position and name pairs,
 * the staff ids, and the sbchar and sbfloat groups. The class implements Serializable and relies
 * on default serialization of its fields.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

/**
 * Default Java serialization writes every instance field here, since none is transient. No
 * serialVersionUID is declared, so the runtime computes one from the class shape, and adding,
 * removing or renaming fields or members stops earlier serialized copies from reading back.
 */
public class sbMeetingRecord  implements Serializable{

	/**
	 * Fields have package access, so classes in this package can read them directly and get the
	 * unscrubbed value. Each field starts as an empty string rather than null, so a record that
	 * was never filled returns scrub of an empty string from every getter.
	 */
	String	recnum = "";
	String	sbrefernum = "";
	String	sbsidno = "";
	String	sblname = "";
	String	sbfname = "";
	String	sbmidname = "";
	String	sbsuffix = "";
	String	sbschool = "";
	String	sbdistrict = "";
	String 	sbmeetnum = "";
	String 	sbmeetdate = "";	
	/**
	 * Thirteen position fields, numbered 1 to 13, match the thirteen name fields below by number.
	 * The class keeps no link between them, so keeping a position and its name in step is left to
	 * the caller.
	 */
	String	sbmeetpart1pos = "";
	String	sbmeetpart2pos = "";
	String	sbmeetpart3pos = "";
	String	sbmeetpart4pos = "";
	String	sbmeetpart5pos = "";
	String	sbmeetpart6pos = "";
	String	sbmeetpart7pos = "";
	String	sbmeetpart8pos = "";
	String	sbmeetpart9pos = "";
	String	sbmeetpart10pos = "";
	String	sbmeetpart11pos = "";
	String	sbmeetpart12pos = "";
	String	sbmeetpart13pos = "";
	String	sbmeetpart1name = "";
	String	sbmeetpart2name = "";
	String	sbmeetpart3name = "";
	String	sbmeetpart4name = "";
	String	sbmeetpart5name = "";
	String	sbmeetpart6name = "";
	String	sbmeetpart7name = "";
	String	sbmeetpart8name = "";
	String	sbmeetpart9name = "";
	String	sbmeetpart10name = "";
	String	sbmeetpart11name = "";
	String	sbmeetpart12name = "";
	String	sbmeetpart13name = "";
	/**
	 * sbmeetmin, sbmeetdec, sbsent and sbsentdate are plain text like the rest; no date or flag
	 * format is checked or parsed in this class.
	 */
	String 	sbmeetmin = "";
	String 	sbmeetdec = "";
	String 	sbsent = "";
	String 	sbsentdate = "";
	/**
	 * Ten sbchar slots, 0 to 9, each with its own getter and setter; nothing here gives them
	 * meaning, so their use is set by callers.
	 */
	String 	sbchar0 = "";
	String 	sbchar1 = "";
	String 	sbchar2 = "";
	String 	sbchar3 = "";
	String 	sbchar4 = "";
	String 	sbchar5 = "";
	String 	sbchar6 = "";
	String 	sbchar7 = "";
	String 	sbchar8 = "";
	String 	sbchar9 = "";
	/**
	 * The ten sbfloat slots are held as String, not as numbers. This class does no parsing, so a
	 * caller that needs a number must convert the scrubbed text itself and handle text that is
	 * empty or not numeric.
	 */
	String 	sbfloat0 = "";
	String 	sbfloat1 = "";
	String 	sbfloat2 = "";
	String 	sbfloat3 = "";
	String 	sbfloat4 = "";
	String 	sbfloat5 = "";
	String 	sbfloat6 = "";
	String 	sbfloat7 = "";
	String 	sbfloat8 = "";
	String 	sbfloat9 = "";
	/**
	 * Thirteen staff id slots numbered 1 to 13, the same range as the part fields, though nothing
	 * in the class ties a staff id to a part.
	 */
	String 	sbstaffid1 = "";
	String 	sbstaffid2 = "";
	String 	sbstaffid3 = "";
	String 	sbstaffid4 = "";
	String 	sbstaffid5 = "";
	String 	sbstaffid6 = "";
	String 	sbstaffid7 = "";
	String 	sbstaffid8 = "";
	String 	sbstaffid9 = "";
	String 	sbstaffid10 = "";
	String 	sbstaffid11 = "";
	String 	sbstaffid12 = "";
	String 	sbstaffid13 = "";
	/**
	 * The create fields and the change fields below are only stored and returned. No method fills
	 * them on create or on set, so callers must write them.
	 */
	String 	sbcreatewho = "";
	String 	sbcreatedate = "";
	String 	sbcreateversion = "";
	String 	sbcreateip = "";
	/**
	 * sbstaffidone is a separate field from sbstaffid1 with its own accessors; setting one leaves
	 * the other unchanged.
	 */
	String 	sbstaffidone = "";
	String 	sbchangewho = "";
	String 	sbchangedate = "";
	String 	sbchangeversion = "";
	String 	sbchangeip = "";
	/**
	 * sbmeettime and sbmeetlocation are declared apart from sbmeetdate but are handled the same
	 * way as every other field.
	 */
	String 	sbmeettime = "";
	String 	sbmeetlocation = "";
	
	
	/**
	 * Every getter follows this shape: it passes the stored field to StringUtil.scrub and returns
	 * that result without writing it back. The field keeps the raw value, and scrub runs again on
	 * each read.
	 */
	public String getRecnum() {
		return StringUtil.scrub(recnum);
	}

	public String getSbchangedate() {
		return StringUtil.scrub(sbchangedate);
	}

	public String getSbchangeip() {
		return StringUtil.scrub(sbchangeip);
	}

	public String getSbchangeversion() {
		return StringUtil.scrub(sbchangeversion);
	}

	public String getSbchangewho() {
		return StringUtil.scrub(sbchangewho);
	}

	/**
	 * Each sbchar getter reads only its own slot, so code that needs all ten must call getSbchar0
	 * through getSbchar9 in turn.
	 */
	public String getSbchar0() {
		return StringUtil.scrub(sbchar0);
	}

	public String getSbchar1() {
		return StringUtil.scrub(sbchar1);
	}

	public String getSbchar2() {
		return StringUtil.scrub(sbchar2);
	}

	public String getSbchar3() {
		return StringUtil.scrub(sbchar3);
	}

	public String getSbchar4() {
		return StringUtil.scrub(sbchar4);
	}

	public String getSbchar5() {
		return StringUtil.scrub(sbchar5);
	}

	public String getSbchar6() {
		return StringUtil.scrub(sbchar6);
	}

	public String getSbchar7() {
		return StringUtil.scrub(sbchar7);
	}

	public String getSbchar8() {
		return StringUtil.scrub(sbchar8);
	}

	public String getSbchar9() {
		return StringUtil.scrub(sbchar9);
	}

	public String getSbcreatedate() {
		return StringUtil.scrub(sbcreatedate);
	}

	public String getSbcreateip() {
		return StringUtil.scrub(sbcreateip);
	}

	public String getSbcreateversion() {
		return StringUtil.scrub(sbcreateversion);
	}

	public String getSbcreatewho() {
		return StringUtil.scrub(sbcreatewho);
	}

	public String getSbdistrict() {
		return StringUtil.scrub(sbdistrict);
	}

	/**
	 * The sbfloat getters return text, not a float; turning it into a number is left to the
	 * caller.
	 */
	public String getSbfloat0() {
		return StringUtil.scrub(sbfloat0);
	}

	public String getSbfloat1() {
		return StringUtil.scrub(sbfloat1);
	}

	public String getSbfloat2() {
		return StringUtil.scrub(sbfloat2);
	}

	public String getSbfloat3() {
		return StringUtil.scrub(sbfloat3);
	}

	public String getSbfloat4() {
		return StringUtil.scrub(sbfloat4);
	}

	public String getSbfloat5() {
		return StringUtil.scrub(sbfloat5);
	}

	public String getSbfloat6() {
		return StringUtil.scrub(sbfloat6);
	}

	public String getSbfloat7() {
		return StringUtil.scrub(sbfloat7);
	}

	public String getSbfloat8() {
		return StringUtil.scrub(sbfloat8);
	}
	public String getSbfloat9() {
		return StringUtil.scrub(sbfloat9);
	}

	public String getSbfname() {
		return StringUtil.scrub(sbfname );
	}

	public String getSblname() {
		return StringUtil.scrub(sblname);
	}

	public String getSbmeetdate() {
		return StringUtil.scrub(sbmeetdate);
	}

	public String getSbmeetdec() {
		return StringUtil.scrub(sbmeetdec);
	}

	public String getSbmeetlocation() {
		return StringUtil.scrub(sbmeetlocation);
	}

	public String getSbmeetmin() {
		return StringUtil.scrub(sbmeetmin);
	}

	public String getSbmeetnum() {
		return StringUtil.scrub(sbmeetnum);
	}

	/**
	 * Accessors are sorted by name, so part10 through part13 come before part1; find a slot by its
	 * full name, not by its place in the file.
	 */
	public String getSbmeetpart10name() {
		return StringUtil.scrub(sbmeetpart10name);
	}

	public String getSbmeetpart10pos() {
		return StringUtil.scrub(sbmeetpart10pos);
	}

	public String getSbmeetpart11name() {
		return StringUtil.scrub(sbmeetpart11name);
	}

	public String getSbmeetpart11pos() {
		return StringUtil.scrub(sbmeetpart11pos);
	}
	
	public String getSbmeetpart12name() {
		return StringUtil.scrub(sbmeetpart12name);
	}

	public String getSbmeetpart12pos() {
		return StringUtil.scrub(sbmeetpart12pos);
	}
	public String getSbmeetpart13name() {
		return StringUtil.scrub(sbmeetpart13name);
	}

	public String getSbmeetpart13pos() {
		return StringUtil.scrub(sbmeetpart13pos);
	}

	/**
	 * The part 1 to 9 getters follow, each giving name and then pos for the same number.
	 */
	public String getSbmeetpart1name() {
		return StringUtil.scrub(sbmeetpart1name);
	}

	public String getSbmeetpart1pos() {
		return StringUtil.scrub(sbmeetpart1pos);
	}

	public String getSbmeetpart2name() {
		return StringUtil.scrub(sbmeetpart2name);
	}

	public String getSbmeetpart2pos() {
		return StringUtil.scrub(sbmeetpart2pos);
	}

	public String getSbmeetpart3name() {
		return StringUtil.scrub(sbmeetpart3name);
	}

	public String getSbmeetpart3pos() {
		return StringUtil.scrub(sbmeetpart3pos);
	}

	public String getSbmeetpart4name() {
		return StringUtil.scrub(sbmeetpart4name);
	}

	
	public String getSbmeetpart4pos() {
		return StringUtil.scrub(sbmeetpart4pos);
	}

	public String getSbmeetpart5name() {
		return StringUtil.scrub(sbmeetpart5name);
	}

	public String getSbmeetpart5pos() {
		return StringUtil.scrub(sbmeetpart5pos);
	}

	public String getSbmeetpart6name() {
		return StringUtil.scrub(sbmeetpart6name);
	}

	public String getSbmeetpart6pos() {
		return StringUtil.scrub(sbmeetpart6pos);
	}

	public String getSbmeetpart7name() {
		return StringUtil.scrub(sbmeetpart7name);
	}

	public String getSbmeetpart7pos() {
		return StringUtil.scrub(sbmeetpart7pos);
	}

	public String getSbmeetpart8name() {
		return StringUtil.scrub(sbmeetpart8name);
	}

	public String getSbmeetpart8pos() {
		return StringUtil.scrub(sbmeetpart8pos);
	}

	public String getSbmeetpart9name() {
		return StringUtil.scrub(sbmeetpart9name);
	}

	public String getSbmeetpart9pos() {
		return StringUtil.scrub(sbmeetpart9pos);
	}

	/**
	 * getSbmeettime is separate from getSbmeetdate; the class joins no date and time, so callers
	 * combine them if needed.
	 */
	public String getSbmeettime() {
		return StringUtil.scrub(sbmeettime);
	}

	public String getSbmidname() {
		return StringUtil.scrub(sbmidname);
	}

	public String getSbrefernum() {
		return StringUtil.scrub(sbrefernum);
	}

	public String getSbschool() {
		return StringUtil.scrub(sbschool);
	}

	public String getSbsent() {
		return StringUtil.scrub(sbsent);
	}

	public String getSbsentdate() {
		return StringUtil.scrub(sbsentdate);
	}

	public String getSbsidno() {
		return StringUtil.scrub(sbsidno);
	}

	/**
	 * Staff id getters also sort by name, so getSbstaffid10 to 13 sit between getSbstaffid1 and
	 * getSbstaffid2.
	 */
	public String getSbstaffid1() {
		return StringUtil.scrub(sbstaffid1);
	}

	public String getSbstaffid10() {
		return StringUtil.scrub(sbstaffid10);
	}

	public String getSbstaffid11() {
		return StringUtil.scrub(sbstaffid11);
	}

	
	public String getSbstaffid12() {
		return StringUtil.scrub(sbstaffid12);
	}

	public String getSbstaffid13() {
		return StringUtil.scrub(sbstaffid13);
	}

	public String getSbstaffid2() {
		return StringUtil.scrub(sbstaffid2);
	}

	public String getSbstaffid3() {
		return StringUtil.scrub(sbstaffid3);
	}

	public String getSbstaffid4() {
		return StringUtil.scrub(sbstaffid4);
	}

	public String getSbstaffid5() {
		return StringUtil.scrub(sbstaffid5);
	}

	public String getSbstaffid6() {
		return StringUtil.scrub(sbstaffid6);
	}

	public String getSbstaffid7() {
		return StringUtil.scrub(sbstaffid7);
	}

	public String getSbstaffid8() {
		return StringUtil.scrub(sbstaffid8);
	}

	public String getSbstaffid9() {
		return StringUtil.scrub(sbstaffid9);
	}

	/**
	 * getSbstaffidone reads sbstaffidone only; it is not a second accessor for sbstaffid1.
	 */
	public String getSbstaffidone() {
		return StringUtil.scrub(sbstaffidone);
	}

	public String getSbsuffix() {
		return StringUtil.scrub(sbsuffix);
	}

	/**
	 * Every setter follows this shape: it stores the argument as given, with no scrub, trimming or
	 * null check. A null argument replaces the empty-string default, and the matching getter then
	 * hands null to StringUtil.scrub, so what comes back depends on that method.
	 */
	public void setRecnum(String recnum) {
		this.recnum = recnum;
	}

	/**
	 * The change setters, like the create setters below, are never called from within this class,
	 * so these values stay empty until a caller sets them.
	 */
	public void setSbchangedate(String sbchangedate) {
		this.sbchangedate = sbchangedate;
	}

	public void setSbchangeip(String sbchangeip) {
		this.sbchangeip = sbchangeip;
	}

	public void setSbchangeversion(String sbchangeversion) {
		this.sbchangeversion = sbchangeversion;
	}

	public void setSbchangewho(String sbchangewho) {
		this.sbchangewho = sbchangewho;
	}

	/**
	 * Each sbchar setter writes only its own slot; setting sbchar0 leaves sbchar1 through sbchar9
	 * as they were.
	 */
	public void setSbchar0(String sbchar0) {
		this.sbchar0 = sbchar0;
	}

	public void setSbchar1(String sbchar1) {
		this.sbchar1 = sbchar1;
	}

	public void setSbchar2(String sbchar2) {
		this.sbchar2 = sbchar2;
	}

	public void setSbchar3(String sbchar3) {
		this.sbchar3 = sbchar3;
	}

	public void setSbchar4(String sbchar4) {
		this.sbchar4 = sbchar4;
	}

	public void setSbchar5(String sbchar5) {
		this.sbchar5 = sbchar5;
	}

	public void setSbchar6(String sbchar6) {
		this.sbchar6 = sbchar6;
	}

	public void setSbchar7(String sbchar7) {
		this.sbchar7 = sbchar7;
	}

	public void setSbchar8(String sbchar8) {
		this.sbchar8 = sbchar8;
	}

	public void setSbchar9(String sbchar9) {
		this.sbchar9 = sbchar9;
	}

	public void setSbcreatedate(String sbcreatedate) {
		this.sbcreatedate = sbcreatedate;
	}

	public void setSbcreateip(String sbcreateip) {
		this.sbcreateip = sbcreateip;
	}

	public void setSbcreateversion(String sbcreateversion) {
		this.sbcreateversion = sbcreateversion;
	}

	public void setSbcreatewho(String sbcreatewho) {
		this.sbcreatewho = sbcreatewho;
	}

	public void setSbdistrict(String sbdistrict) {
		this.sbdistrict = sbdistrict;
	}

	/**
	 * The sbfloat setters take a String and store it unchecked. Text that is not a number is
	 * accepted here and only shows up when a caller converts it.
	 */
	public void setSbfloat0(String sbfloat0) {
		this.sbfloat0 = sbfloat0;
	}

	public void setSbfloat1(String sbfloat1) {
		this.sbfloat1 = sbfloat1;
	}

	public void setSbfloat2(String sbfloat2) {
		this.sbfloat2 = sbfloat2;
	}

	public void setSbfloat3(String sbfloat3) {
		this.sbfloat3 = sbfloat3;
	}

	public void setSbfloat4(String sbfloat4) {
		this.sbfloat4 = sbfloat4;
	}

	public void setSbfloat5(String sbfloat5) {
		this.sbfloat5 = sbfloat5;
	}

	public void setSbfloat6(String sbfloat6) {
		this.sbfloat6 = sbfloat6;
	}

	public void setSbfloat7(String sbfloat7) {
		this.sbfloat7 = sbfloat7;
	}

	public void setSbfloat8(String sbfloat8) {
		this.sbfloat8 = sbfloat8;
	}
	public void setSbfloat9(String sbfloat9) {
		this.sbfloat9 = sbfloat9;
	}

	public void setSbfname(String sbfname) {
		this.sbfname = sbfname;
	}

	public void setSblname(String sblname) {
		this.sblname = sblname;
	}

	/**
	 * The meeting setters store sbmeetdate, sbmeetdec, sbmeetlocation, sbmeetmin and sbmeetnum as
	 * given; no format is enforced for any of them.
	 */
	public void setSbmeetdate(String sbmeetdate) {
		this.sbmeetdate = sbmeetdate;
	}

	public void setSbmeetdec(String sbmeetdec) {
		this.sbmeetdec = sbmeetdec;
	}

	public void setSbmeetlocation(String sbmeetlocation) {
		this.sbmeetlocation = sbmeetlocation;
	}

	public void setSbmeetmin(String sbmeetmin) {
		this.sbmeetmin = sbmeetmin;
	}

	public void setSbmeetnum(String sbmeetnum) {
		this.sbmeetnum = sbmeetnum;
	}

	/**
	 * Setting a part name does not touch its matching pos field, so changing one part slot takes
	 * two calls, for example setSbmeetpart10name and then setSbmeetpart10pos.
	 */
	public void setSbmeetpart10name(String sbmeetpart10name) {
		this.sbmeetpart10name = sbmeetpart10name;
	}

	public void setSbmeetpart10pos(String sbmeetpart10pos) {
		this.sbmeetpart10pos = sbmeetpart10pos;
	}

	public void setSbmeetpart11name(String sbmeetpart11name) {
		this.sbmeetpart11name = sbmeetpart11name;
	}

	public void setSbmeetpart11pos(String sbmeetpart11pos) {
		this.sbmeetpart11pos = sbmeetpart11pos;
	}

	public void setSbmeetpart12name(String sbmeetpart12name) {
		this.sbmeetpart12name = sbmeetpart12name;
	}

	public void setSbmeetpart12pos(String sbmeetpart12pos) {
		this.sbmeetpart12pos = sbmeetpart12pos;
	}

	
	public void setSbmeetpart13name(String sbmeetpart13name) {
		this.sbmeetpart13name = sbmeetpart13name;
	}

	public void setSbmeetpart13pos(String sbmeetpart13pos) {
		this.sbmeetpart13pos = sbmeetpart13pos;
	}
	
	/**
	 * The part 1 to 9 setters, like the getters, sit after part 13 because of name order.
	 */
	public void setSbmeetpart1name(String sbmeetpart1name) {
		this.sbmeetpart1name = sbmeetpart1name;
	}

	public void setSbmeetpart1pos(String sbmeetpart1pos) {
		this.sbmeetpart1pos = sbmeetpart1pos;
	}

	public void setSbmeetpart2name(String sbmeetpart2name) {
		this.sbmeetpart2name = sbmeetpart2name;
	}

	
	public void setSbmeetpart2pos(String sbmeetpart2pos) {
		this.sbmeetpart2pos = sbmeetpart2pos;
	}

	public void setSbmeetpart3name(String sbmeetpart3name) {
		this.sbmeetpart3name = sbmeetpart3name;
	}

	public void setSbmeetpart3pos(String sbmeetpart3pos) {
		this.sbmeetpart3pos = sbmeetpart3pos;
	}

	public void setSbmeetpart4name(String sbmeetpart4name) {
		this.sbmeetpart4name = sbmeetpart4name;
	}

	public void setSbmeetpart4pos(String sbmeetpart4pos) {
		this.sbmeetpart4pos = sbmeetpart4pos;
	}

	public void setSbmeetpart5name(String sbmeetpart5name) {
		this.sbmeetpart5name = sbmeetpart5name;
	}

	public void setSbmeetpart5pos(String sbmeetpart5pos) {
		this.sbmeetpart5pos = sbmeetpart5pos;
	}

	public void setSbmeetpart6name(String sbmeetpart6name) {
		this.sbmeetpart6name = sbmeetpart6name;
	}

	public void setSbmeetpart6pos(String sbmeetpart6pos) {
		this.sbmeetpart6pos = sbmeetpart6pos;
	}

	public void setSbmeetpart7name(String sbmeetpart7name) {
		this.sbmeetpart7name = sbmeetpart7name;
	}

	public void setSbmeetpart7pos(String sbmeetpart7pos) {
		this.sbmeetpart7pos = sbmeetpart7pos;
	}

	public void setSbmeetpart8name(String sbmeetpart8name) {
		this.sbmeetpart8name = sbmeetpart8name;
	}

	public void setSbmeetpart8pos(String sbmeetpart8pos) {
		this.sbmeetpart8pos = sbmeetpart8pos;
	}

	public void setSbmeetpart9name(String sbmeetpart9name) {
		this.sbmeetpart9name = sbmeetpart9name;
	}

	public void setSbmeetpart9pos(String sbmeetpart9pos) {
		this.sbmeetpart9pos = sbmeetpart9pos;
	}

	/**
	 * setSbmeettime stores its text without combining it with sbmeetdate.
	 */
	public void setSbmeettime(String sbmeettime) {
		this.sbmeettime = sbmeettime;
	}

	public void setSbmidname(String sbmidname) {
		this.sbmidname = sbmidname;
	}

	public void setSbrefernum(String sbrefernum) {
		this.sbrefernum = sbrefernum;
	}

	public void setSbschool(String sbschool) {
		this.sbschool = sbschool;
	}

	public void setSbsent(String sbsent) {
		this.sbsent = sbsent;
	}

	public void setSbsentdate(String sbsentdate) {
		this.sbsentdate = sbsentdate;
	}

	public void setSbsidno(String sbsidno) {
		this.sbsidno = sbsidno;
	}

	/**
	 * Staff id setters, like the getters, are in name order: 1, 10, 11, 12, 13, then 2 to 9.
	 */
	public void setSbstaffid1(String sbstaffid1) {
		this.sbstaffid1 = sbstaffid1;
	}

	public void setSbstaffid10(String sbstaffid10) {
		this.sbstaffid10 = sbstaffid10;
	}

	public void setSbstaffid11(String sbstaffid11) {
		this.sbstaffid11 = sbstaffid11;
	}

	public void setSbstaffid12(String sbstaffid12) {
		this.sbstaffid12= sbstaffid12;
	}

	public void setSbstaffid13(String sbstaffid13) {
		this.sbstaffid13 = sbstaffid13;
	}

	public void setSbstaffid2(String sbstaffid2) {
		this.sbstaffid2 = sbstaffid2;
	}

	public void setSbstaffid3(String sbstaffid3) {
		this.sbstaffid3 = sbstaffid3;
	}

	public void setSbstaffid4(String sbstaffid4) {
		this.sbstaffid4 = sbstaffid4;
	}

	public void setSbstaffid5(String sbstaffid5) {
		this.sbstaffid5 = sbstaffid5;
	}

	public void setSbstaffid6(String sbstaffid6) {
		this.sbstaffid6 = sbstaffid6;
	}

	public void setSbstaffid7(String sbstaffid7) {
		this.sbstaffid7 = sbstaffid7;
	}

	public void setSbstaffid8(String sbstaffid8) {
		this.sbstaffid8 = sbstaffid8;
	}

	public void setSbstaffid9(String sbstaffid9) {
		this.sbstaffid9 = sbstaffid9;
	}

	/**
	 * setSbstaffidone writes sbstaffidone only; sbstaffid1 is set through setSbstaffid1.
	 */
	public void setSbstaffidone(String sbstaffidone) {
		this.sbstaffidone = sbstaffidone;
	}

	/**
	 * setSbsuffix is the last setter. A new field needs its own scrubbing getter and plain setter,
	 * like these, to match the rest of the class.
	 */
	public void setSbsuffix(String sbsuffix) {
		this.sbsuffix = sbsuffix;
	}

	
}

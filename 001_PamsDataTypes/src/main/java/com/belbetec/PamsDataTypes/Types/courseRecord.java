/*
 * Holds one course row as a serializable bag of text values: every field is a String that starts
 * as the empty string, and each getter/setter pair just reads or replaces one field with no
 * conversion, trimming or checking. Callers fill an instance through the setters and read it back
 * through the getters; classes in the same package can also write the package-private fields
 * directly. Nothing in the class ties one field to another, so calls may come in any order, and a
 * field never set reads back as "".
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;

/**
 * Implements Serializable without declaring its own serialVersionUID, so the JVM computes one from
 * the class shape; adding, removing or renaming a field changes that value, and copies serialized
 * before the change will no longer read back.
 */
public class courseRecord implements Serializable {

	/**
	 * Fields carry no access modifier, so any class in com.belbetec.PamsDataTypes.Types can read
	 * or overwrite them without the accessors below. The "" initialisers mean a fresh record never
	 * hands back null unless a setter or a direct write puts null in.
	 */
	String recnum = "";
	String cogdfrom = "";
	String cocorlocal = "";
	String cocorlocalnum = "";
	String cocorstate = "";
	String colvl = "";
	/**
	 * Every value here, including ones whose names suggest numbers, is kept as text exactly as
	 * supplied; parsing, and deciding what "" or malformed text means, is up to whoever reads it.
	 */
	String cocredit = "";
	String cocomm = "";
	String costd = "";
	String coworknum = "";
	String cogroup = "";
	String cocolumnn = "";
	String cocorcode = "";
	String coscannum = "";
	String cosemesters = "";
	String coperiods = "";
	/**
	 * The four prereq slots are separate fields rather than a list, so code that needs all of them
	 * must read coprereq1 to coprereq4 one by one; an unused slot is simply "".
	 */
	String coprereq1 = "";
	String coprereq2 = "";
	String coprereq3 = "";
	String coprereq4 = "";
	String coduelcr = "";
	String courseingpa = "";
	String coyear = "";
	String coschool = "";
	String covoed = "";
	String cocategory = "";
	String cosent = "";
	String cosentdate = "";
	/**
	 * Ten generic text slots run cochar0 through cochar9, while the cofloat slots below run 1
	 * through 9 only; a loop or mapping over both groups must use those different start indexes.
	 */
	String cochar0 = "";
	String cochar1 = "";
	String cochar2 = "";
	String cochar3 = "";
	String cochar4 = "";
	String cochar5 = "";
	String cochar6 = "";
	String cochar7 = "";
	String cochar8 = "";
	String cochar9 = "";
	/**
	 * Despite the cofloat names, these nine are Strings like everything else; the class never
	 * parses them, so "" and non-numeric text are stored and returned unchanged.
	 */
	String cofloat1 = "";
	String cofloat2 = "";
	String cofloat3 = "";
	String cofloat4 = "";
	String cofloat5 = "";
	String cofloat6 = "";
	String cofloat7 = "";
	String cofloat8 = "";
	String cofloat9 = "";
	String codistrict = "";
	String covocational = "";
	String coobjfunct = "";
	String copdf = "";
	String copdfdate = "";
	String copart = "";
	/**
	 * The cocreate* and cochange* groups are plain fields too; this class never fills them in
	 * itself, so they stay "" until a caller sets them.
	 */
	String cocreatedate = "";
	String cocreatewho = "";
	String cocreateip = "";
	String cocreateprog = "";
	String cochangedate = "";
	String cochangewho = "";
	String cochangeip = "";
	String cochangeprog = "";
	String cofinalweight = "";
	String couuid = "";
	String cotype = "";

	/**
	 * Getters return the stored reference as is, with no trimming and no null substitution, so a
	 * value set to null comes back as null rather than "".
	 */
	public String getCopart() {
		return copart;
	}

	/**
	 * Setters overwrite unconditionally; null, blank text and values that repeat another record's
	 * are all accepted.
	 */
	public void setCopart(String copart) {
		this.copart = copart;
	}

	public String getCocategory() {
		return cocategory;
	}

	public void setCocategory(String cocategory) {
		this.cocategory = cocategory;
	}

	public String getCochangedate() {
		return cochangedate;
	}

	public void setCochangedate(String cochangedate) {
		this.cochangedate = cochangedate;
	}

	public String getCochangeip() {
		return cochangeip;
	}

	public void setCochangeip(String cochangeip) {
		this.cochangeip = cochangeip;
	}

	public String getCochangeprog() {
		return cochangeprog;
	}

	public void setCochangeprog(String cochangeprog) {
		this.cochangeprog = cochangeprog;
	}

	public String getCochangewho() {
		return cochangewho;
	}

	public void setCochangewho(String cochangewho) {
		this.cochangewho = cochangewho;
	}

	public String getCochar0() {
		return cochar0;
	}

	public void setCochar0(String cochar0) {
		this.cochar0 = cochar0;
	}

	public String getCochar1() {
		return cochar1;
	}

	public void setCochar1(String cochar1) {
		this.cochar1 = cochar1;
	}

	public String getCochar2() {
		return cochar2;
	}

	public void setCochar2(String cochar2) {
		this.cochar2 = cochar2;
	}

	public String getCochar3() {
		return cochar3;
	}

	public void setCochar3(String cochar3) {
		this.cochar3 = cochar3;
	}

	public String getCochar4() {
		return cochar4;
	}

	public void setCochar4(String cochar4) {
		this.cochar4 = cochar4;
	}

	public String getCochar5() {
		return cochar5;
	}

	public void setCochar5(String cochar5) {
		this.cochar5 = cochar5;
	}

	public String getCochar6() {
		return cochar6;
	}

	public void setCochar6(String cochar6) {
		this.cochar6 = cochar6;
	}

	public String getCochar7() {
		return cochar7;
	}

	public void setCochar7(String cochar7) {
		this.cochar7 = cochar7;
	}

	public String getCochar8() {
		return cochar8;
	}

	public void setCochar8(String cochar8) {
		this.cochar8 = cochar8;
	}

	public String getCochar9() {
		return cochar9;
	}

	public void setCochar9(String cochar9) {
		this.cochar9 = cochar9;
	}

	public String getCocolumnn() {
		return cocolumnn;
	}

	public void setCocolumnn(String cocolumnn) {
		this.cocolumnn = cocolumnn;
	}

	public String getCocomm() {
		return cocomm;
	}

	public void setCocomm(String cocomm) {
		this.cocomm = cocomm;
	}

	public String getCocorcode() {
		return cocorcode;
	}

	public void setCocorcode(String cocorcode) {
		this.cocorcode = cocorcode;
	}

	public String getCocorlocal() {
		return cocorlocal;
	}

	public void setCocorlocal(String cocorlocal) {
		this.cocorlocal = cocorlocal;
	}

	public String getCocorlocalnum() {
		return cocorlocalnum;
	}

	public void setCocorlocalnum(String cocorlocalnum) {
		this.cocorlocalnum = cocorlocalnum;
	}

	public String getCocorstate() {
		return cocorstate;
	}

	public void setCocorstate(String cocorstate) {
		this.cocorstate = cocorstate;
	}

	public String getCocreatedate() {
		return cocreatedate;
	}

	public void setCocreatedate(String cocreatedate) {
		this.cocreatedate = cocreatedate;
	}

	public String getCocreateip() {
		return cocreateip;
	}

	public void setCocreateip(String cocreateip) {
		this.cocreateip = cocreateip;
	}

	public String getCocreateprog() {
		return cocreateprog;
	}

	public void setCocreateprog(String cocreateprog) {
		this.cocreateprog = cocreateprog;
	}

	public String getCocreatewho() {
		return cocreatewho;
	}

	public void setCocreatewho(String cocreatewho) {
		this.cocreatewho = cocreatewho;
	}

	public String getCocredit() {
		return cocredit;
	}

	public void setCocredit(String cocredit) {
		this.cocredit = cocredit;
	}

	public String getCodistrict() {
		return codistrict;
	}

	public void setCodistrict(String codistrict) {
		this.codistrict = codistrict;
	}

	public String getCoduelcr() {
		return coduelcr;
	}

	public void setCoduelcr(String coduelcr) {
		this.coduelcr = coduelcr;
	}

	/**
	 * Returned as text; a caller doing arithmetic has to parse it and decide what "" stands for.
	 */
	public String getCofinalweight() {
		return cofinalweight;
	}

	public void setCofinalweight(String cofinalweight) {
		this.cofinalweight = cofinalweight;
	}

	public String getCofloat1() {
		return cofloat1;
	}

	public void setCofloat1(String cofloat1) {
		this.cofloat1 = cofloat1;
	}

	public String getCofloat2() {
		return cofloat2;
	}

	public void setCofloat2(String cofloat2) {
		this.cofloat2 = cofloat2;
	}

	public String getCofloat3() {
		return cofloat3;
	}

	public void setCofloat3(String cofloat3) {
		this.cofloat3 = cofloat3;
	}

	public String getCofloat4() {
		return cofloat4;
	}

	public void setCofloat4(String cofloat4) {
		this.cofloat4 = cofloat4;
	}

	public String getCofloat5() {
		return cofloat5;
	}

	public void setCofloat5(String cofloat5) {
		this.cofloat5 = cofloat5;
	}

	public String getCofloat6() {
		return cofloat6;
	}

	public void setCofloat6(String cofloat6) {
		this.cofloat6 = cofloat6;
	}

	public String getCofloat7() {
		return cofloat7;
	}

	public void setCofloat7(String cofloat7) {
		this.cofloat7 = cofloat7;
	}

	public String getCofloat8() {
		return cofloat8;
	}

	public void setCofloat8(String cofloat8) {
		this.cofloat8 = cofloat8;
	}

	public String getCofloat9() {
		return cofloat9;
	}

	public void setCofloat9(String cofloat9) {
		this.cofloat9 = cofloat9;
	}

	public String getCogdfrom() {
		return cogdfrom;
	}

	public void setCogdfrom(String cogdfrom) {
		this.cogdfrom = cogdfrom;
	}

	public String getCogroup() {
		return cogroup;
	}

	public void setCogroup(String cogroup) {
		this.cogroup = cogroup;
	}

	public String getColvl() {
		return colvl;
	}

	public void setColvl(String colvl) {
		this.colvl = colvl;
	}

	public String getCoobjfunct() {
		return coobjfunct;
	}

	public void setCoobjfunct(String coobjfunct) {
		this.coobjfunct = coobjfunct;
	}

	public String getCopdf() {
		return copdf;
	}

	public void setCopdf(String copdf) {
		this.copdf = copdf;
	}

	public String getCopdfdate() {
		return copdfdate;
	}

	public void setCopdfdate(String copdfdate) {
		this.copdfdate = copdfdate;
	}

	public String getCoperiods() {
		return coperiods;
	}

	public void setCoperiods(String coperiods) {
		this.coperiods = coperiods;
	}

	public String getCoprereq1() {
		return coprereq1;
	}

	public void setCoprereq1(String coprereq1) {
		this.coprereq1 = coprereq1;
	}

	public String getCoprereq2() {
		return coprereq2;
	}

	public void setCoprereq2(String coprereq2) {
		this.coprereq2 = coprereq2;
	}

	public String getCoprereq3() {
		return coprereq3;
	}

	public void setCoprereq3(String coprereq3) {
		this.coprereq3 = coprereq3;
	}

	public String getCoprereq4() {
		return coprereq4;
	}

	public void setCoprereq4(String coprereq4) {
		this.coprereq4 = coprereq4;
	}

	public String getCoscannum() {
		return coscannum;
	}

	public void setCoscannum(String coscannum) {
		this.coscannum = coscannum;
	}

	public String getCoschool() {
		return coschool;
	}

	public void setCoschool(String coschool) {
		this.coschool = coschool;
	}

	/**
	 * A single String despite the plural name; any multi-value layout inside it is not interpreted
	 * here.
	 */
	public String getCosemesters() {
		return cosemesters;
	}

	public void setCosemesters(String cosemesters) {
		this.cosemesters = cosemesters;
	}

	public String getCosent() {
		return cosent;
	}

	public void setCosent(String cosent) {
		this.cosent = cosent;
	}

	public String getCosentdate() {
		return cosentdate;
	}

	public void setCosentdate(String cosentdate) {
		this.cosentdate = cosentdate;
	}

	public String getCostd() {
		return costd;
	}

	public void setCostd(String costd) {
		this.costd = costd;
	}

	public String getCourseingpa() {
		return courseingpa;
	}

	public void setCourseingpa(String courseingpa) {
		this.courseingpa = courseingpa;
	}

	public String getCovocational() {
		return covocational;
	}

	public void setCovocational(String covocational) {
		this.covocational = covocational;
	}

	public String getCovoed() {
		return covoed;
	}

	public void setCovoed(String covoed) {
		this.covoed = covoed;
	}

	public String getCoworknum() {
		return coworknum;
	}

	public void setCoworknum(String coworknum) {
		this.coworknum = coworknum;
	}

	public String getCoyear() {
		return coyear;
	}

	public void setCoyear(String coyear) {
		this.coyear = coyear;
	}

	/**
	 * recnum is just another String field; nothing in this class keeps it unique or non-empty.
	 */
	public String getRecnum() {
		return recnum;
	}

	public void setRecnum(String recnum) {
		this.recnum = recnum;
	}

	public String getCouuid() {
		return couuid;
	}

	/**
	 * One of the two setters whose parameter name differs from its field (incouuid, incotype);
	 * each still does the same plain overwrite as the others, with no generation or format check
	 * of the value.
	 */
	public void setCouuid(String incouuid) {
		this.couuid = incouuid;
	}

	public String getCotype() {
		return cotype;
	}

	public void setCotype(String incotype) {
		this.cotype = incotype;
	}

}

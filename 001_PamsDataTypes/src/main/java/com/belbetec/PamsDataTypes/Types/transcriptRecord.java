/*
 * Holds one transcript row as 80 fields: 77 Strings defaulting to "" and three booleans (graderec,
 * trrecovery, trsummer) defaulting to false. The 20 fields from trcomm1 through trtotxtrpts,
 * recnum among them, each have a getter and a setter, and graderec has isGradeRec and
 * setIsGradeRec. Every other field has a setter only, so code outside the package cannot read it.
 * No constructor is declared, so a new record starts with these defaults, and its setters may run
 * in any order, each storing its argument as given.
 */
package com.belbetec.PamsDataTypes.Types;

/**
 * One transcript (tr) or grade (gr) row of a student's course, as transcriptWorkstationUtil
 * loads it; transcriptRow pairs the semester and final rows. graderec marks a row built from
 * the grade table.
 */
public class transcriptRecord {

	/**
	 * graderec is false in a new record, so isGradeRec reports false until setIsGradeRec(true) is
	 * called; nothing else in the class sets it.
	 */
	boolean graderec;
	/**
	 * The trcomm fields are spread out. trcomm1, trcomm and trcomm2 sit in the readable group,
	 * while trcomm3 to trcomm5 and trcomm6 to trcomm12 come later with setters only.
	 */
	String trcomm1 = "";
	String trmark = "";
	String trtotgp = "";
	String trschyear = "";
	String trcomm = "";
	String trpart = "";
	String trcomm2 = "";
	/**
	 * recnum is a String here, as in SponsorRecord and skillsGradeRecord, but an int in
	 * scMastSchedRecord, so converting between them is left to the caller.
	 */
	String recnum = "";
	String trcorcode = "";
	String trcourseuuid = "";
	String trcorlocal = "";
	String trsidno = "";
	String trdistrict = "";
	String trschool = "";
	String trgrade = "";
	String trstate2letter = "";
	String trremark = "";
	String trsitecode = "";
	String trtotgpmis = "";
	String trtotxtrpts = "";
	/**
	 * trrectype and the last field, rectype, are two separate fields with separate setters,
	 * setTrrectype and setRecType. Setting one leaves the other at "".
	 */
	String trrectype = "";
	String trrecperiod = "";
	String trrecdate = "";
	String trlname = "";
	String trfname = "";
	String trmidname = "";
	String trsuffix = "";
	String trgender = "";
	String trethnic = "";
	String trspec0 = "";
	String trspec1 = "";
	String trspec2 = "";
	String trbirthdate = "";
	String trperiod = "";
	String trroom = "";
	String trteacher = "";
	String trempid = "";
	String trcorstate = "";
	String trlevel = "";
	String trgpny = "";
	String trreadmath = "";
	String trcomm3 = "";
	String trcomm4 = "";
	String trcomm5 = "";
	String trwho = "";
	String trsent = "";
	String trsentdate = "";
	String trchar0 = "";
	String trchar1 = "";
	String trchar2 = "";
	String trchar3 = "";
	String trchar4 = "";
	String trchar5 = "";
	String trchar6 = "";
	String trchar7 = "";
	String trchar8 = "";
	String trchar9 = "";
	String trschoolcode = "";
	String trdistrictcode = "";
	String trstate = "";
	String trunused = "";
	String trsection = "";
	String trchangedate = "";
	String trchangewho = "";
	/**
	 * trrecovery and trsummer are primitives, so they cannot be null and read false until their
	 * setters run with true.
	 */
	boolean trrecovery;
	boolean trsummer;
	String trcomm6 = "";
	String trcomm7 = "";
	String trcomm8 = "";
	String trcomm9 = "";
	String trcomm10 = "";
	String trcomm11 = "";
	String trcomm12 = "";
	String trenrolldistrict = "";
	String trenrollschool = "";
	/**
	 * trcollegehour and trqpoint are text like the rest, so no number check happens when they are
	 * set.
	 */
	String trcollegehour = "";
	String trqpoint = "";
	String trcoursetype = "";
	String rectype = "";

	/**
	 * Its writer, setIsGradeRec, is the last method of the class rather than placed next to it.
	 * Both methods read and write graderec directly.
	 */
	public boolean isGradeRec() { return graderec; }

	/**
	 * Getters return the stored reference unchanged: "" when the field was never set, and null
	 * when a caller set it to null, since setters store their argument without trimming or checks.
	 */
	public String getTrcomm1() { return trcomm1; }
	public void setTrcomm1(String trcomm1) { this.trcomm1 = trcomm1; }

	public String getTrmark() { return trmark; }
	public void setTrmark(String trmark) { this.trmark = trmark; }

	public String getTrtotgp() { return trtotgp; }
	public void setTrtotgp(String trtotgp) { this.trtotgp = trtotgp; }

	public String getTrschyear() { return trschyear; }
	public void setTrschyear(String trschyear) { this.trschyear = trschyear; }

	public String getTrcomm() { return trcomm; }
	public void setTrcomm(String trcomm) { this.trcomm = trcomm; }

	public String getTrpart() { return trpart; }
	public void setTrpart(String trpart) { this.trpart = trpart; }

	public String getTrcomm2() { return trcomm2; }
	public void setTrcomm2(String trcomm2) { this.trcomm2 = trcomm2; }

	/**
	 * Both the getter and the setter for recnum use String, and an empty string means the number
	 * was never set.
	 */
	public String getRecnum() { return recnum; }
	public void setRecnum(String recnum) { this.recnum = recnum; }

	public String getTrcorcode() { return trcorcode; }
	public void setTrcorcode(String trcorcode) { this.trcorcode = trcorcode; }

	public String getTrcourseuuid() { return trcourseuuid; }
	public void setTrcourseuuid(String trcourseuuid) { this.trcourseuuid = trcourseuuid; }

	public String getTrcorlocal() { return trcorlocal; }
	public void setTrcorlocal(String trcorlocal) { this.trcorlocal = trcorlocal; }

	public String getTrsidno() { return trsidno; }
	public void setTrsidno(String trsidno) { this.trsidno = trsidno; }

	public String getTrdistrict() { return trdistrict; }
	public void setTrdistrict(String trdistrict) { this.trdistrict = trdistrict; }

	public String getTrschool() { return trschool; }
	public void setTrschool(String trschool) { this.trschool = trschool; }

	public String getTrgrade() { return trgrade; }
	public void setTrgrade(String trgrade) { this.trgrade = trgrade; }

	public String getTrstate2letter() { return trstate2letter; }
	public void setTrstate2letter(String trstate2letter) { this.trstate2letter = trstate2letter; }

	public String getTrremark() { return trremark; }
	public void setTrremark(String trremark) { this.trremark = trremark; }

	public String getTrsitecode() { return trsitecode; }
	public void setTrsitecode(String trsitecode) { this.trsitecode = trsitecode; }

	public String getTrtotgpmis() { return trtotgpmis; }
	public void setTrtotgpmis(String trtotgpmis) { this.trtotgpmis = trtotgpmis; }

	public String getTrtotxtrpts() { return trtotxtrpts; }
	public void setTrtotxtrpts(String trtotxtrpts) { this.trtotxtrpts = trtotxtrpts; }

	/**
	 * From here on each field has a setter only. Its value stays inside the object for
	 * same-package code, and reading it from elsewhere needs a getter added alongside.
	 */
	public void setTrrectype(String trrectype) { this.trrectype = trrectype; }

	public void setTrrecperiod(String trrecperiod) { this.trrecperiod = trrecperiod; }

	public void setTrrecdate(String trrecdate) { this.trrecdate = trrecdate; }

	public void setTrlname(String trlname) { this.trlname = trlname; }

	public void setTrfname(String trfname) { this.trfname = trfname; }

	public void setTrmidname(String trmidname) { this.trmidname = trmidname; }

	public void setTrsuffix(String trsuffix) { this.trsuffix = trsuffix; }

	public void setTrgender(String trgender) { this.trgender = trgender; }

	public void setTrethnic(String trethnic) { this.trethnic = trethnic; }

	public void setTrspec0(String trspec0) { this.trspec0 = trspec0; }

	public void setTrspec1(String trspec1) { this.trspec1 = trspec1; }

	public void setTrspec2(String trspec2) { this.trspec2 = trspec2; }

	public void setTrbirthdate(String trbirthdate) { this.trbirthdate = trbirthdate; }

	public void setTrperiod(String trperiod) { this.trperiod = trperiod; }

	public void setTrroom(String trroom) { this.trroom = trroom; }

	public void setTrteacher(String trteacher) { this.trteacher = trteacher; }

	public void setTrempid(String trempid) { this.trempid = trempid; }

	public void setTrcorstate(String trcorstate) { this.trcorstate = trcorstate; }

	public void setTrlevel(String trlevel) { this.trlevel = trlevel; }

	public void setTrgpny(String trgpny) { this.trgpny = trgpny; }

	public void setTrreadmath(String trreadmath) { this.trreadmath = trreadmath; }

	public void setTrcomm3(String trcomm3) { this.trcomm3 = trcomm3; }

	public void setTrcomm4(String trcomm4) { this.trcomm4 = trcomm4; }

	public void setTrcomm5(String trcomm5) { this.trcomm5 = trcomm5; }

	public void setTrwho(String trwho) { this.trwho = trwho; }

	public void setTrsent(String trsent) { this.trsent = trsent; }

	public void setTrsentdate(String trsentdate) { this.trsentdate = trsentdate; }

	public void setTrchar0(String trchar0) { this.trchar0 = trchar0; }

	public void setTrchar1(String trchar1) { this.trchar1 = trchar1; }

	public void setTrchar2(String trchar2) { this.trchar2 = trchar2; }

	public void setTrchar3(String trchar3) { this.trchar3 = trchar3; }

	public void setTrchar4(String trchar4) { this.trchar4 = trchar4; }

	public void setTrchar5(String trchar5) { this.trchar5 = trchar5; }

	public void setTrchar6(String trchar6) { this.trchar6 = trchar6; }

	public void setTrchar7(String trchar7) { this.trchar7 = trchar7; }

	public void setTrchar8(String trchar8) { this.trchar8 = trchar8; }

	public void setTrchar9(String trchar9) { this.trchar9 = trchar9; }

	public void setTrschoolcode(String trschoolcode) { this.trschoolcode = trschoolcode; }

	public void setTrdistrictcode(String trdistrictcode) { this.trdistrictcode = trdistrictcode; }

	public void setTrstate(String trstate) { this.trstate = trstate; }

	public void setTrunused(String trunused) { this.trunused = trunused; }

	public void setTrsection(String trsection) { this.trsection = trsection; }

	public void setTrchangedate(String trchangedate) { this.trchangedate = trchangedate; }

	public void setTrchangewho(String trchangewho) { this.trchangewho = trchangewho; }

	/**
	 * setTrrecovery and setTrsummer take a boolean, the only non-String setters besides
	 * setIsGradeRec, so a loader reading text columns converts before calling them.
	 */
	public void setTrrecovery(boolean trrecovery) { this.trrecovery = trrecovery; }

	public void setTrsummer(boolean trsummer) { this.trsummer = trsummer; }

	public void setTrcomm6(String trcomm6) { this.trcomm6 = trcomm6; }

	public void setTrcomm7(String trcomm7) { this.trcomm7 = trcomm7; }

	public void setTrcomm8(String trcomm8) { this.trcomm8 = trcomm8; }

	public void setTrcomm9(String trcomm9) { this.trcomm9 = trcomm9; }

	public void setTrcomm10(String trcomm10) { this.trcomm10 = trcomm10; }

	public void setTrcomm11(String trcomm11) { this.trcomm11 = trcomm11; }

	public void setTrcomm12(String trcomm12) { this.trcomm12 = trcomm12; }

	public void setTrenrolldistrict(String trenrolldistrict) { this.trenrolldistrict = trenrolldistrict; }

	public void setTrenrollschool(String trenrollschool) { this.trenrollschool = trenrollschool; }

	public void setTrcollegehour(String trcollegehour) { this.trcollegehour = trcollegehour; }

	public void setTrqpoint(String trqpoint) { this.trqpoint = trqpoint; }

	public void setTrcoursetype(String trcoursetype) { this.trcoursetype = trcoursetype; }

	/**
	 * setRecType writes rectype, not trrectype. The two names differ only by the tr prefix, so
	 * calls to the two setters are easy to swap.
	 */
	public void setRecType(String rectype) { this.rectype = rectype; }

	/**
	 * This is the only writer of graderec. Calling it with false after true brings isGradeRec back
	 * to its default answer.
	 */
	public void setIsGradeRec(boolean graderec) { this.graderec = graderec; }

}

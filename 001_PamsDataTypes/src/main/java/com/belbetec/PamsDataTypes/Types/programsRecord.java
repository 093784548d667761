/*
 * Holds one programs record as a flat serializable bean: a record number, pryear, prschool,
 * prdistrict and prsidno, then fourteen numbered program slots (0 to 13), then create and change
 * audit fields. Each slot carries a program code, a reason, begin and end dates with their types,
 * a services flag, referral and approval fields, and a program id kept in a separate block at the
 * end. Callers build an empty record, fill it through setters, and read it back through getters.
 * Most of the program getters pass the stored text through StringUtil.scrub, while the referral,
 * approval and program id getters return the field as stored. isLEPProgram and isMigrant scan the
 * program code of every slot for a fixed code and report whether any slot carries it.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is a String or a primitive boolean, so default Java serialization writes the whole
 * record, audit fields included. Renaming, retyping or removing a field changes the serialized
 * form that other code may depend on when it reads saved instances back.
 */
public class programsRecord implements Serializable {
    /**
     * Every String field starts as the empty string rather than null, so a freshly built record
     * holds no nulls until a setter stores one. recnum is plain text and nothing in this class
     * checks that it is numeric or unique.
     */
    private String recnum = "";
    /**
     * pryear, prschool, prdistrict and prsidno are stored as free text with no format check; their
     * getters return StringUtil.scrub of the stored value, not the value itself.
     */
    private String pryear = "";
    private String prschool = "";
    private String prdistrict = "";
    private String prsidno = "";
    /**
     * Slot 0 starts here. Each of the fourteen slots repeats the same thirteen fields in the same
     * order, from the program code through the referral site, and its program id sits in the
     * prprogramid block below. The prprogramsN field holds the code that isLEPProgram and
     * isMigrant compare.
     */
    private String prprograms0 = "";
    private String prprogramrea0 = "";
    /**
     * Begin and end dates and their types are kept as String, not Date, so the setters accept any
     * text, including the empty default, without checking it.
     */
    private String prprogrambegdate0 = "";
    private String prprogrambegtype0 = "";
    private String prprogramenddate0 = "";
    private String prprogramendtype0 = "";
    /**
     * The services flag is a primitive boolean, so unlike its String neighbours it can never be
     * null and starts as false. It is read through isPrservicesN rather than a get method.
     */
    private boolean prservices0 = false;
    /**
     * The referral and approval fields of a slot (refID, refName, refDate, appID, appName,
     * refSite) have getters that return the stored field directly, with no StringUtil.scrub step,
     * unlike the program fields just above them.
     */
    private String prrefID0 = "";
    private String prrefName0 = "";
    private String prrefDate0 = "";
    private String prappID0 = "";
    private String prappName0 = "";
    private String prrefSite0 = "";
    /**
     * Slot 1 repeats slot 0's layout, and so does every slot through 13. Adding a field to one
     * slot means adding it, with a getter and setter, to all fourteen, and to any code that copies
     * slots by index, to keep the slots parallel.
     */
    private String prprograms1 = "";
    private String prprogramrea1 = "";
    private String prprogrambegdate1 = "";
    private String prprogrambegtype1 = "";
    private String prprogramenddate1 = "";
    private String prprogramendtype1 = "";
    private boolean prservices1 = false;
    private String prrefID1 = "";
    private String prrefName1 = "";
    private String prrefDate1 = "";
    private String prappID1 = "";
    private String prappName1 = "";
    private String prrefSite1 = "";
    private String prprograms2 = "";
    private String prprogramrea2 = "";
    private String prprogrambegdate2 = "";
    private String prprogrambegtype2 = "";
    private String prprogramenddate2 = "";
    private String prprogramendtype2 = "";
    private boolean prservices2 = false;
    private String prrefID2 = "";
    private String prrefName2 = "";
    private String prrefDate2 = "";
    private String prappID2 = "";
    private String prappName2 = "";
    private String prrefSite2 = "";
    private String prprograms3 = "";
    private String prprogramrea3 = "";
    private String prprogrambegdate3 = "";
    private String prprogrambegtype3 = "";
    private String prprogramenddate3 = "";
    private String prprogramendtype3 = "";
    private boolean prservices3 = false;
    private String prrefID3 = "";
    private String prrefName3 = "";
    private String prrefDate3 = "";
    private String prappID3 = "";
    private String prappName3 = "";
    private String prrefSite3 = "";
    private String prprograms4 = "";
    private String prprogramrea4 = "";
    private String prprogrambegdate4 = "";
    private String prprogrambegtype4 = "";
    private String prprogramenddate4 = "";
    private String prprogramendtype4 = "";
    private boolean prservices4 = false;
    private String prrefID4 = "";
    private String prrefName4 = "";
    private String prrefDate4 = "";
    private String prappID4 = "";
    private String prappName4 = "";
    private String prrefSite4 = "";
    private String prprograms5 = "";
    private String prprogramrea5 = "";
    private String prprogrambegdate5 = "";
    private String prprogrambegtype5 = "";
    private String prprogramenddate5 = "";
    private String prprogramendtype5 = "";
    private boolean prservices5 = false;
    private String prrefID5 = "";
    private String prrefName5 = "";
    private String prrefDate5 = "";
    private String prappID5 = "";
    private String prappName5 = "";
    private String prrefSite5 = "";
    private String prprograms6 = "";
    private String prprogramrea6 = "";
    private String prprogrambegdate6 = "";
    private String prprogrambegtype6 = "";
    private String prprogramenddate6 = "";
    private String prprogramendtype6 = "";
    private boolean prservices6 = false;
    private String prrefID6 = "";
    private String prrefName6 = "";
    private String prrefDate6 = "";
    private String prappID6 = "";
    private String prappName6 = "";
    private String prrefSite6 = "";
    private String prprograms7 = "";
    private String prprogramrea7 = "";
    private String prprogrambegdate7 = "";
    private String prprogrambegtype7 = "";
    private String prprogramenddate7 = "";
    private String prprogramendtype7 = "";
    private boolean prservices7 = false;
    private String prrefID7 = "";
    private String prrefName7 = "";
    private String prrefDate7 = "";
    private String prappID7 = "";
    private String prappName7 = "";
    private String prrefSite7 = "";
    private String prprograms8 = "";
    private String prprogramrea8 = "";
    private String prprogrambegdate8 = "";
    private String prprogrambegtype8 = "";
    private String prprogramenddate8 = "";
    private String prprogramendtype8 = "";
    private boolean prservices8 = false;
    private String prrefID8 = "";
    private String prrefName8 = "";
    private String prrefDate8 = "";
    private String prappID8 = "";
    private String prappName8 = "";
    private String prrefSite8 = "";
    private String prprograms9 = "";
    private String prprogramrea9 = "";
    private String prprogrambegdate9 = "";
    private String prprogrambegtype9 = "";
    private String prprogramenddate9 = "";
    private String prprogramendtype9 = "";
    private boolean prservices9 = false;
    private String prrefID9 = "";
    private String prrefName9 = "";
    private String prrefDate9 = "";
    private String prappID9 = "";
    private String prappName9 = "";
    private String prrefSite9 = "";
    private String prprograms10 = "";
    private String prprogramrea10 = "";
    private String prprogrambegdate10 = "";
    private String prprogrambegtype10 = "";
    private String prprogramenddate10 = "";
    private String prprogramendtype10 = "";
    private boolean prservices10 = false;
    private String prrefID10 = "";
    private String prrefName10 = "";
    private String prrefDate10 = "";
    private String prappID10 = "";
    private String prappName10 = "";
    private String prrefSite10 = "";
    private String prprograms11 = "";
    private String prprogramrea11 = "";
    private String prprogrambegdate11 = "";
    private String prprogrambegtype11 = "";
    private String prprogramenddate11 = "";
    private String prprogramendtype11 = "";
    private boolean prservices11 = false;
    private String prrefID11 = "";
    private String prrefName11 = "";
    private String prrefDate11 = "";
    private String prappID11 = "";
    private String prappName11 = "";
    private String prrefSite11 = "";
    private String prprograms12 = "";
    private String prprogramrea12 = "";
    private String prprogrambegdate12 = "";
    private String prprogrambegtype12 = "";
    private String prprogramenddate12 = "";
    private String prprogramendtype12 = "";
    private boolean prservices12 = false;
    private String prrefID12 = "";
    private String prrefName12 = "";
    private String prrefDate12 = "";
    private String prappID12 = "";
    private String prappName12 = "";
    private String prrefSite12 = "";
    private String prprograms13 = "";
    private String prprogramrea13 = "";
    private String prprogrambegdate13 = "";
    private String prprogrambegtype13 = "";
    private String prprogramenddate13 = "";
    private String prprogramendtype13 = "";
    private boolean prservices13 = false;
    private String prrefID13 = "";
    private String prrefName13 = "";
    private String prrefDate13 = "";
    private String prappID13 = "";
    private String prappName13 = "";
    private String prrefSite13 = "";
    /**
     * Audit fields hold who, date and ip for the creation and for the last change, all as text. No
     * method in this class fills them, so whatever code saves the record must set them before
     * relying on them.
     */
    private String prcreatewho = "";
    private String prcreatedate = "";
    private String prcreateip = "";
    private String prchangewho = "";
    private String prchangedate = "";
    private String prchangeip = "";
    /**
     * Program ids for slots 0 to 13 are grouped here, apart from the rest of each slot. Index N in
     * this block belongs with prprogramsN and the other N-suffixed fields, so a caller that moves
     * or clears a slot must handle its program id here as well.
     */
    private String prprogramid0 = "";
    private String prprogramid1 = "";
    private String prprogramid2 = "";
    private String prprogramid3 = "";
    private String prprogramid4 = "";
    private String prprogramid5 = "";
    private String prprogramid6 = "";
    private String prprogramid7 = "";
    private String prprogramid8 = "";
    private String prprogramid9 = "";
    private String prprogramid10 = "";
    private String prprogramid11 = "";
    private String prprogramid12 = "";
    private String prprogramid13 = "";

    /**
     * Leaves every field at its declared initializer: empty strings and false flags. This is the
     * only constructor, so a record always starts empty and is filled one setter at a time.
     */
    public programsRecord()
    {

    }
    /**
     * Getters for the audit fields return StringUtil.scrub applied to the stored value, so what a
     * caller reads back is whatever scrub makes of what was set, while the setters keep the
     * argument exactly as given.
     */
    public String getPrchangedate() {
        return StringUtil.scrub(prchangedate);
    }

    /**
     * Setters store the reference as given, with no trimming or validation. A null argument is
     * kept as null and only reaches StringUtil.scrub when the matching getter is next called.
     */
    public void setPrchangedate(String prchangedate) {
        this.prchangedate = prchangedate;
    }

    public String getPrchangeip() {
        return StringUtil.scrub(prchangeip);
    }

    public void setPrchangeip(String prchangeip) {
        this.prchangeip = prchangeip;
    }

    public String getPrchangewho() {
        return StringUtil.scrub(prchangewho);
    }

    public void setPrchangewho(String prchangewho) {
        this.prchangewho = prchangewho;
    }

    /**
     * The creation date is plain text and stays text here; comparing or sorting records by it
     * depends on the format the caller chose when setting it.
     */
    public String getPrcreatedate() {
        return StringUtil.scrub(prcreatedate);
    }

    public void setPrcreatedate(String prcreatedate) {
        this.prcreatedate = prcreatedate;
    }

    public String getPrcreateip() {
        return StringUtil.scrub(prcreateip);
    }

    public void setPrcreateip(String prcreateip) {
        this.prcreateip = prcreateip;
    }

    public String getPrcreatewho() {
        return StringUtil.scrub(prcreatewho);
    }

    public void setPrcreatewho(String prcreatewho) {
        this.prcreatewho = prcreatewho;
    }

    /**
     * District, school, year and prsidno all share the same pattern: a raw store in the setter and
     * a scrubbed read in the getter.
     */
    public String getPrdistrict() {
        return StringUtil.scrub(prdistrict);
    }

    public void setPrdistrict(String prdistrict) {
        this.prdistrict = prdistrict;
    }

    /**
     * Accessors in each program group appear in string sort order of their suffix: 0, 1, 10, 11,
     * 12, 13, 2, 3 and so on. For example, slot 10's begin date accessor sits between slots 1 and
     * 2, so search by full name rather than by position.
     */
    public String getPrprogrambegdate0() {
        return StringUtil.scrub(prprogrambegdate0);
    }

    /**
     * Storing a begin date does not touch the slot's begin type or end date; each field of a slot
     * is set on its own, so a caller can leave a slot partly filled.
     */
    public void setPrprogrambegdate0(String prprogrambegdate0) {
        this.prprogrambegdate0 = prprogrambegdate0;
    }

    public String getPrprogrambegdate1() {
        return StringUtil.scrub(prprogrambegdate1);
    }

    public void setPrprogrambegdate1(String prprogrambegdate1) {
        this.prprogrambegdate1 = prprogrambegdate1;
    }

    public String getPrprogrambegdate10() {
        return StringUtil.scrub(prprogrambegdate10);
    }

    public void setPrprogrambegdate10(String prprogrambegdate10) {
        this.prprogrambegdate10 = prprogrambegdate10;
    }

    public String getPrprogrambegdate11() {
        return StringUtil.scrub(prprogrambegdate11);
    }

    public void setPrprogrambegdate11(String prprogrambegdate11) {
        this.prprogrambegdate11 = prprogrambegdate11;
    }

    public String getPrprogrambegdate12() {
        return StringUtil.scrub(prprogrambegdate12);
    }

    public void setPrprogrambegdate12(String prprogrambegdate12) {
        this.prprogrambegdate12 = prprogrambegdate12;
    }

    public String getPrprogrambegdate13() {
        return StringUtil.scrub(prprogrambegdate13);
    }

    public void setPrprogrambegdate13(String prprogrambegdate13) {
        this.prprogrambegdate13 = prprogrambegdate13;
    }

    public String getPrprogrambegdate2() {
        return StringUtil.scrub(prprogrambegdate2);
    }

    public void setPrprogrambegdate2(String prprogrambegdate2) {
        this.prprogrambegdate2 = prprogrambegdate2;
    }

    public String getPrprogrambegdate3() {
        return StringUtil.scrub(prprogrambegdate3);
    }

    public void setPrprogrambegdate3(String prprogrambegdate3) {
        this.prprogrambegdate3 = prprogrambegdate3;
    }

    public String getPrprogrambegdate4() {
        return StringUtil.scrub(prprogrambegdate4);
    }

    public void setPrprogrambegdate4(String prprogrambegdate4) {
        this.prprogrambegdate4 = prprogrambegdate4;
    }

    public String getPrprogrambegdate5() {
        return StringUtil.scrub(prprogrambegdate5);
    }

    public void setPrprogrambegdate5(String prprogrambegdate5) {
        this.prprogrambegdate5 = prprogrambegdate5;
    }

    public String getPrprogrambegdate6() {
        return StringUtil.scrub(prprogrambegdate6);
    }

    public void setPrprogrambegdate6(String prprogrambegdate6) {
        this.prprogrambegdate6 = prprogrambegdate6;
    }

    public String getPrprogrambegdate7() {
        return StringUtil.scrub(prprogrambegdate7);
    }

    public void setPrprogrambegdate7(String prprogrambegdate7) {
        this.prprogrambegdate7 = prprogrambegdate7;
    }

    public String getPrprogrambegdate8() {
        return StringUtil.scrub(prprogrambegdate8);
    }

    public void setPrprogrambegdate8(String prprogrambegdate8) {
        this.prprogrambegdate8 = prprogrambegdate8;
    }

    public String getPrprogrambegdate9() {
        return StringUtil.scrub(prprogrambegdate9);
    }

    public void setPrprogrambegdate9(String prprogrambegdate9) {
        this.prprogrambegdate9 = prprogrambegdate9;
    }

    /**
     * Begin type accessors follow the same scrubbed-get, raw-set pattern and the same 0, 1, 10 to
     * 13, 2 to 9 order as the begin dates above.
     */
    public String getPrprogrambegtype0() {
        return StringUtil.scrub(prprogrambegtype0);
    }

    public void setPrprogrambegtype0(String prprogrambegtype0) {
        this.prprogrambegtype0 = prprogrambegtype0;
    }

    public String getPrprogrambegtype1() {
        return StringUtil.scrub(prprogrambegtype1);
    }

    public void setPrprogrambegtype1(String prprogrambegtype1) {
        this.prprogrambegtype1 = prprogrambegtype1;
    }

    public String getPrprogrambegtype10() {
        return StringUtil.scrub(prprogrambegtype10);
    }

    public void setPrprogrambegtype10(String prprogrambegtype10) {
        this.prprogrambegtype10 = prprogrambegtype10;
    }

    public String getPrprogrambegtype11() {
        return StringUtil.scrub(prprogrambegtype11);
    }

    public void setPrprogrambegtype11(String prprogrambegtype11) {
        this.prprogrambegtype11 = prprogrambegtype11;
    }

    public String getPrprogrambegtype12() {
        return StringUtil.scrub(prprogrambegtype12);
    }

    public void setPrprogrambegtype12(String prprogrambegtype12) {
        this.prprogrambegtype12 = prprogrambegtype12;
    }

    public String getPrprogrambegtype13() {
        return StringUtil.scrub(prprogrambegtype13);
    }

    public void setPrprogrambegtype13(String prprogrambegtype13) {
        this.prprogrambegtype13 = prprogrambegtype13;
    }

    public String getPrprogrambegtype2() {
        return StringUtil.scrub(prprogrambegtype2);
    }

    public void setPrprogrambegtype2(String prprogrambegtype2) {
        this.prprogrambegtype2 = prprogrambegtype2;
    }

    public String getPrprogrambegtype3() {
        return StringUtil.scrub(prprogrambegtype3);
    }

    public void setPrprogrambegtype3(String prprogrambegtype3) {
        this.prprogrambegtype3 = prprogrambegtype3;
    }

    public String getPrprogrambegtype4() {
        return StringUtil.scrub(prprogrambegtype4);
    }

    public void setPrprogrambegtype4(String prprogrambegtype4) {
        this.prprogrambegtype4 = prprogrambegtype4;
    }

    public String getPrprogrambegtype5() {
        return StringUtil.scrub(prprogrambegtype5);
    }

    public void setPrprogrambegtype5(String prprogrambegtype5) {
        this.prprogrambegtype5 = prprogrambegtype5;
    }

    public String getPrprogrambegtype6() {
        return StringUtil.scrub(prprogrambegtype6);
    }

    public void setPrprogrambegtype6(String prprogrambegtype6) {
        this.prprogrambegtype6 = prprogrambegtype6;
    }

    public String getPrprogrambegtype7() {
        return StringUtil.scrub(prprogrambegtype7);
    }

    public void setPrprogrambegtype7(String prprogrambegtype7) {
        this.prprogrambegtype7 = prprogrambegtype7;
    }

    public String getPrprogrambegtype8() {
        return StringUtil.scrub(prprogrambegtype8);
    }

    public void setPrprogrambegtype8(String prprogrambegtype8) {
        this.prprogrambegtype8 = prprogrambegtype8;
    }

    public String getPrprogrambegtype9() {
        return StringUtil.scrub(prprogrambegtype9);
    }

    public void setPrprogrambegtype9(String prprogrambegtype9) {
        this.prprogrambegtype9 = prprogrambegtype9;
    }

    /**
     * End date accessors for slots 0 to 13. An empty end date is simply the default empty string;
     * this class gives no special meaning to it.
     */
    public String getPrprogramenddate0() {
        return StringUtil.scrub(prprogramenddate0);
    }

    public void setPrprogramenddate0(String prprogramenddate0) {
        this.prprogramenddate0 = prprogramenddate0;
    }

    public String getPrprogramenddate1() {
        return StringUtil.scrub(prprogramenddate1);
    }

    public void setPrprogramenddate1(String prprogramenddate1) {
        this.prprogramenddate1 = prprogramenddate1;
    }

    public String getPrprogramenddate10() {
        return StringUtil.scrub(prprogramenddate10);
    }

    public void setPrprogramenddate10(String prprogramenddate10) {
        this.prprogramenddate10 = prprogramenddate10;
    }

    public String getPrprogramenddate11() {
        return StringUtil.scrub(prprogramenddate11);
    }

    public void setPrprogramenddate11(String prprogramenddate11) {
        this.prprogramenddate11 = prprogramenddate11;
    }

    public String getPrprogramenddate12() {
        return StringUtil.scrub(prprogramenddate12);
    }

    public void setPrprogramenddate12(String prprogramenddate12) {
        this.prprogramenddate12 = prprogramenddate12;
    }

    public String getPrprogramenddate13() {
        return StringUtil.scrub(prprogramenddate13);
    }

    public void setPrprogramenddate13(String prprogramenddate13) {
        this.prprogramenddate13 = prprogramenddate13;
    }

    public String getPrprogramenddate2() {
        return StringUtil.scrub(prprogramenddate2);
    }

    public void setPrprogramenddate2(String prprogramenddate2) {
        this.prprogramenddate2 = prprogramenddate2;
    }

    public String getPrprogramenddate3() {
        return StringUtil.scrub(prprogramenddate3);
    }

    public void setPrprogramenddate3(String prprogramenddate3) {
        this.prprogramenddate3 = prprogramenddate3;
    }

    public String getPrprogramenddate4() {
        return StringUtil.scrub(prprogramenddate4);
    }

    public void setPrprogramenddate4(String prprogramenddate4) {
        this.prprogramenddate4 = prprogramenddate4;
    }

    public String getPrprogramenddate5() {
        return StringUtil.scrub(prprogramenddate5);
    }

    public void setPrprogramenddate5(String prprogramenddate5) {
        this.prprogramenddate5 = prprogramenddate5;
    }

    public String getPrprogramenddate6() {
        return StringUtil.scrub(prprogramenddate6);
    }

    public void setPrprogramenddate6(String prprogramenddate6) {
        this.prprogramenddate6 = prprogramenddate6;
    }

    public String getPrprogramenddate7() {
        return StringUtil.scrub(prprogramenddate7);
    }

    public void setPrprogramenddate7(String prprogramenddate7) {
        this.prprogramenddate7 = prprogramenddate7;
    }

    public String getPrprogramenddate8() {
        return StringUtil.scrub(prprogramenddate8);
    }

    public void setPrprogramenddate8(String prprogramenddate8) {
        this.prprogramenddate8 = prprogramenddate8;
    }

    public String getPrprogramenddate9() {
        return StringUtil.scrub(prprogramenddate9);
    }

    public void setPrprogramenddate9(String prprogramenddate9) {
        this.prprogramenddate9 = prprogramenddate9;
    }

    /**
     * End type accessors, in the same suffix order as the other program groups; the getter returns
     * the scrubbed text.
     */
    public String getPrprogramendtype0() {
        return StringUtil.scrub(prprogramendtype0);
    }

    public void setPrprogramendtype0(String prprogramendtype0) {
        this.prprogramendtype0 = prprogramendtype0;
    }

    public String getPrprogramendtype1() {
        return StringUtil.scrub(prprogramendtype1);
    }

    public void setPrprogramendtype1(String prprogramendtype1) {
        this.prprogramendtype1 = prprogramendtype1;
    }

    public String getPrprogramendtype10() {
        return StringUtil.scrub(prprogramendtype10);
    }

    public void setPrprogramendtype10(String prprogramendtype10) {
        this.prprogramendtype10 = prprogramendtype10;
    }

    public String getPrprogramendtype11() {
        return StringUtil.scrub(prprogramendtype11);
    }

    public void setPrprogramendtype11(String prprogramendtype11) {
        this.prprogramendtype11 = prprogramendtype11;
    }

    public String getPrprogramendtype12() {
        return StringUtil.scrub(prprogramendtype12);
    }

    public void setPrprogramendtype12(String prprogramendtype12) {
        this.prprogramendtype12 = prprogramendtype12;
    }

    public String getPrprogramendtype13() {
        return StringUtil.scrub(prprogramendtype13);
    }

    public void setPrprogramendtype13(String prprogramendtype13) {
        this.prprogramendtype13 = prprogramendtype13;
    }

    public String getPrprogramendtype2() {
        return StringUtil.scrub(prprogramendtype2);
    }

    public void setPrprogramendtype2(String prprogramendtype2) {
        this.prprogramendtype2 = prprogramendtype2;
    }

    public String getPrprogramendtype3() {
        return StringUtil.scrub(prprogramendtype3);
    }

    public void setPrprogramendtype3(String prprogramendtype3) {
        this.prprogramendtype3 = prprogramendtype3;
    }

    public String getPrprogramendtype4() {
        return StringUtil.scrub(prprogramendtype4);
    }

    public void setPrprogramendtype4(String prprogramendtype4) {
        this.prprogramendtype4 = prprogramendtype4;
    }

    public String getPrprogramendtype5() {
        return StringUtil.scrub(prprogramendtype5);
    }

    public void setPrprogramendtype5(String prprogramendtype5) {
        this.prprogramendtype5 = prprogramendtype5;
    }

    public String getPrprogramendtype6() {
        return StringUtil.scrub(prprogramendtype6);
    }

    public void setPrprogramendtype6(String prprogramendtype6) {
        this.prprogramendtype6 = prprogramendtype6;
    }

    public String getPrprogramendtype7() {
        return StringUtil.scrub(prprogramendtype7);
    }

    public void setPrprogramendtype7(String prprogramendtype7) {
        this.prprogramendtype7 = prprogramendtype7;
    }

    public String getPrprogramendtype8() {
        return StringUtil.scrub(prprogramendtype8);
    }

    public void setPrprogramendtype8(String prprogramendtype8) {
        this.prprogramendtype8 = prprogramendtype8;
    }

    public String getPrprogramendtype9() {
        return StringUtil.scrub(prprogramendtype9);
    }

    public void setPrprogramendtype9(String prprogramendtype9) {
        this.prprogramendtype9 = prprogramendtype9;
    }

    /**
     * Reason accessors for each slot, stored as free text and read back through StringUtil.scrub.
     */
    public String getPrprogramrea0() {
        return StringUtil.scrub(prprogramrea0);
    }

    public void setPrprogramrea0(String prprogramrea0) {
        this.prprogramrea0 = prprogramrea0;
    }

    public String getPrprogramrea1() {
        return StringUtil.scrub(prprogramrea1);
    }

    public void setPrprogramrea1(String prprogramrea1) {
        this.prprogramrea1 = prprogramrea1;
    }

    public String getPrprogramrea10() {
        return StringUtil.scrub(prprogramrea10);
    }

    public void setPrprogramrea10(String prprogramrea10) {
        this.prprogramrea10 = prprogramrea10;
    }

    public String getPrprogramrea11() {
        return StringUtil.scrub(prprogramrea11);
    }

    public void setPrprogramrea11(String prprogramrea11) {
        this.prprogramrea11 = prprogramrea11;
    }

    public String getPrprogramrea12() {
        return StringUtil.scrub(prprogramrea12);
    }

    public void setPrprogramrea12(String prprogramrea12) {
        this.prprogramrea12 = prprogramrea12;
    }

    public String getPrprogramrea13() {
        return StringUtil.scrub(prprogramrea13);
    }

    public void setPrprogramrea13(String prprogramrea13) {
        this.prprogramrea13 = prprogramrea13;
    }

    public String getPrprogramrea2() {
        return StringUtil.scrub(prprogramrea2);
    }

    public void setPrprogramrea2(String prprogramrea2) {
        this.prprogramrea2 = prprogramrea2;
    }

    public String getPrprogramrea3() {
        return StringUtil.scrub(prprogramrea3);
    }

    public void setPrprogramrea3(String prprogramrea3) {
        this.prprogramrea3 = prprogramrea3;
    }

    public String getPrprogramrea4() {
        return StringUtil.scrub(prprogramrea4);
    }

    public void setPrprogramrea4(String prprogramrea4) {
        this.prprogramrea4 = prprogramrea4;
    }

    public String getPrprogramrea5() {
        return StringUtil.scrub(prprogramrea5);
    }

    public void setPrprogramrea5(String prprogramrea5) {
        this.prprogramrea5 = prprogramrea5;
    }

    public String getPrprogramrea6() {
        return StringUtil.scrub(prprogramrea6);
    }

    public void setPrprogramrea6(String prprogramrea6) {
        this.prprogramrea6 = prprogramrea6;
    }

    public String getPrprogramrea7() {
        return StringUtil.scrub(prprogramrea7);
    }

    public void setPrprogramrea7(String prprogramrea7) {
        this.prprogramrea7 = prprogramrea7;
    }

    public String getPrprogramrea8() {
        return StringUtil.scrub(prprogramrea8);
    }

    public void setPrprogramrea8(String prprogramrea8) {
        this.prprogramrea8 = prprogramrea8;
    }

    public String getPrprogramrea9() {
        return StringUtil.scrub(prprogramrea9);
    }

    public void setPrprogramrea9(String prprogramrea9) {
        this.prprogramrea9 = prprogramrea9;
    }

    /**
     * These are the values isLEPProgram and isMigrant read. Because the checks call these getters,
     * they compare scrub's output, not the raw stored text, so any change scrub makes to a code
     * also changes whether that slot matches.
     */
    public String getPrprograms0() {
        return StringUtil.scrub(prprograms0);
    }

    /**
     * Storing 34 or 21 here is what makes isLEPProgram or isMigrant report true for this record;
     * setting the slot back to the empty string removes that slot's match.
     */
    public void setPrprograms0(String prprograms0) {
        this.prprograms0 = prprograms0;
    }

    public String getPrprograms1() {
        return StringUtil.scrub(prprograms1);
    }

    public void setPrprograms1(String prprograms1) {
        this.prprograms1 = prprograms1;
    }

    public String getPrprograms10() {
        return StringUtil.scrub(prprograms10);
    }

    public void setPrprograms10(String prprograms10) {
        this.prprograms10 = prprograms10;
    }

    public String getPrprograms11() {
        return StringUtil.scrub(prprograms11);
    }

    public void setPrprograms11(String prprograms11) {
        this.prprograms11 = prprograms11;
    }

    public String getPrprograms12() {
        return StringUtil.scrub(prprograms12);
    }

    public void setPrprograms12(String prprograms12) {
        this.prprograms12 = prprograms12;
    }

    public String getPrprograms13() {
        return StringUtil.scrub(prprograms13);
    }

    public void setPrprograms13(String prprograms13) {
        this.prprograms13 = prprograms13;
    }

    public String getPrprograms2() {
        return StringUtil.scrub(prprograms2);
    }

    public void setPrprograms2(String prprograms2) {
        this.prprograms2 = prprograms2;
    }

    public String getPrprograms3() {
        return StringUtil.scrub(prprograms3);
    }

    public void setPrprograms3(String prprograms3) {
        this.prprograms3 = prprograms3;
    }

    public String getPrprograms4() {
        return StringUtil.scrub(prprograms4);
    }

    public void setPrprograms4(String prprograms4) {
        this.prprograms4 = prprograms4;
    }

    public String getPrprograms5() {
        return StringUtil.scrub(prprograms5);
    }

    public void setPrprograms5(String prprograms5) {
        this.prprograms5 = prprograms5;
    }

    public String getPrprograms6() {
        return StringUtil.scrub(prprograms6);
    }

    public void setPrprograms6(String prprograms6) {
        this.prprograms6 = prprograms6;
    }

    public String getPrprograms7() {
        return StringUtil.scrub(prprograms7);
    }

    public void setPrprograms7(String prprograms7) {
        this.prprograms7 = prprograms7;
    }

    public String getPrprograms8() {
        return StringUtil.scrub(prprograms8);
    }

    public void setPrprograms8(String prprograms8) {
        this.prprograms8 = prprograms8;
    }

    public String getPrprograms9() {
        return StringUtil.scrub(prprograms9);
    }

    public void setPrprograms9(String prprograms9) {
        this.prprograms9 = prprograms9;
    }

    /**
     * School accessor; the getter returns the scrubbed value and the setter stores the argument
     * unchanged.
     */
    public String getPrschool() {
        return StringUtil.scrub(prschool);
    }

    public void setPrschool(String prschool) {
        this.prschool = prschool;
    }

    /**
     * prsidno accessor, stored as free text with no format check.
     */
    public String getPrsidno() {
        return StringUtil.scrub(prsidno);
    }

    public void setPrsidno(String prsidno) {
        this.prsidno = prsidno;
    }

    /**
     * Year accessor. The stored text is returned through StringUtil.scrub, and nothing here checks
     * its format or range.
     */
    public String getPryear() {
        return StringUtil.scrub(pryear);
    }

    public void setPryear(String pryear) {
        this.pryear = pryear;
    }

    /**
     * Record number accessor. Because it is a String, an empty value is the default for a new
     * record and nothing here assigns or validates it.
     */
    public String getRecnum() {
        return StringUtil.scrub(recnum);
    }

    public void setRecnum(String recnum) {
        this.recnum = recnum;
    }

    /**
     * Services flag readers return the primitive directly; no scrub step applies to booleans, and
     * a record never touched by setPrservicesN reports false.
     */
    public boolean isPrservices0() {
        return prservices0;
    }

    public void setPrservices0(boolean prservices0) {
        this.prservices0 = prservices0;
    }

    public boolean isPrservices1() {
        return prservices1;
    }

    public void setPrservices1(boolean prservices1) {
        this.prservices1 = prservices1;
    }

    public boolean isPrservices10() {
        return prservices10;
    }

    public void setPrservices10(boolean prservices10) {
        this.prservices10 = prservices10;
    }

    public boolean isPrservices11() {
        return prservices11;
    }

    public void setPrservices11(boolean prservices11) {
        this.prservices11 = prservices11;
    }

    public boolean isPrservices12() {
        return prservices12;
    }

    public void setPrservices12(boolean prservices12) {
        this.prservices12 = prservices12;
    }

    public boolean isPrservices13() {
        return prservices13;
    }

    public void setPrservices13(boolean prservices13) {
        this.prservices13 = prservices13;
    }

    public boolean isPrservices2() {
        return prservices2;
    }

    public void setPrservices2(boolean prservices2) {
        this.prservices2 = prservices2;
    }

    public boolean isPrservices3() {
        return prservices3;
    }

    public void setPrservices3(boolean prservices3) {
        this.prservices3 = prservices3;
    }

    public boolean isPrservices4() {
        return prservices4;
    }

    public void setPrservices4(boolean prservices4) {
        this.prservices4 = prservices4;
    }

    public boolean isPrservices5() {
        return prservices5;
    }

    public void setPrservices5(boolean prservices5) {
        this.prservices5 = prservices5;
    }

    public boolean isPrservices6() {
        return prservices6;
    }

    public void setPrservices6(boolean prservices6) {
        this.prservices6 = prservices6;
    }

    public boolean isPrservices7() {
        return prservices7;
    }

    public void setPrservices7(boolean prservices7) {
        this.prservices7 = prservices7;
    }

    public boolean isPrservices8() {
        return prservices8;
    }

    public void setPrservices8(boolean prservices8) {
        this.prservices8 = prservices8;
    }

    public boolean isPrservices9() {
        return prservices9;
    }

    public void setPrservices9(boolean prservices9) {
        this.prservices9 = prservices9;
    }

    /**
     * From here to the end of the accessors, the getters return the raw field without
     * StringUtil.scrub. A null stored through the setter comes back as null, and anything scrub
     * would change is left as stored, so callers must not assume the same treatment as the program
     * code fields.
     */
    public String getPrappID0() {
        return prappID0;
    }

    /**
     * Approval id setter, storing the argument unchanged, null included.
     */
    public void setPrappID0(String prappID0) {
        this.prappID0 = prappID0;
    }

    public String getPrappID1() {
        return prappID1;
    }

    public void setPrappID1(String prappID1) {
        this.prappID1 = prappID1;
    }

    public String getPrappID10() {
        return prappID10;
    }

    public void setPrappID10(String prappID10) {
        this.prappID10 = prappID10;
    }

    public String getPrappID11() {
        return prappID11;
    }

    public void setPrappID11(String prappID11) {
        this.prappID11 = prappID11;
    }

    public String getPrappID12() {
        return prappID12;
    }

    public void setPrappID12(String prappID12) {
        this.prappID12 = prappID12;
    }

    public String getPrappID13() {
        return prappID13;
    }

    public void setPrappID13(String prappID13) {
        this.prappID13 = prappID13;
    }

    public String getPrappID2() {
        return prappID2;
    }

    public void setPrappID2(String prappID2) {
        this.prappID2 = prappID2;
    }

    public String getPrappID3() {
        return prappID3;
    }

    public void setPrappID3(String prappID3) {
        this.prappID3 = prappID3;
    }

    public String getPrappID4() {
        return prappID4;
    }

    public void setPrappID4(String prappID4) {
        this.prappID4 = prappID4;
    }

    public String getPrappID5() {
        return prappID5;
    }

    public void setPrappID5(String prappID5) {
        this.prappID5 = prappID5;
    }

    public String getPrappID6() {
        return prappID6;
    }

    public void setPrappID6(String prappID6) {
        this.prappID6 = prappID6;
    }

    public String getPrappID7() {
        return prappID7;
    }

    public void setPrappID7(String prappID7) {
        this.prappID7 = prappID7;
    }

    public String getPrappID8() {
        return prappID8;
    }

    public void setPrappID8(String prappID8) {
        this.prappID8 = prappID8;
    }

    public String getPrappID9() {
        return prappID9;
    }

    public void setPrappID9(String prappID9) {
        this.prappID9 = prappID9;
    }

    /**
     * Approval name accessors for slots 0 to 13, returned exactly as stored.
     */
    public String getPrappName0() {
        return prappName0;
    }

    public void setPrappName0(String prappName0) {
        this.prappName0 = prappName0;
    }

    public String getPrappName1() {
        return prappName1;
    }

    public void setPrappName1(String prappName1) {
        this.prappName1 = prappName1;
    }

    public String getPrappName10() {
        return prappName10;
    }

    public void setPrappName10(String prappName10) {
        this.prappName10 = prappName10;
    }

    public String getPrappName11() {
        return prappName11;
    }

    public void setPrappName11(String prappName11) {
        this.prappName11 = prappName11;
    }

    public String getPrappName12() {
        return prappName12;
    }

    public void setPrappName12(String prappName12) {
        this.prappName12 = prappName12;
    }

    public String getPrappName13() {
        return prappName13;
    }

    public void setPrappName13(String prappName13) {
        this.prappName13 = prappName13;
    }

    public String getPrappName2() {
        return prappName2;
    }

    public void setPrappName2(String prappName2) {
        this.prappName2 = prappName2;
    }

    public String getPrappName3() {
        return prappName3;
    }

    public void setPrappName3(String prappName3) {
        this.prappName3 = prappName3;
    }

    public String getPrappName4() {
        return prappName4;
    }

    public void setPrappName4(String prappName4) {
        this.prappName4 = prappName4;
    }

    public String getPrappName5() {
        return prappName5;
    }

    public void setPrappName5(String prappName5) {
        this.prappName5 = prappName5;
    }

    public String getPrappName6() {
        return prappName6;
    }

    public void setPrappName6(String prappName6) {
        this.prappName6 = prappName6;
    }

    public String getPrappName7() {
        return prappName7;
    }

    public void setPrappName7(String prappName7) {
        this.prappName7 = prappName7;
    }

    public String getPrappName8() {
        return prappName8;
    }

    public void setPrappName8(String prappName8) {
        this.prappName8 = prappName8;
    }

    public String getPrappName9() {
        return prappName9;
    }

    public void setPrappName9(String prappName9) {
        this.prappName9 = prappName9;
    }

    /**
     * Referral date accessors; the date stays text and the getter does not scrub it, unlike the
     * begin and end date getters.
     */
    public String getPrrefDate0() {
        return prrefDate0;
    }

    public void setPrrefDate0(String prrefDate0) {
        this.prrefDate0 = prrefDate0;
    }

    public String getPrrefDate1() {
        return prrefDate1;
    }

    public void setPrrefDate1(String prrefDate1) {
        this.prrefDate1 = prrefDate1;
    }

    public String getPrrefDate10() {
        return prrefDate10;
    }

    public void setPrrefDate10(String prrefDate10) {
        this.prrefDate10 = prrefDate10;
    }

    public String getPrrefDate11() {
        return prrefDate11;
    }

    public void setPrrefDate11(String prrefDate11) {
        this.prrefDate11 = prrefDate11;
    }

    public String getPrrefDate12() {
        return prrefDate12;
    }

    public void setPrrefDate12(String prrefDate12) {
        this.prrefDate12 = prrefDate12;
    }

    public String getPrrefDate13() {
        return prrefDate13;
    }

    public void setPrrefDate13(String prrefDate13) {
        this.prrefDate13 = prrefDate13;
    }

    public String getPrrefDate2() {
        return prrefDate2;
    }

    public void setPrrefDate2(String prrefDate2) {
        this.prrefDate2 = prrefDate2;
    }

    public String getPrrefDate3() {
        return prrefDate3;
    }

    public void setPrrefDate3(String prrefDate3) {
        this.prrefDate3 = prrefDate3;
    }

    public String getPrrefDate4() {
        return prrefDate4;
    }

    public void setPrrefDate4(String prrefDate4) {
        this.prrefDate4 = prrefDate4;
    }

    public String getPrrefDate5() {
        return prrefDate5;
    }

    public void setPrrefDate5(String prrefDate5) {
        this.prrefDate5 = prrefDate5;
    }

    public String getPrrefDate6() {
        return prrefDate6;
    }

    public void setPrrefDate6(String prrefDate6) {
        this.prrefDate6 = prrefDate6;
    }

    public String getPrrefDate7() {
        return prrefDate7;
    }

    public void setPrrefDate7(String prrefDate7) {
        this.prrefDate7 = prrefDate7;
    }

    public String getPrrefDate8() {
        return prrefDate8;
    }

    public void setPrrefDate8(String prrefDate8) {
        this.prrefDate8 = prrefDate8;
    }

    public String getPrrefDate9() {
        return prrefDate9;
    }

    public void setPrrefDate9(String prrefDate9) {
        this.prrefDate9 = prrefDate9;
    }

    /**
     * Referral id accessors, returned unscrubbed, in the same suffix order as the other groups.
     */
    public String getPrrefID0() {
        return prrefID0;
    }

    public void setPrrefID0(String prrefID0) {
        this.prrefID0 = prrefID0;
    }

    public String getPrrefID1() {
        return prrefID1;
    }

    public void setPrrefID1(String prrefID1) {
        this.prrefID1 = prrefID1;
    }

    public String getPrrefID10() {
        return prrefID10;
    }

    public void setPrrefID10(String prrefID10) {
        this.prrefID10 = prrefID10;
    }

    public String getPrrefID11() {
        return prrefID11;
    }

    public void setPrrefID11(String prrefID11) {
        this.prrefID11 = prrefID11;
    }

    public String getPrrefID12() {
        return prrefID12;
    }

    public void setPrrefID12(String prrefID12) {
        this.prrefID12 = prrefID12;
    }

    public String getPrrefID13() {
        return prrefID13;
    }

    public void setPrrefID13(String prrefID13) {
        this.prrefID13 = prrefID13;
    }

    public String getPrrefID2() {
        return prrefID2;
    }

    public void setPrrefID2(String prrefID2) {
        this.prrefID2 = prrefID2;
    }

    public String getPrrefID3() {
        return prrefID3;
    }

    public void setPrrefID3(String prrefID3) {
        this.prrefID3 = prrefID3;
    }

    public String getPrrefID4() {
        return prrefID4;
    }

    public void setPrrefID4(String prrefID4) {
        this.prrefID4 = prrefID4;
    }

    public String getPrrefID5() {
        return prrefID5;
    }

    public void setPrrefID5(String prrefID5) {
        this.prrefID5 = prrefID5;
    }

    public String getPrrefID6() {
        return prrefID6;
    }

    public void setPrrefID6(String prrefID6) {
        this.prrefID6 = prrefID6;
    }

    public String getPrrefID7() {
        return prrefID7;
    }

    public void setPrrefID7(String prrefID7) {
        this.prrefID7 = prrefID7;
    }

    public String getPrrefID8() {
        return prrefID8;
    }

    public void setPrrefID8(String prrefID8) {
        this.prrefID8 = prrefID8;
    }

    public String getPrrefID9() {
        return prrefID9;
    }

    public void setPrrefID9(String prrefID9) {
        this.prrefID9 = prrefID9;
    }

    /**
     * Referral name accessors for each slot, stored and returned as given.
     */
    public String getPrrefName0() {
        return prrefName0;
    }

    public void setPrrefName0(String prrefName0) {
        this.prrefName0 = prrefName0;
    }

    public String getPrrefName1() {
        return prrefName1;
    }

    public void setPrrefName1(String prrefName1) {
        this.prrefName1 = prrefName1;
    }

    public String getPrrefName10() {
        return prrefName10;
    }

    public void setPrrefName10(String prrefName10) {
        this.prrefName10 = prrefName10;
    }

    public String getPrrefName11() {
        return prrefName11;
    }

    public void setPrrefName11(String prrefName11) {
        this.prrefName11 = prrefName11;
    }

    public String getPrrefName12() {
        return prrefName12;
    }

    public void setPrrefName12(String prrefName12) {
        this.prrefName12 = prrefName12;
    }

    public String getPrrefName13() {
        return prrefName13;
    }

    public void setPrrefName13(String prrefName13) {
        this.prrefName13 = prrefName13;
    }

    public String getPrrefName2() {
        return prrefName2;
    }

    public void setPrrefName2(String prrefName2) {
        this.prrefName2 = prrefName2;
    }

    public String getPrrefName3() {
        return prrefName3;
    }

    public void setPrrefName3(String prrefName3) {
        this.prrefName3 = prrefName3;
    }

    public String getPrrefName4() {
        return prrefName4;
    }

    public void setPrrefName4(String prrefName4) {
        this.prrefName4 = prrefName4;
    }

    public String getPrrefName5() {
        return prrefName5;
    }

    public void setPrrefName5(String prrefName5) {
        this.prrefName5 = prrefName5;
    }

    public String getPrrefName6() {
        return prrefName6;
    }

    public void setPrrefName6(String prrefName6) {
        this.prrefName6 = prrefName6;
    }

    public String getPrrefName7() {
        return prrefName7;
    }

    public void setPrrefName7(String prrefName7) {
        this.prrefName7 = prrefName7;
    }

    public String getPrrefName8() {
        return prrefName8;
    }

    public void setPrrefName8(String prrefName8) {
        this.prrefName8 = prrefName8;
    }

    public String getPrrefName9() {
        return prrefName9;
    }

    public void setPrrefName9(String prrefName9) {
        this.prrefName9 = prrefName9;
    }

    /**
     * Referral site accessors for each slot, stored and returned as given.
     */
    public String getPrrefSite0() {
        return prrefSite0;
    }

    public void setPrrefSite0(String prrefSite0) {
        this.prrefSite0 = prrefSite0;
    }

    public String getPrrefSite1() {
        return prrefSite1;
    }

    public void setPrrefSite1(String prrefSite1) {
        this.prrefSite1 = prrefSite1;
    }

    public String getPrrefSite10() {
        return prrefSite10;
    }

    public void setPrrefSite10(String prrefSite10) {
        this.prrefSite10 = prrefSite10;
    }

    public String getPrrefSite11() {
        return prrefSite11;
    }

    public void setPrrefSite11(String prrefSite11) {
        this.prrefSite11 = prrefSite11;
    }

    public String getPrrefSite12() {
        return prrefSite12;
    }

    public void setPrrefSite12(String prrefSite12) {
        this.prrefSite12 = prrefSite12;
    }

    public String getPrrefSite13() {
        return prrefSite13;
    }

    public void setPrrefSite13(String prrefSite13) {
        this.prrefSite13 = prrefSite13;
    }

    public String getPrrefSite2() {
        return prrefSite2;
    }

    public void setPrrefSite2(String prrefSite2) {
        this.prrefSite2 = prrefSite2;
    }

    public String getPrrefSite3() {
        return prrefSite3;
    }

    public void setPrrefSite3(String prrefSite3) {
        this.prrefSite3 = prrefSite3;
    }

    public String getPrrefSite4() {
        return prrefSite4;
    }

    public void setPrrefSite4(String prrefSite4) {
        this.prrefSite4 = prrefSite4;
    }

    public String getPrrefSite5() {
        return prrefSite5;
    }

    public void setPrrefSite5(String prrefSite5) {
        this.prrefSite5 = prrefSite5;
    }

    public String getPrrefSite6() {
        return prrefSite6;
    }

    public void setPrrefSite6(String prrefSite6) {
        this.prrefSite6 = prrefSite6;
    }

    public String getPrrefSite7() {
        return prrefSite7;
    }

    public void setPrrefSite7(String prrefSite7) {
        this.prrefSite7 = prrefSite7;
    }

    public String getPrrefSite8() {
        return prrefSite8;
    }

    public void setPrrefSite8(String prrefSite8) {
        this.prrefSite8 = prrefSite8;
    }

    public String getPrrefSite9() {
        return prrefSite9;
    }

    public void setPrrefSite9(String prrefSite9) {
        this.prrefSite9 = prrefSite9;
    }

    /**
     * Program id accessors return the stored value without scrubbing. Slot N's id here matches the
     * N-suffixed fields of the slot block above, and nothing links the two except that shared
     * index.
     */
    public String getPrprogramid0() {
        return prprogramid0;
    }

    public void setPrprogramid0(String prprogramid0) {
        this.prprogramid0 = prprogramid0;
    }

    public String getPrprogramid1() {
        return prprogramid1;
    }

    public void setPrprogramid1(String prprogramid1) {
        this.prprogramid1 = prprogramid1;
    }

    public String getPrprogramid10() {
        return prprogramid10;
    }

    public void setPrprogramid10(String prprogramid10) {
        this.prprogramid10 = prprogramid10;
    }

    public String getPrprogramid11() {
        return prprogramid11;
    }

    public void setPrprogramid11(String prprogramid11) {
        this.prprogramid11 = prprogramid11;
    }

    public String getPrprogramid12() {
        return prprogramid12;
    }

    public void setPrprogramid12(String prprogramid12) {
        this.prprogramid12 = prprogramid12;
    }

    public String getPrprogramid13() {
        return prprogramid13;
    }

    public void setPrprogramid13(String prprogramid13) {
        this.prprogramid13 = prprogramid13;
    }

    public String getPrprogramid2() {
        return prprogramid2;
    }

    public void setPrprogramid2(String prprogramid2) {
        this.prprogramid2 = prprogramid2;
    }

    public String getPrprogramid3() {
        return prprogramid3;
    }

    public void setPrprogramid3(String prprogramid3) {
        this.prprogramid3 = prprogramid3;
    }

    public String getPrprogramid4() {
        return prprogramid4;
    }

    public void setPrprogramid4(String prprogramid4) {
        this.prprogramid4 = prprogramid4;
    }

    public String getPrprogramid5() {
        return prprogramid5;
    }

    public void setPrprogramid5(String prprogramid5) {
        this.prprogramid5 = prprogramid5;
    }

    public String getPrprogramid6() {
        return prprogramid6;
    }

    public void setPrprogramid6(String prprogramid6) {
        this.prprogramid6 = prprogramid6;
    }

    public String getPrprogramid7() {
        return prprogramid7;
    }

    public void setPrprogramid7(String prprogramid7) {
        this.prprogramid7 = prprogramid7;
    }

    public String getPrprogramid8() {
        return prprogramid8;
    }

    public void setPrprogramid8(String prprogramid8) {
        this.prprogramid8 = prprogramid8;
    }

    public String getPrprogramid9() {
        return prprogramid9;
    }

    public void setPrprogramid9(String prprogramid9) {
        this.prprogramid9 = prprogramid9;
    }
    
    /**
     * Returns true when at least one of the fourteen program codes, read through its scrubbed
     * getter, equals exactly 34. The flag starts false and a match only ever sets it to true, so
     * the slots are independent and their order does not matter. For example, codes 12, empty and
     * 34 in slots 0 to 2 give true, and a record with every code empty gives false.
     */
    public boolean isLEPProgram(Date asOfDate)
    {
        // The flag stays false unless some slot matches, and nothing resets it once it is true, so
        // several matching slots give the same result as one.
        boolean lepProgram = false;
        StringUtil.formatDate(this.pryear);
        
        if (this.getPrprograms0().equals("34"))
        {
            if (this.checkDate(parseDate(this.getPrprogrambegdate0()), parseDate(this.getPrprogramenddate0()),asOfDate))
            {
                lepProgram = true;
            }
                
        }
        // equals is called on the getter's result, so this relies on scrub returning a non-null
        // string. The literal comparison is case-sensitive and covers the whole string, so a value
        // such as 034 matches only if scrub turns it into 34.
        if (this.getPrprograms1().equals("34"))
        {
            lepProgram = true;
        }
        // Each remaining slot is tested in the same way; a slot's reason, dates and referral
        // fields are not read by these checks.
        if (this.getPrprograms2().equals("34"))
        {
            lepProgram = true;
        }
        if (this.getPrprograms3().equals("34"))
        {
            lepProgram = true;
        }
        if (this.getPrprograms4().equals("34"))
        {
            lepProgram = true;
        }
        if (this.getPrprograms5().equals("34"))
        {
            lepProgram = true;
        }
        if (this.getPrprograms6().equals("34"))
        {
            lepProgram = true;
        }
        if (this.getPrprograms7().equals("34"))
        {
            lepProgram = true;
        }
        if (this.getPrprograms8().equals("34"))
        {
            lepProgram = true;
        }
        if (this.getPrprograms9().equals("34"))
        {
            lepProgram = true;
        }
        if (this.getPrprograms10().equals("34"))
        {
            lepProgram = true;
        }
        if (this.getPrprograms11().equals("34"))
        {
            lepProgram = true;
        }
        if (this.getPrprograms12().equals("34"))
        {
            lepProgram = true;
        }
        // Slot 13 is the last one tested. All fourteen comparisons run even after an earlier
        // match, so the work done is the same for every record.
        if (this.getPrprograms13().equals("34"))
        {
            lepProgram = true;
        }
        // Returns true if any slot matched, otherwise the initial false.
        return lepProgram;
    }
    
    /**
     * Same scan as isLEPProgram but for the code 21: true if any slot's scrubbed code equals
     * exactly 21, false otherwise. The two checks are separate, so a record with 34 in one slot
     * and 21 in another reports true from both. For example, an empty record gives false, and
     * setting only slot 3's code to 21 gives true.
     */
    public boolean isMigrant(Date asOfDate)
    {
        // Starts false and is only ever set to true, so the result does not depend on which or how
        // many slots carry the code.
        boolean migrant = false;
        StringUtil.formatDate(this.pryear);
        
        // Only each slot's code string is compared here; the slot's other fields are not read by
        // this method.
        if (this.getPrprograms0().equals("21"))
        {
                migrant = true;
        }
        // As above, this relies on getPrprograms returning a non-null string, since equals is
        // called on the getter's result.
        if (this.getPrprograms1().equals("21"))
        {
            migrant = true;
        }
        if (this.getPrprograms2().equals("21"))
        {
            migrant = true;
        }
        if (this.getPrprograms3().equals("21"))
        {
            migrant = true;
        }
        if (this.getPrprograms4().equals("21"))
        {
            migrant = true;
        }
        if (this.getPrprograms5().equals("21"))
        {
            migrant = true;
        }
        if (this.getPrprograms6().equals("21"))
        {
            migrant = true;
        }
        if (this.getPrprograms7().equals("21"))
        {
            migrant = true;
        }
        if (this.getPrprograms8().equals("21"))
        {
            migrant = true;
        }
        if (this.getPrprograms9().equals("21"))
        {
            migrant = true;
        }
        if (this.getPrprograms10().equals("21"))
        {
            migrant = true;
        }
        if (this.getPrprograms11().equals("21"))
        {
            migrant = true;
        }
        if (this.getPrprograms12().equals("21"))
        {
            migrant = true;
        }
        // Slot 13 is the last slot compared; all fourteen comparisons run whatever the earlier
        // results were.
        if (this.getPrprograms13().equals("21"))
        {
            migrant = true;
        }
        // Returns true if any slot held 21, otherwise the initial false.
        return migrant;
    }
    
    private Date parseDate(String dateToCheck)
    {
        Date newDate = new Date();
        return newDate;
    }
    private boolean checkDate(Date begDate, Date endDate, Date asOfDate)
    {
        boolean goodRec = true;
        return goodRec;
    }
}

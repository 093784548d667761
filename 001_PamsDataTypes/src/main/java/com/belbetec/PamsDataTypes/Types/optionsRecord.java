/*
 * Carries one record of String, int, boolean and Date values as a mutable JavaBean-style object: a
 * caller builds it empty, fills it through the set methods and reads it back through the get and
 * is methods. Each accessor reads or writes one field, so no method depends on another and calls
 * may come in any order. Nothing is computed, checked, trimmed or derived here; every value is
 * stored exactly as passed in. Groups of fields that look related are still independent, and
 * keeping them consistent is left to the code that fills the record.
 */
package com.belbetec.PamsDataTypes.Types;

/**
 * Instances are Serializable, but no serialVersionUID is declared, so the stream identifier is
 * computed from this class's fields and methods. Adding, removing or renaming any member,
 * including one of the accessors below, changes that identifier. Instances written before such a
 * change then fail to deserialize with an InvalidClassException. No field is transient, so every
 * value below is written to the stream. The fields are package-private, so classes in
 * com.belbetec.PamsDataTypes.Types can read and write them without going through the accessors. The
 * class has no equals or hashCode, so two records holding the same values are still different keys
 * in a HashMap or HashSet. No accessor is synchronized, so an instance shared across threads needs
 * outside locking.
 */
public class optionsRecord implements java.io.Serializable {
    /**
     * The String fields start as "", so their getters return a non-null value until a setter is
     * called with null. The setters do not guard against null: after setOprecnum(null),
     * getOprecnum returns null. Code that compares these values should use equals rather than ==,
     * or put the literal first to tolerate null. No field is checked for uniqueness, so two
     * instances may carry the same oprecnum.
     */
    String oprecnum = "";
    /**
     * opyear is held as a String, so ordering it with compareTo is lexical, not numeric. With
     * digit strings of different lengths, "9".compareTo("10") is positive, so "9" sorts after
     * "10". Code that needs numeric order must parse the value first, and Integer.parseInt throws
     * NumberFormatException on the "" default.
     */
    String opyear = "";
    String opdistrict = "";
    /**
     * opschool and opschname are separate fields, and setting one never changes the other. A
     * record can therefore hold an opschool value with an empty opschname, or the reverse, and
     * nothing here rejects that combination.
     */
    String opschool = "";
    String opschname = "";
    /**
     * The address strings are stored without trimming or length limits. setOpaddr1("  12 Main  ")
     * keeps both the leading and the trailing spaces, and a value longer than any column it is
     * later written to is not caught here.
     */
    String opaddr1 = "";
    String opaddr2 = "";
    String opcity = "";
    String opstate = "";
    /**
     * Keeping opzip and opzip4 as Strings preserves leading zeros. "01234" stays five characters,
     * while Integer.parseInt("01234") would give 1234. The two parts are stored separately and are
     * never joined or checked for length or digits.
     */
    String opzip = "";
    String opzip4 = "";
    String opprincipalname = "";
    String opcontactperson = "";
    /**
     * The phone strings are stored as given, with no format check, so "555-0100", "5550100" and ""
     * are all kept unchanged.
     */
    String opphone1 = "";
    String opphone2 = "";
    /**
     * The int fields start at 0. Because a primitive cannot be null, a value that was never set
     * cannot be told apart from one explicitly set to 0. A caller that holds a null Integer must
     * map it before calling a setter, since auto-unboxing null into the int parameter throws
     * NullPointerException.
     */
    int opstuenroll = 0;
    int opstudropped = 0;
    int opexitedgedonly = 0;
    int opwaiting = 0;
    int opspecialpop = 0;
    int opimprovetabe = 0;
    int optookged = 0;
    int opjagcert = 0;
    int opearnwkreadycert = 0;
    int opimprovediowascore = 0;
    /**
     * No int setter checks its range, so negative values are kept. Callers that add to a value
     * through get and set wrap on overflow: setting Integer.MAX_VALUE and then adding 1 stores
     * -2147483648.
     */
    int oppassedged = 0;
    int optakingwkkey = 0;
    int opearnedskillibc = 0;
    int opearnedskillapibc = 0;
    int opearnedskilldeac = 0;
    int opearnedskilll1 = 0;
    int opearnedskilll2 = 0;
    /**
     * The four paid and four unpaid fields share stem endings (acadinstru, skilltrain, counsel,
     * wkkey), but no code here pairs or sums them. Changing a paid value leaves its unpaid partner
     * as it was.
     */
    int oppaidacadinstru = 0;
    int oppaidskilltrain = 0;
    int oppaidcounsel = 0;
    int oppaidwkkey = 0;
    int opunpaidacadinstru = 0;
    int opunpaidskilltrain = 0;
    int opunpaidcounsel = 0;
    int opunpaidwkkey = 0;
    /**
     * The name puts digits right after the op prefix. JavaBeans introspection takes the property
     * name from the accessor by dropping get or set and lowercasing the first letter, so
     * getOp741reqgcacskills maps to the property op741reqgcacskills. That property name must stay
     * in step with any binding that looks it up by name.
     */
    int op741reqgcacskills = 0;
    int opwkplaceready = 0;
    int opcertteachers = 0;
    int opadmin = 0;
    int opotherpersonnel = 0;
    int opnoncertteachers = 0;
    int opcounselors = 0;
    /**
     * optotaloverall, optotalreading, optotalmath and optotallang are four independent ints. No
     * setter recomputes optotaloverall from the other three, so after setOptotalreading(5),
     * setOptotalmath(4) and setOptotallang(3), optotaloverall still reads 0 until it is set
     * itself.
     */
    int optotaloverall = 0;
    int optotalreading = 0;
    int optotalmath = 0;
    int optotallang = 0;
    /**
     * From here, many stems come as triplets ending in white, black and other, such as
     * opavggdcompl, opgd14, opgd58 and opgd912. Each of the three is its own int, and nothing in
     * the class sums a triplet or checks it against another field.
     */
    int opavggdcomplwhite = 0;
    int opavggdcomplblack = 0;
    int opavggdcomplother = 0;
    int opgd14white = 0;
    int opgd14black = 0;
    int opgd14other = 0;
    int opgd58white = 0;
    int opgd58black = 0;
    int opgd58other = 0;
    int opgd912white = 0;
    int opgd912black = 0;
    int opgd912other = 0;
    /**
     * For the stems indbasedcert, dualenroll, wkbasedlearn and complareaofcert there are two
     * triplets each, one marked reged and one marked speced. That makes six ints per stem and
     * twenty-four in this run of fields, each set and read on its own.
     */
    int opindbasedcertregedwhite = 0;
    int opindbasedcertregedblack = 0;
    int opindbasedcertregedother = 0;
    int opindbasedcertspecedwhite = 0;
    int opindbasedcertspecedblack = 0;
    int opindbasedcertspecedother = 0;
    int opdualenrollregedwhite = 0;
    int opdualenrollregedblack = 0;
    int opdualenrollregedother = 0;
    int opdualenrollspecedwhite = 0;
    int opdualenrollspecedblack = 0;
    int opdualenrollspecedother = 0;
    int opwkbasedlearnregedwhite = 0;
    int opwkbasedlearnregedblack = 0;
    int opwkbasedlearnregedother = 0;
    int opwkbasedlearnspecedwhite = 0;
    int opwkbasedlearnspecedblack = 0;
    int opwkbasedlearnspecedother = 0;
    int opcomplareaofcertregedwhite = 0;
    int opcomplareaofcertregedblack = 0;
    int opcomplareaofcertregedother = 0;
    int opcomplareaofcertspecedwhite = 0;
    int opcomplareaofcertspecedblack = 0;
    int opcomplareaofcertspecedother = 0;
    /**
     * opacadtotalenroll is not derived from the three opacadtotal triplet fields. After setting
     * white 5, black 3 and other 2, getOpacadtotalenroll still returns 0 (or whatever was last
     * stored), not 10.
     */
    int opacadtotalwhite = 0;
    int opacadtotalblack = 0;
    int opacadtotalother = 0;
    int opacadtotalenroll = 0;
    /**
     * The gedtaken and gedpassed triplets are not cross-checked. Setting opgedpassedwhite to 4
     * while opgedtakenwhite is 2 stores both values as given.
     */
    int opgedtakenwhite = 0;
    int opgedtakenblack = 0;
    int opgedtakenother = 0;
    int opgedpassedwhite = 0;
    int opgedpassedblack = 0;
    int opgedpassedother = 0;
    int opcomplibcwhite = 0;
    int opcomplibcblack = 0;
    int opcomplibcother = 0;
    int opspecprogressibcwhite = 0;
    int opspecprogressibcblack = 0;
    int opspecprogressibcother = 0;
    /**
     * Although their names end in desc, opstuparentdesc and opiepteamdesc are ints that default to
     * 0. Any meaning for their values is fixed by the code that sets and reads them, not here.
     */
    int opstuparentdesc = 0;
    int opiepteamdesc = 0;
    /**
     * The eight boolean fields default to false. As primitives they have no third "not answered"
     * state, so a false that was never set looks the same as a false that was set on purpose.
     * Their getters use the is prefix, which JavaBeans introspection recognizes only for a
     * primitive boolean return type.
     */
    boolean opstuparchosenskill = false;
    boolean opstuparcapwkindep = false;
    boolean opstuparmeetsminibc = false;
    boolean opstupardeemedappr = false;
    boolean opstuparmeets741crit = false;
    boolean opiepteamavailskill = false;
    boolean opiepteamcapwkindep = false;
    boolean opiepteammeetsminibc = false;
    /**
     * opoptlvl1yr through opoptlvl6yr are six separate ints rather than an array, so no loop can
     * index them. Code that handles all six must call each accessor by name, and a further level
     * would need a new field plus its own getter and setter.
     */
    int opoptlvl1yr = 0;
    int opoptlvl2yr = 0;
    int opoptlvl3yr = 0;
    int opoptlvl4yr = 0;
    int opoptlvl5yr = 0;
    int opoptlvl6yr = 0;
    /**
     * opcreatedate starts as null, so callers must check for null before calling methods such as
     * getTime on it. java.util.Date is mutable, and the setter stores the reference it receives. A
     * caller that later calls setTime on the same Date object therefore changes the date held by
     * this record.
     */
    java.util.Date opcreatedate = null;
    /**
     * The create who, ip and prog strings, like their change counterparts, are never filled
     * automatically. They hold only what a caller passes to the matching setter and stay ""
     * otherwise.
     */
    String opcreatewho = "";
    String opcreateip = "";
    String opcreateprog = "";
    /**
     * opchangedate is not updated when other setters run. Calling setOpcity, for example, leaves
     * opchangedate as it was, so a caller that wants it to reflect an edit must set it explicitly.
     */
    java.util.Date opchangedate = null;
    String opchangewho = "";
    String opchangeip = "";
    String opchangeprog = "";
    /**
     * This block and the one after it hold 96 ints named by a fixed pattern: lvl8 or lvl9, then
     * female or male, then a digit 0 through 5, then one of 16, 17, 18 or 18p. That gives 24
     * fields per prefix and gender. Every one of them is independent, and no method sums a row, a
     * column or a block.
     */
    int oplvl8female016 = 0;
    int oplvl8female017 = 0;
    int oplvl8female018 = 0;
    int oplvl8female018p = 0;
    int oplvl8female116 = 0;
    int oplvl8female117 = 0;
    int oplvl8female118 = 0;
    int oplvl8female118p = 0;
    int oplvl8female216 = 0;
    int oplvl8female217 = 0;
    int oplvl8female218 = 0;
    int oplvl8female218p = 0;
    int oplvl8female316 = 0;
    int oplvl8female317 = 0;
    int oplvl8female318 = 0;
    int oplvl8female318p = 0;
    int oplvl8female416 = 0;
    int oplvl8female417 = 0;
    int oplvl8female418 = 0;
    int oplvl8female418p = 0;
    int oplvl8female516 = 0;
    int oplvl8female517 = 0;
    int oplvl8female518 = 0;
    int oplvl8female518p = 0;
    int oplvl8male016 = 0;
    int oplvl8male017 = 0;
    int oplvl8male018 = 0;
    int oplvl8male018p = 0;
    int oplvl8male116 = 0;
    int oplvl8male117 = 0;
    int oplvl8male118 = 0;
    int oplvl8male118p = 0;
    int oplvl8male216 = 0;
    int oplvl8male217 = 0;
    int oplvl8male218 = 0;
    int oplvl8male218p = 0;
    int oplvl8male316 = 0;
    int oplvl8male317 = 0;
    int oplvl8male318 = 0;
    int oplvl8male318p = 0;
    int oplvl8male416 = 0;
    int oplvl8male417 = 0;
    int oplvl8male418 = 0;
    int oplvl8male418p = 0;
    int oplvl8male516 = 0;
    int oplvl8male517 = 0;
    int oplvl8male518 = 0;
    int oplvl8male518p = 0;
    /**
     * The lvl9 fields repeat the lvl8 suffixes one for one, so for every lvl8 name there is a lvl9
     * name differing only in that digit. Setting a lvl8 field never touches its lvl9 counterpart.
     */
    int oplvl9female016 = 0;
    int oplvl9female017 = 0;
    int oplvl9female018 = 0;
    int oplvl9female018p = 0;
    int oplvl9female116 = 0;
    int oplvl9female117 = 0;
    int oplvl9female118 = 0;
    int oplvl9female118p = 0;
    int oplvl9female216 = 0;
    int oplvl9female217 = 0;
    int oplvl9female218 = 0;
    int oplvl9female218p = 0;
    int oplvl9female316 = 0;
    int oplvl9female317 = 0;
    int oplvl9female318 = 0;
    int oplvl9female318p = 0;
    int oplvl9female416 = 0;
    int oplvl9female417 = 0;
    int oplvl9female418 = 0;
    int oplvl9female418p = 0;
    int oplvl9female516 = 0;
    int oplvl9female517 = 0;
    int oplvl9female518 = 0;
    int oplvl9female518p = 0;
    int oplvl9male016 = 0;
    int oplvl9male017 = 0;
    int oplvl9male018 = 0;
    int oplvl9male018p = 0;
    int oplvl9male116 = 0;
    int oplvl9male117 = 0;
    int oplvl9male118 = 0;
    int oplvl9male118p = 0;
    int oplvl9male216 = 0;
    int oplvl9male217 = 0;
    int oplvl9male218 = 0;
    int oplvl9male218p = 0;
    int oplvl9male316 = 0;
    int oplvl9male317 = 0;
    int oplvl9male318 = 0;
    int oplvl9male318p = 0;
    int oplvl9male416 = 0;
    int oplvl9male417 = 0;
    int oplvl9male418 = 0;
    int oplvl9male418p = 0;
    int oplvl9male516 = 0;
    int oplvl9male517 = 0;
    int oplvl9male518 = 0;
    int oplvl9male518p = 0;
    
    /**
     * The public no-argument constructor lets reflective code create an instance with
     * getDeclaredConstructor().newInstance(), as JavaBeans tools expect. It does nothing itself,
     * and the defaults come from the field initializers. Java deserialization does not run this
     * constructor or those initializers for a Serializable class; the field values come from the
     * stream instead.
     */
    public optionsRecord() {
    }

    /**
     * Every accessor pair follows the same shape: the getter returns the field and the setter
     * assigns its parameter with no check or side effect. The parameter shadows the field, so
     * this. is what sends the value to the field; without it the assignment would change only the
     * parameter.
     */
    public int getOp741reqgcacskills() {
        return op741reqgcacskills;
    }

    public void setOp741reqgcacskills(int op741reqgcacskills) {
        this.op741reqgcacskills = op741reqgcacskills;
    }

    public int getOpacadtotalblack() {
        return opacadtotalblack;
    }

    public void setOpacadtotalblack(int opacadtotalblack) {
        this.opacadtotalblack = opacadtotalblack;
    }

    public int getOpacadtotalenroll() {
        return opacadtotalenroll;
    }

    public void setOpacadtotalenroll(int opacadtotalenroll) {
        this.opacadtotalenroll = opacadtotalenroll;
    }

    public int getOpacadtotalother() {
        return opacadtotalother;
    }

    public void setOpacadtotalother(int opacadtotalother) {
        this.opacadtotalother = opacadtotalother;
    }

    public int getOpacadtotalwhite() {
        return opacadtotalwhite;
    }

    public void setOpacadtotalwhite(int opacadtotalwhite) {
        this.opacadtotalwhite = opacadtotalwhite;
    }

    /**
     * The returned String is the stored object itself. Because String is immutable, a caller
     * cannot change the stored address through it, unlike the two Date getters, whose returned
     * object can be changed in place.
     */
    public String getOpaddr1() {
        return opaddr1;
    }

    public void setOpaddr1(String opaddr1) {
        this.opaddr1 = opaddr1;
    }

    public String getOpaddr2() {
        return opaddr2;
    }

    public void setOpaddr2(String opaddr2) {
        this.opaddr2 = opaddr2;
    }

    public int getOpadmin() {
        return opadmin;
    }

    public void setOpadmin(int opadmin) {
        this.opadmin = opadmin;
    }

    public int getOpavggdcomplblack() {
        return opavggdcomplblack;
    }

    public void setOpavggdcomplblack(int opavggdcomplblack) {
        this.opavggdcomplblack = opavggdcomplblack;
    }

    public int getOpavggdcomplother() {
        return opavggdcomplother;
    }

    public void setOpavggdcomplother(int opavggdcomplother) {
        this.opavggdcomplother = opavggdcomplother;
    }

    public int getOpavggdcomplwhite() {
        return opavggdcomplwhite;
    }

    public void setOpavggdcomplwhite(int opavggdcomplwhite) {
        this.opavggdcomplwhite = opavggdcomplwhite;
    }

    public int getOpcertteachers() {
        return opcertteachers;
    }

    public void setOpcertteachers(int opcertteachers) {
        this.opcertteachers = opcertteachers;
    }

    /**
     * getOpchangedate returns null until setOpchangedate has been called with a non-null value,
     * and it returns the same Date object that was stored, not a copy.
     */
    public java.util.Date getOpchangedate() {
        return opchangedate;
    }

    /**
     * To keep later changes by the caller out of this record, pass a separate object such as new
     * Date(d.getTime()). Passing null is accepted and puts the field back to its starting state.
     */
    public void setOpchangedate(java.util.Date opchangedate) {
        this.opchangedate = opchangedate;
    }

    public String getOpchangeip() {
        return opchangeip;
    }

    public void setOpchangeip(String opchangeip) {
        this.opchangeip = opchangeip;
    }

    public String getOpchangeprog() {
        return opchangeprog;
    }

    public void setOpchangeprog(String opchangeprog) {
        this.opchangeprog = opchangeprog;
    }

    public String getOpchangewho() {
        return opchangewho;
    }

    public void setOpchangewho(String opchangewho) {
        this.opchangewho = opchangewho;
    }

    public String getOpcity() {
        return opcity;
    }

    public void setOpcity(String opcity) {
        this.opcity = opcity;
    }

    public int getOpcomplareaofcertregedblack() {
        return opcomplareaofcertregedblack;
    }

    public void setOpcomplareaofcertregedblack(int opcomplareaofcertregedblack) {
        this.opcomplareaofcertregedblack = opcomplareaofcertregedblack;
    }

    public int getOpcomplareaofcertregedother() {
        return opcomplareaofcertregedother;
    }

    public void setOpcomplareaofcertregedother(int opcomplareaofcertregedother) {
        this.opcomplareaofcertregedother = opcomplareaofcertregedother;
    }

    public int getOpcomplareaofcertregedwhite() {
        return opcomplareaofcertregedwhite;
    }

    public void setOpcomplareaofcertregedwhite(int opcomplareaofcertregedwhite) {
        this.opcomplareaofcertregedwhite = opcomplareaofcertregedwhite;
    }

    public int getOpcomplareaofcertspecedblack() {
        return opcomplareaofcertspecedblack;
    }

    public void setOpcomplareaofcertspecedblack(int opcomplareaofcertspecedblack) {
        this.opcomplareaofcertspecedblack = opcomplareaofcertspecedblack;
    }

    public int getOpcomplareaofcertspecedother() {
        return opcomplareaofcertspecedother;
    }

    public void setOpcomplareaofcertspecedother(int opcomplareaofcertspecedother) {
        this.opcomplareaofcertspecedother = opcomplareaofcertspecedother;
    }

    public int getOpcomplareaofcertspecedwhite() {
        return opcomplareaofcertspecedwhite;
    }

    public void setOpcomplareaofcertspecedwhite(int opcomplareaofcertspecedwhite) {
        this.opcomplareaofcertspecedwhite = opcomplareaofcertspecedwhite;
    }

    public int getOpcomplibcblack() {
        return opcomplibcblack;
    }

    public void setOpcomplibcblack(int opcomplibcblack) {
        this.opcomplibcblack = opcomplibcblack;
    }

    public int getOpcomplibcother() {
        return opcomplibcother;
    }

    public void setOpcomplibcother(int opcomplibcother) {
        this.opcomplibcother = opcomplibcother;
    }

    public int getOpcomplibcwhite() {
        return opcomplibcwhite;
    }

    public void setOpcomplibcwhite(int opcomplibcwhite) {
        this.opcomplibcwhite = opcomplibcwhite;
    }

    public String getOpcontactperson() {
        return opcontactperson;
    }

    public void setOpcontactperson(String opcontactperson) {
        this.opcontactperson = opcontactperson;
    }

    public int getOpcounselors() {
        return opcounselors;
    }

    public void setOpcounselors(int opcounselors) {
        this.opcounselors = opcounselors;
    }

    /**
     * The getter returns whatever runtime type was stored. Because the parameter type is
     * java.util.Date, a java.sql.Timestamp or java.sql.Date can be passed in, and that subtype
     * comes back unchanged from this getter.
     */
    public java.util.Date getOpcreatedate() {
        return opcreatedate;
    }

    public void setOpcreatedate(java.util.Date opcreatedate) {
        this.opcreatedate = opcreatedate;
    }

    /**
     * opcreateip is a plain String with no address parsing, so any text, including "", is kept
     * exactly as passed.
     */
    public String getOpcreateip() {
        return opcreateip;
    }

    public void setOpcreateip(String opcreateip) {
        this.opcreateip = opcreateip;
    }

    public String getOpcreateprog() {
        return opcreateprog;
    }

    public void setOpcreateprog(String opcreateprog) {
        this.opcreateprog = opcreateprog;
    }

    public String getOpcreatewho() {
        return opcreatewho;
    }

    public void setOpcreatewho(String opcreatewho) {
        this.opcreatewho = opcreatewho;
    }

    public String getOpdistrict() {
        return opdistrict;
    }

    public void setOpdistrict(String opdistrict) {
        this.opdistrict = opdistrict;
    }

    public int getOpdualenrollregedblack() {
        return opdualenrollregedblack;
    }

    public void setOpdualenrollregedblack(int opdualenrollregedblack) {
        this.opdualenrollregedblack = opdualenrollregedblack;
    }

    public int getOpdualenrollregedother() {
        return opdualenrollregedother;
    }

    public void setOpdualenrollregedother(int opdualenrollregedother) {
        this.opdualenrollregedother = opdualenrollregedother;
    }

    public int getOpdualenrollregedwhite() {
        return opdualenrollregedwhite;
    }

    public void setOpdualenrollregedwhite(int opdualenrollregedwhite) {
        this.opdualenrollregedwhite = opdualenrollregedwhite;
    }

    public int getOpdualenrollspecedblack() {
        return opdualenrollspecedblack;
    }

    public void setOpdualenrollspecedblack(int opdualenrollspecedblack) {
        this.opdualenrollspecedblack = opdualenrollspecedblack;
    }

    public int getOpdualenrollspecedother() {
        return opdualenrollspecedother;
    }

    public void setOpdualenrollspecedother(int opdualenrollspecedother) {
        this.opdualenrollspecedother = opdualenrollspecedother;
    }

    public int getOpdualenrollspecedwhite() {
        return opdualenrollspecedwhite;
    }

    public void setOpdualenrollspecedwhite(int opdualenrollspecedwhite) {
        this.opdualenrollspecedwhite = opdualenrollspecedwhite;
    }

    public int getOpearnedskillapibc() {
        return opearnedskillapibc;
    }

    public void setOpearnedskillapibc(int opearnedskillapibc) {
        this.opearnedskillapibc = opearnedskillapibc;
    }

    public int getOpearnedskilldeac() {
        return opearnedskilldeac;
    }

    public void setOpearnedskilldeac(int opearnedskilldeac) {
        this.opearnedskilldeac = opearnedskilldeac;
    }

    public int getOpearnedskillibc() {
        return opearnedskillibc;
    }

    public void setOpearnedskillibc(int opearnedskillibc) {
        this.opearnedskillibc = opearnedskillibc;
    }

    public int getOpearnedskilll1() {
        return opearnedskilll1;
    }

    public void setOpearnedskilll1(int opearnedskilll1) {
        this.opearnedskilll1 = opearnedskilll1;
    }

    public int getOpearnedskilll2() {
        return opearnedskilll2;
    }

    public void setOpearnedskilll2(int opearnedskilll2) {
        this.opearnedskilll2 = opearnedskilll2;
    }

    public int getOpearnwkreadycert() {
        return opearnwkreadycert;
    }

    public void setOpearnwkreadycert(int opearnwkreadycert) {
        this.opearnwkreadycert = opearnwkreadycert;
    }

    public int getOpexitedgedonly() {
        return opexitedgedonly;
    }

    public void setOpexitedgedonly(int opexitedgedonly) {
        this.opexitedgedonly = opexitedgedonly;
    }

    public int getOpgd14black() {
        return opgd14black;
    }

    public void setOpgd14black(int opgd14black) {
        this.opgd14black = opgd14black;
    }

    public int getOpgd14other() {
        return opgd14other;
    }

    public void setOpgd14other(int opgd14other) {
        this.opgd14other = opgd14other;
    }

    public int getOpgd14white() {
        return opgd14white;
    }

    public void setOpgd14white(int opgd14white) {
        this.opgd14white = opgd14white;
    }

    public int getOpgd58black() {
        return opgd58black;
    }

    public void setOpgd58black(int opgd58black) {
        this.opgd58black = opgd58black;
    }

    public int getOpgd58other() {
        return opgd58other;
    }

    public void setOpgd58other(int opgd58other) {
        this.opgd58other = opgd58other;
    }

    public int getOpgd58white() {
        return opgd58white;
    }

    public void setOpgd58white(int opgd58white) {
        this.opgd58white = opgd58white;
    }

    public int getOpgd912black() {
        return opgd912black;
    }

    public void setOpgd912black(int opgd912black) {
        this.opgd912black = opgd912black;
    }

    public int getOpgd912other() {
        return opgd912other;
    }

    public void setOpgd912other(int opgd912other) {
        this.opgd912other = opgd912other;
    }

    public int getOpgd912white() {
        return opgd912white;
    }

    public void setOpgd912white(int opgd912white) {
        this.opgd912white = opgd912white;
    }

    public int getOpgedpassedblack() {
        return opgedpassedblack;
    }

    public void setOpgedpassedblack(int opgedpassedblack) {
        this.opgedpassedblack = opgedpassedblack;
    }

    public int getOpgedpassedother() {
        return opgedpassedother;
    }

    public void setOpgedpassedother(int opgedpassedother) {
        this.opgedpassedother = opgedpassedother;
    }

    public int getOpgedpassedwhite() {
        return opgedpassedwhite;
    }

    public void setOpgedpassedwhite(int opgedpassedwhite) {
        this.opgedpassedwhite = opgedpassedwhite;
    }

    public int getOpgedtakenblack() {
        return opgedtakenblack;
    }

    public void setOpgedtakenblack(int opgedtakenblack) {
        this.opgedtakenblack = opgedtakenblack;
    }

    public int getOpgedtakenother() {
        return opgedtakenother;
    }

    public void setOpgedtakenother(int opgedtakenother) {
        this.opgedtakenother = opgedtakenother;
    }

    public int getOpgedtakenwhite() {
        return opgedtakenwhite;
    }

    public void setOpgedtakenwhite(int opgedtakenwhite) {
        this.opgedtakenwhite = opgedtakenwhite;
    }

    /**
     * The boolean getters use the is prefix, so JavaBeans introspection reports
     * isOpiepteamavailskill as the readable property opiepteamavailskill, paired with
     * setOpiepteamavailskill as its writer.
     */
    public boolean isOpiepteamavailskill() {
        return opiepteamavailskill;
    }

    public void setOpiepteamavailskill(boolean opiepteamavailskill) {
        this.opiepteamavailskill = opiepteamavailskill;
    }

    public boolean isOpiepteamcapwkindep() {
        return opiepteamcapwkindep;
    }

    public void setOpiepteamcapwkindep(boolean opiepteamcapwkindep) {
        this.opiepteamcapwkindep = opiepteamcapwkindep;
    }

    /**
     * getOpiepteamdesc returns an int even though its neighbours are booleans, so a caller cannot
     * treat it as a flag. Anything other than 0 is just a number stored by setOpiepteamdesc.
     */
    public int getOpiepteamdesc() {
        return opiepteamdesc;
    }

    public void setOpiepteamdesc(int opiepteamdesc) {
        this.opiepteamdesc = opiepteamdesc;
    }

    public boolean isOpiepteammeetsminibc() {
        return opiepteammeetsminibc;
    }

    public void setOpiepteammeetsminibc(boolean opiepteammeetsminibc) {
        this.opiepteammeetsminibc = opiepteammeetsminibc;
    }

    public int getOpimprovediowascore() {
        return opimprovediowascore;
    }

    public void setOpimprovediowascore(int opimprovediowascore) {
        this.opimprovediowascore = opimprovediowascore;
    }

    public int getOpimprovetabe() {
        return opimprovetabe;
    }

    public void setOpimprovetabe(int opimprovetabe) {
        this.opimprovetabe = opimprovetabe;
    }

    public int getOpindbasedcertregedblack() {
        return opindbasedcertregedblack;
    }

    public void setOpindbasedcertregedblack(int opindbasedcertregedblack) {
        this.opindbasedcertregedblack = opindbasedcertregedblack;
    }

    public int getOpindbasedcertregedother() {
        return opindbasedcertregedother;
    }

    public void setOpindbasedcertregedother(int opindbasedcertregedother) {
        this.opindbasedcertregedother = opindbasedcertregedother;
    }

    public int getOpindbasedcertregedwhite() {
        return opindbasedcertregedwhite;
    }

    public void setOpindbasedcertregedwhite(int opindbasedcertregedwhite) {
        this.opindbasedcertregedwhite = opindbasedcertregedwhite;
    }

    public int getOpindbasedcertspecedblack() {
        return opindbasedcertspecedblack;
    }

    public void setOpindbasedcertspecedblack(int opindbasedcertspecedblack) {
        this.opindbasedcertspecedblack = opindbasedcertspecedblack;
    }

    public int getOpindbasedcertspecedother() {
        return opindbasedcertspecedother;
    }

    public void setOpindbasedcertspecedother(int opindbasedcertspecedother) {
        this.opindbasedcertspecedother = opindbasedcertspecedother;
    }

    public int getOpindbasedcertspecedwhite() {
        return opindbasedcertspecedwhite;
    }

    public void setOpindbasedcertspecedwhite(int opindbasedcertspecedwhite) {
        this.opindbasedcertspecedwhite = opindbasedcertspecedwhite;
    }

    public int getOpjagcert() {
        return opjagcert;
    }

    public void setOpjagcert(int opjagcert) {
        this.opjagcert = opjagcert;
    }

    /**
     * The lvl8 and lvl9 accessors are spelled from the same pattern as their fields.
     * "getOplvl8female" followed by 3 and "18p" gives getOplvl8female318p. Code that builds these
     * method names as strings for reflection depends on that exact spelling for all 96 pairs.
     */
    public int getOplvl8female016() {
        return oplvl8female016;
    }

    public void setOplvl8female016(int oplvl8female016) {
        this.oplvl8female016 = oplvl8female016;
    }

    public int getOplvl8female017() {
        return oplvl8female017;
    }

    public void setOplvl8female017(int oplvl8female017) {
        this.oplvl8female017 = oplvl8female017;
    }

    public int getOplvl8female018() {
        return oplvl8female018;
    }

    public void setOplvl8female018(int oplvl8female018) {
        this.oplvl8female018 = oplvl8female018;
    }

    public int getOplvl8female018p() {
        return oplvl8female018p;
    }

    public void setOplvl8female018p(int oplvl8female018p) {
        this.oplvl8female018p = oplvl8female018p;
    }

    public int getOplvl8female116() {
        return oplvl8female116;
    }

    public void setOplvl8female116(int oplvl8female116) {
        this.oplvl8female116 = oplvl8female116;
    }

    public int getOplvl8female117() {
        return oplvl8female117;
    }

    public void setOplvl8female117(int oplvl8female117) {
        this.oplvl8female117 = oplvl8female117;
    }

    public int getOplvl8female118() {
        return oplvl8female118;
    }

    public void setOplvl8female118(int oplvl8female118) {
        this.oplvl8female118 = oplvl8female118;
    }

    public int getOplvl8female118p() {
        return oplvl8female118p;
    }

    public void setOplvl8female118p(int oplvl8female118p) {
        this.oplvl8female118p = oplvl8female118p;
    }

    public int getOplvl8female216() {
        return oplvl8female216;
    }

    public void setOplvl8female216(int oplvl8female216) {
        this.oplvl8female216 = oplvl8female216;
    }

    public int getOplvl8female217() {
        return oplvl8female217;
    }

    public void setOplvl8female217(int oplvl8female217) {
        this.oplvl8female217 = oplvl8female217;
    }

    public int getOplvl8female218() {
        return oplvl8female218;
    }

    public void setOplvl8female218(int oplvl8female218) {
        this.oplvl8female218 = oplvl8female218;
    }

    public int getOplvl8female218p() {
        return oplvl8female218p;
    }

    public void setOplvl8female218p(int oplvl8female218p) {
        this.oplvl8female218p = oplvl8female218p;
    }

    public int getOplvl8female316() {
        return oplvl8female316;
    }

    public void setOplvl8female316(int oplvl8female316) {
        this.oplvl8female316 = oplvl8female316;
    }

    public int getOplvl8female317() {
        return oplvl8female317;
    }

    public void setOplvl8female317(int oplvl8female317) {
        this.oplvl8female317 = oplvl8female317;
    }

    public int getOplvl8female318() {
        return oplvl8female318;
    }

    public void setOplvl8female318(int oplvl8female318) {
        this.oplvl8female318 = oplvl8female318;
    }

    public int getOplvl8female318p() {
        return oplvl8female318p;
    }

    public void setOplvl8female318p(int oplvl8female318p) {
        this.oplvl8female318p = oplvl8female318p;
    }

    public int getOplvl8female416() {
        return oplvl8female416;
    }

    public void setOplvl8female416(int oplvl8female416) {
        this.oplvl8female416 = oplvl8female416;
    }

    public int getOplvl8female417() {
        return oplvl8female417;
    }

    public void setOplvl8female417(int oplvl8female417) {
        this.oplvl8female417 = oplvl8female417;
    }

    public int getOplvl8female418() {
        return oplvl8female418;
    }

    public void setOplvl8female418(int oplvl8female418) {
        this.oplvl8female418 = oplvl8female418;
    }

    public int getOplvl8female418p() {
        return oplvl8female418p;
    }

    public void setOplvl8female418p(int oplvl8female418p) {
        this.oplvl8female418p = oplvl8female418p;
    }

    public int getOplvl8female516() {
        return oplvl8female516;
    }

    public void setOplvl8female516(int oplvl8female516) {
        this.oplvl8female516 = oplvl8female516;
    }

    public int getOplvl8female517() {
        return oplvl8female517;
    }

    public void setOplvl8female517(int oplvl8female517) {
        this.oplvl8female517 = oplvl8female517;
    }

    public int getOplvl8female518() {
        return oplvl8female518;
    }

    public void setOplvl8female518(int oplvl8female518) {
        this.oplvl8female518 = oplvl8female518;
    }

    public int getOplvl8female518p() {
        return oplvl8female518p;
    }

    public void setOplvl8female518p(int oplvl8female518p) {
        this.oplvl8female518p = oplvl8female518p;
    }

    /**
     * The male accessors match the female ones suffix for suffix. For example, setOplvl8male418
     * changes only oplvl8male418 and leaves oplvl8female418 alone.
     */
    public int getOplvl8male016() {
        return oplvl8male016;
    }

    public void setOplvl8male016(int oplvl8male016) {
        this.oplvl8male016 = oplvl8male016;
    }

    public int getOplvl8male017() {
        return oplvl8male017;
    }

    public void setOplvl8male017(int oplvl8male017) {
        this.oplvl8male017 = oplvl8male017;
    }

    public int getOplvl8male018() {
        return oplvl8male018;
    }

    public void setOplvl8male018(int oplvl8male018) {
        this.oplvl8male018 = oplvl8male018;
    }

    public int getOplvl8male018p() {
        return oplvl8male018p;
    }

    public void setOplvl8male018p(int oplvl8male018p) {
        this.oplvl8male018p = oplvl8male018p;
    }

    public int getOplvl8male116() {
        return oplvl8male116;
    }

    public void setOplvl8male116(int oplvl8male116) {
        this.oplvl8male116 = oplvl8male116;
    }

    public int getOplvl8male117() {
        return oplvl8male117;
    }

    public void setOplvl8male117(int oplvl8male117) {
        this.oplvl8male117 = oplvl8male117;
    }

    public int getOplvl8male118() {
        return oplvl8male118;
    }

    public void setOplvl8male118(int oplvl8male118) {
        this.oplvl8male118 = oplvl8male118;
    }

    public int getOplvl8male118p() {
        return oplvl8male118p;
    }

    public void setOplvl8male118p(int oplvl8male118p) {
        this.oplvl8male118p = oplvl8male118p;
    }

    public int getOplvl8male216() {
        return oplvl8male216;
    }

    public void setOplvl8male216(int oplvl8male216) {
        this.oplvl8male216 = oplvl8male216;
    }

    public int getOplvl8male217() {
        return oplvl8male217;
    }

    public void setOplvl8male217(int oplvl8male217) {
        this.oplvl8male217 = oplvl8male217;
    }

    public int getOplvl8male218() {
        return oplvl8male218;
    }

    public void setOplvl8male218(int oplvl8male218) {
        this.oplvl8male218 = oplvl8male218;
    }

    public int getOplvl8male218p() {
        return oplvl8male218p;
    }

    public void setOplvl8male218p(int oplvl8male218p) {
        this.oplvl8male218p = oplvl8male218p;
    }

    public int getOplvl8male316() {
        return oplvl8male316;
    }

    public void setOplvl8male316(int oplvl8male316) {
        this.oplvl8male316 = oplvl8male316;
    }

    public int getOplvl8male317() {
        return oplvl8male317;
    }

    public void setOplvl8male317(int oplvl8male317) {
        this.oplvl8male317 = oplvl8male317;
    }

    public int getOplvl8male318() {
        return oplvl8male318;
    }

    public void setOplvl8male318(int oplvl8male318) {
        this.oplvl8male318 = oplvl8male318;
    }

    public int getOplvl8male318p() {
        return oplvl8male318p;
    }

    public void setOplvl8male318p(int oplvl8male318p) {
        this.oplvl8male318p = oplvl8male318p;
    }

    public int getOplvl8male416() {
        return oplvl8male416;
    }

    public void setOplvl8male416(int oplvl8male416) {
        this.oplvl8male416 = oplvl8male416;
    }

    public int getOplvl8male417() {
        return oplvl8male417;
    }

    public void setOplvl8male417(int oplvl8male417) {
        this.oplvl8male417 = oplvl8male417;
    }

    public int getOplvl8male418() {
        return oplvl8male418;
    }

    public void setOplvl8male418(int oplvl8male418) {
        this.oplvl8male418 = oplvl8male418;
    }

    public int getOplvl8male418p() {
        return oplvl8male418p;
    }

    public void setOplvl8male418p(int oplvl8male418p) {
        this.oplvl8male418p = oplvl8male418p;
    }

    public int getOplvl8male516() {
        return oplvl8male516;
    }

    public void setOplvl8male516(int oplvl8male516) {
        this.oplvl8male516 = oplvl8male516;
    }

    public int getOplvl8male517() {
        return oplvl8male517;
    }

    public void setOplvl8male517(int oplvl8male517) {
        this.oplvl8male517 = oplvl8male517;
    }

    public int getOplvl8male518() {
        return oplvl8male518;
    }

    public void setOplvl8male518(int oplvl8male518) {
        this.oplvl8male518 = oplvl8male518;
    }

    public int getOplvl8male518p() {
        return oplvl8male518p;
    }

    public void setOplvl8male518p(int oplvl8male518p) {
        this.oplvl8male518p = oplvl8male518p;
    }

    /**
     * The lvl9 accessors repeat the lvl8 set with the digit changed. Reading a whole block means
     * calling its 48 getters one at a time, since no method returns the values as a group.
     */
    public int getOplvl9female016() {
        return oplvl9female016;
    }

    public void setOplvl9female016(int oplvl9female016) {
        this.oplvl9female016 = oplvl9female016;
    }

    public int getOplvl9female017() {
        return oplvl9female017;
    }

    public void setOplvl9female017(int oplvl9female017) {
        this.oplvl9female017 = oplvl9female017;
    }

    public int getOplvl9female018() {
        return oplvl9female018;
    }

    public void setOplvl9female018(int oplvl9female018) {
        this.oplvl9female018 = oplvl9female018;
    }

    public int getOplvl9female018p() {
        return oplvl9female018p;
    }

    public void setOplvl9female018p(int oplvl9female018p) {
        this.oplvl9female018p = oplvl9female018p;
    }

    public int getOplvl9female116() {
        return oplvl9female116;
    }

    public void setOplvl9female116(int oplvl9female116) {
        this.oplvl9female116 = oplvl9female116;
    }

    public int getOplvl9female117() {
        return oplvl9female117;
    }

    public void setOplvl9female117(int oplvl9female117) {
        this.oplvl9female117 = oplvl9female117;
    }

    public int getOplvl9female118() {
        return oplvl9female118;
    }

    public void setOplvl9female118(int oplvl9female118) {
        this.oplvl9female118 = oplvl9female118;
    }

    public int getOplvl9female118p() {
        return oplvl9female118p;
    }

    public void setOplvl9female118p(int oplvl9female118p) {
        this.oplvl9female118p = oplvl9female118p;
    }

    public int getOplvl9female216() {
        return oplvl9female216;
    }

    public void setOplvl9female216(int oplvl9female216) {
        this.oplvl9female216 = oplvl9female216;
    }

    public int getOplvl9female217() {
        return oplvl9female217;
    }

    public void setOplvl9female217(int oplvl9female217) {
        this.oplvl9female217 = oplvl9female217;
    }

    public int getOplvl9female218() {
        return oplvl9female218;
    }

    public void setOplvl9female218(int oplvl9female218) {
        this.oplvl9female218 = oplvl9female218;
    }

    public int getOplvl9female218p() {
        return oplvl9female218p;
    }

    public void setOplvl9female218p(int oplvl9female218p) {
        this.oplvl9female218p = oplvl9female218p;
    }

    public int getOplvl9female316() {
        return oplvl9female316;
    }

    public void setOplvl9female316(int oplvl9female316) {
        this.oplvl9female316 = oplvl9female316;
    }

    public int getOplvl9female317() {
        return oplvl9female317;
    }

    public void setOplvl9female317(int oplvl9female317) {
        this.oplvl9female317 = oplvl9female317;
    }

    public int getOplvl9female318() {
        return oplvl9female318;
    }

    public void setOplvl9female318(int oplvl9female318) {
        this.oplvl9female318 = oplvl9female318;
    }

    public int getOplvl9female318p() {
        return oplvl9female318p;
    }

    public void setOplvl9female318p(int oplvl9female318p) {
        this.oplvl9female318p = oplvl9female318p;
    }

    public int getOplvl9female416() {
        return oplvl9female416;
    }

    public void setOplvl9female416(int oplvl9female416) {
        this.oplvl9female416 = oplvl9female416;
    }

    public int getOplvl9female417() {
        return oplvl9female417;
    }

    public void setOplvl9female417(int oplvl9female417) {
        this.oplvl9female417 = oplvl9female417;
    }

    public int getOplvl9female418() {
        return oplvl9female418;
    }

    public void setOplvl9female418(int oplvl9female418) {
        this.oplvl9female418 = oplvl9female418;
    }

    public int getOplvl9female418p() {
        return oplvl9female418p;
    }

    public void setOplvl9female418p(int oplvl9female418p) {
        this.oplvl9female418p = oplvl9female418p;
    }

    public int getOplvl9female516() {
        return oplvl9female516;
    }

    public void setOplvl9female516(int oplvl9female516) {
        this.oplvl9female516 = oplvl9female516;
    }

    public int getOplvl9female517() {
        return oplvl9female517;
    }

    public void setOplvl9female517(int oplvl9female517) {
        this.oplvl9female517 = oplvl9female517;
    }

    public int getOplvl9female518() {
        return oplvl9female518;
    }

    public void setOplvl9female518(int oplvl9female518) {
        this.oplvl9female518 = oplvl9female518;
    }

    public int getOplvl9female518p() {
        return oplvl9female518p;
    }

    public void setOplvl9female518p(int oplvl9female518p) {
        this.oplvl9female518p = oplvl9female518p;
    }

    public int getOplvl9male016() {
        return oplvl9male016;
    }

    public void setOplvl9male016(int oplvl9male016) {
        this.oplvl9male016 = oplvl9male016;
    }

    public int getOplvl9male017() {
        return oplvl9male017;
    }

    public void setOplvl9male017(int oplvl9male017) {
        this.oplvl9male017 = oplvl9male017;
    }

    public int getOplvl9male018() {
        return oplvl9male018;
    }

    public void setOplvl9male018(int oplvl9male018) {
        this.oplvl9male018 = oplvl9male018;
    }

    public int getOplvl9male018p() {
        return oplvl9male018p;
    }

    public void setOplvl9male018p(int oplvl9male018p) {
        this.oplvl9male018p = oplvl9male018p;
    }

    public int getOplvl9male116() {
        return oplvl9male116;
    }

    public void setOplvl9male116(int oplvl9male116) {
        this.oplvl9male116 = oplvl9male116;
    }

    public int getOplvl9male117() {
        return oplvl9male117;
    }

    public void setOplvl9male117(int oplvl9male117) {
        this.oplvl9male117 = oplvl9male117;
    }

    public int getOplvl9male118() {
        return oplvl9male118;
    }

    public void setOplvl9male118(int oplvl9male118) {
        this.oplvl9male118 = oplvl9male118;
    }

    public int getOplvl9male118p() {
        return oplvl9male118p;
    }

    public void setOplvl9male118p(int oplvl9male118p) {
        this.oplvl9male118p = oplvl9male118p;
    }

    public int getOplvl9male216() {
        return oplvl9male216;
    }

    public void setOplvl9male216(int oplvl9male216) {
        this.oplvl9male216 = oplvl9male216;
    }

    public int getOplvl9male217() {
        return oplvl9male217;
    }

    public void setOplvl9male217(int oplvl9male217) {
        this.oplvl9male217 = oplvl9male217;
    }

    public int getOplvl9male218() {
        return oplvl9male218;
    }

    public void setOplvl9male218(int oplvl9male218) {
        this.oplvl9male218 = oplvl9male218;
    }

    public int getOplvl9male218p() {
        return oplvl9male218p;
    }

    public void setOplvl9male218p(int oplvl9male218p) {
        this.oplvl9male218p = oplvl9male218p;
    }

    public int getOplvl9male316() {
        return oplvl9male316;
    }

    public void setOplvl9male316(int oplvl9male316) {
        this.oplvl9male316 = oplvl9male316;
    }

    public int getOplvl9male317() {
        return oplvl9male317;
    }

    public void setOplvl9male317(int oplvl9male317) {
        this.oplvl9male317 = oplvl9male317;
    }

    public int getOplvl9male318() {
        return oplvl9male318;
    }

    public void setOplvl9male318(int oplvl9male318) {
        this.oplvl9male318 = oplvl9male318;
    }

    public int getOplvl9male318p() {
        return oplvl9male318p;
    }

    public void setOplvl9male318p(int oplvl9male318p) {
        this.oplvl9male318p = oplvl9male318p;
    }

    public int getOplvl9male416() {
        return oplvl9male416;
    }

    public void setOplvl9male416(int oplvl9male416) {
        this.oplvl9male416 = oplvl9male416;
    }

    public int getOplvl9male417() {
        return oplvl9male417;
    }

    public void setOplvl9male417(int oplvl9male417) {
        this.oplvl9male417 = oplvl9male417;
    }

    public int getOplvl9male418() {
        return oplvl9male418;
    }

    public void setOplvl9male418(int oplvl9male418) {
        this.oplvl9male418 = oplvl9male418;
    }

    public int getOplvl9male418p() {
        return oplvl9male418p;
    }

    public void setOplvl9male418p(int oplvl9male418p) {
        this.oplvl9male418p = oplvl9male418p;
    }

    public int getOplvl9male516() {
        return oplvl9male516;
    }

    public void setOplvl9male516(int oplvl9male516) {
        this.oplvl9male516 = oplvl9male516;
    }

    public int getOplvl9male517() {
        return oplvl9male517;
    }

    public void setOplvl9male517(int oplvl9male517) {
        this.oplvl9male517 = oplvl9male517;
    }

    public int getOplvl9male518() {
        return oplvl9male518;
    }

    public void setOplvl9male518(int oplvl9male518) {
        this.oplvl9male518 = oplvl9male518;
    }

    public int getOplvl9male518p() {
        return oplvl9male518p;
    }

    public void setOplvl9male518p(int oplvl9male518p) {
        this.oplvl9male518p = oplvl9male518p;
    }

    /**
     * opnoncertteachers and opcertteachers are separate ints with no total kept alongside them, so
     * a combined figure must be computed by the caller each time.
     */
    public int getOpnoncertteachers() {
        return opnoncertteachers;
    }

    public void setOpnoncertteachers(int opnoncertteachers) {
        this.opnoncertteachers = opnoncertteachers;
    }

    /**
     * Each of the six opoptlvl getters returns its own field. getOpoptlvl1yr and getOpoptlvl6yr do
     * not affect each other, and all six read 0 until set.
     */
    public int getOpoptlvl1yr() {
        return opoptlvl1yr;
    }

    public void setOpoptlvl1yr(int opoptlvl1yr) {
        this.opoptlvl1yr = opoptlvl1yr;
    }

    public int getOpoptlvl2yr() {
        return opoptlvl2yr;
    }

    public void setOpoptlvl2yr(int opoptlvl2yr) {
        this.opoptlvl2yr = opoptlvl2yr;
    }

    public int getOpoptlvl3yr() {
        return opoptlvl3yr;
    }

    public void setOpoptlvl3yr(int opoptlvl3yr) {
        this.opoptlvl3yr = opoptlvl3yr;
    }

    public int getOpoptlvl4yr() {
        return opoptlvl4yr;
    }

    public void setOpoptlvl4yr(int opoptlvl4yr) {
        this.opoptlvl4yr = opoptlvl4yr;
    }

    public int getOpoptlvl5yr() {
        return opoptlvl5yr;
    }

    public void setOpoptlvl5yr(int opoptlvl5yr) {
        this.opoptlvl5yr = opoptlvl5yr;
    }

    public int getOpoptlvl6yr() {
        return opoptlvl6yr;
    }

    public void setOpoptlvl6yr(int opoptlvl6yr) {
        this.opoptlvl6yr = opoptlvl6yr;
    }

    public int getOpotherpersonnel() {
        return opotherpersonnel;
    }

    public void setOpotherpersonnel(int opotherpersonnel) {
        this.opotherpersonnel = opotherpersonnel;
    }

    /**
     * oppaidacadinstru and opunpaidacadinstru are stored apart. Setting one to 7 leaves the other
     * at its previous value, and no combined paid-plus-unpaid figure exists in the class.
     */
    public int getOppaidacadinstru() {
        return oppaidacadinstru;
    }

    public void setOppaidacadinstru(int oppaidacadinstru) {
        this.oppaidacadinstru = oppaidacadinstru;
    }

    public int getOppaidcounsel() {
        return oppaidcounsel;
    }

    public void setOppaidcounsel(int oppaidcounsel) {
        this.oppaidcounsel = oppaidcounsel;
    }

    public int getOppaidskilltrain() {
        return oppaidskilltrain;
    }

    public void setOppaidskilltrain(int oppaidskilltrain) {
        this.oppaidskilltrain = oppaidskilltrain;
    }

    public int getOppaidwkkey() {
        return oppaidwkkey;
    }

    public void setOppaidwkkey(int oppaidwkkey) {
        this.oppaidwkkey = oppaidwkkey;
    }

    /**
     * oppassedged and optookged are not checked against each other, so getOppassedged can exceed
     * getOptookged if callers set them that way.
     */
    public int getOppassedged() {
        return oppassedged;
    }

    public void setOppassedged(int oppassedged) {
        this.oppassedged = oppassedged;
    }

    public String getOpphone1() {
        return opphone1;
    }

    public void setOpphone1(String opphone1) {
        this.opphone1 = opphone1;
    }

    public String getOpphone2() {
        return opphone2;
    }

    public void setOpphone2(String opphone2) {
        this.opphone2 = opphone2;
    }

    public String getOpprincipalname() {
        return opprincipalname;
    }

    public void setOpprincipalname(String opprincipalname) {
        this.opprincipalname = opprincipalname;
    }

    /**
     * getOprecnum returns "" on a fresh instance, not null, so a caller can call methods such as
     * isEmpty on the result until someone stores null through setOprecnum.
     */
    public String getOprecnum() {
        return oprecnum;
    }

    public void setOprecnum(String oprecnum) {
        this.oprecnum = oprecnum;
    }

    public String getOpschname() {
        return opschname;
    }

    public void setOpschname(String opschname) {
        this.opschname = opschname;
    }

    public String getOpschool() {
        return opschool;
    }

    public void setOpschool(String opschool) {
        this.opschool = opschool;
    }

    /**
     * opspecialpop is a single int independent of the lvl8 and lvl9 grid fields; nothing ties it
     * to their sum or to opstuenroll.
     */
    public int getOpspecialpop() {
        return opspecialpop;
    }

    public void setOpspecialpop(int opspecialpop) {
        this.opspecialpop = opspecialpop;
    }

    public int getOpspecprogressibcblack() {
        return opspecprogressibcblack;
    }

    public void setOpspecprogressibcblack(int opspecprogressibcblack) {
        this.opspecprogressibcblack = opspecprogressibcblack;
    }

    public int getOpspecprogressibcother() {
        return opspecprogressibcother;
    }

    public void setOpspecprogressibcother(int opspecprogressibcother) {
        this.opspecprogressibcother = opspecprogressibcother;
    }

    public int getOpspecprogressibcwhite() {
        return opspecprogressibcwhite;
    }

    public void setOpspecprogressibcwhite(int opspecprogressibcwhite) {
        this.opspecprogressibcwhite = opspecprogressibcwhite;
    }

    public String getOpstate() {
        return opstate;
    }

    public void setOpstate(String opstate) {
        this.opstate = opstate;
    }

    public int getOpstudropped() {
        return opstudropped;
    }

    public void setOpstudropped(int opstudropped) {
        this.opstudropped = opstudropped;
    }

    /**
     * opstuenroll, opstudropped, opwaiting and opexitedgedonly are stored apart. Setting
     * opstudropped higher than opstuenroll is accepted without complaint.
     */
    public int getOpstuenroll() {
        return opstuenroll;
    }

    public void setOpstuenroll(int opstuenroll) {
        this.opstuenroll = opstuenroll;
    }

    /**
     * Each opstupar boolean is set on its own. Turning opstuparcapwkindep true changes no other
     * flag, including the similarly named opiepteamcapwkindep.
     */
    public boolean isOpstuparcapwkindep() {
        return opstuparcapwkindep;
    }

    public void setOpstuparcapwkindep(boolean opstuparcapwkindep) {
        this.opstuparcapwkindep = opstuparcapwkindep;
    }

    public boolean isOpstuparchosenskill() {
        return opstuparchosenskill;
    }

    public void setOpstuparchosenskill(boolean opstuparchosenskill) {
        this.opstuparchosenskill = opstuparchosenskill;
    }

    public boolean isOpstupardeemedappr() {
        return opstupardeemedappr;
    }

    public void setOpstupardeemedappr(boolean opstupardeemedappr) {
        this.opstupardeemedappr = opstupardeemedappr;
    }

    public int getOpstuparentdesc() {
        return opstuparentdesc;
    }

    public void setOpstuparentdesc(int opstuparentdesc) {
        this.opstuparentdesc = opstuparentdesc;
    }

    /**
     * isOpstuparmeets741crit returns the stored flag only. Nothing here evaluates it from
     * op741reqgcacskills or any other field.
     */
    public boolean isOpstuparmeets741crit() {
        return opstuparmeets741crit;
    }

    public void setOpstuparmeets741crit(boolean opstuparmeets741crit) {
        this.opstuparmeets741crit = opstuparmeets741crit;
    }

    public boolean isOpstuparmeetsminibc() {
        return opstuparmeetsminibc;
    }

    public void setOpstuparmeetsminibc(boolean opstuparmeetsminibc) {
        this.opstuparmeetsminibc = opstuparmeetsminibc;
    }

    public int getOptakingwkkey() {
        return optakingwkkey;
    }

    public void setOptakingwkkey(int optakingwkkey) {
        this.optakingwkkey = optakingwkkey;
    }

    public int getOptookged() {
        return optookged;
    }

    public void setOptookged(int optookged) {
        this.optookged = optookged;
    }

    public int getOptotallang() {
        return optotallang;
    }

    public void setOptotallang(int optotallang) {
        this.optotallang = optotallang;
    }

    public int getOptotalmath() {
        return optotalmath;
    }

    public void setOptotalmath(int optotalmath) {
        this.optotalmath = optotalmath;
    }

    /**
     * getOptotaloverall returns the stored value, not a sum, so it can disagree with the reading,
     * math and lang totals if callers set them separately.
     */
    public int getOptotaloverall() {
        return optotaloverall;
    }

    public void setOptotaloverall(int optotaloverall) {
        this.optotaloverall = optotaloverall;
    }

    public int getOptotalreading() {
        return optotalreading;
    }

    public void setOptotalreading(int optotalreading) {
        this.optotalreading = optotalreading;
    }

    public int getOpunpaidacadinstru() {
        return opunpaidacadinstru;
    }

    public void setOpunpaidacadinstru(int opunpaidacadinstru) {
        this.opunpaidacadinstru = opunpaidacadinstru;
    }

    public int getOpunpaidcounsel() {
        return opunpaidcounsel;
    }

    public void setOpunpaidcounsel(int opunpaidcounsel) {
        this.opunpaidcounsel = opunpaidcounsel;
    }

    public int getOpunpaidskilltrain() {
        return opunpaidskilltrain;
    }

    public void setOpunpaidskilltrain(int opunpaidskilltrain) {
        this.opunpaidskilltrain = opunpaidskilltrain;
    }

    public int getOpunpaidwkkey() {
        return opunpaidwkkey;
    }

    public void setOpunpaidwkkey(int opunpaidwkkey) {
        this.opunpaidwkkey = opunpaidwkkey;
    }

    /**
     * opwaiting defaults to 0 and has no link to the enrollment fields, so it keeps its value when
     * opstuenroll changes.
     */
    public int getOpwaiting() {
        return opwaiting;
    }

    public void setOpwaiting(int opwaiting) {
        this.opwaiting = opwaiting;
    }

    public int getOpwkbasedlearnregedblack() {
        return opwkbasedlearnregedblack;
    }

    public void setOpwkbasedlearnregedblack(int opwkbasedlearnregedblack) {
        this.opwkbasedlearnregedblack = opwkbasedlearnregedblack;
    }

    public int getOpwkbasedlearnregedother() {
        return opwkbasedlearnregedother;
    }

    public void setOpwkbasedlearnregedother(int opwkbasedlearnregedother) {
        this.opwkbasedlearnregedother = opwkbasedlearnregedother;
    }

    public int getOpwkbasedlearnregedwhite() {
        return opwkbasedlearnregedwhite;
    }

    public void setOpwkbasedlearnregedwhite(int opwkbasedlearnregedwhite) {
        this.opwkbasedlearnregedwhite = opwkbasedlearnregedwhite;
    }

    public int getOpwkbasedlearnspecedblack() {
        return opwkbasedlearnspecedblack;
    }

    public void setOpwkbasedlearnspecedblack(int opwkbasedlearnspecedblack) {
        this.opwkbasedlearnspecedblack = opwkbasedlearnspecedblack;
    }

    public int getOpwkbasedlearnspecedother() {
        return opwkbasedlearnspecedother;
    }

    public void setOpwkbasedlearnspecedother(int opwkbasedlearnspecedother) {
        this.opwkbasedlearnspecedother = opwkbasedlearnspecedother;
    }

    public int getOpwkbasedlearnspecedwhite() {
        return opwkbasedlearnspecedwhite;
    }

    public void setOpwkbasedlearnspecedwhite(int opwkbasedlearnspecedwhite) {
        this.opwkbasedlearnspecedwhite = opwkbasedlearnspecedwhite;
    }

    public int getOpwkplaceready() {
        return opwkplaceready;
    }

    public void setOpwkplaceready(int opwkplaceready) {
        this.opwkplaceready = opwkplaceready;
    }

    /**
     * getOpyear returns the String as stored. For year arithmetic a caller must parse it, and
     * Integer.parseInt throws NumberFormatException on the "" default.
     */
    public String getOpyear() {
        return opyear;
    }

    public void setOpyear(String opyear) {
        this.opyear = opyear;
    }

    /**
     * getOpzip returns the stored text with any leading zeros intact, because the value was never
     * converted to a number.
     */
    public String getOpzip() {
        return opzip;
    }

    public void setOpzip(String opzip) {
        this.opzip = opzip;
    }

    /**
     * getOpzip4 is read separately from getOpzip. A caller joining the two must handle an empty
     * opzip4, which on a fresh record still reads "".
     */
    public String getOpzip4() {
        return opzip4;
    }

    public void setOpzip4(String opzip4) {
        this.opzip4 = opzip4;
    }
    
    
    
}

/*
 * Holds one record of settings as a mutable, serializable bean: its only state is the fields below
 * and its only behaviour is a matching get and set method for each, with no logic of its own.
 * Values go in through the setters, or through direct field writes from classes in the same
 * package, since no field has an access modifier. Values come out through the getters unchanged.
 * Most text fields start as empty strings, while the numeric and Boolean fields and two text
 * fields start as null, so readers must handle both empty and null values. Nothing here validates,
 * parses or cross-checks a value, and each field is a String or a boxed Double, Integer or
 * Boolean, so default Java serialization can write an instance whole.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;

/**
 * No constructor is declared, so the compiler-supplied no-argument constructor runs the field
 * initializers below. A fresh instance therefore reads "" from most String getters and null from
 * every Double, Integer and Boolean getter. Code that fills a record field by field can call the
 * setters in any order, because no setter reads or changes another field.
 */
public class switchesRecord implements Serializable {
    /**
     * These five fields and the four sw-prefixed ones after them are kept as text and never
     * parsed. A value such as " 0042" keeps its leading space and zeros exactly as given, so any
     * trimming or numeric comparison is up to the caller.
     */
    String recnum = "";
    String rectype = "";
    String year = "";
    String district = "";
    String school = "";
    /**
     * These are distinct fields from rectype, year, district and school above. Setting swyear
     * leaves year untouched and the reverse, so callers that want them equal must set both.
     */
    String swrectype = "";
    String swyear = "";
    String swdistrict = "";
    String swschool = "";
    /**
     * Unlike the Double fields in the swwg group, swdefaultweight is a String. Any caller needing
     * a number must parse it itself and deal with the initial "" value, which Double.parseDouble
     * rejects with a NumberFormatException.
     */
    String swdefaultweight = "";
    String swgrades= "";
    /**
     * The swgs group opens with three text fields; the numeric bounds for it follow as Double
     * from/thru pairs, and more pairs with other letters appear near the end of the field list.
     */
    String swgsaltscale = "";
    String swgsgdfrom = "";
    String swgsgdthru= "";
    /**
     * Each letter has an alp pair and a num pair, and every bound starts as null. No check ties a
     * from value to its thru value, so a record with swgsalpafrom at 90.0 and swgsalpathru at 80.0
     * is stored exactly like that. Reading a bound into a primitive double while it is still null
     * throws NullPointerException on unboxing.
     */
    Double swgsalpafrom= null;
    Double swgsalpathru= null;
    Double swgsnumafrom= null;
    Double swgsnumathru= null;
    Double swgsalpbfrom= null;
    Double swgsalpbthru= null;
    Double swgsnumbfrom= null;
    Double swgsnumbthru= null;
    Double swgsalpcfrom= null;
    Double swgsalpcthru= null;
    Double swgsnumcfrom= null;
    Double swgsnumcthru= null;
    Double swgsalpdfrom= null;
    Double swgsalpdthru= null;
    Double swgsnumdfrom= null;
    Double swgsnumdthru= null;
    Double swgsalpffrom= null;
    Double swgsalpfthru= null;
    Double swgsnumffrom= null;
    Double swgsnumfthru= null;
    /**
     * The schedule dates for slots 1 to 6 are plain Strings, not date types, so no format or
     * ordering is enforced; an empty string and a malformed date are stored alike. Slots 7 and 8
     * are declared further down as swgp7 and swgp8 fields with the same String type.
     */
    String swgpschedtype= "";
    String swgpgdfrom= "";
    String swgpgdthru= "";
    String swgp1fromdate= "";
    String swgp1thrudate= "";
    String swgp2fromdate= "";
    String swgp2thrudate= "";
    String swgp3fromdate= "";
    String swgp3thrudate= "";
    String swgp4fromdate= "";
    String swgp4thrudate= "";
    String swgp5fromdate= "";
    String swgp5thrudate= "";
    String swgp6fromdate= "";
    String swgp6thrudate= "";
    String swgpsummer= "";
    /**
     * This group mixes text bounds, swhrgdfrom and swhrgdthru, with numeric bounds, swhrgpafrom
     * and swhrgpathru, which start as null rather than "". Code that checks whether the group was
     * filled in must test the two kinds differently.
     */
    String swhrgdfrom= "";
    String swhrgdthru= "";
    Double swhrgpafrom= null;
    Double swhrgpathru= null;
    String swhrlowgrade= "";
    /**
     * The field name is spelled swhrdiscription, and its getter and setter use the same spelling,
     * so any code that looks it up by name, such as reflection or property mapping, must match
     * that spelling.
     */
    String swhrdiscription= "";
    /**
     * swhrexsungegdfrom is a different field from swhrexsundegdfrom declared near the end of the
     * list. Each has its own getter and setter, and writing one never updates the other.
     */
    String swhrexsungegdfrom= "";
    String swhrexsungegdthru= "";
    String swhrexsunge= "";
    String swhrexcludezero= "";
    String swhogdfrom= "";
    String swhogdthru= "";
    /**
     * The three Double values in this group start as null, and no range or sign check is applied
     * by the setters.
     */
    Double swhogpainc= null;
    Double swhogpadec= null;
    Double swhogpalow= null;
    /**
     * swhotomanyfs has no initializer, but as an Integer instance field it still starts as null,
     * the same as the Integer fields that are set to null explicitly.
     */
    Integer swhotomanyfs;
    String swwggdfrom= "";
    String swwggdthru= "";
    /**
     * Weight values swwgp1 to swwgp6, swwge1 to swwge4, swwgce1 and swwgce2 are Doubles starting
     * at null; swwgp7 and swwgp8 are declared later. Nothing here checks that they add up to any
     * total. For example, p1 at 0.25 with every other weight left null is stored as given, and a
     * caller that sums them must skip or default the nulls to avoid a NullPointerException.
     */
    Double swwgp1= null;
    Double swwgp2= null;
    Double swwgp3= null;
    Double swwge1= null;
    Double swwge2= null;
    Double swwgce1= null;
    Double swwgp4= null;
    Double swwgp5= null;
    Double swwgp6= null;
    Double swwge3= null;
    Double swwge4= null;
    Double swwgce2= null;


    /**
     * In the swmp group the bounds swmpgdfrom and swmpgdthru are text and the counts swmpgpyear,
     * swmpgpsem1 and swmpgpsem2 are Integers starting at null.
     */
    String swmpgdfrom= "";
    String swmpgdthru= "";
    Integer swmpgpyear= null;
    Integer swmpgpsem1= null;
    Integer swmpgpsem2= null;
    /**
     * swmplastgporexam1 and swmplastpgorexam2 differ in letter order, and a third field,
     * swmplastgporexam2, is declared near the end. All three are separate fields with their own
     * accessors, so a value set through one name is not visible through the others.
     */
    String swmplastgporexam1= "";
    String swmplastpgorexam2= "";
    String swmpgp2or3= "";
    String swmpgp5or6= "";
    /**
     * swmpminqpa starts as null, unlike the neighbouring String fields that start as "". A fresh
     * instance returns null from getSwmpminqpa, so calling a String method on that result without
     * a null check throws NullPointerException.
     */
    String swmpminqpa= null;
    /**
     * The swmp p, e and c values are Strings, while the similarly numbered swwg values are
     * Doubles. Copying between the two groups needs explicit parsing or formatting in the calling
     * code.
     */
    String swmpp1= "";
    String swmpp2= "";
    String swmpp3= "";
    String swmpe1= "";
    String swmpe2= "";
    String swmpp4= "";
    String swmpp5= "";
    String swmpp6= "";
    String swmpe3= "";
    String swmpe4= "";
    String swmpc1= "";
    /**
     * These three minimum fields are text starting at "", unlike swmpminqpa above, which starts as
     * null.
     */
    String swmpminqpyr= "";
    String swmpminqps1= "";
    String swmpminqps2= "";
    /**
     * The swrc fields are all text starting at "". The record gives them no meaning and applies no
     * allowed-value list, so any value a setter receives is kept.
     */
    String swrcgdfrom= "";
    String swrcgdthru= "";
    String swrcdetail= "";
    String swrcshowpromoted= "";
    String swrcgradedisplay= "";
    String swrcpartialcredit= "";
    String swrcgpatype= "";
    String swrcdisplaycredit= "";
    String swrcmovehalf= "";
    String swrchoorays= "";
    String swrcabsencetype= "";
    String swrcsemestergpa= "";
    String swrcfinalgpa= "";
    String swrcdispsem= "";
    String swrcdispfin= "";
    /**
     * Six groups, numbered 1 to 6, each pair text bounds with Integer max and min values. Nothing
     * checks that min is at most max; for example, swfloor1max of 50 with swfloor1min of 70 is
     * stored unchanged. Unset max and min values read back as null.
     */
    String swfloor1gdfrom= "";
    String swfloor1gdthru= "";
    Integer swfloor1max= null;
    Integer swfloor1min= null;
    String swfloor2gdfrom= "";
    String swfloor2gdthru= "";
    Integer swfloor2max= null;
    Integer swfloor2min= null;
    String swfloor3gdfrom= "";
    String swfloor3gdthru= "";
    Integer swfloor3max= null;
    Integer swfloor3min= null;
    String swfloor4gdfrom= "";
    String swfloor4gdthru= "";
    Integer swfloor4max= null;
    Integer swfloor4min= null;
    String swfloor5gdfrom= "";
    String swfloor5gdthru= "";
    Integer swfloor5max= null;
    Integer swfloor5min= null;
    String swfloor6gdfrom= "";
    String swfloor6gdthru= "";
    Integer swfloor6max= null;
    Integer swfloor6min= null;
    /**
     * The swpg group mixes text settings with a few numeric ones: swpgfloorgp, swpgfloorexam and
     * swpglockout are Integers and swpgroundupon is a Double, all starting at null. Several more
     * swpg fields are declared further down.
     */
    String swpggdfrom= "";
    String swpggdthru= "";
    String swpgposttype= "";
    String swpgavgtype= "";
    String swpgexamrequired= "";
    String swpgfinalrequired= "";
    String swpgavgondetail= "";
    String swpgusefloor= "";
    Integer swpgfloorgp= null;
    Integer swpgfloorexam= null;
    String swpggensemester= "";
    String swpgcomments= "";
    String swpgfinalonf= "";
    String swpgautopostatnd= "";
    String swpgautopostexam= "";
    String swpgautoposti= "";
    Double swpgroundupon= null;
    Integer swpglockout= null;
    String swpgpasswdreq= "";
    String swpgautosave= "";
    String swpgautoprint= "";
    String swpgautocalc= "";
    /**
     * The swqp totals for year and semesters are Integers starting at null; the per-slot totals
     * swqptotgp1 to swqptotgp6 and swqptotge1 to swqptotge4 are declared later with the same type.
     */
    String swqpgdfrom= "";
    String swqpgdthru= "";
    Integer swqptotyear= null;
    Integer swqptotsem1= null;
    Integer swqptotsem2= null;
    /**
     * The swtbpercent and swtbpercode values are text here, while swtbvpercent, swtbcpercent and
     * swtbhpercent below are Integers, so the same kind of setting is held in two representations
     * that are not kept in step.
     */
    String swtbpercentgdfrom= "";
    String swtbpercentgdthru= "";
    String swtbpercent= "";
    String swtbpercode= "";
    /**
     * The unnumbered swtbadd bounds, including swtbaddptfrom and swtbaddptthru, are Strings. The
     * numbered groups 1 to 4 declared later hold their pt bounds as Integers, so code moving
     * values between the two must convert.
     */
    String swtbaddgdfrom= "";
    String swtbaddgdthru= "";
    String swtbaddptfrom= "";
    String swtbaddptthru= "";
    String swtbaddpt= "";
    /**
     * Three text fields for the swcalc group; swcalcdescription is declared near the end and is
     * likewise text starting at "".
     */
    String swcalcgdfrom= "";
    String swcalcgdthru= "";
    String swcalcmethod= "";
    /**
     * The swtr group is text only, with swtrminunits declared later. Even values whose names
     * suggest counts are stored as Strings, so parsing and empty-value handling fall to the
     * reader.
     */
    String swtrgdfrom= "";
    String swtrgdthru= "";
    String swtralphonor= "";
    String swtrnumhonor= "";
    String swtrranktie= "";
    String swtrpartcredit= "";
    String swtrrankon= "";
    String swtrtiebreaker= "";
    /**
     * swsentdate is a String, so no date format is enforced, and swsent and swlastflag are text
     * flags whose allowed values are not checked here.
     */
    String swsent= "";
    String swsentdate= "";
    String swlastflag= "";
    /**
     * Ten generic text slots, swchar0 to swchar9, and ten generic numeric slots, swfloat0 to
     * swfloat9. The text slots start at "" and the numeric ones at null, so an unused numeric slot
     * must be null-checked before unboxing.
     */
    String swchar0= "";
    String swchar1= "";
    String swchar2= "";
    String swchar3= "";
    String swchar4= "";
    String swchar5= "";
    String swchar6= "";
    String swchar7= "";
    String swchar8= "";
    String swchar9= "";
    Double swfloat0= null;
    Double swfloat1= null;
    Double swfloat2= null;
    Double swfloat3= null;
    Double swfloat4= null;
    Double swfloat5= null;
    Double swfloat6= null;
    Double swfloat7= null;
    Double swfloat8= null;
    Double swfloat9= null;
    /**
     * Both are Integers starting at null; like every other field they are only stored and
     * returned, never computed from other fields.
     */
    Integer swtmprecord= null;
    Integer swsponsorrec= null;


    /**
     * wgce2 is separate from swwgce2 declared in the swwg group, and each has its own getter and
     * setter. Setting one leaves the other at its previous value, null for a fresh instance.
     */
    Double wgce2= null;
    String swmplastgporexam2= "";
    /**
     * Per-slot totals for the swqp group, all Integers starting at null; nothing keeps their sum
     * equal to swqptotyear or the semester totals.
     */
    Integer swqptotgp1= null;
    Integer swqptotgp2= null;
    Integer swqptotgp3= null;
    Integer swqptotgp4= null;
    Integer swqptotgp5= null;
    Integer swqptotgp6= null;
    Integer swqptotge1= null;
    Integer swqptotge2= null;
    Integer swqptotge3= null;
    Integer swqptotge4= null;

    /**
     * Integer percentages starting at null; no setter limits them to 0 to 100, so a value such as
     * 150 or -5 is stored as given.
     */
    Integer swtbvpercent= null;
    Integer swtbcpercent= null;
    Integer swtbhpercent= null;
    /**
     * Four numbered add groups, each with text bounds and Integer point bounds. As with the floor
     * groups, from is not checked against thru, and unset point bounds read back as null.
     */
    String swtbadd1gdfrom= "";
    String swtbadd1gdthru= "";
    Integer swtbadd1ptfrom= null;
    Integer swtbadd1ptthru= null;
    String swtbadd2gdfrom= "";
    String swtbadd2gdthru= "";
    Integer swtbadd2ptfrom= null;
    Integer swtbadd2ptthru= null;
    String swtbadd3gdfrom= "";
    String swtbadd3gdthru= "";
    Integer swtbadd3ptfrom= null;
    Integer swtbadd3ptthru= null;
    String swtbadd4gdfrom= "";
    String swtbadd4gdthru= "";
    Integer swtbadd4ptfrom= null;
    Integer swtbadd4ptthru= null;

    String swtrminunits= "";
    /**
     * A field distinct from swhrexsungegdfrom in the swhr group; see that field for how the two
     * relate.
     */
    String swhrexsundegdfrom= "";
    String swcalcdescription= "";
    /**
     * Slots 7 and 8 extend the schedule dates, weights and swmp values declared above for slots 1
     * to 6, keeping the same types: dates and swmp values as String, weights as Double.
     */
    String swgp7fromdate= "";
    String swgp7thrudate= "";
    String swgp8fromdate= "";
    String swgp8thrudate= "";
    Double swwgp7= null;
    Double swwgp8= null;
    String swmpp7= "";
    String swmpp8= "";
    /**
     * Further swpg text settings, grouped here away from the main swpg block; each is an
     * independent String starting at "".
     */
    String swpgrollover= "";
    String swpgnegpost= "";
    String swpgdecimal= "";
    String swpggbupdate= "";
    String swpgeocpassfailingclass= "";
    String swusegrade9ppp= "";
    String swcategorytype= "";
    String swrchscreditonly = "";
    /**
     * This Boolean has three states, null, TRUE and FALSE, and starts as null. A test such as if
     * (rec.getSwpgavgtypeoverride()) unboxes the value and throws NullPointerException while it is
     * still null, so Boolean.TRUE.equals(...) is the form that treats null as false.
     */
    Boolean swpgavgtypeoverride = null;

    /**
     * Six more swgs letter groups follow the same pattern as the a, b, c, d and f pairs above: alp
     * and num bounds as Doubles starting at null, with no from-versus-thru check.
     */
    Double swgsalpofrom= null;
    Double swgsalpothru= null;
    Double swgsnumofrom= null;
    Double swgsnumothru= null;

    Double swgsalpspfrom= null;
    Double swgsalpspthru= null;
    Double swgsnumspfrom= null;
    Double swgsnumspthru= null;

    Double swgsalpsfrom= null;
    Double swgsalpsthru= null;
    Double swgsnumsfrom= null;
    Double swgsnumsthru= null;

    Double swgsalpsmfrom= null;
    Double swgsalpsmthru= null;
    Double swgsnumsmfrom= null;
    Double swgsnumsmthru= null;

    Double swgsalpnfrom= null;
    Double swgsalpnthru= null;
    Double swgsnumnfrom= null;
    Double swgsnumnthru= null;

    Double swgsalpufrom= null;
    Double swgsalputhru= null;
    Double swgsnumufrom= null;
    Double swgsnumuthru= null;

    /**
     * Two text settings for the swgs group, both starting at "".
     */
    String swgsstandard= "";
    String swgsalternate= "";

    /**
     * A Double starting at null, with no range limit applied on set.
     */
    Double swassespercent= null;

    /**
     * Starts as null rather than "", like swmpminqpa, so a fresh instance returns null from its
     * getter.
     */
    String swlocksectionsoncreation = null;

    /**
     * Each getter returns the stored reference as is. Since String, Double, Integer and Boolean
     * are immutable, a caller holding a returned value cannot change this record through it; only
     * the setters, or direct field access from the same package, alter its state.
     */
    public String getDistrict() {
        return district;
    }

    public String getRecnum() {
        return recnum;
    }

    public String getRectype() {
        return rectype;
    }

    public String getSchool() {
        return school;
    }

    public String getSwcalcdescription() {
        return swcalcdescription;
    }

    public String getSwcalcgdfrom() {
        return swcalcgdfrom;
    }

    public String getSwcalcgdthru() {
        return swcalcgdthru;
    }

    public String getSwcalcmethod() {
        return swcalcmethod;
    }

    public String getSwchar0() {
        return swchar0;
    }

    public String getSwchar1() {
        return swchar1;
    }

    public String getSwchar2() {
        return swchar2;
    }

    public String getSwchar3() {
        return swchar3;
    }

    public String getSwchar4() {
        return swchar4;
    }

    public String getSwchar5() {
        return swchar5;
    }

    public String getSwchar6() {
        return swchar6;
    }

    public String getSwchar7() {
        return swchar7;
    }

    public String getSwchar8() {
        return swchar8;
    }

    public String getSwchar9() {
        return swchar9;
    }

    public String getSwdistrict() {
        return swdistrict;
    }

    /**
     * Returns null until setSwfloat0 is called with a value. Assigning the result to a primitive
     * double unboxes it and throws NullPointerException on a fresh instance. The same holds for
     * every Double and Integer getter in this class.
     */
    public Double getSwfloat0() {
        return swfloat0;
    }

    public Double getSwfloat1() {
        return swfloat1;
    }

    public Double getSwfloat2() {
        return swfloat2;
    }

    public Double getSwfloat3() {
        return swfloat3;
    }

    public Double getSwfloat4() {
        return swfloat4;
    }

    public Double getSwfloat5() {
        return swfloat5;
    }

    public Double getSwfloat6() {
        return swfloat6;
    }

    public Double getSwfloat7() {
        return swfloat7;
    }

    public Double getSwfloat8() {
        return swfloat8;
    }

    public Double getSwfloat9() {
        return swfloat9;
    }

    public String getSwfloor1gdfrom() {
        return swfloor1gdfrom;
    }

    public String getSwfloor1gdthru() {
        return swfloor1gdthru;
    }

    /**
     * Returns the Integer as stored, null if never set. It is not compared with getSwfloor1min, so
     * a caller treating the pair as a range must check their order itself.
     */
    public Integer getSwfloor1max() {
        return swfloor1max;
    }

    public Integer getSwfloor1min() {
        return swfloor1min;
    }

    public String getSwfloor2gdfrom() {
        return swfloor2gdfrom;
    }

    public String getSwfloor2gdthru() {
        return swfloor2gdthru;
    }

    public Integer getSwfloor2max() {
        return swfloor2max;
    }

    public Integer getSwfloor2min() {
        return swfloor2min;
    }

    public String getSwfloor3gdfrom() {
        return swfloor3gdfrom;
    }

    public String getSwfloor3gdthru() {
        return swfloor3gdthru;
    }

    public Integer getSwfloor3max() {
        return swfloor3max;
    }

    public Integer getSwfloor3min() {
        return swfloor3min;
    }

    public String getSwfloor4gdfrom() {
        return swfloor4gdfrom;
    }

    public String getSwfloor4gdthru() {
        return swfloor4gdthru;
    }

    public Integer getSwfloor4max() {
        return swfloor4max;
    }

    public Integer getSwfloor4min() {
        return swfloor4min;
    }

    public String getSwfloor5gdfrom() {
        return swfloor5gdfrom;
    }

    public String getSwfloor5gdthru() {
        return swfloor5gdthru;
    }

    public Integer getSwfloor5max() {
        return swfloor5max;
    }

    public Integer getSwfloor5min() {
        return swfloor5min;
    }

    public String getSwfloor6gdfrom() {
        return swfloor6gdfrom;
    }

    public String getSwfloor6gdthru() {
        return swfloor6gdthru;
    }

    public Integer getSwfloor6max() {
        return swfloor6max;
    }

    public Integer getSwfloor6min() {
        return swfloor6min;
    }

    public String getSwgp1fromdate() {
        return swgp1fromdate;
    }

    public String getSwgp1thrudate() {
        return swgp1thrudate;
    }

    public String getSwgp2fromdate() {
        return swgp2fromdate;
    }

    public String getSwgp2thrudate() {
        return swgp2thrudate;
    }

    public String getSwgp3fromdate() {
        return swgp3fromdate;
    }

    public String getSwgp3thrudate() {
        return swgp3thrudate;
    }

    public String getSwgp4fromdate() {
        return swgp4fromdate;
    }

    public String getSwgp4thrudate() {
        return swgp4thrudate;
    }

    public String getSwgp5fromdate() {
        return swgp5fromdate;
    }

    public String getSwgp5thrudate() {
        return swgp5thrudate;
    }

    public String getSwgp6fromdate() {
        return swgp6fromdate;
    }

    public String getSwgp6thrudate() {
        return swgp6thrudate;
    }

    public String getSwgp7fromdate() {
        return swgp7fromdate;
    }

    public String getSwgp7thrudate() {
        return swgp7thrudate;
    }

    public String getSwgp8fromdate() {
        return swgp8fromdate;
    }

    public String getSwgp8thrudate() {
        return swgp8thrudate;
    }

    public String getSwgpgdfrom() {
        return swgpgdfrom;
    }

    public String getSwgpgdthru() {
        return swgpgdthru;
    }

    public String getSwgpschedtype() {
        return swgpschedtype;
    }

    public String getSwgpsummer() {
        return swgpsummer;
    }

    public String getSwgrades() {
        return swgrades;
    }

    public Double getSwgsalpafrom() {
        return swgsalpafrom;
    }

    public Double getSwgsalpathru() {
        return swgsalpathru;
    }

    public Double getSwgsalpbfrom() {
        return swgsalpbfrom;
    }

    public Double getSwgsalpbthru() {
        return swgsalpbthru;
    }

    public Double getSwgsalpcfrom() {
        return swgsalpcfrom;
    }

    public Double getSwgsalpcthru() {
        return swgsalpcthru;
    }

    public Double getSwgsalpdfrom() {
        return swgsalpdfrom;
    }

    public Double getSwgsalpdthru() {
        return swgsalpdthru;
    }

    public Double getSwgsalpffrom() {
        return swgsalpffrom;
    }

    public Double getSwgsalpfthru() {
        return swgsalpfthru;
    }

    public String getSwgsaltscale() {
        return swgsaltscale;
    }

    public String getSwgsgdfrom() {
        return swgsgdfrom;
    }

    public String getSwgsgdthru() {
        return swgsgdthru;
    }

    public Double getSwgsnumafrom() {
        return swgsnumafrom;
    }

    public Double getSwgsnumathru() {
        return swgsnumathru;
    }

    public Double getSwgsnumbfrom() {
        return swgsnumbfrom;
    }

    public Double getSwgsnumbthru() {
        return swgsnumbthru;
    }

    public Double getSwgsnumcfrom() {
        return swgsnumcfrom;
    }

    public Double getSwgsnumcthru() {
        return swgsnumcthru;
    }

    public Double getSwgsnumdfrom() {
        return swgsnumdfrom;
    }

    public Double getSwgsnumdthru() {
        return swgsnumdthru;
    }

    public Double getSwgsnumffrom() {
        return swgsnumffrom;
    }

    public Double getSwgsnumfthru() {
        return swgsnumfthru;
    }

    public String getSwhogdfrom() {
        return swhogdfrom;
    }

    public String getSwhogdthru() {
        return swhogdthru;
    }

    public Double getSwhogpadec() {
        return swhogpadec;
    }

    public Double getSwhogpainc() {
        return swhogpainc;
    }

    public Double getSwhogpalow() {
        return swhogpalow;
    }

    /**
     * Returns null on a fresh instance even though the field has no explicit initializer, because
     * instance fields of reference type default to null.
     */
    public Integer getSwhotomanyfs() {
        return swhotomanyfs;
    }

    public String getSwhrdiscription() {
        return swhrdiscription;
    }

    public String getSwhrexcludezero() {
        return swhrexcludezero;
    }

    /**
     * Reads swhrexsundegdfrom, not swhrexsungegdfrom; the getter at the next method reads the
     * other field.
     */
    public String getSwhrexsundegdfrom() {
        return swhrexsundegdfrom;
    }

    public String getSwhrexsunge() {
        return swhrexsunge;
    }

    public String getSwhrexsungegdfrom() {
        return swhrexsungegdfrom;
    }

    public String getSwhrexsungegdthru() {
        return swhrexsungegdthru;
    }

    public String getSwhrgdfrom() {
        return swhrgdfrom;
    }

    public String getSwhrgdthru() {
        return swhrgdthru;
    }

    public Double getSwhrgpafrom() {
        return swhrgpafrom;
    }

    public Double getSwhrgpathru() {
        return swhrgpathru;
    }

    public String getSwhrlowgrade() {
        return swhrlowgrade;
    }

    public String getSwlastflag() {
        return swlastflag;
    }

    /**
     * Can return null on a fresh instance, because this field's initializer is null rather than
     * "".
     */
    public String getSwlocksectionsoncreation() {
        return swlocksectionsoncreation;
    }

    public String getSwmpc1() {
        return swmpc1;
    }

    public String getSwmpe1() {
        return swmpe1;
    }

    public String getSwmpe2() {
        return swmpe2;
    }

    public String getSwmpe3() {
        return swmpe3;
    }

    public String getSwmpe4() {
        return swmpe4;
    }

    /**
     * Returns the Boolean wrapper itself, so null is a possible result; see the field for the
     * unboxing rule.
     */
    public Boolean getSwpgavgtypeoverride() {
        return swpgavgtypeoverride;
    }

    public String getSwmpgdfrom() {
        return swmpgdfrom;
    }

    public String getSwmpgdthru() {
        return swmpgdthru;
    }

    public String getSwmpgp2or3() {
        return swmpgp2or3;
    }

    public String getSwmpgp5or6() {
        return swmpgp5or6;
    }

    public Integer getSwmpgpsem1() {
        return swmpgpsem1;
    }

    public Integer getSwmpgpsem2() {
        return swmpgpsem2;
    }

    public Integer getSwmpgpyear() {
        return swmpgpyear;
    }

    public String getSwmplastgporexam1() {
        return swmplastgporexam1;
    }

    /**
     * Reads swmplastgporexam2. The getter that follows reads swmplastpgorexam2, a different field,
     * and the two can hold different values.
     */
    public String getSwmplastgporexam2() {
        return swmplastgporexam2;
    }

    public String getSwmplastpgorexam2() {
        return swmplastpgorexam2;
    }

    /**
     * Returns null until a value is set, because this field starts as null rather than "".
     */
    public String getSwmpminqpa() {
        return swmpminqpa;
    }

    public String getSwmpminqps1() {
        return swmpminqps1;
    }

    public String getSwmpminqps2() {
        return swmpminqps2;
    }

    public String getSwmpminqpyr() {
        return swmpminqpyr;
    }

    public String getSwmpp1() {
        return swmpp1;
    }

    public String getSwmpp2() {
        return swmpp2;
    }

    public String getSwmpp3() {
        return swmpp3;
    }

    public String getSwmpp4() {
        return swmpp4;
    }

    public String getSwmpp5() {
        return swmpp5;
    }

    public String getSwmpp6() {
        return swmpp6;
    }

    public String getSwmpp7() {
        return swmpp7;
    }

    public String getSwmpp8() {
        return swmpp8;
    }

    public String getSwpgautocalc() {
        return swpgautocalc;
    }

    public String getSwpgautopostatnd() {
        return swpgautopostatnd;
    }

    public String getSwpgautopostexam() {
        return swpgautopostexam;
    }

    public String getSwpgautoposti() {
        return swpgautoposti;
    }

    public String getSwpgautoprint() {
        return swpgautoprint;
    }

    public String getSwpgautosave() {
        return swpgautosave;
    }

    public String getSwpgavgondetail() {
        return swpgavgondetail;
    }

    public String getSwpgavgtype() {
        return swpgavgtype;
    }

    public String getSwpggensemester() {
        return swpggensemester;
    }

    public String getSwpgcomments() {
        return swpgcomments;
    }

    public String getSwpgdecimal() {
        return swpgdecimal;
    }

    public String getSwpgeocpassfailingclass() {
        return swpgeocpassfailingclass;
    }

    public String getSwusegrade9ppp() {
        return swusegrade9ppp;
    }

    public String getSwcategorytype() {
        return swcategorytype;
    }

    public String getSwpgexamrequired() {
        return swpgexamrequired;
    }

    public String getSwpgfinalonf() {
        return swpgfinalonf;
    }

    public String getSwpgfinalrequired() {
        return swpgfinalrequired;
    }

    public Integer getSwpgfloorexam() {
        return swpgfloorexam;
    }

    public Integer getSwpgfloorgp() {
        return swpgfloorgp;
    }

    public String getSwpggbupdate() {
        return swpggbupdate;
    }

    public String getSwpggdfrom() {
        return swpggdfrom;
    }

    public String getSwpggdthru() {
        return swpggdthru;
    }

    public Integer getSwpglockout() {
        return swpglockout;
    }

    public String getSwpgnegpost() {
        return swpgnegpost;
    }

    public String getSwpgpasswdreq() {
        return swpgpasswdreq;
    }

    public String getSwpgposttype() {
        return swpgposttype;
    }

    public String getSwpgrollover() {
        return swpgrollover;
    }

    public Double getSwpgroundupon() {
        return swpgroundupon;
    }

    public String getSwpgusefloor() {
        return swpgusefloor;
    }

    public String getSwqpgdfrom() {
        return swqpgdfrom;
    }

    public String getSwqpgdthru() {
        return swqpgdthru;
    }

    public Integer getSwqptotge1() {
        return swqptotge1;
    }

    public Integer getSwqptotge2() {
        return swqptotge2;
    }

    public Integer getSwqptotge3() {
        return swqptotge3;
    }

    public Integer getSwqptotge4() {
        return swqptotge4;
    }

    public Integer getSwqptotgp1() {
        return swqptotgp1;
    }

    public Integer getSwqptotgp2() {
        return swqptotgp2;
    }

    public Integer getSwqptotgp3() {
        return swqptotgp3;
    }

    public Integer getSwqptotgp4() {
        return swqptotgp4;
    }

    public Integer getSwqptotgp5() {
        return swqptotgp5;
    }

    public Integer getSwqptotgp6() {
        return swqptotgp6;
    }

    public Integer getSwqptotsem1() {
        return swqptotsem1;
    }

    public Integer getSwqptotsem2() {
        return swqptotsem2;
    }

    public Integer getSwqptotyear() {
        return swqptotyear;
    }

    public String getSwrcabsencetype() {
        return swrcabsencetype;
    }

    public String getSwrcdetail() {
        return swrcdetail;
    }

    public String getSwrcdispfin() {
        return swrcdispfin;
    }

    public String getSwrcdisplaycredit() {
        return swrcdisplaycredit;
    }

    public String getSwrcdispsem() {
        return swrcdispsem;
    }

    public String getSwrcfinalgpa() {
        return swrcfinalgpa;
    }

    public String getSwrcgdfrom() {
        return swrcgdfrom;
    }

    public String getSwrcgdthru() {
        return swrcgdthru;
    }

    public String getSwrcgpatype() {
        return swrcgpatype;
    }

    public String getSwrcgradedisplay() {
        return swrcgradedisplay;
    }

    public String getSwrchoorays() {
        return swrchoorays;
    }

    public String getSwrchscreditonly() {
        return swrchscreditonly;
    }

    public String getSwrcmovehalf() {
        return swrcmovehalf;
    }

    public String getSwrcpartialcredit() {
        return swrcpartialcredit;
    }

    public String getSwrcsemestergpa() {
        return swrcsemestergpa;
    }

    public String getSwrcshowpromoted() {
        return swrcshowpromoted;
    }

    public String getSwrectype() {
        return swrectype;
    }

    public String getSwschool() {
        return swschool;
    }

    public String getSwsent() {
        return swsent;
    }

    public String getSwsentdate() {
        return swsentdate;
    }

    public Integer getSwsponsorrec() {
        return swsponsorrec;
    }

    public String getSwtbadd1gdfrom() {
        return swtbadd1gdfrom;
    }

    public String getSwtbadd1gdthru() {
        return swtbadd1gdthru;
    }

    /**
     * Returns an Integer, whereas getSwtbaddptfrom returns a String for the unnumbered add group;
     * callers must not mix the two without conversion.
     */
    public Integer getSwtbadd1ptfrom() {
        return swtbadd1ptfrom;
    }

    public Integer getSwtbadd1ptthru() {
        return swtbadd1ptthru;
    }

    public String getSwtbadd2gdfrom() {
        return swtbadd2gdfrom;
    }

    public String getSwtbadd2gdthru() {
        return swtbadd2gdthru;
    }

    public Integer getSwtbadd2ptfrom() {
        return swtbadd2ptfrom;
    }

    public Integer getSwtbadd2ptthru() {
        return swtbadd2ptthru;
    }

    public String getSwtbadd3gdfrom() {
        return swtbadd3gdfrom;
    }

    public String getSwtbadd3gdthru() {
        return swtbadd3gdthru;
    }

    public Integer getSwtbadd3ptfrom() {
        return swtbadd3ptfrom;
    }

    public Integer getSwtbadd3ptthru() {
        return swtbadd3ptthru;
    }

    public String getSwtbadd4gdfrom() {
        return swtbadd4gdfrom;
    }

    public String getSwtbadd4gdthru() {
        return swtbadd4gdthru;
    }

    public Integer getSwtbadd4ptfrom() {
        return swtbadd4ptfrom;
    }

    public Integer getSwtbadd4ptthru() {
        return swtbadd4ptthru;
    }

    public String getSwtbaddgdfrom() {
        return swtbaddgdfrom;
    }

    public String getSwtbaddgdthru() {
        return swtbaddgdthru;
    }

    /**
     * Returns text, never a number; parsing it is left to the caller, including the "" it holds on
     * a fresh instance.
     */
    public String getSwtbaddpt() {
        return swtbaddpt;
    }

    public String getSwtbaddptfrom() {
        return swtbaddptfrom;
    }

    public String getSwtbaddptthru() {
        return swtbaddptthru;
    }

    public Integer getSwtbcpercent() {
        return swtbcpercent;
    }

    public Integer getSwtbhpercent() {
        return swtbhpercent;
    }

    public String getSwtbpercent() {
        return swtbpercent;
    }

    public String getSwtbpercentgdfrom() {
        return swtbpercentgdfrom;
    }

    public String getSwtbpercentgdthru() {
        return swtbpercentgdthru;
    }

    public String getSwtbpercode() {
        return swtbpercode;
    }

    public Integer getSwtbvpercent() {
        return swtbvpercent;
    }

    public Integer getSwtmprecord() {
        return swtmprecord;
    }

    public String getSwtralphonor() {
        return swtralphonor;
    }

    public String getSwtrgdfrom() {
        return swtrgdfrom;
    }

    public String getSwtrgdthru() {
        return swtrgdthru;
    }

    public String getSwtrminunits() {
        return swtrminunits;
    }

    public String getSwtrnumhonor() {
        return swtrnumhonor;
    }

    public String getSwtrpartcredit() {
        return swtrpartcredit;
    }

    public String getSwtrrankon() {
        return swtrrankon;
    }

    public String getSwtrranktie() {
        return swtrranktie;
    }

    public String getSwtrtiebreaker() {
        return swtrtiebreaker;
    }

    public Double getSwwgce1() {
        return swwgce1;
    }

    /**
     * Reads swwgce2. getWgce2 further down reads the separate wgce2 field, so the two getters can
     * return different values.
     */
    public Double getSwwgce2() {
        return swwgce2;
    }

    public Double getSwwge1() {
        return swwge1;
    }

    public Double getSwwge2() {
        return swwge2;
    }

    public Double getSwwge3() {
        return swwge3;
    }

    public Double getSwwge4() {
        return swwge4;
    }

    public String getSwwggdfrom() {
        return swwggdfrom;
    }

    public String getSwwggdthru() {
        return swwggdthru;
    }

    public Double getSwwgp1() {
        return swwgp1;
    }

    public Double getSwwgp2() {
        return swwgp2;
    }

    public Double getSwwgp3() {
        return swwgp3;
    }

    public Double getSwwgp4() {
        return swwgp4;
    }

    public Double getSwwgp5() {
        return swwgp5;
    }

    public Double getSwwgp6() {
        return swwgp6;
    }

    public Double getSwwgp7() {
        return swwgp7;
    }

    public Double getSwwgp8() {
        return swwgp8;
    }

    public String getSwyear() {
        return swyear;
    }

    /**
     * Reads wgce2, not swwgce2, so a value set through setSwwgce2 does not appear here.
     */
    public Double getWgce2() {
        return wgce2;
    }

    public String getYear() {
        return year;
    }

    public Double getSwgsalpofrom() {
        return swgsalpofrom;
    }

    public Double getSwgsalpothru() {
        return swgsalpothru;
    }

    public Double getSwgsnumofrom() {
        return swgsnumofrom;
    }

    public Double getSwgsnumothru() {
        return swgsnumothru;
    }

    public Double getSwgsalpspfrom() {
        return swgsalpspfrom;
    }

    public Double getSwgsalpspthru() {
        return swgsalpspthru;
    }

    public Double getSwgsnumspfrom() {
        return swgsnumspfrom;
    }

    public Double getSwgsnumspthru() {
        return swgsnumspthru;
    }

    public Double getSwgsalpsfrom() {
        return swgsalpsfrom;
    }

    public Double getSwgsalpsthru() {
        return swgsalpsthru;
    }

    public Double getSwgsnumsfrom() {
        return swgsnumsfrom;
    }

    public Double getSwgsnumsthru() {
        return swgsnumsthru;
    }

    public Double getSwgsalpsmfrom() {
        return swgsalpsmfrom;
    }

    public Double getSwgsalpsmthru() {
        return swgsalpsmthru;
    }

    public Double getSwgsnumsmfrom() {
        return swgsnumsmfrom;
    }

    public Double getSwgsnumsmthru() {
        return swgsnumsmthru;
    }

    public Double getSwgsalpnfrom() {
        return swgsalpnfrom;
    }

    public Double getSwgsalpnthru() {
        return swgsalpnthru;
    }

    public Double getSwgsnumnfrom() {
        return swgsnumnfrom;
    }

    public Double getSwgsnumnthru() {
        return swgsnumnthru;
    }

    public Double getSwgsalpufrom() {
        return swgsalpufrom;
    }

    public Double getSwgsalputhru() {
        return swgsalputhru;
    }

    public Double getSwgsnumufrom() {
        return swgsnumufrom;
    }

    public Double getSwgsnumuthru() {
        return swgsnumuthru;
    }

    public String getSwgsstandard() {
        return swgsstandard;
    }

    public String getSwgsalternate() {
        return swgsalternate;
    }

    public String getSwdefaultweight() {
        return swdefaultweight;
    }

    public Double getSwassespercent() {
        return swassespercent;
    }


    /**
     * Each setter stores its argument directly, with no null check, trimming or conversion.
     * Passing null replaces the "" default of a String field, so later reads return null instead
     * of empty text. The setters do not read or update any other field, so calling them in a
     * different order gives the same final state.
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    public void setRecnum(String recnum) {
        this.recnum = recnum;
    }

    public void setRectype(String rectype) {
        this.rectype = rectype;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSwcalcdescription(String swcalcdescription) {
        this.swcalcdescription = swcalcdescription;
    }

    public void setSwcalcgdfrom(String swcalcgdfrom) {
        this.swcalcgdfrom = swcalcgdfrom;
    }

    public void setSwcalcgdthru(String swcalcgdthru) {
        this.swcalcgdthru = swcalcgdthru;
    }

    public void setSwcalcmethod(String swcalcmethod) {
        this.swcalcmethod = swcalcmethod;
    }

    public void setSwchar0(String swchar0) {
        this.swchar0 = swchar0;
    }

    public void setSwchar1(String swchar1) {
        this.swchar1 = swchar1;
    }

    public void setSwchar2(String swchar2) {
        this.swchar2 = swchar2;
    }

    public void setSwchar3(String swchar3) {
        this.swchar3 = swchar3;
    }

    public void setSwchar4(String swchar4) {
        this.swchar4 = swchar4;
    }

    public void setSwchar5(String swchar5) {
        this.swchar5 = swchar5;
    }

    public void setSwchar6(String swchar6) {
        this.swchar6 = swchar6;
    }

    public void setSwchar7(String swchar7) {
        this.swchar7 = swchar7;
    }

    public void setSwchar8(String swchar8) {
        this.swchar8 = swchar8;
    }

    public void setSwchar9(String swchar9) {
        this.swchar9 = swchar9;
    }

    public void setSwdistrict(String swdistrict) {
        this.swdistrict = swdistrict;
    }

    public void setSwfloat0(Double swfloat0) {
        this.swfloat0 = swfloat0;
    }

    public void setSwfloat1(Double swfloat1) {
        this.swfloat1 = swfloat1;
    }

    public void setSwfloat2(Double swfloat2) {
        this.swfloat2 = swfloat2;
    }

    public void setSwfloat3(Double swfloat3) {
        this.swfloat3 = swfloat3;
    }

    public void setSwfloat4(Double swfloat4) {
        this.swfloat4 = swfloat4;
    }

    public void setSwfloat5(Double swfloat5) {
        this.swfloat5 = swfloat5;
    }

    public void setSwfloat6(Double swfloat6) {
        this.swfloat6 = swfloat6;
    }

    public void setSwfloat7(Double swfloat7) {
        this.swfloat7 = swfloat7;
    }

    public void setSwfloat8(Double swfloat8) {
        this.swfloat8 = swfloat8;
    }

    public void setSwfloat9(Double swfloat9) {
        this.swfloat9 = swfloat9;
    }

    public void setSwfloor1gdfrom(String swfloor1gdfrom) {
        this.swfloor1gdfrom = swfloor1gdfrom;
    }

    public void setSwfloor1gdthru(String swfloor1gdthru) {
        this.swfloor1gdthru = swfloor1gdthru;
    }

    /**
     * Stores any Integer, including null and negative values, with no check against the matching
     * min field.
     */
    public void setSwfloor1max(Integer swfloor1max) {
        this.swfloor1max = swfloor1max;
    }

    public void setSwfloor1min(Integer swfloor1min) {
        this.swfloor1min = swfloor1min;
    }

    public void setSwfloor2gdfrom(String swfloor2gdfrom) {
        this.swfloor2gdfrom = swfloor2gdfrom;
    }

    public void setSwfloor2gdthru(String swfloor2gdthru) {
        this.swfloor2gdthru = swfloor2gdthru;
    }

    public void setSwfloor2max(Integer swfloor2max) {
        this.swfloor2max = swfloor2max;
    }

    public void setSwfloor2min(Integer swfloor2min) {
        this.swfloor2min = swfloor2min;
    }

    public void setSwfloor3gdfrom(String swfloor3gdfrom) {
        this.swfloor3gdfrom = swfloor3gdfrom;
    }

    public void setSwfloor3gdthru(String swfloor3gdthru) {
        this.swfloor3gdthru = swfloor3gdthru;
    }

    public void setSwfloor3max(Integer swfloor3max) {
        this.swfloor3max = swfloor3max;
    }

    public void setSwfloor3min(Integer swfloor3min) {
        this.swfloor3min = swfloor3min;
    }

    public void setSwfloor4gdfrom(String swfloor4gdfrom) {
        this.swfloor4gdfrom = swfloor4gdfrom;
    }

    public void setSwfloor4gdthru(String swfloor4gdthru) {
        this.swfloor4gdthru = swfloor4gdthru;
    }

    public void setSwfloor4max(Integer swfloor4max) {
        this.swfloor4max = swfloor4max;
    }

    public void setSwfloor4min(Integer swfloor4min) {
        this.swfloor4min = swfloor4min;
    }

    public void setSwfloor5gdfrom(String swfloor5gdfrom) {
        this.swfloor5gdfrom = swfloor5gdfrom;
    }

    public void setSwfloor5gdthru(String swfloor5gdthru) {
        this.swfloor5gdthru = swfloor5gdthru;
    }

    public void setSwfloor5max(Integer swfloor5max) {
        this.swfloor5max = swfloor5max;
    }

    public void setSwfloor5min(Integer swfloor5min) {
        this.swfloor5min = swfloor5min;
    }

    public void setSwfloor6gdfrom(String swfloor6gdfrom) {
        this.swfloor6gdfrom = swfloor6gdfrom;
    }

    public void setSwfloor6gdthru(String swfloor6gdthru) {
        this.swfloor6gdthru = swfloor6gdthru;
    }

    public void setSwfloor6max(Integer swfloor6max) {
        this.swfloor6max = swfloor6max;
    }

    public void setSwfloor6min(Integer swfloor6min) {
        this.swfloor6min = swfloor6min;
    }

    public void setSwgp1fromdate(String swgp1fromdate) {
        this.swgp1fromdate = swgp1fromdate;
    }

    public void setSwgp1thrudate(String swgp1thrudate) {
        this.swgp1thrudate = swgp1thrudate;
    }

    public void setSwgp2fromdate(String swgp2fromdate) {
        this.swgp2fromdate = swgp2fromdate;
    }

    public void setSwgp2thrudate(String swgp2thrudate) {
        this.swgp2thrudate = swgp2thrudate;
    }

    public void setSwgp3fromdate(String swgp3fromdate) {
        this.swgp3fromdate = swgp3fromdate;
    }

    public void setSwgp3thrudate(String swgp3thrudate) {
        this.swgp3thrudate = swgp3thrudate;
    }

    public void setSwgp4fromdate(String swgp4fromdate) {
        this.swgp4fromdate = swgp4fromdate;
    }

    public void setSwgp4thrudate(String swgp4thrudate) {
        this.swgp4thrudate = swgp4thrudate;
    }

    public void setSwgp5fromdate(String swgp5fromdate) {
        this.swgp5fromdate = swgp5fromdate;
    }

    public void setSwgp5thrudate(String swgp5thrudate) {
        this.swgp5thrudate = swgp5thrudate;
    }

    public void setSwgp6fromdate(String swgp6fromdate) {
        this.swgp6fromdate = swgp6fromdate;
    }

    public void setSwgp6thrudate(String swgp6thrudate) {
        this.swgp6thrudate = swgp6thrudate;
    }

    public void setSwgp7fromdate(String swgp7fromdate) {
        this.swgp7fromdate = swgp7fromdate;
    }

    public void setSwgp7thrudate(String swgp7thrudate) {
        this.swgp7thrudate = swgp7thrudate;
    }

    public void setSwgp8fromdate(String swgp8fromdate) {
        this.swgp8fromdate = swgp8fromdate;
    }

    public void setSwgp8thrudate(String swgp8thrudate) {
        this.swgp8thrudate = swgp8thrudate;
    }

    /**
     * Accepts any String; no date or bound format is validated, so invalid text is stored and
     * returned later exactly as given.
     */
    public void setSwgpgdfrom(String swgpgdfrom) {
        this.swgpgdfrom = swgpgdfrom;
    }

    public void setSwgpgdthru(String swgpgdthru) {
        this.swgpgdthru = swgpgdthru;
    }

    public void setSwgpschedtype(String swgpschedtype) {
        this.swgpschedtype = swgpschedtype;
    }

    public void setSwgpsummer(String swgpsummer) {
        this.swgpsummer = swgpsummer;
    }

    public void setSwgrades(String swgrades) {
        this.swgrades = swgrades;
    }

    /**
     * Stores the Double unchanged, including null, NaN or infinities, since no value check is made
     * before assignment.
     */
    public void setSwgsalpafrom(Double swgsalpafrom) {
        this.swgsalpafrom = swgsalpafrom;
    }

    public void setSwgsalpathru(Double swgsalpathru) {
        this.swgsalpathru = swgsalpathru;
    }

    public void setSwgsalpbfrom(Double swgsalpbfrom) {
        this.swgsalpbfrom = swgsalpbfrom;
    }

    public void setSwgsalpbthru(Double swgsalpbthru) {
        this.swgsalpbthru = swgsalpbthru;
    }

    public void setSwgsalpcfrom(Double swgsalpcfrom) {
        this.swgsalpcfrom = swgsalpcfrom;
    }

    public void setSwgsalpcthru(Double swgsalpcthru) {
        this.swgsalpcthru = swgsalpcthru;
    }

    public void setSwgsalpdfrom(Double swgsalpdfrom) {
        this.swgsalpdfrom = swgsalpdfrom;
    }

    public void setSwgsalpdthru(Double swgsalpdthru) {
        this.swgsalpdthru = swgsalpdthru;
    }

    public void setSwgsalpffrom(Double swgsalpffrom) {
        this.swgsalpffrom = swgsalpffrom;
    }

    public void setSwgsalpfthru(Double swgsalpfthru) {
        this.swgsalpfthru = swgsalpfthru;
    }

    public void setSwgsaltscale(String swgsaltscale) {
        this.swgsaltscale = swgsaltscale;
    }

    public void setSwgsgdfrom(String swgsgdfrom) {
        this.swgsgdfrom = swgsgdfrom;
    }

    public void setSwgsgdthru(String swgsgdthru) {
        this.swgsgdthru = swgsgdthru;
    }

    public void setSwgsnumafrom(Double swgsnumafrom) {
        this.swgsnumafrom = swgsnumafrom;
    }

    public void setSwgsnumathru(Double swgsnumathru) {
        this.swgsnumathru = swgsnumathru;
    }

    public void setSwgsnumbfrom(Double swgsnumbfrom) {
        this.swgsnumbfrom = swgsnumbfrom;
    }

    public void setSwgsnumbthru(Double swgsnumbthru) {
        this.swgsnumbthru = swgsnumbthru;
    }

    public void setSwgsnumcfrom(Double swgsnumcfrom) {
        this.swgsnumcfrom = swgsnumcfrom;
    }

    public void setSwgsnumcthru(Double swgsnumcthru) {
        this.swgsnumcthru = swgsnumcthru;
    }

    public void setSwgsnumdfrom(Double swgsnumdfrom) {
        this.swgsnumdfrom = swgsnumdfrom;
    }

    public void setSwgsnumdthru(Double swgsnumdthru) {
        this.swgsnumdthru = swgsnumdthru;
    }

    public void setSwgsnumffrom(Double swgsnumffrom) {
        this.swgsnumffrom = swgsnumffrom;
    }

    public void setSwgsnumfthru(Double swgsnumfthru) {
        this.swgsnumfthru = swgsnumfthru;
    }

    public void setSwhogdfrom(String swhogdfrom) {
        this.swhogdfrom = swhogdfrom;
    }

    public void setSwhogdthru(String swhogdthru) {
        this.swhogdthru = swhogdthru;
    }

    public void setSwhogpadec(Double swhogpadec) {
        this.swhogpadec = swhogpadec;
    }

    public void setSwhogpainc(Double swhogpainc) {
        this.swhogpainc = swhogpainc;
    }

    public void setSwhogpalow(Double swhogpalow) {
        this.swhogpalow = swhogpalow;
    }

    public void setSwhotomanyfs(Integer swhotomanyfs) {
        this.swhotomanyfs = swhotomanyfs;
    }

    public void setSwhrdiscription(String swhrdiscription) {
        this.swhrdiscription = swhrdiscription;
    }

    public void setSwhrexcludezero(String swhrexcludezero) {
        this.swhrexcludezero = swhrexcludezero;
    }

    /**
     * Writes swhrexsundegdfrom only; setSwhrexsungegdfrom below writes the other field.
     */
    public void setSwhrexsundegdfrom(String swhrexsundegdfrom) {
        this.swhrexsundegdfrom = swhrexsundegdfrom;
    }

    public void setSwhrexsunge(String swhrexsunge) {
        this.swhrexsunge = swhrexsunge;
    }

    public void setSwhrexsungegdfrom(String swhrexsungegdfrom) {
        this.swhrexsungegdfrom = swhrexsungegdfrom;
    }

    public void setSwhrexsungegdthru(String swhrexsungegdthru) {
        this.swhrexsungegdthru = swhrexsungegdthru;
    }

    public void setSwhrgdfrom(String swhrgdfrom) {
        this.swhrgdfrom = swhrgdfrom;
    }

    public void setSwhrgdthru(String swhrgdthru) {
        this.swhrgdthru = swhrgdthru;
    }

    public void setSwhrgpafrom(Double swhrgpafrom) {
        this.swhrgpafrom = swhrgpafrom;
    }

    public void setSwhrgpathru(Double swhrgpathru) {
        this.swhrgpathru = swhrgpathru;
    }

    public void setSwhrlowgrade(String swhrlowgrade) {
        this.swhrlowgrade = swhrlowgrade;
    }

    public void setSwlastflag(String swlastflag) {
        this.swlastflag = swlastflag;
    }

    /**
     * Accepts null, which matches this field's starting value, or any text.
     */
    public void setSwlocksectionsoncreation(String swlocksectionsoncreation) {
        this.swlocksectionsoncreation = swlocksectionsoncreation;
    }

    public void setSwmpc1(String swmpc1) {
        this.swmpc1 = swmpc1;
    }

    public void setSwmpe1(String swmpe1) {
        this.swmpe1 = swmpe1;
    }

    public void setSwmpe2(String swmpe2) {
        this.swmpe2 = swmpe2;
    }

    public void setSwmpe3(String swmpe3) {
        this.swmpe3 = swmpe3;
    }

    public void setSwmpe4(String swmpe4) {
        this.swmpe4 = swmpe4;
    }

    /**
     * Accepts null to return the field to its unset, third state, which later boolean tests must
     * handle.
     */
    public void setSwpgavgtypeoverride(Boolean swpgavgtypeoverride) {
        this.swpgavgtypeoverride = swpgavgtypeoverride;
    }

    public void setSwmpgdfrom(String swmpgdfrom) {
        this.swmpgdfrom = swmpgdfrom;
    }

    public void setSwmpgdthru(String swmpgdthru) {
        this.swmpgdthru = swmpgdthru;
    }

    public void setSwmpgp2or3(String swmpgp2or3) {
        this.swmpgp2or3 = swmpgp2or3;
    }

    public void setSwmpgp5or6(String swmpgp5or6) {
        this.swmpgp5or6 = swmpgp5or6;
    }

    public void setSwmpgpsem1(Integer swmpgpsem1) {
        this.swmpgpsem1 = swmpgpsem1;
    }

    public void setSwmpgpsem2(Integer swmpgpsem2) {
        this.swmpgpsem2 = swmpgpsem2;
    }

    public void setSwmpgpyear(Integer swmpgpyear) {
        this.swmpgpyear = swmpgpyear;
    }

    public void setSwmplastgporexam1(String swmplastgporexam1) {
        this.swmplastgporexam1 = swmplastgporexam1;
    }

    /**
     * Writes swmplastgporexam2 only. setSwmplastpgorexam2 that follows writes the other field, so
     * callers that want both to match must call both.
     */
    public void setSwmplastgporexam2(String swmplastgporexam2) {
        this.swmplastgporexam2 = swmplastgporexam2;
    }

    public void setSwmplastpgorexam2(String swmplastpgorexam2) {
        this.swmplastpgorexam2 = swmplastpgorexam2;
    }

    /**
     * Passing "" here makes the field match its String neighbours, but the starting value before
     * any call is null.
     */
    public void setSwmpminqpa(String swmpminqpa) {
        this.swmpminqpa = swmpminqpa;
    }

    public void setSwmpminqps1(String swmpminqps1) {
        this.swmpminqps1 = swmpminqps1;
    }

    public void setSwmpminqps2(String swmpminqps2) {
        this.swmpminqps2 = swmpminqps2;
    }

    public void setSwmpminqpyr(String swmpminqpyr) {
        this.swmpminqpyr = swmpminqpyr;
    }

    public void setSwmpp1(String swmpp1) {
        this.swmpp1 = swmpp1;
    }

    public void setSwmpp2(String swmpp2) {
        this.swmpp2 = swmpp2;
    }

    public void setSwmpp3(String swmpp3) {
        this.swmpp3 = swmpp3;
    }

    public void setSwmpp4(String swmpp4) {
        this.swmpp4 = swmpp4;
    }

    public void setSwmpp5(String swmpp5) {
        this.swmpp5 = swmpp5;
    }

    public void setSwmpp6(String swmpp6) {
        this.swmpp6 = swmpp6;
    }

    public void setSwmpp7(String swmpp7) {
        this.swmpp7 = swmpp7;
    }

    public void setSwmpp8(String swmpp8) {
        this.swmpp8 = swmpp8;
    }

    public void setSwpgautocalc(String swpgautocalc) {
        this.swpgautocalc = swpgautocalc;
    }

    public void setSwpgautopostatnd(String swpgautopostatnd) {
        this.swpgautopostatnd = swpgautopostatnd;
    }

    public void setSwpgautopostexam(String swpgautopostexam) {
        this.swpgautopostexam = swpgautopostexam;
    }

    public void setSwpgautoposti(String swpgautoposti) {
        this.swpgautoposti = swpgautoposti;
    }

    public void setSwpgautoprint(String swpgautoprint) {
        this.swpgautoprint = swpgautoprint;
    }

    public void setSwpgautosave(String swpgautosave) {
        this.swpgautosave = swpgautosave;
    }

    public void setSwpgavgondetail(String swpgavgondetail) {
        this.swpgavgondetail = swpgavgondetail;
    }

    public void setSwpgavgtype(String swpgavgtype) {
        this.swpgavgtype = swpgavgtype;
    }

    public void setSwpgcomments(String swpgcomments) {
        this.swpgcomments = swpgcomments;
    }

    public void setSwpggensemester(String swpggensemester) {
        this.swpggensemester = swpggensemester;
    }

    public void setSwpgdecimal(String swpgdecimal) {
        this.swpgdecimal = swpgdecimal;
    }

    public void setSwpgeocpassfailingclass(String swpgeocpassfailingclass) {
        this.swpgeocpassfailingclass = swpgeocpassfailingclass;
    }

    public void setSwusegrade9ppp(String swusegrade9ppp) {
        this.swusegrade9ppp = swusegrade9ppp;
    }

    public void setSwcategorytype(String swcategorytype) {
        this.swcategorytype = swcategorytype;
    }

    public void setSwpgexamrequired(String swpgexamrequired) {
        this.swpgexamrequired = swpgexamrequired;
    }

    public void setSwpgfinalonf(String swpgfinalonf) {
        this.swpgfinalonf = swpgfinalonf;
    }

    public void setSwpgfinalrequired(String swpgfinalrequired) {
        this.swpgfinalrequired = swpgfinalrequired;
    }

    public void setSwpgfloorexam(Integer swpgfloorexam) {
        this.swpgfloorexam = swpgfloorexam;
    }

    public void setSwpgfloorgp(Integer swpgfloorgp) {
        this.swpgfloorgp = swpgfloorgp;
    }

    public void setSwpggbupdate(String swpggbupdate) {
        this.swpggbupdate = swpggbupdate;
    }

    public void setSwpggdfrom(String swpggdfrom) {
        this.swpggdfrom = swpggdfrom;
    }

    public void setSwpggdthru(String swpggdthru) {
        this.swpggdthru = swpggdthru;
    }

    public void setSwpglockout(Integer swpglockout) {
        this.swpglockout = swpglockout;
    }

    public void setSwpgnegpost(String swpgnegpost) {
        this.swpgnegpost = swpgnegpost;
    }

    public void setSwpgpasswdreq(String swpgpasswdreq) {
        this.swpgpasswdreq = swpgpasswdreq;
    }

    public void setSwpgposttype(String swpgposttype) {
        this.swpgposttype = swpgposttype;
    }

    public void setSwpgrollover(String swpgrollover) {
        this.swpgrollover = swpgrollover;
    }

    public void setSwpgroundupon(Double swpgroundupon) {
        this.swpgroundupon = swpgroundupon;
    }

    public void setSwpgusefloor(String swpgusefloor) {
        this.swpgusefloor = swpgusefloor;
    }

    public void setSwqpgdfrom(String swqpgdfrom) {
        this.swqpgdfrom = swqpgdfrom;
    }

    public void setSwqpgdthru(String swqpgdthru) {
        this.swqpgdthru = swqpgdthru;
    }

    public void setSwqptotge1(Integer swqptotge1) {
        this.swqptotge1 = swqptotge1;
    }

    public void setSwqptotge2(Integer swqptotge2) {
        this.swqptotge2 = swqptotge2;
    }

    public void setSwqptotge3(Integer swqptotge3) {
        this.swqptotge3 = swqptotge3;
    }

    public void setSwqptotge4(Integer swqptotge4) {
        this.swqptotge4 = swqptotge4;
    }

    public void setSwqptotgp1(Integer swqptotgp1) {
        this.swqptotgp1 = swqptotgp1;
    }

    public void setSwqptotgp2(Integer swqptotgp2) {
        this.swqptotgp2 = swqptotgp2;
    }

    public void setSwqptotgp3(Integer swqptotgp3) {
        this.swqptotgp3 = swqptotgp3;
    }

    public void setSwqptotgp4(Integer swqptotgp4) {
        this.swqptotgp4 = swqptotgp4;
    }

    public void setSwqptotgp5(Integer swqptotgp5) {
        this.swqptotgp5 = swqptotgp5;
    }

    public void setSwqptotgp6(Integer swqptotgp6) {
        this.swqptotgp6 = swqptotgp6;
    }

    public void setSwqptotsem1(Integer swqptotsem1) {
        this.swqptotsem1 = swqptotsem1;
    }

    public void setSwqptotsem2(Integer swqptotsem2) {
        this.swqptotsem2 = swqptotsem2;
    }

    public void setSwqptotyear(Integer swqptotyear) {
        this.swqptotyear = swqptotyear;
    }

    public void setSwrcabsencetype(String swrcabsencetype) {
        this.swrcabsencetype = swrcabsencetype;
    }

    public void setSwrcdetail(String swrcdetail) {
        this.swrcdetail = swrcdetail;
    }

    public void setSwrcdispfin(String swrcdispfin) {
        this.swrcdispfin = swrcdispfin;
    }

    public void setSwrcdisplaycredit(String swrcdisplaycredit) {
        this.swrcdisplaycredit = swrcdisplaycredit;
    }

    public void setSwrcdispsem(String swrcdispsem) {
        this.swrcdispsem = swrcdispsem;
    }

    public void setSwrcfinalgpa(String swrcfinalgpa) {
        this.swrcfinalgpa = swrcfinalgpa;
    }

    public void setSwrcgdfrom(String swrcgdfrom) {
        this.swrcgdfrom = swrcgdfrom;
    }

    public void setSwrcgdthru(String swrcgdthru) {
        this.swrcgdthru = swrcgdthru;
    }

    public void setSwrcgpatype(String swrcgpatype) {
        this.swrcgpatype = swrcgpatype;
    }

    public void setSwrcgradedisplay(String swrcgradedisplay) {
        this.swrcgradedisplay = swrcgradedisplay;
    }

    public void setSwrchoorays(String swrchoorays) {
        this.swrchoorays = swrchoorays;
    }

    public void setSwrchscreditonly(String swrchscreditonly) {
        this.swrchscreditonly = swrchscreditonly;
    }

    public void setSwrcmovehalf(String swrcmovehalf) {
        this.swrcmovehalf = swrcmovehalf;
    }

    public void setSwrcpartialcredit(String swrcpartialcredit) {
        this.swrcpartialcredit = swrcpartialcredit;
    }

    public void setSwrcsemestergpa(String swrcsemestergpa) {
        this.swrcsemestergpa = swrcsemestergpa;
    }

    public void setSwrcshowpromoted(String swrcshowpromoted) {
        this.swrcshowpromoted = swrcshowpromoted;
    }

    public void setSwrectype(String swrectype) {
        this.swrectype = swrectype;
    }

    public void setSwschool(String swschool) {
        this.swschool = swschool;
    }

    public void setSwsent(String swsent) {
        this.swsent = swsent;
    }

    public void setSwsentdate(String swsentdate) {
        this.swsentdate = swsentdate;
    }

    public void setSwsponsorrec(Integer swsponsorrec) {
        this.swsponsorrec = swsponsorrec;
    }

    public void setSwtbadd1gdfrom(String swtbadd1gdfrom) {
        this.swtbadd1gdfrom = swtbadd1gdfrom;
    }

    public void setSwtbadd1gdthru(String swtbadd1gdthru) {
        this.swtbadd1gdthru = swtbadd1gdthru;
    }

    public void setSwtbadd1ptfrom(Integer swtbadd1ptfrom) {
        this.swtbadd1ptfrom = swtbadd1ptfrom;
    }

    public void setSwtbadd1ptthru(Integer swtbadd1ptthru) {
        this.swtbadd1ptthru = swtbadd1ptthru;
    }

    public void setSwtbadd2gdfrom(String swtbadd2gdfrom) {
        this.swtbadd2gdfrom = swtbadd2gdfrom;
    }

    public void setSwtbadd2gdthru(String swtbadd2gdthru) {
        this.swtbadd2gdthru = swtbadd2gdthru;
    }

    public void setSwtbadd2ptfrom(Integer swtbadd2ptfrom) {
        this.swtbadd2ptfrom = swtbadd2ptfrom;
    }

    public void setSwtbadd2ptthru(Integer swtbadd2ptthru) {
        this.swtbadd2ptthru = swtbadd2ptthru;
    }

    public void setSwtbadd3gdfrom(String swtbadd3gdfrom) {
        this.swtbadd3gdfrom = swtbadd3gdfrom;
    }

    public void setSwtbadd3gdthru(String swtbadd3gdthru) {
        this.swtbadd3gdthru = swtbadd3gdthru;
    }

    public void setSwtbadd3ptfrom(Integer swtbadd3ptfrom) {
        this.swtbadd3ptfrom = swtbadd3ptfrom;
    }

    public void setSwtbadd3ptthru(Integer swtbadd3ptthru) {
        this.swtbadd3ptthru = swtbadd3ptthru;
    }

    public void setSwtbadd4gdfrom(String swtbadd4gdfrom) {
        this.swtbadd4gdfrom = swtbadd4gdfrom;
    }

    public void setSwtbadd4gdthru(String swtbadd4gdthru) {
        this.swtbadd4gdthru = swtbadd4gdthru;
    }

    public void setSwtbadd4ptfrom(Integer swtbadd4ptfrom) {
        this.swtbadd4ptfrom = swtbadd4ptfrom;
    }

    public void setSwtbadd4ptthru(Integer swtbadd4ptthru) {
        this.swtbadd4ptthru = swtbadd4ptthru;
    }

    public void setSwtbaddgdfrom(String swtbaddgdfrom) {
        this.swtbaddgdfrom = swtbaddgdfrom;
    }

    public void setSwtbaddgdthru(String swtbaddgdthru) {
        this.swtbaddgdthru = swtbaddgdthru;
    }

    public void setSwtbaddpt(String swtbaddpt) {
        this.swtbaddpt = swtbaddpt;
    }

    public void setSwtbaddptfrom(String swtbaddptfrom) {
        this.swtbaddptfrom = swtbaddptfrom;
    }

    public void setSwtbaddptthru(String swtbaddptthru) {
        this.swtbaddptthru = swtbaddptthru;
    }

    /**
     * No range limit is applied; a value outside 0 to 100 is stored exactly as given.
     */
    public void setSwtbcpercent(Integer swtbcpercent) {
        this.swtbcpercent = swtbcpercent;
    }

    public void setSwtbhpercent(Integer swtbhpercent) {
        this.swtbhpercent = swtbhpercent;
    }

    public void setSwtbpercent(String swtbpercent) {
        this.swtbpercent = swtbpercent;
    }

    public void setSwtbpercentgdfrom(String swtbpercentgdfrom) {
        this.swtbpercentgdfrom = swtbpercentgdfrom;
    }

    public void setSwtbpercentgdthru(String swtbpercentgdthru) {
        this.swtbpercentgdthru = swtbpercentgdthru;
    }

    public void setSwtbpercode(String swtbpercode) {
        this.swtbpercode = swtbpercode;
    }

    public void setSwtbvpercent(Integer swtbvpercent) {
        this.swtbvpercent = swtbvpercent;
    }

    public void setSwtmprecord(Integer swtmprecord) {
        this.swtmprecord = swtmprecord;
    }

    public void setSwtralphonor(String swtralphonor) {
        this.swtralphonor = swtralphonor;
    }

    public void setSwtrgdfrom(String swtrgdfrom) {
        this.swtrgdfrom = swtrgdfrom;
    }

    public void setSwtrgdthru(String swtrgdthru) {
        this.swtrgdthru = swtrgdthru;
    }

    public void setSwtrminunits(String swtrminunits) {
        this.swtrminunits = swtrminunits;
    }

    public void setSwtrnumhonor(String swtrnumhonor) {
        this.swtrnumhonor = swtrnumhonor;
    }

    public void setSwtrpartcredit(String swtrpartcredit) {
        this.swtrpartcredit = swtrpartcredit;
    }

    public void setSwtrrankon(String swtrrankon) {
        this.swtrrankon = swtrrankon;
    }

    public void setSwtrranktie(String swtrranktie) {
        this.swtrranktie = swtrranktie;
    }

    public void setSwtrtiebreaker(String swtrtiebreaker) {
        this.swtrtiebreaker = swtrtiebreaker;
    }

    public void setSwwgce1(Double swwgce1) {
        this.swwgce1 = swwgce1;
    }

    /**
     * Writes swwgce2 only; the separate wgce2 field keeps its previous value.
     */
    public void setSwwgce2(Double swwgce2) {
        this.swwgce2 = swwgce2;
    }

    public void setSwwge1(Double swwge1) {
        this.swwge1 = swwge1;
    }

    public void setSwwge2(Double swwge2) {
        this.swwge2 = swwge2;
    }

    public void setSwwge3(Double swwge3) {
        this.swwge3 = swwge3;
    }

    public void setSwwge4(Double swwge4) {
        this.swwge4 = swwge4;
    }

    public void setSwwggdfrom(String swwggdfrom) {
        this.swwggdfrom = swwggdfrom;
    }

    public void setSwwggdthru(String swwggdthru) {
        this.swwggdthru = swwggdthru;
    }

    public void setSwwgp1(Double swwgp1) {
        this.swwgp1 = swwgp1;
    }

    public void setSwwgp2(Double swwgp2) {
        this.swwgp2 = swwgp2;
    }

    public void setSwwgp3(Double swwgp3) {
        this.swwgp3 = swwgp3;
    }

    public void setSwwgp4(Double swwgp4) {
        this.swwgp4 = swwgp4;
    }

    public void setSwwgp5(Double swwgp5) {
        this.swwgp5 = swwgp5;
    }

    public void setSwwgp6(Double swwgp6) {
        this.swwgp6 = swwgp6;
    }

    public void setSwwgp7(Double swwgp7) {
        this.swwgp7 = swwgp7;
    }

    public void setSwwgp8(Double swwgp8) {
        this.swwgp8 = swwgp8;
    }

    public void setSwyear(String swyear) {
        this.swyear = swyear;
    }

    /**
     * Writes wgce2 only, leaving swwgce2 unchanged, so the two can drift apart unless both setters
     * are called.
     */
    public void setWgce2(Double wgce2) {
        this.wgce2 = wgce2;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setSwgsalpofrom(Double swgsalpofrom) {
        this.swgsalpofrom = swgsalpofrom;
    }

    public void setSwgsalpothru(Double swgsalpothru) {
        this.swgsalpothru = swgsalpothru;
    }

    public void setSwgsnumofrom(Double swgsnumofrom) {
        this.swgsnumofrom = swgsnumofrom;
    }

    public void setSwgsnumothru(Double swgsnumothru) {
        this.swgsnumothru = swgsnumothru;
    }

    public void setSwgsalpspfrom(Double swgsalpspfrom) {
        this.swgsalpspfrom = swgsalpspfrom;
    }

    public void setSwgsalpspthru(Double swgsalpspthru) {
        this.swgsalpspthru = swgsalpspthru;
    }

    public void setSwgsnumspfrom(Double swgsnumspfrom) {
        this.swgsnumspfrom = swgsnumspfrom;
    }

    public void setSwgsnumspthru(Double swgsnumspthru) {
        this.swgsnumspthru = swgsnumspthru;
    }

    public void setSwgsalpsfrom(Double swgsalpsfrom) {
        this.swgsalpsfrom = swgsalpsfrom;
    }

    public void setSwgsalpsthru(Double swgsalpsthru) {
        this.swgsalpsthru = swgsalpsthru;
    }

    public void setSwgsnumsfrom(Double swgsnumsfrom) {
        this.swgsnumsfrom = swgsnumsfrom;
    }

    public void setSwgsnumsthru(Double swgsnumsthru) {
        this.swgsnumsthru = swgsnumsthru;
    }

    public void setSwgsalpsmfrom(Double swgsalpsmfrom) {
        this.swgsalpsmfrom = swgsalpsmfrom;
    }

    public void setSwgsalpsmthru(Double swgsalpsmthru) {
        this.swgsalpsmthru = swgsalpsmthru;
    }

    public void setSwgsnumsmfrom(Double swgsnumsmfrom) {
        this.swgsnumsmfrom = swgsnumsmfrom;
    }

    public void setSwgsnumsmthru(Double swgsnumsmthru) {
        this.swgsnumsmthru = swgsnumsmthru;
    }

    public void setSwgsalpnfrom(Double swgsalpnfrom) {
        this.swgsalpnfrom = swgsalpnfrom;
    }

    public void setSwgsalpnthru(Double swgsalpnthru) {
        this.swgsalpnthru = swgsalpnthru;
    }

    public void setSwgsnumnfrom(Double swgsnumnfrom) {
        this.swgsnumnfrom = swgsnumnfrom;
    }

    public void setSwgsnumnthru(Double swgsnumnthru) {
        this.swgsnumnthru = swgsnumnthru;
    }

    public void setSwgsalpufrom(Double swgsalpufrom) {
        this.swgsalpufrom = swgsalpufrom;
    }

    public void setSwgsalputhru(Double swgsalputhru) {
        this.swgsalputhru = swgsalputhru;
    }

    public void setSwgsnumufrom(Double swgsnumufrom) {
        this.swgsnumufrom = swgsnumufrom;
    }

    public void setSwgsnumuthru(Double swgsnumuthru) {
        this.swgsnumuthru = swgsnumuthru;
    }

    public void setSwgsstandard(String swgsstandard) {
        this.swgsstandard = swgsstandard;
    }

    public void setSwgsalternate(String swgsalternate) {
        this.swgsalternate = swgsalternate;
    }

    public void setSwdefaultweight(String swdefaultweight) {
        this.swdefaultweight = swdefaultweight;
    }

    /**
     * Stores the Double as given, null included; like the other setters it returns nothing and
     * reports no error for any input.
     */
    public void setSwassespercent(Double swassespercent) {
        this.swassespercent = swassespercent;
    }
}

/*
 * Carries one set of options as a serializable bean: contact details, start and stop times for
 * weekdays, Saturday and Sunday, ten area slots, line and voice settings, group call times, login
 * values and several on/off switches. Every field is private and reached only through a getter and
 * setter that read or assign it directly, with no parsing or checks. Fields left unset keep Java
 * defaults: null for String and Date, 0 for the int fields and false for the booleans.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;
import java.util.Date;

public class CallOption implements Serializable {
    /**
     * Leaves every field at its Java default; callers fill the object through the setters, so a
     * new instance has recnum 0 and null strings.
     */
    public CallOption() {
    }

    /**
     * An int here, so an unset record reads as 0 rather than null.
     */
    private int recnum;
    private String opadminname;
    private String opadminphone;
    private String opadminphone1;
    private String opadminemail;

    /**
     * Start and stop times are held as plain strings per day group; nothing here parses them or
     * checks that start comes before stop.
     */
    private String opmfstart;
    private String opmfstop;
    private String opsatstart;
    private String opsatstop;
    private String opsunstart;
    private String opsunstop;

    /**
     * Ten separate area slots, numbered 0 to 9, each with its own accessor pair; there is no array
     * or count, so an empty slot is just null.
     */
    private String oparea0;
    private String oparea1;
    private String oparea2;
    private String oparea3;
    private String oparea4;
    private String oparea5;
    private String oparea6;
    private String oparea7;
    private String oparea8;
    private String oparea9;

    private String opasteriskip;
    private String opvoice;
    /**
     * The number of lines is kept as text, so callers must convert it themselves and handle a
     * value that is not a number.
     */
    private String opnumlines;
    private String opdistrict;

    /**
     * Boolean switches default to false when not set.
     */
    private boolean opemailonly;
    private boolean opallowld;

    /**
     * The only Date field; the getter and setter pass the same Date reference through, so changing
     * that Date object later also changes what this bean reports.
     */
    private Date opcreatedatetime;
    private String opcreatewho;
    private String opcreateip;
    private String opchangewho;
    private String opchangeip;

    /**
     * Do-not-call and group settings are free-form strings, stored exactly as given.
     */
    private String opdonotcall;
    private String opgroup;
    private String opmfgroupcalltime;
    private String opsatgroupcalltime;
    private String opsungroupcalltime;
    private String opnewassigntime;

    private String opschooldonotcall;
    private String opmodtype;

    /**
     * Login values are stored and returned exactly as set; the bean does not transform them.
     */
    private String opusername;
    private String oppass;

    /**
     * The call interval is an int defaulting to 0 when no setter has run; no range is enforced, so
     * negative values are kept.
     */
    private int opcallinterval;

    /**
     * Two more switches defaulting to false, with is-prefixed getters like opemailonly and
     * opallowld.
     */
    private boolean opanowcalls;
    private boolean opsendtext;

    /**
     * Getter names follow the JavaBeans form for the lower-case field names, so property-based
     * tools see recnum, opadminname and so on.
     */
    public int getRecnum() {
      return recnum;
    }

    public void setRecnum(int recnum) {
      this.recnum = recnum;
    }

    public String getOpadminname() {
      return opadminname;
    }

    public void setOpadminname(String opadminname) {
      this.opadminname = opadminname;
    }

    public String getOpadminphone() {
      return opadminphone;
    }

    public void setOpadminphone(String opadminphone) {
      this.opadminphone = opadminphone;
    }

    public String getOpadminphone1() {
      return opadminphone1;
    }

    public void setOpadminphone1(String opadminphone1) {
      this.opadminphone1 = opadminphone1;
    }

    public String getOpadminemail() {
      return opadminemail;
    }

    public void setOpadminemail(String opadminemail) {
      this.opadminemail = opadminemail;
    }

    public String getOpmfstart() {
      return opmfstart;
    }

    /**
     * Like every setter here, a plain assignment: null or an empty string is accepted and returned
     * unchanged by the getter.
     */
    public void setOpmfstart(String opmfstart) {
      this.opmfstart = opmfstart;
    }

    public String getOpmfstop() {
      return opmfstop;
    }

    public void setOpmfstop(String opmfstop) {
      this.opmfstop = opmfstop;
    }

    public String getOpsatstart() {
      return opsatstart;
    }

    public void setOpsatstart(String opsatstart) {
      this.opsatstart = opsatstart;
    }

    public String getOpsatstop() {
      return opsatstop;
    }

    public void setOpsatstop(String opsatstop) {
      this.opsatstop = opsatstop;
    }

    public String getOpsunstart() {
      return opsunstart;
    }

    public void setOpsunstart(String opsunstart) {
      this.opsunstart = opsunstart;
    }

    public String getOpsunstop() {
      return opsunstop;
    }

    public void setOpsunstop(String opsunstop) {
      this.opsunstop = opsunstop;
    }

    /**
     * The area getters return null for any slot never set.
     */
    public String getOparea0() {
      return oparea0;
    }

    public void setOparea0(String oparea0) {
      this.oparea0 = oparea0;
    }

    public String getOparea1() {
      return oparea1;
    }

    public void setOparea1(String oparea1) {
      this.oparea1 = oparea1;
    }

    public String getOparea2() {
      return oparea2;
    }

    public void setOparea2(String oparea2) {
      this.oparea2 = oparea2;
    }

    public String getOparea3() {
      return oparea3;
    }

    public void setOparea3(String oparea3) {
      this.oparea3 = oparea3;
    }

    public String getOparea4() {
      return oparea4;
    }

    public void setOparea4(String oparea4) {
      this.oparea4 = oparea4;
    }

    public String getOparea5() {
      return oparea5;
    }

    public void setOparea5(String oparea5) {
      this.oparea5 = oparea5;
    }

    public String getOparea6() {
      return oparea6;
    }

    public void setOparea6(String oparea6) {
      this.oparea6 = oparea6;
    }

    public String getOparea7() {
      return oparea7;
    }

    public void setOparea7(String oparea7) {
      this.oparea7 = oparea7;
    }

    public String getOparea8() {
      return oparea8;
    }

    public void setOparea8(String oparea8) {
      this.oparea8 = oparea8;
    }

    public String getOparea9() {
      return oparea9;
    }

    public void setOparea9(String oparea9) {
      this.oparea9 = oparea9;
    }

    public String getOpasteriskip() {
      return opasteriskip;
    }

    public void setOpasteriskip(String opasteriskip) {
      this.opasteriskip = opasteriskip;
    }

    public String getOpvoice() {
      return opvoice;
    }

    public void setOpvoice(String opvoice) {
      this.opvoice = opvoice;
    }

    public String getOpnumlines() {
      return opnumlines;
    }

    /**
     * Accepts any text, including values that are not numbers.
     */
    public void setOpnumlines(String opnumlines) {
      this.opnumlines = opnumlines;
    }

    public String getOpdistrict() {
      return opdistrict;
    }

    public void setOpdistrict(String opdistrict) {
      this.opdistrict = opdistrict;
    }

    public boolean isOpemailonly() {
      return opemailonly;
    }

    public void setOpemailonly(boolean opemailonly) {
      this.opemailonly = opemailonly;
    }

    public boolean isOpallowld() {
      return opallowld;
    }

    public void setOpallowld(boolean opallowld) {
      this.opallowld = opallowld;
    }

    /**
     * Returns the stored reference itself, or null if never set.
     */
    public Date getOpcreatedatetime() {
      return opcreatedatetime;
    }

    /**
     * Keeps the caller's Date object rather than a copy.
     */
    public void setOpcreatedatetime(Date opcreatedatetime) {
      this.opcreatedatetime = opcreatedatetime;
    }

    public String getOpcreatewho() {
      return opcreatewho;
    }

    public void setOpcreatewho(String opcreatewho) {
      this.opcreatewho = opcreatewho;
    }

    public String getOpcreateip() {
      return opcreateip;
    }

    public void setOpcreateip(String opcreateip) {
      this.opcreateip = opcreateip;
    }

    public String getOpchangewho() {
      return opchangewho;
    }

    public void setOpchangewho(String opchangewho) {
      this.opchangewho = opchangewho;
    }

    public String getOpchangeip() {
      return opchangeip;
    }

    public void setOpchangeip(String opchangeip) {
      this.opchangeip = opchangeip;
    }

    public String getOpdonotcall() {
      return opdonotcall;
    }

    public void setOpdonotcall(String opdonotcall) {
      this.opdonotcall = opdonotcall;
    }

    public String getOpgroup() {
      return opgroup;
    }

    public void setOpgroup(String opgroup) {
      this.opgroup = opgroup;
    }

    public String getOpmfgroupcalltime() {
      return opmfgroupcalltime;
    }

    public void setOpmfgroupcalltime(String opmfgroupcalltime) {
      this.opmfgroupcalltime = opmfgroupcalltime;
    }

    public String getOpsatgroupcalltime() {
      return opsatgroupcalltime;
    }

    public void setOpsatgroupcalltime(String opsatgroupcalltime) {
      this.opsatgroupcalltime = opsatgroupcalltime;
    }

    public String getOpsungroupcalltime() {
      return opsungroupcalltime;
    }

    public void setOpsungroupcalltime(String opsungroupcalltime) {
      this.opsungroupcalltime = opsungroupcalltime;
    }

    public String getOpnewassigntime() {
      return opnewassigntime;
    }

    public void setOpnewassigntime(String opnewassigntime) {
      this.opnewassigntime = opnewassigntime;
    }

    public String getOpschooldonotcall() {
      return opschooldonotcall;
    }

    public void setOpschooldonotcall(String opschooldonotcall) {
      this.opschooldonotcall = opschooldonotcall;
    }

    public String getOpmodtype() {
      return opmodtype;
    }

    public void setOpmodtype(String opmodtype) {
      this.opmodtype = opmodtype;
    }

    public String getOpusername() {
      return opusername;
    }

    /**
     * Stored as given; no trimming or case change is applied.
     */
    public void setOpusername(String opusername) {
      this.opusername = opusername;
    }

    public String getOppass() {
      return oppass;
    }

    public void setOppass(String oppass) {
      this.oppass = oppass;
    }

    /**
     * Returns 0 until setOpcallinterval is called.
     */
    public int getOpcallinterval() {
      return opcallinterval;
    }

    public void setOpcallinterval(int opcallinterval) {
      this.opcallinterval = opcallinterval;
    }

    /**
     * Returns false unless setOpanowcalls(true) was called.
     */
    public boolean isOpanowcalls() {
      return opanowcalls;
    }

    public void setOpanowcalls(boolean opanowcalls) {
      this.opanowcalls = opanowcalls;
    }

    /**
     * Returns false unless setOpsendtext(true) was called.
     */
    public boolean isOpsendtext() {
      return opsendtext;
    }

    public void setOpsendtext(boolean opsendtext) {
      this.opsendtext = opsendtext;
    }
}

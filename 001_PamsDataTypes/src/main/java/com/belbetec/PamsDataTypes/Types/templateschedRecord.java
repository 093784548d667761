package com.belbetec.PamsDataTypes.Types;

/**
 * A record for schedule template
 *
 */
public class templateschedRecord {

    /**
     * All fields default to empty strings and are returned raw, without StringUtil.scrub. A setter
     * can still store null.
     */
    private String recnum = "";
    private String tmsdistrict = "";
    private String tmsschool = "";
    private String tmsname = "";
    private String tmsid = "";
    private String tmsrecid = "";
    private String tmscourse = "";
    private String tmsgrade = "";
    private String tmscourseid = "";
    private String tmsyeartaken = "";
    /**
     * Three prerequisite slots (precrs) and three co-requisite slots (cocrs) are flat numbered
     * fields, each holding a name, gd and id. Adding a fourth slot means adding three fields and
     * six accessors.
     */
    private String tmsprecrsname1 = "";
    private String tmsprecrsgd1 = "";
    private String tmsprecrsid1 = "";
    private String tmsprecrsname2 = "";
    private String tmsprecrsgd2 = "";
    private String tmsprecrsid2 = "";
    private String tmsprecrsname3 = "";
    private String tmsprecrsgd3 = "";
    private String tmsprecrsid3 = "";
    private String tmscocrsname1 = "";
    private String tmscocrsgd1 = "";
    private String tmscocrsid1 = "";
    private String tmscocrsname2 = "";
    private String tmscocrsgd2 = "";
    private String tmscocrsid2 = "";
    private String tmscocrsname3 = "";
    private String tmscocrsgd3 = "";
    private String tmscocrsid3 = "";
    private String tmscreatewho = "";
    /**
     * Create and change dates are plain Strings; their format is whatever the caller supplies.
     */
    private String tmscreatedate = "";
    private String tmscreateip = "";
    private String tmschangewho = "";
    private String tmschangedate = "";
    private String tmschangeip = "";


	/**
	 * @return the recnum
	 */
	public String getRecnum() {
		return recnum;
	}

	/**
	 * @param recnum the recnum to set
	 */
	public void setRecnum(String recnum) {
		this.recnum = recnum;
	}

	/**
	 * @return the tmsdistrict
	 */
	public String getTmsdistrict() {
		return tmsdistrict;
	}

	/**
	 * @param tmsdistrict the tmsdistrict to set
	 */
	public void setTmsdistrict(String tmsdistrict) {
		this.tmsdistrict = tmsdistrict;
	}

	/**
	 * @return the tmsschool
	 */
	public String getTmsschool() {
		return tmsschool;
	}

	/**
	 * @param tmsschool the tmsschool to set
	 */
	public void setTmsschool(String tmsschool) {
		this.tmsschool = tmsschool;
	}

	/**
	 * @return the tmsname
	 */
	public String getTmsname() {
		return tmsname;
	}

	/**
	 * @param tmsname the tmsname to set
	 */
	public void setTmsname(String tmsname) {
		this.tmsname = tmsname;
	}

	/**
	 * @return the tmsid
	 */
	public String getTmsid() {
		return tmsid;
	}

	/**
	 * @param tmsid the tmsid to set
	 */
	public void setTmsid(String tmsid) {
		this.tmsid = tmsid;
	}

	/**
	 * @return the tmsrecid
	 */
	public String getTmsrecid() {
		return tmsrecid;
	}

	/**
	 * @param tmsrecid the tmsrecid to set
	 */
	public void setTmsrecid(String tmsrecid) {
		this.tmsrecid = tmsrecid;
	}

	/**
	 * @return the tmscourse
	 */
	public String getTmscourse() {
		return tmscourse;
	}

	/**
	 * @param tmscourse the tmscourse to set
	 */
	public void setTmscourse(String tmscourse) {
		this.tmscourse = tmscourse;
	}

	/**
	 * @return the tmsgrade
	 */
	public String getTmsgrade() {
		return tmsgrade;
	}

	/**
	 * @param tmsgrade the tmsgrade to set
	 */
	public void setTmsgrade(String tmsgrade) {
		this.tmsgrade = tmsgrade;
	}

	/**
	 * @return the tmscourseid
	 */
	public String getTmscourseid() {
		return tmscourseid;
	}

	/**
	 * @param tmscourseid the tmscourseid to set
	 */
	public void setTmscourseid(String tmscourseid) {
		this.tmscourseid = tmscourseid;
	}

	/**
	 * @return the tmsyeartaken
	 */
	public String getTmsyeartaken() {
		return tmsyeartaken;
	}

	/**
	 * @param tmsyeartaken the tmsyeartaken to set
	 */
	public void setTmsyeartaken(String tmsyeartaken) {
		this.tmsyeartaken = tmsyeartaken;
	}

	/**
	 * @return the tmsprecrsname1
	 */
	public String getTmsprecrsname1() {
		// Slot fields are independent: filling slot 2 does not require slot 1, and nothing keeps
		// name, gd and id of one slot consistent.
		return tmsprecrsname1;
	}

	/**
	 * @param tmsprecrsname1 the tmsprecrsname1 to set
	 */
	public void setTmsprecrsname1(String tmsprecrsname1) {
		this.tmsprecrsname1 = tmsprecrsname1;
	}

	/**
	 * @return the tmsprecrsgd1
	 */
	public String getTmsprecrsgd1() {
		return tmsprecrsgd1;
	}

	/**
	 * @param tmsprecrsgd1 the tmsprecrsgd1 to set
	 */
	public void setTmsprecrsgd1(String tmsprecrsgd1) {
		this.tmsprecrsgd1 = tmsprecrsgd1;
	}

	/**
	 * @return the tmsprecrsid1
	 */
	public String getTmsprecrsid1() {
		return tmsprecrsid1;
	}

	/**
	 * @param tmsprecrsid1 the tmsprecrsid1 to set
	 */
	public void setTmsprecrsid1(String tmsprecrsid1) {
		this.tmsprecrsid1 = tmsprecrsid1;
	}

	/**
	 * @return the tmsprecrsname2
	 */
	public String getTmsprecrsname2() {
		return tmsprecrsname2;
	}

	/**
	 * @param tmsprecrsname2 the tmsprecrsname2 to set
	 */
	public void setTmsprecrsname2(String tmsprecrsname2) {
		this.tmsprecrsname2 = tmsprecrsname2;
	}

	/**
	 * @return the tmsprecrsgd2
	 */
	public String getTmsprecrsgd2() {
		return tmsprecrsgd2;
	}

	/**
	 * @param tmsprecrsgd2 the tmsprecrsgd2 to set
	 */
	public void setTmsprecrsgd2(String tmsprecrsgd2) {
		this.tmsprecrsgd2 = tmsprecrsgd2;
	}

	/**
	 * @return the tmsprecrsid2
	 */
	public String getTmsprecrsid2() {
		return tmsprecrsid2;
	}

	/**
	 * @param tmsprecrsid2 the tmsprecrsid2 to set
	 */
	public void setTmsprecrsid2(String tmsprecrsid2) {
		this.tmsprecrsid2 = tmsprecrsid2;
	}

	/**
	 * @return the tmsprecrsname3
	 */
	public String getTmsprecrsname3() {
		return tmsprecrsname3;
	}

	/**
	 * @param tmsprecrsname3 the tmsprecrsname3 to set
	 */
	public void setTmsprecrsname3(String tmsprecrsname3) {
		this.tmsprecrsname3 = tmsprecrsname3;
	}

	/**
	 * @return the tmsprecrsgd3
	 */
	public String getTmsprecrsgd3() {
		return tmsprecrsgd3;
	}

	/**
	 * @param tmsprecrsgd3 the tmsprecrsgd3 to set
	 */
	public void setTmsprecrsgd3(String tmsprecrsgd3) {
		this.tmsprecrsgd3 = tmsprecrsgd3;
	}

	/**
	 * @return the tmsprecrsid3
	 */
	public String getTmsprecrsid3() {
		return tmsprecrsid3;
	}

	/**
	 * @param tmsprecrsid3 the tmsprecrsid3 to set
	 */
	public void setTmsprecrsid3(String tmsprecrsid3) {
		this.tmsprecrsid3 = tmsprecrsid3;
	}

	/**
	 * @return the tmscocrsname1
	 */
	public String getTmscocrsname1() {
		return tmscocrsname1;
	}

	/**
	 * @param tmscocrsname1 the tmscocrsname1 to set
	 */
	public void setTmscocrsname1(String tmscocrsname1) {
		this.tmscocrsname1 = tmscocrsname1;
	}

	/**
	 * @return the tmscocrsgd1
	 */
	public String getTmscocrsgd1() {
		return tmscocrsgd1;
	}

	/**
	 * @param tmscocrsgd1 the tmscocrsgd1 to set
	 */
	public void setTmscocrsgd1(String tmscocrsgd1) {
		this.tmscocrsgd1 = tmscocrsgd1;
	}

	/**
	 * @return the tmscocrsid1
	 */
	public String getTmscocrsid1() {
		return tmscocrsid1;
	}

	/**
	 * @param tmscocrsid1 the tmscocrsid1 to set
	 */
	public void setTmscocrsid1(String tmscocrsid1) {
		this.tmscocrsid1 = tmscocrsid1;
	}

	/**
	 * @return the tmscocrsname2
	 */
	public String getTmscocrsname2() {
		return tmscocrsname2;
	}

	/**
	 * @param tmscocrsname2 the tmscocrsname2 to set
	 */
	public void setTmscocrsname2(String tmscocrsname2) {
		this.tmscocrsname2 = tmscocrsname2;
	}

	/**
	 * @return the tmscocrsgd2
	 */
	public String getTmscocrsgd2() {
		return tmscocrsgd2;
	}

	/**
	 * @param tmscocrsgd2 the tmscocrsgd2 to set
	 */
	public void setTmscocrsgd2(String tmscocrsgd2) {
		this.tmscocrsgd2 = tmscocrsgd2;
	}

	/**
	 * @return the tmscocrsid2
	 */
	public String getTmscocrsid2() {
		return tmscocrsid2;
	}

	/**
	 * @param tmscocrsid2 the tmscocrsid2 to set
	 */
	public void setTmscocrsid2(String tmscocrsid2) {
		this.tmscocrsid2 = tmscocrsid2;
	}

	/**
	 * @return the tmscocrsname3
	 */
	public String getTmscocrsname3() {
		return tmscocrsname3;
	}

	/**
	 * @param tmscocrsname3 the tmscocrsname3 to set
	 */
	public void setTmscocrsname3(String tmscocrsname3) {
		this.tmscocrsname3 = tmscocrsname3;
	}

	/**
	 * @return the tmscocrsgd3
	 */
	public String getTmscocrsgd3() {
		return tmscocrsgd3;
	}

	/**
	 * @param tmscocrsgd3 the tmscocrsgd3 to set
	 */
	public void setTmscocrsgd3(String tmscocrsgd3) {
		this.tmscocrsgd3 = tmscocrsgd3;
	}

	/**
	 * @return the tmscocrsid3
	 */
	public String getTmscocrsid3() {
		return tmscocrsid3;
	}

	/**
	 * @param tmscocrsid3 the tmscocrsid3 to set
	 */
	public void setTmscocrsid3(String tmscocrsid3) {
		this.tmscocrsid3 = tmscocrsid3;
	}

	/**
	 * @return the tmscreatewho
	 */
	public String getTmscreatewho() {
		return tmscreatewho;
	}

	/**
	 * @param tmscreatewho the tmscreatewho to set
	 */
	public void setTmscreatewho(String tmscreatewho) {
		this.tmscreatewho = tmscreatewho;
	}

	/**
	 * @return the tmscreatedate
	 */
	public String getTmscreatedate() {
		return tmscreatedate;
	}

	/**
	 * @param tmscreatedate the tmscreatedate to set
	 */
	public void setTmscreatedate(String tmscreatedate) {
		this.tmscreatedate = tmscreatedate;
	}

	/**
	 * @return the tmscreateip
	 */
	public String getTmscreateip() {
		return tmscreateip;
	}

	/**
	 * @param tmscreateip the tmscreateip to set
	 */
	public void setTmscreateip(String tmscreateip) {
		this.tmscreateip = tmscreateip;
	}

	/**
	 * @return the tmschangewho
	 */
	public String getTmschangewho() {
		return tmschangewho;
	}

	/**
	 * @param tmschangewho the tmschangewho to set
	 */
	public void setTmschangewho(String tmschangewho) {
		this.tmschangewho = tmschangewho;
	}

	/**
	 * @return the tmschangedate
	 */
	public String getTmschangedate() {
		return tmschangedate;
	}

	/**
	 * @param tmschangedate the tmschangedate to set
	 */
	public void setTmschangedate(String tmschangedate) {
		this.tmschangedate = tmschangedate;
	}

	/**
	 * @return the tmschangeip
	 */
	public String getTmschangeip() {
		return tmschangeip;
	}

	/**
	 * @param tmschangeip the tmschangeip to set
	 */
	public void setTmschangeip(String tmschangeip) {
		this.tmschangeip = tmschangeip;
	}
}

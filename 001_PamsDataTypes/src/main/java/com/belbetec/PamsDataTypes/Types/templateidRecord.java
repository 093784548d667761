package com.belbetec.PamsDataTypes.Types;

/**
 * A record for containing the template id
 *
 */
public class templateidRecord {

    /**
     * All fields default to empty strings, so getters return "" rather than null until a setter
     * stores null.
     */
    private String recnum = "";
    private String tmiyear = "";
    private String tmidistrict = "";
    private String tmischool = "";
    private String tminame = "";
    private String tmiid = "";
    private String tmidesc = "";
    private String tmicreatewho = "";
    /**
     * Create and change dates are held as Strings; no date parsing or validation happens here.
     */
    private String tmicreatedate = "";
    private String tmicreateip = "";
    private String tmichangewho = "";
    private String tmichangedate = "";
    private String tmichangeip = "";


	/**
	 * @return the recnum
	 */
	public String getRecnum() {
		// Getters in this class return the raw stored value, without the StringUtil.scrub used by
		// the student records.
		return recnum;
	}

	/**
	 * @param recnum the recnum to set
	 */
	public void setRecnum(String recnum) {
		// Setters accept any value, null included, with no checks.
		this.recnum = recnum;
	}

	/**
	 * @return the tmiyear
	 */
	public String getTmiyear() {
		return tmiyear;
	}

	/**
	 * @param tmiyear the tmiyear to set
	 */
	public void setTmiyear(String tmiyear) {
		this.tmiyear = tmiyear;
	}

	/**
	 * @return the tmidistrict
	 */
	public String getTmidistrict() {
		return tmidistrict;
	}

	/**
	 * @param tmidistrict the tmidistrict to set
	 */
	public void setTmidistrict(String tmidistrict) {
		this.tmidistrict = tmidistrict;
	}

	/**
	 * @return the tmischool
	 */
	public String getTmischool() {
		return tmischool;
	}

	/**
	 * @param tmischool the tmischool to set
	 */
	public void setTmischool(String tmischool) {
		this.tmischool = tmischool;
	}

	/**
	 * @return the tminame
	 */
	public String getTminame() {
		return tminame;
	}

	/**
	 * @param tminame the tminame to set
	 */
	public void setTminame(String tminame) {
		this.tminame = tminame;
	}

	/**
	 * @return the tmiid
	 */
	public String getTmiid() {
		return tmiid;
	}

	/**
	 * @param tmiid the tmiid to set
	 */
	public void setTmiid(String tmiid) {
		this.tmiid = tmiid;
	}

	/**
	 * @return the tmidesc
	 */
	public String getTmidesc() {
		return tmidesc;
	}

	/**
	 * @param tmidesc the tmidesc to set
	 */
	public void setTmidesc(String tmidesc) {
		this.tmidesc = tmidesc;
	}

	/**
	 * @return the tmicreatewho
	 */
	public String getTmicreatewho() {
		return tmicreatewho;
	}

	/**
	 * @param tmicreatewho the tmicreatewho to set
	 */
	public void setTmicreatewho(String tmicreatewho) {
		this.tmicreatewho = tmicreatewho;
	}

	/**
	 * @return the tmicreatedate
	 */
	public String getTmicreatedate() {
		return tmicreatedate;
	}

	/**
	 * @param tmicreatedate the tmicreatedate to set
	 */
	public void setTmicreatedate(String tmicreatedate) {
		this.tmicreatedate = tmicreatedate;
	}

	/**
	 * @return the tmicreateip
	 */
	public String getTmicreateip() {
		return tmicreateip;
	}

	/**
	 * @param tmicreateip the tmicreateip to set
	 */
	public void setTmicreateip(String tmicreateip) {
		this.tmicreateip = tmicreateip;
	}

	/**
	 * @return the tmichangewho
	 */
	public String getTmichangewho() {
		return tmichangewho;
	}

	/**
	 * @param tmichangewho the tmichangewho to set
	 */
	public void setTmichangewho(String tmichangewho) {
		this.tmichangewho = tmichangewho;
	}

	/**
	 * @return the tmichangedate
	 */
	public String getTmichangedate() {
		return tmichangedate;
	}

	/**
	 * @param tmichangedate the tmichangedate to set
	 */
	public void setTmichangedate(String tmichangedate) {
		this.tmichangedate = tmichangedate;
	}

	/**
	 * @return the tmichangeip
	 */
	public String getTmichangeip() {
		return  tmichangeip;
	}

	/**
	 * @param tmichangeip the tmichangeip to set
	 */
	public void setTmichangeip(String tmichangeip) {
		this.tmichangeip = tmichangeip;
	}
}

/*
 * Holds one record's values as a serializable bean of strings and dates, read and written through
 * getter/setter pairs. Setters store the argument as given. Most string getters pass the stored
 * value through StringUtil.scrub on the way out. The sidno, school, district and exitCode getters,
 * and every date getter, return the field unchanged. Every field starts as an empty string or as
 * the construction time, so a fresh object holds no nulls until a setter stores one.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

/**
 * There is no declared serialVersionUID, so the JVM computes one from the class shape. Adding,
 * removing or renaming members changes that value and stops older serialized instances from being
 * read back.
 */
public class st504Record implements java.io.Serializable {

	private String refNum = new String();
	/**
	 * Each date field defaults to new Date(), the moment the object was built, rather than an
	 * absent value. A caller cannot use null to detect "no date given" unless a setter has stored
	 * null.
	 */
	private java.util.Date initEvalDate = new java.util.Date();
	private java.util.Date lastEvalDate = new java.util.Date();
	private java.util.Date iapReviewDate = new java.util.Date();
	private java.util.Date exitDate = new java.util.Date();
	private String disabilites = new String();
	private String accomodations = new String();
	private String changeWho = new String();
	private String changeIp = new String();
	private java.util.Date changeDate = new java.util.Date();
	private String createWho = new String();
	private String createIp = new String();
	private java.util.Date createDate = new java.util.Date();
	/**
	 * Like every string field here, these start as empty strings rather than null. A getter
	 * therefore returns an empty string, not null, for anything never set.
	 */
	private String recnum = new String();
	private String sidno = new String();
	private String district = new String();
	private String school = new String();
	private String exitCode = new String();
	private String comments = new String();

	private String accomodationsNeeded = new String();
	private String altFormatRequired = new String();
	private String altFormat = new String();
	private String reasonFormat = new String();
	private String versionNum = new String();
	private String behaviorPlan = new String();
	private String medPlan = new String();
	private String otherDocs = new String();
	private String disabilityComments = new String();

	public String getRecnum() {
		return StringUtil.scrub(recnum);
	}

	/**
	 * Setters store the argument directly without checks, so null is accepted. The matching getter
	 * then hands that null to StringUtil.scrub.
	 */
	public void setRecnum(String recnum) {
		this.recnum = recnum;
	}

	public String getAccomodations() {
		return StringUtil.scrub(accomodations);
	}

	public void setAccomodations(String accomodations) {
		this.accomodations = accomodations;
	}

	public String getAccomodationsNeeded() {
		return StringUtil.scrub(accomodationsNeeded);
	}

	public void setAccomodationsNeeded(String accomodationsNeeded) {
		this.accomodationsNeeded = accomodationsNeeded;
	}

	public String getAltFormatRequired() {
		return StringUtil.scrub(altFormatRequired);
	}

	public void setAltFormatRequired(String altFormatRequired) {
		this.altFormatRequired = altFormatRequired;
	}

	public String getAltFormat() {
		return StringUtil.scrub(altFormat);
	}

	public void setAltFormat(String altFormat) {
		this.altFormat = altFormat;
	}

	public String getBehaviorPlan() {
		return StringUtil.scrub(behaviorPlan);
	}

	public void setBehaviorPlan(String behaviorPlan) {
		this.behaviorPlan = behaviorPlan;
	}

	public String getComments() {
		return StringUtil.scrub(comments);
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * Returns the stored Date object itself rather than a copy. A caller that calls setTime on the
	 * result changes this record, and the same holds for the other date getters.
	 */
	public java.util.Date getChangeDate() {
		return changeDate;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that object also
	 * show up in this record.
	 */
	public void setChangeDate(java.util.Date changeDate) {
		this.changeDate = changeDate;
	}

	public String getChangeIp() {
		return StringUtil.scrub(changeIp);
	}

	public void setChangeIp(String changeIp) {
		this.changeIp = changeIp;
	}

	public String getChangeWho() {
		return StringUtil.scrub(changeWho);
	}

	public void setChangeWho(String changeWho) {
		this.changeWho = changeWho;
	}

	public java.util.Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(java.util.Date createDate) {
		this.createDate = createDate;
	}

	public String getCreateIp() {
		return StringUtil.scrub(createIp);
	}

	public void setCreateIp(String createIp) {
		this.createIp = createIp;
	}

	public String getCreateWho() {
		return StringUtil.scrub(createWho);
	}

	public void setCreateWho(String createWho) {
		this.createWho = createWho;
	}

	public String getDisabilites() {
		return StringUtil.scrub(disabilites);
	}

	public void setDisabilites(String disabilites) {
		this.disabilites = disabilites;
	}

	/**
	 * The accessor pair spells the bean property as disabliltyComments while the field is
	 * disabilityComments. Reflection- or bean-based mapping sees the accessor spelling, so
	 * renaming either side breaks those callers.
	 */
	public String getDisabliltyComments() {
		return StringUtil.scrub(disabilityComments);
	}

	public void setDisabliltyComments(String disabilityComments) {
		this.disabilityComments = disabilityComments;
	}

	public java.util.Date getExitDate() {
		return exitDate;
	}

	public void setExitDate(java.util.Date exitDate) {
		this.exitDate = exitDate;
	}

	public java.util.Date getIapReviewDate() {
		return iapReviewDate;
	}

	public void setIapReviewDate(java.util.Date iapReviewDate) {
		this.iapReviewDate = iapReviewDate;
	}

	public java.util.Date getInitEvalDate() {
		return initEvalDate;
	}

	public void setInitEvalDate(java.util.Date initEvalDate) {
		this.initEvalDate = initEvalDate;
	}

	public java.util.Date getLastEvalDate() {
		return lastEvalDate;
	}

	public void setLastEvalDate(java.util.Date lastEvalDate) {
		this.lastEvalDate = lastEvalDate;
	}

	/**
	 * The bean property here is medicalPlan, backed by the field medPlan. Name-based mapping must
	 * use medicalPlan.
	 */
	public String getMedicalPlan() {
		return StringUtil.scrub(medPlan);
	}

	public void setMedicalPlan(String medPlan) {
		this.medPlan = medPlan;
	}

	public String getOtherDocs() {
		return StringUtil.scrub(otherDocs);
	}

	public void setOtherDocs(String otherDocs) {
		this.otherDocs = otherDocs;
	}

	public String getReasonFormat() {
		return StringUtil.scrub(reasonFormat);
	}

	public void setReasonFormat(String reasonFormat) {
		this.reasonFormat = reasonFormat;
	}

	public String getRefNum() {
		return StringUtil.scrub(refNum);
	}

	public void setRefNum(String refNum) {
		this.refNum = refNum;
	}

	/**
	 * The sidno, school, district and exitCode accessors skip StringUtil.scrub. They return
	 * exactly what was set, null included, unlike the other string getters in this class.
	 */
	public void setSidno(String sidno) {
		this.sidno = sidno;
	}

	public String getSidno() {
		return sidno;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getSchool() {
		return school;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getDistrict() {
		return district;
	}

	public String getExitCode() {
		return exitCode;
	}

	public void setExitCode(String exitCode) {
		this.exitCode = exitCode;
	}

	/**
	 * The bean property is version, backed by versionNum. Name-based binding sees version, not
	 * versionNum.
	 */
	public String getVersion() {
		return StringUtil.scrub(versionNum);
	}

	public void setVersion(String versionNum) {
		this.versionNum = versionNum;
	}
}

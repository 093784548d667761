/*
 * Holds one lesson-plan and assignment row as serializable text fields, with order_index as the
 * only int. Most setters pass their input through clean(), which hands it to StringUtil.scrub
 * before storing; the four date setters, setRecnum and setOrderIndex store the argument untouched.
 * Several fields have two or three interchangeable setters, and a few getters null-guard and trim
 * on read while the rest return the field as stored.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

public class grLessonPlan implements Serializable{

	private int _SHORT = 250;
	/**
	 * These result labels are public, non-static, non-final instance fields, so each object
	 * carries its own copy, they are written out on serialization, and any holder of the object
	 * can reassign them.
	 */
	public String GOOD = "GOOD";
	public String ERROR_TITLE = "TITLE";
	public String ERROR_TAUGHT_DATE = "DATE ASSIGNED";
	public String ERROR_DUE_DATE = "DUE DATE";
	public String ERROR_CATEGORY = "CATEGORY";
	public String ERROR_UNIQUE = "NOT UNIQUE";
	public String ERROR_GRADE = "GRADE TYPE";
	public String ERROR_POINTS = "BASE VALUE IS NULL";
	public String ERROR_BONUS = "BONUS VALUE IS NULL";
	
	/* Relatively Unique Record Number */
	private String recnum = "";
	
	/* District Information */
	private String district = "";
	private String school = "";
	private String year = "";
	private String section = "";
	
	/* Standard Assignment Information */
	private String assign_type_name = "";
	private String grade_type = "";
	private String name =  "";
	private String max_value =  ""; 
	private String bonus_value =  ""; 
	private String date_assigned =  ""; 
	private String date_due =  ""; 
	private String description =  ""; 
	private String weight_value =  "";
	private String locked = "";
	/**
	 * Starts at 0 and is the only non-String data field; setOrderIndex stores it without range
	 * checks.
	 */
	private int order_index = 0;
	private String marking_period = "";
	
	/* Lesson Plan Related Data */
	private String cunit = "";
	private String ctopics = "";
	private String cgles = "";
	private String ctest = "";
	private String objective = "";
	private String instructional = "";
	private String evaluation = "";	
	private String im_other = "";
	private String ea_other = "";
	private String lp_description = "";
	private String homework = "";
	private String display = "";
	private String modifications = "";
	
	/* System records */
	private String createdate = "";
	private String changedate = "";
	private String createdby = "";
	private String changedby = "";
	private String version = "";
	private String changeversion = "";
	
	public String getRecnum() {
		return recnum;
	}

	public String getDistrict() {
		// Null becomes "" and surrounding whitespace is removed on every read, whatever was
		// stored; getSchool, getYear, getSection and getName follow the same rule, e.g. a stored "
		// 12 " reads back as "12".
		return district==null?"":district.trim();
	}

	public String getSchool() {
		return school==null?"":school.trim();
	}

	public String getYear() {
		return year==null?"":year.trim();
	}

	public String getSection() {
		return section==null?"":section.trim();
	}

	/**
	 * Accessor names do not always match field names: this pair reaches assign_type_name,
	 * getMaxValue reaches max_value and getlp reaches lp_description.
	 */
	public String getAssignGradeName() {
		return assign_type_name;
	}
	public String getGradeType() {
		return grade_type;
	}
	
	public String getName() {
		return name==null?"":name.trim();
	}

	public String getMaxValue() {
		return max_value;
	}

	public String getBonusValue() {
		return bonus_value;
	}
    
	public String getDateAssigned() {
		return date_assigned;
	}

	public String getDateDue() {
		return date_due;
	}

	public String getDescription() {
		return description;
	}

	public String getWeightValue() {
		return weight_value;
	}

	public String getLocked() {
		return locked;
	}

	public int getOrderIndex() {
		return order_index;
	}

	public String getMarkingPeriod() {
		return marking_period;
	}
	
	public String getModifications() {
		return modifications;
	}

	public String getCunit() {
		return cunit;
	}
	
	public String getCtopics() {
		return ctopics;
	}
	
	public String getCgles() {
		return cgles;
	}

	public String getCtest() {
		return ctest;
	}
	
	public String getObjective() {
		return objective;
	}
	
	public String getInstructional() {
		return instructional;
	}

	/**
	 * getInstOther and getIm both return im_other, and getEvalOther and getEa both return
	 * ea_other, so one stored value sits behind each pair.
	 */
	public String getInstOther() {
		return im_other;
	}
	
	public String getEvaluation() {
		return evaluation;
	}
	
	public String getEvalOther() {
		return ea_other;		
	}
	
	public String getIm() {
		return im_other;
	}

	public String getEa() {
		return ea_other;
	}

	/**
	 * Trims like getName but without the null guard, so if lp_description ever holds null this
	 * throws NullPointerException instead of returning "".
	 */
	public String getlp() {
		return lp_description.trim();
	}

	public String getHomework() {
		return homework;
	}

	public String getDisplay() {
		return display;
	}
	
	public String getCreateDate() {
		return createdate;
	}
	
	public String getChangeDate() {
		return changedate;
	}
	
	public String getCreatedBy() {
		return createdby;
	}
	
	public String getChangedby() {
		return changedby;
	}
	
	public String getVersion() {
		return version;
	}
	
	public String getChangeVersion() {
		return changeversion;
	}
	
	public void setRecnum(String d) {
		this.recnum = d;
	}
	
	public void setCreateDate(String d) {
		this.createdate = d;
	}
	
	public void setChangeDate(String d) {
		this.changedate = d;
	}
	
	public void setCreatedBy(String s) {
		this.createdby = clean(s);
	}
	
	/**
	 * Sets changedby but lacks the set prefix, so JavaBeans-style tools looking for setChangedby
	 * find no setter for it; callers must invoke ChangedBy by name.
	 */
	public void ChangedBy(String s) {
		this.changedby = clean(s);
	}
	
	public void setVersion(String s) {
		this.version = clean(s);
	}
	
	public void setChangeVersion(String s) {
		this.changeversion = clean(s);
	}
	
	/**
	 * SetDistrict and setDistrict both write district through clean(); they differ only in
	 * capitalisation, and either may be used.
	 */
	public void SetDistrict(String d) {
		this.district = clean(d);
	}
	
	public void setSchool(String s) {
		this.school = clean(s);
	}
	
	public void setYear(String y) {
		this.year = clean(y);
	}
	
	public void setSection(String s) {
		this.section = clean(s);
	}
	
	public void setAssignGradeName(String agn) {
		this.assign_type_name = clean(agn);
	}
	
	public void setGradeType(String gt) {
		this.grade_type = clean(gt);
	}
	
	public void setName(String n) {
		this.name = clean(n);
	}
	
	public void setMaxValue(String mv) {
		this.max_value = clean(mv);
	}
	
	public void setBonusValue(String bv) {
		this.bonus_value = clean(bv);
	}
    
	/**
	 * The two date setters skip clean(), so the value kept is exactly what the caller passed,
	 * including null or padding.
	 */
	public void setDateAssigned(String da) {
		this.date_assigned = da;
	}
	
	public void setDateDue(String dd) {
		this.date_due = dd;
	}
	
	public void setDescription(String d) {
		this.description = clean(d);
	}
	
	public void setWeightValue(String wv) {
		this.weight_value = clean(wv);
	}
	
	public void setLocked(String l) {
		this.locked = clean(l);
	}
	
	public void setOrderIndex(int oi) {
		this.order_index = oi;
	}
	
	public void setMarkingPeriod(String mp) {
		this.marking_period = clean(mp);
	}

	public void setModifications(String m) {
		this.modifications = clean(m);
	}

	public void setCunit(String u) {
		this.cunit = clean(u);
	}
	
	public void setCtopics(String t) {
		this.ctopics = clean(t);
	}

	public void setCgles(String g) {
		this.cgles = clean(g);
	}

	public void setCtest(String t) {
		this.ctest = clean(t);
	}

	public void setObjective(String o) {
		this.objective = clean(o);
	}

	public void setInstructional(String i) {
		this.instructional = clean(i);
	}

	public void setInstOther(String i) {
		this.im_other = clean(i);
	}

	public void setEvaluation(String e) {
		this.evaluation = clean(e);
	}

	
	public void setEvalOther(String e) {
		this.ea_other = clean(e);
	}

	
	public void setIm(String i) {
		this.im_other = clean(i);
	}

	public void setEa(String e) {
		this.ea_other = clean(e);
	}

	public void setlp(String l) {
		this.lp_description = clean(l);
	}
	
	public void setHomework(String h) {
		this.homework = clean(h);
	}
	
	public void setDisplay(String d) {
		this.display = clean(d);
	}

	/**
	 * setEa_other, setEa and setEvalOther all write ea_other through clean(), so they are
	 * interchangeable and the latest call wins.
	 */
	public void setEa_other(String ea_other) {
		this.ea_other = clean(ea_other);
	}

	/**
	 * Third setter for im_other after setInstOther and setIm; all three apply clean(), so
	 * whichever runs last decides the stored value.
	 */
	public void setIm_other(String im_other) {
		this.im_other = clean(im_other);
	}

	public void setLp_description(String lp_description) {
		this.lp_description = clean(lp_description);
	}

	/**
	 * This and the following underscore-named setters repeat setMarkingPeriod, setGradeType,
	 * setMaxValue, setWeightValue, setAssignGradeName and setBonusValue field for field, each
	 * through clean().
	 */
	public void setMarking_period(String marking_period) {
		this.marking_period = clean(marking_period);
	}

	public void setGrade_type(String grade_type) {
		this.grade_type = clean(grade_type);
	}

	public void setMax_value(String max_value) {
		this.max_value = clean(max_value);
	}

	public void setWeight_value(String weight_value) {
		this.weight_value = clean(weight_value);
	}

	public void setAssign_type_name(String assign_type_name) {
		this.assign_type_name = clean(assign_type_name);
	}

	public void setBonus_value(String bonus_value) {
		this.bonus_value = clean(bonus_value);
	}

	/**
	 * @param district the district to set
	 */
	public void setDistrict(String district) {
		this.district = clean(district);
	}

	/**
	 * Scrub the string passed.
	 */
	private String clean(String s){
		// Every cleaning setter routes through StringUtil.scrub, so its handling of null, blanks
		// and characters decides what those setters store; changing it affects every field here
		// except the date, record-number and order fields.
		return StringUtil.scrub(s);
	}
	
}

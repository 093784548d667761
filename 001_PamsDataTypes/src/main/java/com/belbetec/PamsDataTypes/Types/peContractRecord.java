/*
 * Holds one contract row as flat fields: int recnum and ref start at 0, begindate and enddate are
 * Date fields that start as null, and every other value is a String starting at "". Salary data
 * sits in five numbered slots, each made of salaryN, fundN and salarycodeN strings, rather than in
 * a list, so code that handles every slot must call each numbered accessor. A further eight
 * strings hold create and change details named for who, timestamp, version and IP text. Accessors
 * do nothing but read or assign their field.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;
import java.util.Date;

public class peContractRecord implements Serializable {
	int recnum = 0;
	int ref = 0;
	String schoolyr = "";
	String site = "";
	/**
	 * begindate and enddate start as null, unlike the String fields, so a row with no dates set
	 * returns null from getBegindate and getEnddate.
	 */
	Date begindate = null;
	String obj = "";
	String func = "";
	Date enddate = null;
	/**
	 * Amounts and minutes are kept as text. This class does no numeric parsing or validation, so
	 * the format is whatever the caller sets.
	 */
	String annualminutes = "";
	/**
	 * Fields for slot 1 of 5. Slots 2 to 5 repeat the same salary, fund and salarycode trio, each
	 * held independently with no check that a slot is filled consistently.
	 */
	String salary1 = "";
	String fund1 = "";
	String salarycode1 = "";
	String salary2 = "";
	String fund2 = "";
	String salarycode2 = "";
	String salary3 = "";
	String fund3 = "";
	String salarycode3 = "";
	String salary4 = "";
	String fund4 = "";
	String salarycode4 = "";
	String salary5 = "";
	String fund5 = "";
	String salarycode5 = "";
	String siteflag = "";
	/**
	 * The change and create groups are plain strings too, including the timestamp fields, so no
	 * date parsing happens when they are set.
	 */
	String ppchangewhotext = "";
	String ppchangedatetimestamp = "";
	String ppchangeversiontext = "";
	String ppchangeiptext = "";
	String ppcreatewhotext = "";
	String ppcreatedatetimestamp = "";
	String ppcreateversiontext = "";
	String ppcreateiptext = "";
	public String getAnnualminutes() {
		return annualminutes;
	}
	public void setAnnualminutes(String annualminutes) {
		this.annualminutes = annualminutes;
	}
	public Date getBegindate() {
		return begindate;
	}
	/**
	 * Stores the caller's Date object itself, so changing that object later also changes this
	 * record's begindate; setEnddate behaves the same.
	 */
	public void setBegindate(Date begindate) {
		this.begindate = begindate;
	}
	public Date getEnddate() {
		return enddate;
	}
	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}
	public String getFunc() {
		return func;
	}
	public void setFunc(String func) {
		this.func = func;
	}
	public String getFund1() {
		return fund1;
	}
	public void setFund1(String fund1) {
		this.fund1 = fund1;
	}
	public String getFund2() {
		return fund2;
	}
	public void setFund2(String fund2) {
		this.fund2 = fund2;
	}
	/**
	 * There is no getFund3 or setFund3 here; fund3 is reached only through getfund3 and setfund3
	 * at the end of the class.
	 */
	public String getFund4() {
		return fund4;
	}
	public void setFund4(String fund4) {
		this.fund4 = fund4;
	}
	public String getFund5() {
		return fund5;
	}
	public void setFund5(String fund5) {
		this.fund5 = fund5;
	}
	public String getObj() {
		return obj;
	}
	public void setObj(String obj) {
		this.obj = obj;
	}
	public String getPpchangedatetimestamp() {
		return ppchangedatetimestamp;
	}
	public void setPpchangedatetimestamp(String ppchangedatetimestamp) {
		this.ppchangedatetimestamp = ppchangedatetimestamp;
	}
	public String getPpchangeiptext() {
		return ppchangeiptext;
	}
	public void setPpchangeiptext(String ppchangeiptext) {
		this.ppchangeiptext = ppchangeiptext;
	}
	public String getPpchangeversiontext() {
		return ppchangeversiontext;
	}
	public void setPpchangeversiontext(String ppchangeversiontext) {
		this.ppchangeversiontext = ppchangeversiontext;
	}
	public String getPpchangewhotext() {
		return ppchangewhotext;
	}
	public void setPpchangewhotext(String ppchangewhotext) {
		this.ppchangewhotext = ppchangewhotext;
	}
	public String getPpcreatedatetimestamp() {
		return ppcreatedatetimestamp;
	}
	public void setPpcreatedatetimestamp(String ppcreatedatetimestamp) {
		this.ppcreatedatetimestamp = ppcreatedatetimestamp;
	}
	public String getPpcreateiptext() {
		return ppcreateiptext;
	}
	public void setPpcreateiptext(String ppcreateiptext) {
		this.ppcreateiptext = ppcreateiptext;
	}
	public String getPpcreateversiontext() {
		return ppcreateversiontext;
	}
	public void setPpcreateversiontext(String ppcreateversiontext) {
		this.ppcreateversiontext = ppcreateversiontext;
	}
	public String getPpcreatewhotext() {
		return ppcreatewhotext;
	}
	public void setPpcreatewhotext(String ppcreatewhotext) {
		this.ppcreatewhotext = ppcreatewhotext;
	}
	public int getRecnum() {
		return recnum;
	}
	public void setRecnum(int recnum) {
		this.recnum = recnum;
	}
	public int getRef() {
		return ref;
	}
	public void setRef(int ref) {
		this.ref = ref;
	}
	public String getSalary1() {
		return salary1;
	}
	public void setSalary1(String salary1) {
		this.salary1 = salary1;
	}
	public String getSalary2() {
		return salary2;
	}
	public void setSalary2(String salary2) {
		this.salary2 = salary2;
	}
	public String getSalary3() {
		return salary3;
	}
	public void setSalary3(String salary3) {
		this.salary3 = salary3;
	}
	public String getSalary4() {
		return salary4;
	}
	public void setSalary4(String salary4) {
		this.salary4 = salary4;
	}
	public String getSalary5() {
		return salary5;
	}
	public void setSalary5(String salary5) {
		this.salary5 = salary5;
	}
	public String getSalarycode1() {
		return salarycode1;
	}
	public void setSalarycode1(String salarycode1) {
		this.salarycode1 = salarycode1;
	}
	public String getSalarycode2() {
		return salarycode2;
	}
	public void setSalarycode2(String salarycode2) {
		this.salarycode2 = salarycode2;
	}
	public String getSalarycode3() {
		return salarycode3;
	}
	public void setSalarycode3(String salarycode3) {
		this.salarycode3 = salarycode3;
	}
	public String getSalarycode4() {
		return salarycode4;
	}
	public void setSalarycode4(String salarycode4) {
		this.salarycode4 = salarycode4;
	}
	public String getSalarycode5() {
		return salarycode5;
	}
	public void setSalarycode5(String salarycode5) {
		this.salarycode5 = salarycode5;
	}
	public String getSchoolyr() {
		return schoolyr;
	}
	public void setSchoolyr(String schoolyr) {
		this.schoolyr = schoolyr;
	}
	public String getSite() {
		return site;
	}
	public void setSite(String site) {
		this.site = site;
	}
	public String getSiteflag() {
		return siteflag;
	}
	public void setSiteflag(String siteflag) {
		this.siteflag = siteflag;
	}
	/**
	 * Spelled with a lowercase f, unlike the other fund accessors, so callers must use this exact
	 * spelling.
	 */
	public String getfund3() {
		return fund3;
	}
	public void setfund3(String fund3) {
		this.fund3 = fund3;
	}
}

/*
 * Holds one student's test result: identity and school fields, the test date and administration
 * details, and a scale score paired with a percentile rank for each subject area plus a composite.
 * Each field has a plain getter and setter that store and return the value as given, with no
 * trimming, length limits or null checks. Strings start empty, scores start at 0 and the birth
 * date starts null.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;
import java.util.Date;

public class iowascoresRecord implements Serializable
{

	/**
	 * The fields have no access modifier, so other classes in the same package can read and write
	 * them directly and bypass the setters.
	 */
	String	isdistrict			= "";
	String	isschool			= "";
	String	islname				= "";
	String	isfname				= "";
	String	ismname				= "";
	/**
	 * Null until setIsdob is called.
	 */
	Date	isdob				= null;
	String	isgender			= "";
	String	isethnic			= "";
	String	issidid				= "";
	String	isgenid				= "";
	String	isssn				= "";
	String	isschoolname		= "";
	String	isgrade				= "";
	/**
	 * The test date and the administration month and year are separate strings, and nothing here
	 * checks them against each other.
	 */
	String	istestdate			= "";
	String	isadminmonth		= "";
	String	isadminyear			= "";
	String	istestatdist		= "";
	String	istestatschool		= "";
	String	isaab				= "";
	/**
	 * Scale scores are ints that default to 0, so an unset score reads the same as a score of 0.
	 */
	int		isreadscalescore	= 0;
	/**
	 * Percentile ranks are strings, unlike the scale scores, and default to empty.
	 */
	String	isreadpercrank		= "";
	int		islangscalescore	= 0;
	String	islangpercrank		= "";
	int		ismathscalescore	= 0;
	String	ismathpercrank		= "";
	int		issciencescalescore	= 0;
	String	issciencepercrank	= "";
	int		issocialscalescore	= 0;
	String	issocialpercrank	= "";
	int		iscompositescalescore	= 0;
	String	iscompositepercrank	= "";
	
	
	public String getIsaab()
	{
		return isaab;
	}
	/**
	 * Null is accepted and stored, so a getter can return null even though every string field
	 * starts empty.
	 */
	public void setIsaab(String isaab)
	{
		this.isaab = isaab;
	}
	public String getIsadminmonth()
	{
		return isadminmonth;
	}
	public void setIsadminmonth(String isadminmonth)
	{
		this.isadminmonth = isadminmonth;
	}
	public String getIsadminyear()
	{
		return isadminyear;
	}
	public void setIsadminyear(String isadminyear)
	{
		this.isadminyear = isadminyear;
	}
	public String getIscompositepercrank()
	{
		return iscompositepercrank;
	}
	public void setIscompositepercrank(String iscompositepercrank)
	{
		this.iscompositepercrank = iscompositepercrank;
	}
	public int getIscompositescalescore()
	{
		return iscompositescalescore;
	}
	/**
	 * The composite is stored as given; nothing here derives it from the subject scores.
	 */
	public void setIscompositescalescore(int iscompositescalescore)
	{
		this.iscompositescalescore = iscompositescalescore;
	}
	public String getIsdistrict()
	{
		return isdistrict;
	}
	public void setIsdistrict(String isdistrict)
	{
		this.isdistrict = isdistrict;
	}
	public Date getIsdob()
	{
		return isdob;
	}
	/**
	 * The Date object passed in is stored as is, so changing that Date later also changes this
	 * record, and getIsdob hands back the same object.
	 */
	public void setIsdob(Date isdob)
	{
		this.isdob = isdob;
	}
	public String getIsethnic()
	{
		return isethnic;
	}
	public void setIsethnic(String isethnic)
	{
		this.isethnic = isethnic;
	}
	public String getIsfname()
	{
		return isfname;
	}
	public void setIsfname(String isfname)
	{
		this.isfname = isfname;
	}
	public String getIsgender()
	{
		return isgender;
	}
	public void setIsgender(String isgender)
	{
		this.isgender = isgender;
	}
	public String getIsgenid()
	{
		return isgenid;
	}
	public void setIsgenid(String isgenid)
	{
		this.isgenid = isgenid;
	}
	public String getIsgrade()
	{
		return isgrade;
	}
	public void setIsgrade(String isgrade)
	{
		this.isgrade = isgrade;
	}
	public String getIslangpercrank()
	{
		return islangpercrank;
	}
	public void setIslangpercrank(String islangpercrank)
	{
		this.islangpercrank = islangpercrank;
	}
	public int getIslangscalescore()
	{
		return islangscalescore;
	}
	public void setIslangscalescore(int islangscalescore)
	{
		this.islangscalescore = islangscalescore;
	}
	public String getIslname()
	{
		return islname;
	}
	public void setIslname(String islname)
	{
		this.islname = islname;
	}
	public String getIsmathpercrank()
	{
		return ismathpercrank;
	}
	public void setIsmathpercrank(String ismathpercrank)
	{
		this.ismathpercrank = ismathpercrank;
	}
	public int getIsmathscalescore()
	{
		return ismathscalescore;
	}
	public void setIsmathscalescore(int ismathscalescore)
	{
		this.ismathscalescore = ismathscalescore;
	}
	public String getIsmname()
	{
		return ismname;
	}
	public void setIsmname(String ismname)
	{
		this.ismname = ismname;
	}
	public String getIsreadpercrank()
	{
		return isreadpercrank;
	}
	public void setIsreadpercrank(String isreadpercrank)
	{
		this.isreadpercrank = isreadpercrank;
	}
	public int getIsreadscalescore()
	{
		return isreadscalescore;
	}
	public void setIsreadscalescore(int isreadscalescore)
	{
		this.isreadscalescore = isreadscalescore;
	}
	public String getIsschool()
	{
		return isschool;
	}
	public void setIsschool(String isschool)
	{
		this.isschool = isschool;
	}
	public String getIsschoolname()
	{
		return isschoolname;
	}
	public void setIsschoolname(String isschoolname)
	{
		this.isschoolname = isschoolname;
	}
	public String getIssciencepercrank()
	{
		return issciencepercrank;
	}
	public void setIssciencepercrank(String issciencepercrank)
	{
		this.issciencepercrank = issciencepercrank;
	}
	public int getIssciencescalescore()
	{
		return issciencescalescore;
	}
	public void setIssciencescalescore(int issciencescalescore)
	{
		this.issciencescalescore = issciencescalescore;
	}
	public String getIssidid()
	{
		return issidid;
	}
	public void setIssidid(String issidid)
	{
		this.issidid = issidid;
	}
	public String getIssocialpercrank()
	{
		return issocialpercrank;
	}
	public void setIssocialpercrank(String issocialpercrank)
	{
		this.issocialpercrank = issocialpercrank;
	}
	public int getIssocialscalescore()
	{
		return issocialscalescore;
	}
	public void setIssocialscalescore(int issocialscalescore)
	{
		this.issocialscalescore = issocialscalescore;
	}
	public String getIsssn()
	{
		return isssn;
	}
	public void setIsssn(String isssn)
	{
		this.isssn = isssn;
	}
	public String getIstestatdist()
	{
		return istestatdist;
	}
	public void setIstestatdist(String istestatdist)
	{
		this.istestatdist = istestatdist;
	}
	public String getIstestatschool()
	{
		return istestatschool;
	}
	public void setIstestatschool(String istestatschool)
	{
		this.istestatschool = istestatschool;
	}
	public String getIstestdate()
	{
		return istestdate;
	}
	/**
	 * The test date is kept as raw text with no parsing, while the birth date is held as a Date.
	 */
	public void setIstestdate(String istestdate)
	{
		this.istestdate = istestdate;
	}
	
}

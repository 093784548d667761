/*
 * Holds one student's grade on one assignment as a serializable bean whose string fields are set
 * through StringUtil.scrub. A dirty flag records changes that matter for saving. setAdjusted_value
 * raises it when the scrubbed grade differs from the stored one, and setDropped raises it when the
 * record is marked "D". No setter in the class clears it, so a caller that has saved the record
 * must call isDirty(false) itself. Every other setter only stores its cleaned value and leaves the
 * flag alone.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

public class assignmentGradeRecord implements Serializable {
    
   /**
    * Starts false. It is raised only by setAdjusted_value and setDropped, and lowered only by an
    * outside call to isDirty(false).
    */
   boolean isDirty=false;
   /**
    * All fields start as "", so getAdjusted_value().equals(...) in setAdjusted_value can run on a
    * fresh record without a null check.
    */
   String recnum="",agdistrict="",agschool="",agyear="",sidno="", assign_recnum="", agassignuuid="",
         section="", dropped="", base_value="", 
         adjusted_value="", previous_value="",marking_period="", aglname="", agfname="", agmidname="", 
         agsuffix="", agassignname="", agchangedate="", 
         agrecdate="", agwho="", agchangewho="", agchangeversion="", agversion="";
   
 
    /**
     * Overloaded with the no-argument getter below. This form sets the flag and is the only way to
     * clear it.
     */
    public void isDirty(boolean value){
      this.isDirty=value;
   }
   public boolean isDirty(){
      return this.isDirty;
   }
   public String getAdjusted_value() {
		return adjusted_value;
	}
	/**
	 * Scrubs with the two-argument StringUtil.scrub (10) and compares the result with the stored
	 * value. For example, with "85" stored, setting "85" changes nothing and leaves the flag as it
	 * was, while setting "90" stores "90" and raises the flag.
	 */
	public void setAdjusted_value(String adjusted_value) {
		String tmpValue="";
      tmpValue=StringUtil.scrub(adjusted_value, 10);
      // The comparison is made against the scrubbed value, so an input that cleans to the same
      // string as the current grade does not count as a change.
      if (!(getAdjusted_value().equals(tmpValue))){
         this.adjusted_value = tmpValue;
         isDirty(true);
      } 
   
	}
    public String getPrevious_value() {
      return previous_value;
   }
   /**
    * Stores the earlier grade without touching the dirty flag, so recording a previous value never
    * by itself marks the record for saving.
    */
   public void setPrevious_value(String adjusted_value) {
      this.previous_value=scrub(adjusted_value);
   }
	public String getAgassignname() {
		return agassignname;
	}
	
	public void setAgassignname(String agassignname) {
		this.agassignname = scrub(agassignname);
	}
	
	public String getAgchangedate() {
		return agchangedate;
	}
	
	public void setAgchangedate(String agchangedate) {
		this.agchangedate = scrub(agchangedate);
	}
	
	public String getAgchangeversion() {
		return agchangeversion;
	}
	
	public void setAgchangeversion(String agchangeversion) {
		this.agchangeversion = scrub(agchangeversion);
	}
	
	public String getAgchangewho() {
		return agchangewho;
	}
	
	public void setAgchangewho(String agchangewho) {
		this.agchangewho = scrub(agchangewho);
	}
	
	public String getAgdistrict() {
		return agdistrict;
	}
	
	public void setAgdistrict(String agdistrict) {
		this.agdistrict = scrub(agdistrict);
	}
	
	public String getAgfname() {
		return agfname;
	}
	
	public void setAgfname(String agfname) {
		this.agfname = scrub(agfname);
	}
	
	public String getAglname() {
		return aglname;
	}
	
	public void setAglname(String aglname) {
		this.aglname = scrub(aglname);
	}
	
	public String getAgmidname() {
		return agmidname;
	}
	
	public void setAgmidname(String agmidname) {
		this.agmidname = scrub(agmidname);
	}
	
	public String getAgrecdate() {
		return agrecdate;
	}
	
	public void setAgrecdate(String agrecdate) {
		this.agrecdate = scrub(agrecdate);
	}
	
	public String getAgschool() {
		return agschool;
	}
	
	public void setAgschool(String agschool) {
		this.agschool = scrub(agschool);
	}
	
	public String getAgsuffix() {
		return agsuffix;
	}
	
	public void setAgsuffix(String agsuffix) {
		this.agsuffix = scrub(agsuffix);
	}
	
	public String getAgversion() {
		return agversion;
	}
	
	public void setAgversion(String agversion) {
		this.agversion = scrub(agversion);
	}
	
	public String getAgwho() {
		return agwho;
	}
	
	public void setAgwho(String agwho) {
		this.agwho = scrub(agwho);
	}
	
	public String getAgyear() {
		return agyear;
	}
	
	public void setAgyear(String agyear) {
		this.agyear = scrub(agyear);
	}
	
	public String getAssign_recnum() {
		return assign_recnum;
	}
	
	public void setAssign_recnum(String assign_recnum) {
		this.assign_recnum = scrub(assign_recnum);
	}
    
   public String getAgassignuuid() {
      return agassignuuid;
   }
   
   public void setAgassignuuid(String agassignuuid) {
      this.agassignuuid = scrub(agassignuuid);
   }
   
	public String getBase_value() {
		return base_value;
	}
	
	/**
	 * Uses the two-argument StringUtil.scrub with 7. Unlike the adjusted value, a change here is
	 * stored without raising the dirty flag.
	 */
	public void setBase_value(String base_value) {
      this.base_value = StringUtil.scrub(base_value, 7);
	}
	
	public String getDropped() {
		return dropped;
	}
	
	/**
	 * Only the value "D" raises the flag. Any other value, including one that replaces an earlier
	 * "D", is stored but leaves the flag unchanged.
	 */
	public void setDropped(String dropped) {
		this.dropped = scrub(dropped);
      if(!isDirty() && this.dropped.equals("D")){
         isDirty(true);
      }
	}
	
   public String getMarking_period() {
      return marking_period;
   }
   public void setMarking_period(String marking_period) {
      this.marking_period = scrub(marking_period);
   }
      
   public String getRecnum() {
		return recnum;
	}
	
	public void setRecnum(String recnum) {
		this.recnum = scrub(recnum);
	}
	
	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = scrub(section);
	}
	
	public String getSidno() {
		return sidno;
	}
	
	public void setSidno(String sidno) {
		this.sidno = scrub(sidno);
	}
	
	/**
	 * Single-argument cleaning used by every setter here except the adjusted and base values,
	 * which pass their own second argument.
	 */
	private String scrub(String value){
		return StringUtil.scrub(value);
	}
}

/*
 * Holds one victim entry tied to an event id, together with enrollment values (the st fields) that
 * stand in for age, ethnicity and gender when the victim's own values are blank. Setters store
 * input as given, and most string getters pass the stored value through StringUtil.scrub, so reads
 * are where values get their final form. A name can be held as separate parts or as one "Last,
 * First Middle" string, and the class converts between the two. getClone copies through those
 * getters, getDataTM flattens a chosen set of fields into a keyed map, and toString dumps every
 * field for logging.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;
import java.util.TreeMap;

public class victimRecord
  implements Serializable
{
  /**
   * Starts at -1 and is carried through getClone and toString but is not put in getDataTM.
   */
  private long recnum = -1;
  private String vitype = "";
  private String vitypedesc = "";
  /**
   * -1 marks "no age given"; getViage turns a negative value into the enrollment age instead.
   */
  private int viage = -1;
  private String viethnic = "";
  private String vigender = "";
  private String visidno = "";
  private String vidistrict = "";
  private String vischool = "";
  private String viyear = "";
  private String vilname = "";
  private String vifname = "";
  private String vimname = "";
  private String fullName = "";
  private Date viparent_contact_date = null;
  private String vicomments = "";
  private String vieventid = "";
  private String stgrade = "";
  private String stethnic = "";
  private String stbirthdate = "";
  private String stage = "";
  private String stgender = "";
  /**
   * Public, so a direct write skips the two-character cut done in setViinjury.
   */
  public String viinjury = "";
  public String viinjurydesc = ""; 
  private boolean vicounseling = false;
  private boolean vimedtreatment = false;
  private boolean viothersupport = false;
  private boolean insert = false;
  private boolean update = false;
  private boolean delete = false;

  public victimRecord() {}

  public long getRecnum()
  {
    return this.recnum;
  }
  public void setRecnum(long recnum) {
    this.recnum = recnum;
  }

  public String getVicomments() {
    return StringUtil.scrub(this.vicomments);
  }
  public void setVicomments(String vicomments) {
    this.vicomments = vicomments;
  }

  public String getDistrict()
  {
    return StringUtil.scrub(this.vidistrict);
  }
  public void setDistrict(String vidistrict) {
    this.vidistrict = vidistrict;
  }

  public String getVieventid() {
    return StringUtil.scrub(this.vieventid);
  }
  public void setVieventid(String vieventid) {
    this.vieventid = vieventid;
  }

  public String getVitype()
  {
    return StringUtil.scrub(this.vitype, 2);
  }
  
  /**
   * Returns the type code, followed by a space and the description when addDesc is set. A blank
   * code yields "" even if a description exists, and trim drops the trailing space when the
   * description is empty.
   */
  public String getVitype(boolean addDesc)
  {
    String type = getVitype();
    
    if ((!type.isEmpty()) && (addDesc))
    {
      type = type + " " + getVitypeDesc();        
    }
    
    return type.trim();
  }
  
  public void setVitype(String type)
  {
    this.vitype = type;
  }
  
  public String getVitypeDesc()
  {
    return StringUtil.scrub(this.vitypedesc);
  }

  public void setVitypeDesc(String typeDesc)
  {
    this.vitypedesc = typeDesc;
  }
  
  /**
   * Negative ages mean unset, so with viage -1 and stage "12" this returns "12". With viage 9 it
   * returns "9" and ignores stage.
   */
  public String getViage()
  {
    try
    {
      String val = this.viage < 0 ? "" : Integer.toString(this.viage);
      
      // fall back to the enrollment value
      if (val.isEmpty()) val = getStage();
      
      return val;
    }
    catch (Exception e)
    {
      return "";
    }
  }

  public void setViage(int age) {
    this.viage = age;
  }

  /**
   * Blank input and text that Integer.parseInt rejects, such as "ten", both reset the age to -1
   * rather than keeping the old value.
   */
  public void setViage(String age) {
    try {
      age = StringUtil.scrub(age);
      
      if (!age.isEmpty())
      {
        this.viage = Integer.parseInt(age);        
      }
      else
      {
        this.viage = -1;
      }
    }
    catch (Exception e)
    {
      this.viage = -1;
    }
  }

  /**
   * A blank victim value falls back to the enrollment value as stored, with no scrub applied to
   * it.
   */
  public String getViethnic()
  {
    String val = StringUtil.scrub(this.viethnic, 2);
    
    // fall back to the enrollment value
    if (val.isEmpty()) val = getStethnic();
    
    return val;
  }
  public void setViethnic(String ethnic) {
    this.viethnic = ethnic;
  }

  public String getVigender()
  {
    String val = StringUtil.scrub(this.vigender, 2);
    
    // fall back to the enrollment value
    if (val.isEmpty()) val = getStgender();
    
    return val;
  }
  
  public void setVigender(String gender) {
    this.vigender = gender;
  }

  //----- STUDENT INFO -----//
  public String getVifname() {
    return StringUtil.scrub(this.vifname, 25);
  }
  public void setVifname(String vifname) {
    this.vifname = vifname;
  }
  public String getVilname() {
    return StringUtil.scrub(this.vilname, 25);
  }
  public void setVilname(String vilname) {
    this.vilname = vilname;
  }
  public String getVimname()
  {
    return StringUtil.scrub(this.vimname, 25);
  }
  public void setVimname(String vimname) {
    this.vimname = vimname;
  }
  public Date getViparent_contact_date() {
    return this.viparent_contact_date;
  }
  public void setViparent_contact_date(Date viparent_contact_date) {
    this.viparent_contact_date = viparent_contact_date;
  }

  public String getSchool() {
    return StringUtil.scrub(this.vischool);
  }
  public void setSchool(String vischool) {
    this.vischool = vischool;
  }

  public String getSidno() {
    return StringUtil.scrub(this.visidno);
  }
  public void setSidno(String visidno) {
    this.visidno = visidno;
  }

  public String getYear() {
    return StringUtil.scrub(this.viyear);
  }
  public void setYear(String viyear) {
    this.viyear = viyear;
  }

  /**
   * Built on demand: when no full name has been stored, it is assembled from the parts and cached
   * in fullName, so later part changes are not reflected until fullName is cleared.
   */
  public String getFullName() {
    if (StringUtil.scrub(this.fullName).equals("")) {
      formatFullName();
    }
    return StringUtil.scrub(this.fullName);
  }

  public void setFullName(String fullName) {
    this.fullName = fullName;
  }
  /**
   * Stores the string, then always splits it into first, middle and last name through parseName.
   */
  public void setFullName(String fullName, boolean parse)
  {
    setFullName(fullName);
    parseName();
  }
  /**
   * With last "Doe", first "Jane" and middle "" this stores "Doe, Jane " with a trailing space.
   * When all three parts are empty it stores "".
   */
  public void formatFullName() {
    if (!(getVifname() + getVilname() + getVimname()).equals(""))
      this.fullName = (getVilname() + ", " + getVifname() + " " + getVimname());
    else
      this.fullName = "";
  }
  // splits "Last, First Middle" into the name fields
  private void parseName()
  {
    String lname = "";
    String fname = "";
    String midname = "";
    int spaceIndx = 0;
    try
    {
      // Goes through getFullName, so an empty stored name is first rebuilt from the current parts
      // before being split.
      String name = getFullName();
      if (!name.isEmpty()) {
        // For "Doe, Jane Ann" this gives "Doe", then the rest "Jane Ann" splits at index 4 into
        // "Jane" and "Ann". A name with no comma makes indexOf return -1, and substring throws.
        // The catch then leaves all three parts empty, and the name fields are cleared.
        lname = name.substring(0, name.indexOf(","));
        name = name.substring(name.indexOf(",") + 1).trim();

        spaceIndx = name.indexOf(" ");
        if (spaceIndx > 0) {
          fname = name.substring(0, spaceIndx);
          midname = name.substring(spaceIndx + 1).trim();
        } else {
          fname = name;
        }
      }
    }
    catch (Exception e)
    {
    }
    // Runs even after an exception, so the three name fields are always overwritten with whatever
    // was parsed so far.
    setVifname(fname);
    setVimname(midname);
    setVilname(lname);
  }

  //----- STUDENT ENROLL INFO -----//
  public String getStage() {
    return this.stage;
  }
  public void setStage(String stage) {
    this.stage = stage;
  }

  public String getStbirthdate() {
    return this.stbirthdate;
  }
  public void setStbirthdate(String stbirthdate) {
    this.stbirthdate = stbirthdate;
  }

  public String getStethnic() {
    return this.stethnic;
  }
  public void setStethnic(String stethnic) {
    this.stethnic = stethnic;
  }

  public String getStgrade() {
    return this.stgrade;
  }
  public void setStgrade(String stgrade) {
    this.stgrade = stgrade;
  }

  public String getStgender() {
    return this.stgender;
  }
  public void setStgender(String stgender) {
    this.stgender = stgender;
  }

  public boolean getVicounseling()
  {
    return this.vicounseling;
  }

  public void setVicounseling(boolean vicounseling) {
    this.vicounseling = vicounseling;
  }

  public String getViinjury()
  {
    return StringUtil.scrub(this.viinjury);
  }

  public void setViinjury(String viinjury) {
	this.viinjury = viinjury;
    // Keeps only the first two characters, so "03X" becomes "03". Null or one-character input
    // stores null.
    if (viinjury != null && viinjury.length() > 1) {
      this.viinjury = viinjury.substring(0, 2);
    } else {
      this.viinjury = null;
    }
  }
  
  /**
   * Splits a combined string into a two-character code and a description. For example, "03Broken
   * arm" gives code "03" and description "Broken arm". A string of exactly two characters leaves
   * the description null, and null input clears both.
   */
  public void parseInjury(String injury)
  {
    try
    {
      if (injury != null) {
        setViinjury(injury);
        if (injury.length() > 2)
          setViinjurydesc(injury.substring(2));
        else
          setViinjurydesc(null);
      }
      else {
        setViinjury(null);
        setViinjurydesc(null);
      }
    }
    catch (Exception e) {
      setViinjury(null);
      setViinjurydesc(null);
    }
  }

  public String getViinjurydesc()
  {
    return StringUtil.scrub(this.viinjurydesc);
  }

  public void setViinjurydesc(String viinjurydesc)
  {
    this.viinjurydesc = viinjurydesc;
  }

  public String getViinjury(boolean addDesc) {
    String code = getViinjury();
    if ((!code.isEmpty()) && (addDesc))
      code = code + " " + getViinjurydesc();
    return code.trim();
  }

  public boolean getVimedtreatment()
  {
    return this.vimedtreatment;
  }

  public void setVimedtreatment(boolean vimedtreatment) {
    this.vimedtreatment = vimedtreatment;
  }

  public boolean getViothersupport() {
    return this.viothersupport;
  }

  public void setViothersupport(boolean viothersupport) {
    this.viothersupport = viothersupport;
  }

  //----- WORKFLOW METADATA -----//
  public boolean isInsert() {
    return this.insert;
  }

  public void setIsInsert(boolean isInsert) {
    this.insert = isInsert;
  }

  public boolean isUpdate() {
    return this.update;
  }

  public void setIsUpdate(boolean isUpdate) {
    this.update = isUpdate;
  }

  public boolean isDelete() {
    return this.delete;
  }

  public void setIsDelete(boolean isDelete) {
    this.delete = isDelete;
  }

  /**
   * Copies values as the getters return them, not the raw fields. A blank viethnic therefore
   * arrives in the clone as the enrollment value, and an unset age arrives as the enrollment age
   * parsed through setViage(String). The Date reference is shared, not duplicated.
   */
  public victimRecord getClone()
  {
    victimRecord clone = new victimRecord();
    clone.setRecnum(getRecnum());
    clone.setVieventid(getVieventid());
    clone.setYear(getYear());
    clone.setDistrict(getDistrict());
    clone.setSchool(getSchool());
    clone.setSidno(getSidno());
    clone.setVitype(getVitype());
    clone.setVitypeDesc(getVitypeDesc());
    clone.setViage(getViage());
    clone.setViethnic(getViethnic());
    clone.setVigender(getVigender());
    clone.setVilname(getVilname());
    clone.setVifname(getVifname());
    clone.setVimname(getVimname());
    clone.setFullName(getFullName());
    clone.setViparent_contact_date(getViparent_contact_date());
    clone.setVicomments(getVicomments());
    clone.setStage(getStage());
    clone.setStbirthdate(getStbirthdate());
    clone.setStethnic(getStethnic());
    clone.setStgrade(getStgrade());
    clone.setStgender(getStgender());
    // Passing through setViinjury again re-applies the two-character rule to the already scrubbed
    // code.
    clone.setViinjury(getViinjury());
    clone.setViinjurydesc(getViinjurydesc());
    clone.setVicounseling(getVicounseling());
    clone.setVimedtreatment(getVimedtreatment());
    clone.setViothersupport(getViothersupport());
    clone.setIsInsert(isInsert());
    clone.setIsUpdate(isUpdate());
    clone.setIsDelete(isDelete());
    return clone;
  }

  /**
   * Keys are field names sorted in TreeMap's natural string order. Values mix Strings, autoboxed
   * Booleans and a Timestamp that may be null. recnum, the enrollment fields, both descriptions
   * and the workflow flags are left out.
   */
  public TreeMap getDataTM()
  {
    TreeMap dataTM = new TreeMap();
    
    // Applies scrub a second time, with a length argument, on top of the getter's own scrub; the
    // name fields below do the same with 25.
    dataTM.put("vieventid", StringUtil.scrub(getVieventid(),27));
    dataTM.put("vitype", getVitype());
    dataTM.put("viyear", getYear());
    dataTM.put("vidistrict", getDistrict());
    dataTM.put("vischool", getSchool());
    dataTM.put("visidno", getSidno());
    dataTM.put("vilname", StringUtil.scrub(getVilname(),25));
    dataTM.put("vifname", StringUtil.scrub(getVifname(),25));
    dataTM.put("vimname", StringUtil.scrub(getVimname(),25));
    // Goes through getViage, so the map holds the age as a String with the enrollment fallback
    // applied, or "" when both are blank.
    dataTM.put("viage", getViage());
    dataTM.put("viethnic", getViethnic());
    dataTM.put("vigender", getVigender());
    dataTM.put("viparent_contact_date", getTimestamp(getViparent_contact_date()));
    dataTM.put("vicomments", getVicomments());
    dataTM.put("viinjury", getViinjury());
    dataTM.put("vicounseling", getVicounseling());
    dataTM.put("vimedtreatment", getVimedtreatment());
    dataTM.put("viothersupport", getViothersupport());

    return dataTM;
  }

  /**
   * A null date throws a NullPointerException on getTime, which is caught here, so the result is
   * null instead.
   */
  private Timestamp getTimestamp(Date date)
  {
    try {
      return new Timestamp(date.getTime()); } catch (Exception e) {
    }
    return null;
  }

  /**
   * Builds a bracketed line per field, mostly through the processed getters, so the fallbacks and
   * lazy full name show up here too. Calling it can set fullName as a side effect.
   */
  @Override
  public String toString()
  {
    String s = "";
    s = s + "victimObject ::: { \n[recnum] " + getRecnum() + " \n";
    s = s + "[vieventid] '" + getVieventid() + "' \n";
    s = s + "[vitype] '" + getVitype() + "' \n";
    s = s + "[viyear] '" + getYear() + "' \n";
    s = s + "[vidistrict] '" + getDistrict()+ "' \n";
    s = s + "[vischool] '" + getSchool()+ "' \n";
    s = s + "[visidno] '" + getSidno()+ "' \n";
    s = s + "[vilname] '" + getVilname()+ "' \n";
    s = s + "[vifname] '" + getVifname() + "' \n";
    s = s + "[vimname] '" + getVimname() + "' \n";
    s = s + "[viethnic] '" + getViethnic() + "' \n";
    s = s + "[vigender] '" + getVigender() + "' \n";
    s = s + "[viage] '" + getViage() + "' \n";
    s = s + "[FullName] '" + getFullName() + "' \n";
    s = s + "[viparent_contact_date] '" + getViparent_contact_date() + "' \n";
    s = s + "[vicomments] '" + getVicomments() + "' \n";
    s = s + "[stage] '" + getStage() + "' \n";
    s = s + "[stbirthdate] '" + getStbirthdate() + "' \n";
    s = s + "[stethnic] '" + getStethnic() + "' \n";
    s = s + "[stgrade] '" + getStgrade() + "' \n";
    s = s + "[stgender] '" + getStgender() + "' \n";
    s = s + "[viinjury] '" + getViinjury() + "' \n";
    s = s + "[viinjurydesc] '" + getViinjurydesc() + "' \n";
    s = s + "[vicounseling] '" + getVicounseling() + "' \n";
    s = s + "[vimedtreatment] '" + getVimedtreatment() + "' \n";
    s = s + "[viothersupport] '" + getViothersupport() + "' \n";
    s = s + "[isInsert] " + isInsert() + " \n";
    s = s + "[isUpdate] " + isUpdate() + " \n";
    s = s + "[isDelete] " + isDelete() + " \n }";
    return s;
  }
}

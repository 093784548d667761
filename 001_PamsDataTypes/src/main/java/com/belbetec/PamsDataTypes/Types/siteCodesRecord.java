package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so changing any field breaks reading
 * previously serialized instances.
 */
public class siteCodesRecord implements Serializable {

  /**
   * All fields start as "", and the setters store values unchanged with no trimming or null
   * handling, unlike secAdd's checkFormat.
   */
  String siteparishcode = "";
  String parishname = "";
  /**
   * district and school are separate from districtname and schoolname; the setters do nothing to
   * keep a code and its name in step.
   */
  String district = "";
  String districtname = "";
  String school = "";
  String schoolname = "";
  String address = "";
  String city = "";
  String zip = "";
  String phone = "";
  String primaryemail = "";
  String actsite = "";
  String gradeconfig = "";
  String state = "";
  String asstprinemail1 = "";
  String asstprinemail2 = "";
  String localtechemail = "";
  String spedemail = "";
  String disciplineemail = "";
  String schedemail = "";
  String attendemail = "";
  String coemail = "";
  String nurseemail = "";
  String routingcode = "";
  

  /**
   * @return the actsite
   */
  public String getActsite() {
    return actsite;
  }

  /**
   * @param actsite the actsite to set
   */
  public void setActsite(String actsite) {
    this.actsite = actsite;
  }


  /**
   * @return the address
   */
  public String getAddress() {
    return address;
  }

  /**
   * @param address the address to set
   */
  public void setAddress(String address) {
    this.address = address;
  }

  /**
   * @return the asstprinemail1
   */
  public String getAsstprinemail1() {
    return asstprinemail1;
  }

  /**
   * @param asstprinemail1 the asstprinemail1 to set
   */
  public void setAsstprinemail1(String asstprinemail1) {
    this.asstprinemail1 = asstprinemail1;
  }

  /**
   * @return the asstprinemail2
   */
  public String getAsstprinemail2() {
    return asstprinemail2;
  }

  /**
   * @param asstprinemail2 the asstprinemail2 to set
   */
  public void setAsstprinemail2(String asstprinemail2) {
    this.asstprinemail2 = asstprinemail2;
  }

  /**
   * @return the attendemail
   */
  public String getAttendemail() {
    return attendemail;
  }

  /**
   * @param attendemail the attendemail to set
   */
  public void setAttendemail(String attendemail) {
    this.attendemail = attendemail;
  }

  /**
   * @return the city
   */
  public String getCity() {
    return city;
  }

  /**
   * @param city the city to set
   */
  public void setCity(String city) {
    this.city = city;
  }

  /**
   * @return the coemail
   */
  public String getCoemail() {
    return coemail;
  }

  /**
   * @param coemail the coemail to set
   */
  public void setCoemail(String coemail) {
    this.coemail = coemail;
  }

  /**
   * @return the disciplineemail
   */
  public String getDisciplineemail() {
    return disciplineemail;
  }

  /**
   * @param disciplineemail the disciplineemail to set
   */
  public void setDisciplineemail(String disciplineemail) {
    this.disciplineemail = disciplineemail;
  }

  /**
   * @return the district
   */
  public String getDistrict() {
    return district;
  }

  /**
   * @param district the district to set
   */
  public void setDistrict(String district) {
    this.district = district;
  }

  /**
   * @return the districtname
   */
  public String getDistrictname() {
    return districtname;
  }

  /**
   * @param districtname the districtname to set
   */
  public void setDistrictname(String districtname) {
    this.districtname = districtname;
  }

  /**
   * @return the gradeconfig
   */
  public String getGradeconfig() {
    return gradeconfig;
  }

  /**
   * @param gradeconfig the gradeconfig to set
   */
  public void setGradeconfig(String gradeconfig) {
    this.gradeconfig = gradeconfig;
  }

  /**
   * @return the localtechemail
   */
  public String getLocaltechemail() {
    return localtechemail;
  }

  /**
   * @param localtechemail the localtechemail to set
   */
  public void setLocaltechemail(String localtechemail) {
    this.localtechemail = localtechemail;
  }

  /**
   * @return the nurseemail
   */
  public String getNurseemail() {
    return nurseemail;
  }

  /**
   * @param nurseemail the nurseemail to set
   */
  public void setNurseemail(String nurseemail) {
    this.nurseemail = nurseemail;
  }

  /**
   * @return the parishname
   */
  public String getParishname() {
    return parishname;
  }

  /**
   * @param parishname the parishname to set
   */
  public void setParishname(String parishname) {
    this.parishname = parishname;
  }

  /**
   * @return the phone
   */
  public String getPhone() {
    return phone;
  }

  /**
   * @param phone the phone to set
   */
  public void setPhone(String phone) {
    this.phone = phone;
  }

  /**
   * @return the primaryemail
   */
  public String getPrimaryemail() {
    return primaryemail;
  }

  /**
   * @param primaryemail the primaryemail to set
   */
  public void setPrimaryemail(String primaryemail) {
    this.primaryemail = primaryemail;
  }

  /**
   * @return the routingcode
   */
  public String getRoutingcode() {
    return routingcode;
  }

  /**
   * @param routingcode the routingcode to set
   */
  public void setRoutingcode(String routingcode) {
    this.routingcode = routingcode;
  }

  /**
   * @return the schedemail
   */
  public String getSchedemail() {
    return schedemail;
  }

  /**
   * @param schedemail the schedemail to set
   */
  public void setSchedemail(String schedemail) {
    this.schedemail = schedemail;
  }

  /**
   * @return the school
   */
  public String getSchool() {
    return school;
  }

  /**
   * @param school the school to set
   */
  public void setSchool(String school) {
    this.school = school;
  }

  /**
   * @return the schoolname
   */
  public String getSchoolname() {
    return schoolname;
  }

  /**
   * @param schoolname the schoolname to set
   */
  public void setSchoolname(String schoolname) {
    this.schoolname = schoolname;
  }

  /**
   * @return the siteparishcode
   */
  public String getSiteparishcode() {
    return siteparishcode;
  }

  /**
   * @param siteparishcode the siteparishcode to set
   */
  public void setSiteparishcode(String siteparishcode) {
    this.siteparishcode = siteparishcode;
  }

  /**
   * @return the spedemail
   */
  public String getSpedemail() {
    return spedemail;
  }

  /**
   * @param spedemail the spedemail to set
   */
  public void setSpedemail(String spedemail) {
    this.spedemail = spedemail;
  }

  /**
   * @return the state
   */
  public String getState() {
    return state;
  }

  /**
   * @param state the state to set
   */
  public void setState(String state) {
    this.state = state;
  }

  /**
   * @return the zip
   */
  public String getZip() {
    return zip;
  }

  /**
   * @param zip the zip to set
   */
  public void setZip(String zip) {
    this.zip = zip;
  }
}

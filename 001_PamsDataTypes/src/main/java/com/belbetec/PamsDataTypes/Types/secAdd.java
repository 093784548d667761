package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Serializable without a declared serialVersionUID, so changing any field breaks reading
 * previously serialized instances.
 */
public class secAdd implements Serializable {

  private String school = "";
  private String schoolName = "";
  private String district = "";
  /**
   * valid starts false and validtime starts true, so a fresh instance fails isValid but passes
   * isValidTime.
   */
  private boolean valid = false;
  private String dbname = "";
  private String districtName = "";
  private String passType = "";
  private String userType = "";
  private String userProfile = "";
  private String userName = "";
  private String firstName = "";
  private String lastName = "";
  private String staffID = "";
  private String currentYear = "";
  private String sessionID = "";
  private String state = "";
  private boolean training = false;
  private String country = "";
  private String sites = "";
  private String defaultDistrict = "";
  /**
   * Raw HashMap with no key or value types; callers must cast what they read from it.
   */
  private HashMap products = new HashMap();
  private String email = "";
  private String begyear = "";
  private String endyear = "";
  private String loginDate = "";
  private String loginTime = "";
  private boolean validtime = true;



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
    // Values passed through checkFormat are never stored as null, and are trimmed with every '
    // turned into `. For example, " O'Neil " is stored as "O`Neil".
    this.district = this.checkFormat(district);
  }

  /**
   * @return the defaultDistrict
   */
  public String getDefaultDistrict() {
    return defaultDistrict;
  }

  /**
   * @param district the defaultDistrict to set
   */
  public void setDefaultDistrict(String district) {
    this.defaultDistrict = this.checkFormat(district);
  }

  /**
   * @return the school
   */
  public String getSchool() {
    return school;
  }

  /**
   * @param schoool the school to set
   */
  public void setSchool(String schoool) {
    this.school = this.checkFormat(schoool);
  }

  /**
   * @return the schoolName
   */
  public String getSchoolName() {
    return schoolName;
  }

  /**
   * @param schoolName the schoolName to set
   */
  public void setSchoolName(String schoolName) {
    this.schoolName = this.checkFormat(schoolName);
  }

  /**
   * @return the valid
   */
  public boolean isValid() {
    return valid;
  }

  /**
   * @param valid the valid to set
   */
  public void setValid(boolean valid) {
    this.valid = valid;
  }

  /**
   * @return the dbname
   */
  public String getDbname() {
    return dbname;
  }

  /**
   * @param dbname the dbname to set
   */
  public void setDbname(String dbname) {
    this.dbname = this.checkFormat(dbname);
  }

  /**
   * @return the districtName
   */
  public String getDistrictName() {
    return districtName;
  }

  /**
   * @param districtName the districtName to set
   */
  public void setDistrictName(String districtName) {
    this.districtName = this.checkFormat(districtName);
  }

  /**
   * @return the passType
   */
  public String getPassType() {
    return passType;
  }

  /**
   * @param passType the passType to set
   */
  public void setPassType(String passType) {
    this.passType = this.checkFormat(passType);
  }

  /**
   * @return the userName
   */
  public String getUserName() {
    return userName;
  }

  /**
   * @param userName the userName to set
   */
  public void setUserName(String userName) {
    this.userName = this.checkFormat(userName);
  }

  /**
   * @return the userProfile
   */
  public String getUserProfile() {
    return userProfile;
  }

  /**
   * @param userProfile the userProfile to set
   */
  public void setUserProfile(String userProfile) {
    this.userProfile = this.checkFormat(userProfile);
  }

  /**
   * @return the userType
   */
  public String getUserType() {
    return userType;
  }

  /**
   * @param userType the userType to set
   */
  public void setUserType(String userType) {
    this.userType = this.checkFormat(userType);
  }

  /**
   * @return the firstName
   */
  public String getFirstName() {
    return firstName;
  }

  /**
   * @param firstName the firstName to set
   */
  public void setFirstName(String firstName) {
    this.firstName = this.checkFormat(firstName);
  }

  /**
   * @return the lastName
   */
  public String getLastName() {
    return lastName;
  }

  /**
   * @param lastName the lastName to set
   */
  public void setLastName(String lastName) {
    this.lastName = this.checkFormat(lastName);
  }

  /**
   * @return the staffID
   */
  public String getStaffID() {
    return staffID;
  }

  /**
   * @param staffID the staffID to set
   */
  public void setStaffID(String staffID) {
    this.staffID = this.checkFormat(staffID);
  }

  /**
   * @return the currentYear
   */
  public String getCurrentYear() {
    return currentYear;
  }

  /**
   * @param currentYear the currentYear to set
   */
  public void setCurrentYear(String currentYear) {
    // currentYear, begyear, endyear, sessionID, state, country, sites, email and the login fields
    // skip checkFormat. They keep surrounding spaces and apostrophes, and can be set to null.
    this.currentYear = currentYear;
  }

    /**
   * @return the begyear
   */
  public String getBegYear() {
    return begyear;
  }

  /**
   * @param begyear the begyear to set
   */
  public void setBegYear(String begyear) {
    this.begyear = begyear;
  }

  /**
   * @return the endyear
   */
  public String getEndYear() {
    return endyear;
  }

  /**
   * @param endyear the endyear to set
   */
  public void setEndYear(String endyear) {
    this.endyear = endyear;
  }


  /**
   * Null becomes "", surrounding whitespace is trimmed, and every apostrophe is replaced by a
   * backtick. The ' has no special meaning as a replaceAll regex, so it matches literally.
   */
  private String checkFormat(String s){
    String t = (s==null) ? "" : s.trim();
    t = t.replaceAll("'","`");
    return t;
  }

  /**
   * @return the sessionID
   */
  public String getSessionID() {
    return sessionID;
  }

  /**
   * @param sessionID the sessionID to set
   */
  public void setSessionID(String sessionID) {
    this.sessionID = sessionID;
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
   * @return the training
   */
  public boolean isTraining() {
    return training;
  }

  /**
   * @param training the training to set
   */
  public void setTraining(boolean training) {
    this.training = training;
  }

  /**
   * @return the country
   */
  public String getCountry() {
    return country;
  }

  /**
   * @param country the country to set
   */
  public void setCountry(String country) {
    this.country = country;
  }

  /**
   * @return the sites
   */
  public String getSites() {
    return sites;
  }

  /**
   * @param sites the sites to set
   */
  public void setSites(String sites) {
    this.sites = sites;
  }

  /**
   * Keeps the caller's map by reference; later changes to that map by the caller show up here, and
   * setting null makes getProducts return null.
   */
  public void setProducts(HashMap hm){
    this.products = hm;
  }

  /**
   * Returns the internal map itself, so callers that modify it change this object's products.
   */
  public HashMap getProducts(){
    return this.products;
  }

  /**
   * @return the email
   */
  public String getEmail() {
    return email;
  }

  /**
   * @param email the email to set
   */
  public void setEmail(String email) {
    this.email = email;
  }

  public String getLoginDate(){
    return loginDate;
  }

  public void setLoginDate(String date){
    loginDate = date;
  }

  public String getLoginTime(){
    return loginTime;
  }

  public void setLoginTime(String time){
    loginTime = time;
  }

  public boolean isValidTime(){
    return validtime;
  }
  
  public void setValidTime(boolean t){
    validtime = t;
  }


}

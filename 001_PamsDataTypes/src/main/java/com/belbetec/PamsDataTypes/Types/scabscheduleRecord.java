package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so any field change breaks reading previously
 * serialized instances.
 */
public class scabscheduleRecord implements Serializable {

  /**
   * The record number is a String here, unlike the int recnum in scBlockRecord.
   */
  String scabrecnum = "";
  String scabyear = "";
  String scabdistrict = "";
  String scabschool = "";
  String scabtitle = "";
  String scabmon = "";
  String scabtue = "";
  String scabwed = "";
  String scabthu = "";
  String scabfri = "";
  String scabsat = "";
  
  /**
   * These getters return fixed day letters that do not depend on the record's contents.
   */
  public String getMonCodeS(){
    return "M";
  }

  public String getTueCodeS(){
    return "T";
  }

  public String getWedCodeS(){
    return "W";
  }

  /**
   * Thursday uses "R" so it does not clash with "T" for Tuesday.
   */
  public String getThuCodeS(){
    return "R";
  }

  public String getFriCodeS(){
    return "F";
  }

  /**
   * Saturday is "S", so Sunday needs the two-letter "Su"; code that assumes one character per day
   * will mis-split a string containing Sunday.
   */
  public String getSatCodeS(){
    return "S";
  }
  
  /**
   * There is a Sunday code but no Sunday field, unlike the scabmon to scabsat fields.
   */
  public String getSunCodeS(){
    return "Su";
  }
  
  

  /**
   * @return the scabdistrict
   */
  public String getScabdistrict() {
    return scabdistrict;
  }

  /**
   * @param scabdistrict the scabdistrict to set
   */
  public void setScabdistrict(String scabdistrict) {
    this.scabdistrict = scabdistrict;
  }

  /**
   * @return the scabfri
   */
  public String getScabfri() {
    return scabfri;
  }

  /**
   * @param scabfri the scabfri to set
   */
  public void setScabfri(String scabfri) {
    this.scabfri = scabfri;
  }

  /**
   * @return the scabmon
   */
  public String getScabmon() {
    return scabmon;
  }

  /**
   * @param scabmon the scabmon to set
   */
  public void setScabmon(String scabmon) {
    this.scabmon = scabmon;
  }

  /**
   * @return the scabrecnum
   */
  public String getScabrecnum() {
    return scabrecnum;
  }

  /**
   * @param scabrecnum the scabrecnum to set
   */
  public void setScabrecnum(String scabrecnum) {
    this.scabrecnum = scabrecnum;
  }

  /**
   * @return the scabsat
   */
  public String getScabsat() {
    return scabsat;
  }

  /**
   * @param scabsat the scabsat to set
   */
  public void setScabsat(String scabsat) {
    this.scabsat = scabsat;
  }

  /**
   * @return the scabschool
   */
  public String getScabschool() {
    return scabschool;
  }

  /**
   * @param scabschool the scabschool to set
   */
  public void setScabschool(String scabschool) {
    this.scabschool = scabschool;
  }

  /**
   * @return the scabthu
   */
  public String getScabthu() {
    return scabthu;
  }

  /**
   * @param scabthu the scabthu to set
   */
  public void setScabthu(String scabthu) {
    this.scabthu = scabthu;
  }

  /**
   * @return the scabtitle
   */
  public String getScabtitle() {
    return scabtitle;
  }

  /**
   * @param scabtitle the scabtitle to set
   */
  public void setScabtitle(String scabtitle) {
    this.scabtitle = scabtitle;
  }

  /**
   * @return the scabtue
   */
  public String getScabtue() {
    return scabtue;
  }

  /**
   * @param scabtue the scabtue to set
   */
  public void setScabtue(String scabtue) {
    this.scabtue = scabtue;
  }

  /**
   * @return the scabwed
   */
  public String getScabwed() {
    return scabwed;
  }

  /**
   * @param scabwed the scabwed to set
   */
  public void setScabwed(String scabwed) {
    this.scabwed = scabwed;
  }

  /**
   * @return the scabyear
   */
  public String getScabyear() {
    return scabyear;
  }

  /**
   * @param scabyear the scabyear to set
   */
  public void setScabyear(String scabyear) {
    this.scabyear = scabyear;
  }


}

/*
 * Holds two parallel sets of fifteen boolean flags, one per person or contact field, prefixed reg
 * and val. Both sets share the same defaults: Address1, City, FirstName, LastName, SSN, State and
 * Zip start true and the other eight start false. The flags are public fields with matching is/set
 * accessors, so code may read or write either way with the same effect; nothing links a reg flag
 * to its val partner or checks combinations.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;

public class AdminBean implements Serializable {
    /**
     * Defaults come from the field initializers, which run before this empty body, so each new
     * instance starts with the same flag pattern.
     */
    public AdminBean() {
    }

    /**
     * The reg group: seven of these fifteen flags start true, and a setter or direct write may
     * change any of them independently of the val group.
     */
    public boolean regAddress1= true;
    public boolean regAddress2= false;
    public boolean regBeeper= false;
    public boolean regCellPhone= false;
    public boolean regCity= true;
    public boolean regEmail= false;
    public boolean regEmployerName= false;
    public boolean regFirstName= true;
    public boolean regHomePhone= false;
    public boolean regLastName= true;
    public boolean regMiddleName= false;
    public boolean regSSN= true;
    public boolean regState= true;
    public boolean regWorkPhone= false;
    public boolean regZip= true;

    /**
     * The val group mirrors the reg group field by field and starts with the same values, but each
     * flag is stored separately, so changing regCity leaves valCity as it was.
     */
    public boolean valAddress1= true;
    public boolean valAddress2= false;
    public boolean valBeeper= false;
    public boolean valCellPhone= false;
    public boolean valCity= true;
    public boolean valEmail= false;
    public boolean valEmployerName= false;
    public boolean valFirstName= true;
    public boolean valHomePhone= false;
    public boolean valLastName= true;
    public boolean valMiddleName= false;
    public boolean valSSN= true;
    public boolean valState= true;
    public boolean valWorkPhone= false;
    public boolean valZip= true;

  /**
   * Boolean accessors use the is prefix, the JavaBeans form for boolean properties, so bean tools
   * see a property named regAddress1 with this getter and the matching setter.
   */
  public boolean isRegAddress1() {
      return regAddress1;
    }

  /**
   * Plain assignment with no side effects; writing the public field directly has the same result.
   */
  public void setRegAddress1(boolean regAddress1) {
      this.regAddress1=regAddress1;
    }

  public boolean isRegAddress2() {
      return regAddress2;
    }

  public void setRegAddress2(boolean regAddress2) {
      this.regAddress2=regAddress2;
    }

  public boolean isRegBeeper() {
      return regBeeper;
    }

  public void setRegBeeper(boolean regBeeper) {
      this.regBeeper=regBeeper;
    }

  public boolean isRegCellPhone() {
      return regCellPhone;
    }

  public void setRegCellPhone(boolean regCellPhone) {
      this.regCellPhone=regCellPhone;
    }

  public boolean isRegCity() {
      return regCity;
    }

  public void setRegCity(boolean regCity) {
      this.regCity=regCity;
    }

  public boolean isRegEmail() {
      return regEmail;
    }

  public void setRegEmail(boolean regEmail) {
      this.regEmail=regEmail;
    }

  public boolean isRegEmployerName() {
      return regEmployerName;
    }

  public void setRegEmployerName(boolean regEmployerName) {
      this.regEmployerName=regEmployerName;
    }

  public boolean isRegFirstName() {
      return regFirstName;
    }

  public void setRegFirstName(boolean regFirstName) {
      this.regFirstName=regFirstName;
    }

  public boolean isRegHomePhone() {
      return regHomePhone;
    }

  public void setRegHomePhone(boolean regHomePhone) {
      this.regHomePhone=regHomePhone;
    }

  public boolean isRegLastName() {
      return regLastName;
    }

  public void setRegLastName(boolean regLastName) {
      this.regLastName=regLastName;
    }

  public boolean isRegMiddleName() {
      return regMiddleName;
    }

  public void setRegMiddleName(boolean regMiddleName) {
      this.regMiddleName=regMiddleName;
    }

  /**
   * Same pattern as the other reg getters; regSSN is one of the flags defaulting to true.
   */
  public boolean isRegSSN() {
      return regSSN;
    }

  public void setRegSSN(boolean regSSN) {
      this.regSSN=regSSN;
    }

  public boolean isRegState() {
      return regState;
    }

  public void setRegState(boolean regState) {
      this.regState=regState;
    }

  public boolean isRegWorkPhone() {
      return regWorkPhone;
    }

  public void setRegWorkPhone(boolean regWorkPhone) {
      this.regWorkPhone=regWorkPhone;
    }

  public boolean isRegZip() {
      return regZip;
    }

  public void setRegZip(boolean regZip) {
      this.regZip=regZip;
    }

  /**
   * The val accessors follow the reg ones in the same field order and with the same plain read and
   * assign behaviour.
   */
  public boolean isValAddress1() {
      return valAddress1;
    }

  public void setValAddress1(boolean valAddress1) {
      this.valAddress1=valAddress1;
    }

  public boolean isValAddress2() {
      return valAddress2;
    }

  public void setValAddress2(boolean valAddress2) {
      this.valAddress2=valAddress2;
    }

  public boolean isValBeeper() {
      return valBeeper;
    }

  public void setValBeeper(boolean valBeeper) {
      this.valBeeper=valBeeper;
    }

  public boolean isValCellPhone() {
      return valCellPhone;
    }

  public void setValCellPhone(boolean valCellPhone) {
      this.valCellPhone=valCellPhone;
    }

  public boolean isValCity() {
      return valCity;
    }

  public void setValCity(boolean valCity) {
      this.valCity=valCity;
    }

  public boolean isValEmail() {
      return valEmail;
    }

  public void setValEmail(boolean valEmail) {
      this.valEmail=valEmail;
    }

  public boolean isValEmployerName() {
      return valEmployerName;
    }

  public void setValEmployerName(boolean valEmployerName) {
      this.valEmployerName=valEmployerName;
    }

  public boolean isValFirstName() {
      return valFirstName;
    }

  public void setValFirstName(boolean valFirstName) {
      this.valFirstName=valFirstName;
    }

  public boolean isValHomePhone() {
      return valHomePhone;
    }

  public void setValHomePhone(boolean valHomePhone) {
      this.valHomePhone=valHomePhone;
    }

  public boolean isValLastName() {
      return valLastName;
    }

  public void setValLastName(boolean valLastName) {
      this.valLastName=valLastName;
    }

  public boolean isValMiddleName() {
      return valMiddleName;
    }

  public void setValMiddleName(boolean valMiddleName) {
      this.valMiddleName=valMiddleName;
    }

  /**
   * valSSN starts true like regSSN, yet setting one never updates the other.
   */
  public boolean isValSSN() {
      return valSSN;
    }

  public void setValSSN(boolean valSSN) {
      this.valSSN=valSSN;
    }

  public boolean isValState() {
      return valState;
    }

  public void setValState(boolean valState) {
      this.valState=valState;
    }

  public boolean isValWorkPhone() {
      return valWorkPhone;
    }

  public void setValWorkPhone(boolean valWorkPhone) {
      this.valWorkPhone=valWorkPhone;
    }

  /**
   * Last of the val accessors; the class has no method that reads or sets a whole group at once,
   * so callers change flags one at a time.
   */
  public boolean isValZip() {
      return valZip;
    }

  public void setValZip(boolean valZip) {
      this.valZip=valZip;
    }
}

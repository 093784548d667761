/*
 * Holds one parent or guardian's contact, address, identity and account data as a serializable
 * bean. The contact fields are public, so they can be read and written directly, bypassing the
 * setters. Most setters pass the value through StringUtil.scrub. The name setters come in two
 * forms that write the same fields: setFname, setMname and setLname scrub, while setFirstName,
 * setMidName and setLastName store the value as given.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

public class ParentBean implements Serializable {

    public String Relationship;
    public String FirstName;
    public String MidName;
    public String LastName;
    public String Address1;
    public String Address2;
    public String City;
    public String State;
    public String Zip;
    public String Sidno;
    public String SSN;
    public String HomePhone;
    public String WorkPhone;
    public String CellPhone;
    public String Beeper;
    public String Email;
    public String Employer;
    public String DistrictName;
    public String District;
    /**
     * Defaults to false until setActive is called.
     */
    public boolean Active;
    /**
     * The account fields are private and reachable only through their accessors, unlike the public
     * contact fields.
     */
    private String user;
    private String pword;
    private String useruuid;
    private String addressuuid;
    
    /**
     * These relationship codes are ints, whereas setRelationship takes and stores a String.
     */
    public static final int MOTHER=0;
    public static final int FATHER=1;
    public static final int GUARDIAN=2;

    public ParentBean() {
    }

    public String getRelationship() {
        return Relationship;
    }

    public void setRelationship(String Relationship) {
        this.Relationship = StringUtil.scrub(Relationship);
    }

    public String getSSN() {
        return SSN;
    }

    public void setSSN(String SSN) {
        // Scrubbed like the contact fields; getSSN returns the stored value unchanged.
        this.SSN = StringUtil.scrub(SSN);
    }

    public String getFname() {
        return FirstName;
    }

    public void setFname(String FirstName) {
        // Writes the same FirstName field as setFirstName but through StringUtil.scrub, so
        // whichever of the two is called last decides the stored text.
        this.FirstName = StringUtil.scrub(FirstName);
    }

    public String getMname() {
        return MidName;
    }

    public void setMname(String MidName) {
        this.MidName = StringUtil.scrub(MidName);
    }

    public String getLname() {
        return LastName;
    }

    public void setLname(String LastName) {
        this.LastName = StringUtil.scrub(LastName);
    }

    public String getAddress1() {
        return Address1;
    }

    public void setAddress1(String Address1) {
        this.Address1 = StringUtil.scrub(Address1);
    }

    public String getAddress2() {
        return Address2;
    }

    public void setAddress2(String Address2) {
        this.Address2 = StringUtil.scrub(Address2);
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = StringUtil.scrub(City);
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = StringUtil.scrub(State);
    }

    public String getZip() {
        return Zip;
    }

    public void setZip(String Zip) {
        this.Zip = StringUtil.scrub(Zip);
    }

    public String getHomePhone() {
        return HomePhone;
    }

    public void setHomePhone(String HomePhone) {
        this.HomePhone = StringUtil.scrub(HomePhone);
    }

    public String getWorkPhone() {
        return WorkPhone;
    }

    public void setWorkPhone(String WorkPhone) {
        this.WorkPhone = StringUtil.scrub(WorkPhone);
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public void setCellPhone(String CellPhone) {
        this.CellPhone = StringUtil.scrub(CellPhone);
    }

    public String getBeeper() {
        return Beeper;
    }

    public void setBeeper(String Beeper) {
        this.Beeper = StringUtil.scrub(Beeper);
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = StringUtil.scrub(Email);
    }

    public String getEmployer() {
        return Employer;
    }

    public void setEmployer(String Employer) {
        this.Employer = StringUtil.scrub(Employer);
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String DistrictName) {
        // Unlike the contact setters, this stores the value without scrubbing; setSidno and
        // setDistrict do the same.
        this.DistrictName = DistrictName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        // Unscrubbed counterpart of setFname, writing the same field.
        this.FirstName = FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getMidName() {
        return MidName;
    }

    public void setMidName(String MidName) {
        this.MidName = MidName;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public void setPword(String pw) {
        // Stored as given, without StringUtil.scrub.
        this.pword = pw;
    }

    public String getPword() {
        return pword;
    }

    public String getSidno() {
        return Sidno;
    }

    public void setSidno(String Sidno) {
        this.Sidno = Sidno;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String District) {
        this.District = District;
    }

    public boolean isActive() {
        return Active;
    }

    public void setActive(boolean Active) {
        this.Active = Active;
    }

    public String getUserUuid() {
        
        // The uuid fields are plain strings, and nothing in this class checks their format.
        return this.useruuid;
    }

    public void setUserUuid(String useruuid) {
        
        this.useruuid=useruuid;
    }

    public String getAddressUuid() {
        
        return this.addressuuid;

    }

    public void setAddressUuid(String addressuuid) {
        
        this.addressuuid=addressuuid;

    }
}

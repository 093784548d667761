/*
 * Holds one address as serializable fields, most of them strings that start empty and are returned
 * through StringUtil.scrub rather than as stored. Setters assign raw values, so whatever scrub
 * does happens on each read, not on write. Two derived views build text from the raw fields:
 * getFormatedAddressLine1 joins house number, street name and suffix, and getWebFormattedAddress
 * turns the stored formatted address into HTML line breaks. Latitude, longitude and adgeouuid skip
 * scrub and come back exactly as set.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

public class AddressRecord
    implements Serializable {

    /**
     * Each string field starts as the empty string, so a record built with the no-argument
     * constructor has no null strings until a setter stores one.
     */
    String recnum = "";
    String aduuid = "";
    String adhouseid = "";
    String adhouseno = "";
    String adstreetname = "";
    String adstreetsuffix = "";
    String adsubstreet1 = "";
    String adsubstreet2 = "";
    String adcity = "";
    String addistrict = "";
    String adsubdistrict = "";
    String adprovincestate = "";
    String adzip = "";
    String adzip4 = "";
    String adcountry = "";
    String adtype = "";
    String adcreatewho = "";
    String adcreateip = "";
    String adcreatedatetime = "";
    String adaddresstype = "";
    String formattedAddress = "";
    String adgeouuid = "";
    /**
     * Coordinates stay null until set; unlike the string fields there is no empty default, so
     * callers must check for null before unboxing.
     */
    Double adlat = null;
    Double adlon = null;

    public AddressRecord() {
    }

    /**
     * Like each plain string getter here except getAdgeouuid, this returns the stored value
     * filtered by StringUtil.scrub on every call; reading never changes the field itself.
     */
    public String getRecnum() {
      return StringUtil.scrub(recnum);
    }

    public void setRecnum(String recnum) {
      this.recnum = recnum;
    }

    public String getAduuid() {
      return StringUtil.scrub(aduuid);
    }

    public void setAduuid(String aduuid) {
      this.aduuid = aduuid;
    }

    public String getAdhouseid() {
      return StringUtil.scrub(adhouseid);
    }

    public void setAdhouseid(String adhouseid) {
      this.adhouseid = adhouseid;
    }

    public String getAdhouseno() {
      return StringUtil.scrub(adhouseno);
    }

    public void setAdhouseno(String adhouseno) {
      this.adhouseno = adhouseno;
    }

    public String getAdstreetname() {
      return StringUtil.scrub(adstreetname);
    }

    public void setAdstreetname(String adstreetname) {
      this.adstreetname = adstreetname;
    }

    public String getAdstreetsuffix() {
      return StringUtil.scrub(adstreetsuffix);
    }

    public void setAdstreetsuffix(String adstreetsuffix) {
      this.adstreetsuffix = adstreetsuffix;
    }

    public String getAdsubstreet1() {
      return StringUtil.scrub(adsubstreet1);
    }

    public void setAdsubstreet1(String adsubstreet1) {
      this.adsubstreet1 = adsubstreet1;
    }

    public String getAdsubstreet2() {
      return StringUtil.scrub(adsubstreet2);
    }

    public void setAdsubstreet2(String adsubstreet2) {
      this.adsubstreet2 = adsubstreet2;
    }

    public String getAdcity() {
      return StringUtil.scrub(adcity);
    }

    public void setAdcity(String adcity) {
      this.adcity = adcity;
    }

    public String getAddistrict() {
      return StringUtil.scrub(addistrict);
    }

    public void setAddistrict(String addistrict) {
      this.addistrict = addistrict;
    }

    public String getAdsubdistrict() {
      return StringUtil.scrub(adsubdistrict);
    }

    public void setAdsubdistrict(String adsubdistrict) {
      this.adsubdistrict = adsubdistrict;
    }

    public String getAdprovincestate() {
      return StringUtil.scrub(adprovincestate);
    }

    public void setAdprovincestate(String adprovincestate) {
      this.adprovincestate = adprovincestate;
    }

    public String getAdzip() {
      return StringUtil.scrub(adzip);
    }

    public void setAdzip(String adzip) {
      this.adzip = adzip;
    }

    public String getAdzip4() {
      return StringUtil.scrub(adzip4);
    }

    public void setAdzip4(String adzip4) {
      this.adzip4 = adzip4;
    }

    public String getAdcountry() {
      return StringUtil.scrub(adcountry);
    }

    public void setAdcountry(String adcountry) {
      this.adcountry = adcountry;
    }

    public String getAdtype() {
      return StringUtil.scrub(adtype);
    }

    public void setAdtype(String adtype) {
      this.adtype = adtype;
    }

    public String getAdcreatewho() {
      return StringUtil.scrub(adcreatewho);
    }

    public void setAdcreatewho(String adcreatewho) {
      this.adcreatewho = adcreatewho;
    }

    public String getAdcreateip() {
      return StringUtil.scrub(adcreateip);
    }

    public void setAdcreateip(String adcreateip) {
      this.adcreateip = adcreateip;
    }

    public String getAdcreatedatetime() {
      return StringUtil.scrub(adcreatedatetime);
    }

    public void setAdcreatedatetime(String adcreatedatetime) {
      this.adcreatedatetime = adcreatedatetime;
    }

    public String getAdaddresstype() {
      return StringUtil.scrub(adaddresstype);
    }

    public void setAdaddresstype(String adaddresstype) {
      this.adaddresstype = adaddresstype;
    }

    public Double getAdLat() {
      return adlat;
    }

    public void setAdLat(Double adlat) {
      this.adlat = adlat;
    }

    public Double getAdLon() {
      return adlon;
    }

    public void setAdLon(Double adlon) {
      this.adlon = adlon;
    }

    /**
     * Returned as stored, without the StringUtil.scrub step the other plain string getters apply.
     */
    public String getAdgeouuid() {
      return adgeouuid;
    }

    public void setAdgeouuid(String adgeouuid) {
      this.adgeouuid = adgeouuid;
    }

    /**
     * Builds from the raw fields, not the scrubbed getters, trimming after each join so missing
     * parts leave no stray spaces; for example houseno empty, streetname Main, suffix St gives "
     * Main", trimmed to Main, then "Main St".
     */
    public String getFormatedAddressLine1() {
      String addressLine1="";
      addressLine1 = (this.adhouseno + " " + this.adstreetname);
      addressLine1=addressLine1.trim();
      addressLine1=addressLine1 + " " + this.adstreetsuffix;
      addressLine1=addressLine1.trim();
      return addressLine1;
    }

    public String getFormattedAddress() {
      return StringUtil.scrub(formattedAddress);
    }

    /**
     * Works on the raw formattedAddress rather than getFormattedAddress, replacing each newline
     * character with <BR>; for example two lines A and B joined by a newline become A<BR>B, while
     * carriage returns are left in place.
     */
    public String getWebFormattedAddress() {
      String webAddress="";
      webAddress=formattedAddress.replaceAll("\n", "<BR>");
      return webAddress;
    }

    /**
     * Stores the text as given; the newlines in it are what getWebFormattedAddress converts.
     */
    public void setFormattedAddress(String formattedAddress) {
      this.formattedAddress = formattedAddress;
    }
  }

/*
 * Stores a version as major and minor numbers, language and country codes, and a free-text info
 * string. It is filled by the constructor or the setters and read through the getters.
 */
package com.asprise.util.jtwain.lowlevel;

public class DataTypeVersion extends DataType {
    private int majorNumber;

    private int minorNumber;

    private int languageCode;

    private int countryCode;

    private String info;

    public DataTypeVersion(){}

    public DataTypeVersion(int majorNumber, int minorNumber, int languageCode, int countryCode, String info) {
        this.majorNumber = majorNumber;
        this.minorNumber = minorNumber;
        this.languageCode = languageCode;
        this.countryCode = countryCode;
        this.info = info; 
    }

    public String toString() {
        // Prints country before language, although the constructor takes language first. With
        // major 3, minor 4, language 2 and country 1, the result is "3.4 [1-2]". The info string
        // is not printed.
        return new StringBuffer(String.valueOf(majorNumber)).append(".").append(minorNumber).append(" [").append(countryCode).append("-").append(languageCode).append("]").toString();
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getInfo() {
        return info;
    }

    public int getLanguageCode() {
        return languageCode;
    }

    public int getMajorNumber() {
        return majorNumber;
    }

    public int getMinorNumber() {
        return minorNumber;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLanguageCode(int languageCode) {
        this.languageCode = languageCode;
    }

    public void setMajorNumber(int majorNumber) {
        this.majorNumber = majorNumber;
    }

    public void setMinorNumber(int minorNumber) {
        this.minorNumber = minorNumber;
    }

}

/*
 * Gathers shared constants: single-character regular-expression classes for checking input,
 * connection settings, a date-key pattern, and string keys for letter fields, picture actions,
 * loader tags and result messages. Each pattern getter returns its class only when the given
 * secAdd's getCountry equals US, ignoring case, and returns null for every other country, so
 * callers must handle null. A null secAdd, or a null country, throws NullPointerException before
 * any comparison.
 */
package com.belbetec.PamsDataTypes.Types;

public class PamsTypes {

    /**
     * Each pattern is one bracketed character class, so it matches a single character rather than
     * a whole value.
     */
    private static String charType = "[A-Z-` ]";
    private static String nameType = "[A-Z-`. ]";
    private static String intType = "[0-9]";
    private static String allIntType = "[0-9-]";
    /**
     * Commas inside these classes are literal, so a comma counts as an allowed character.
     */
    private static String allType = "[_@.0-9,A-Z- `#/&]";
    private static String allCatType = "[_@.0-9,A-Z,a-z- `/]";
    private static String allMixType = "[_@.0-9,A-Z,a-z- `]";
    private static String emailType = "[_@.0-9,A-Z,a-z- `\']";
    private static String allManTitleType = "[_0-9,a-z]";
    /**
     * floatType allows only digits and the dot, and moneyType adds the hyphen, which is literal as
     * the last character of the class.
     */
    private static String floatType = "[.0-9]";
    private static String moneyType = "[.0-9-]";
    private static String validGradeType = "[*@.0-9A-Fa-fIiNnOoPpRrSsUuWwXx ]";
    private static String charintType = "[A-Z 0-9]";
    private static String hexType = "[A-F0-9]";
    
    public static String EGFIREIP = "203.0.113.10";
    
    /**
     * Host with port that STATEURL is built from.
     */
    public static String STATEIP = "203.0.113.20:9432";
    /**
     * Built once when the class loads, so reassigning the public, non-final STATEIP later does not
     * change STATEURL; it ends in a slash, so text appended to it forms the path.
     */
    public static String STATEURL = "jdbc:postgresql://" + PamsTypes.STATEIP + "/";
   
    public static String POSTPW = "DB_PASSWORD_PLACEHOLDER";
    /**
     * In the usual Java date-format letters this means a four-digit year, two-digit month and
     * two-digit day, with no separators.
     */
    public static String KEYFORM="yyyyMMdd";
    
    /**
     * charintType matches one uppercase letter, digit or space.
     */
    public static String getCharintType(secAdd sa) {
        if (sa.getCountry().equalsIgnoreCase("US")) {
            return PamsTypes.charintType;
        } else {
            return null;
        }
    }

    /**
     * hexType matches one uppercase hexadecimal digit; lowercase a to f do not match.
     */
    public static String getHexType(secAdd sa) {
        if (sa.getCountry().equalsIgnoreCase("US")) {
            return PamsTypes.hexType;
        } else {
            return null;
        }
    }
    
    /**
     * allManTitleType matches one lowercase letter, digit, underscore or comma, and no uppercase
     * letters.
     */
    public static String getAllManTitleType(secAdd sa) {
        if (sa.getCountry().equalsIgnoreCase("US")) {
            return PamsTypes.allManTitleType;
        } else {
            return null;
        }
    }
    public static String getAllCatType(secAdd sa) {
        if (sa.getCountry().equalsIgnoreCase("US")) {
            return PamsTypes.allCatType;
        } else {
            return null;
        }
    }
    public static String getAllIntType(secAdd sa) {
        if (sa.getCountry().equalsIgnoreCase("US")) {
            return PamsTypes.allIntType;
        } else {
            return null;
        }
    }
    public static String getAllMixType(secAdd sa) {
        if (sa.getCountry().equalsIgnoreCase("US")) {
            return PamsTypes.allMixType;
        } else {
            return null;
        }
    }
    /**
     * emailType differs from allMixType only by also allowing the apostrophe.
     */
    public static String getEmailType(secAdd sa) {
        if (sa.getCountry().equalsIgnoreCase("US")) {
            return PamsTypes.emailType;
        } else {
            return null;
        }
    }
    public static String getAllType(secAdd sa) {
        if (sa.getCountry().equalsIgnoreCase("US")) {
            return PamsTypes.allType;
        } else {
            return null;
        }
    }
    public static String getCharType(secAdd sa) {
        if (sa.getCountry().equalsIgnoreCase("US")) {
            return PamsTypes.charType;
        } else {
            return null;
        }
    }
    
    public static String getNameType(secAdd sa) {
        if (sa.getCountry().equalsIgnoreCase("US")) {
            return PamsTypes.nameType;
        } else {
            return null;
        }
    }
    public static String getFloatType(secAdd sa) {
        if (sa.getCountry().equalsIgnoreCase("US")) {
            return PamsTypes.floatType;
        } else {
            return null;
        }
    }
    public static String getMoneytype(secAdd sa) {
        if (sa.getCountry().equalsIgnoreCase("US")) {
            return PamsTypes.moneyType;
        } else {
            return null;
        }
    }
    public static String getIntType(secAdd sa) {
        if (sa.getCountry().equalsIgnoreCase("US")) {
            return PamsTypes.intType;
        } else {
            return null;
        }
    }

    /**
     * validGradeType accepts hexadecimal digits in either case, a fixed set of further letters in
     * either case, and the characters *, @, . and space.
     */
    public static String getValidGradeType(secAdd sa) {
        if (sa.getCountry().equalsIgnoreCase("US")) {
            return PamsTypes.validGradeType;
        } else {
            return null;
        }
    }
    
    //CUSTOMIZED STRINGS
    public static final String CS_LUNCH="LUNCH";
    /**
     * The values, not the constant names, are what match; CS_CLUB holds CLUBS and CS_SPORT holds
     * SPORTS.
     */
    public static final String CS_SPEC="SPEC";
    public static final String CS_CLUB="CLUBS";
    public static final String CS_SPORT="SPORTS";
    public static final String CS_PROG="PROGRAMS";
    public static final String CS_OOZ="OOZ";
    
    //LOGIN LETTER
    public static final String _LETTER_TEXT="theText";
    /**
     * Like _LETTER_TEXT, these map letter settings to short keys whose values differ from the
     * names, such as _LETTER_DESCR holding desc.
     */
    public static final String _LETTER_DISTRICT="district";
    public static final String _LETTER_YEAR="year";
    public static final String _LETTER_ARENA="arena";
    public static final String _LETTER_SCHOOL="school";
    public static final String _LETTER_NAME="name";
    public static final String _LETTER_DESCR="desc";
    public static final String _LETTER_SIG_TEXT1="sig1Text";
    public static final String _LETTER_SIG_TEXT2="sig2Text";
    public static final String _LETTER_SIG_TEXT3="sig3Text";
    public static final String _LETTER_SALUTATION1="salutation1";
    public static final String _LETTER_SALUTATION2="salutation2";
    public static final String _LETTER_SALUTATION3="salutation3";
    public static final String _LETTER_SIG1="sig1";
    public static final String _LETTER_SIG2="sig2";
    public static final String _LETTER_SIG3="sig3";
    public static final String _LETTER_SHOW_HEADER="showHeader";
    public static final String _LETTER_FORCE_DISTRICT="forceDistrict";
    public static final String _LETTER_SHOW_PARENT="showParents";
    public static final String _LETTER_SHOW_ADDR="showAddress";
    public static final String _LETTER_NEW_REC="newRec";
    public static final String _LETTER_SAVE="save";
    public static final String _LETTER_UPDATE="update";
    public static final String _LETTER_SIG_PICTURE1="sig1Picture";
    public static final String _LETTER_SIG_PICTURE2="sig2Picture";
    public static final String _LETTER_SIG_PICTURE3="sig3Picture";
    public static final String _LETTER_HEADER_PICTURE="headerPicture";
    
    public static final String PIC_STUDENT="student";
    public static final String PIC_STAFF="staff";
    public static final String PIC_FILEX="fileX";
    public static final String PIC_SAVE="savePic";
    public static final String PIC_SAVE_MULTI="saveMultiPic";
    
    /**
     * The square brackets are part of each tag's value, so a match must include them.
     */
    public static final String LOADER_RESULTS="[RESULTS]";
    public static final String LOADER_HEADERMSG="[HEADERMESSAGE]";
    public static final String LOADER_TITLE="[TITLE]";
    public static final String LOADER_WIDTHS="[WIDTHS]";
    
    /**
     * Bracketed in the same way as the loader tags.
     */
    public static final String PERMISSION_DENIED="[DENIED]";
    
    public static final String ERROR_MESSAGE="[ERRORMSG]";
    public static final String SUCCESS_MESSAGE="[SUCCESSMSG]";
    
    
}

/*
 * Defines the fixed set of test types as EnumeratedType constants, each pairing a two-digit code
 * with display text, all registered under this class's name as their type key. parseText and
 * parseValue look up a constant by its text or code through the base class and cast the result
 * back to grTestType.
 */
package pams.grades;

import PamsCoreLib.grades.EnumeratedType;

public class grTestType extends EnumeratedType
{
    /**
     * The class name is the key that groups these constants for the base-class lookups below.
     */
    private static final String type = grTestType.class.getName();

    public static grTestType UNKNOWN = new grTestType("00", "UNKNOWN");
    public static grTestType GEE21 = new grTestType("01", "GEE 21");
    public static grTestType LEAP21 = new grTestType("02", "LEAP 21");
    public static grTestType ACT = new grTestType("03", "ACT");
    public static grTestType SAT = new grTestType("04", "SAT");
    public static grTestType NATIONAL = new grTestType("05", "NATIONAL");
    public static grTestType ILEAP = new grTestType("06", "ILEAP");
    public static grTestType PLAN = new grTestType("07", "PLAN");
    public static grTestType EXPLORE = new grTestType("08", "EXPLORE");
    public static grTestType LAA1 = new grTestType("09", "LAA1");
    public static grTestType LAA2 = new grTestType("10", "LAA2");
    public static grTestType EOC = new grTestType("11", "EOC");
    public static grTestType SATSUBJ = new grTestType("12", "SAT-SUBJ");
    public static grTestType ITBS = new grTestType("13", "ITBS");
    public static grTestType ELDA = new grTestType("14", "ELDA");
    public static grTestType LATD_ENGLISH = new grTestType("15", "LATD ENGLISH");
    public static grTestType LATD_SCIENCE = new grTestType("16", "LATD SCIENCE");
    public static grTestType LATD_SOCSTUDIES = new grTestType("17", "LATD SOC STUDIES");
    public static grTestType LATD_MATH = new grTestType("18", "LATD MATH");
    public static grTestType LATD_ALGEBRA = new grTestType("19", "LATD ALGEBRA");
    public static grTestType LATD_GEOMETRY = new grTestType("20", "LATD GEOMETRY");
    public static grTestType LAPARCC = new grTestType("25", "LAPARCC");

    /**
     * The constructor is public, so types with this key can also be created outside the listed
     * constants.
     */
    public grTestType(String value, String text) {
        super(type, value, text);
    }

    /**
     * Looks a constant up by its display text, e.g. "SAT-SUBJ" for SATSUBJ; parseValue does the
     * same by code, e.g. "12".
     */
    public static grTestType parseText(String str) {
        return (grTestType)parseTextOf(type, str);
    }

    public static grTestType parseValue(String str) {
        return (grTestType)parseValueOf(type, str);
    }
}

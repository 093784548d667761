/*
 * Defines the cell kinds as named constants, each pairing a one-letter code with a display text,
 * for normal, gradebook and attendance cells. Every constant passes the same type key to
 * EnumeratedType, and parseValue looks a code up under that key. Codes are case-sensitive, so "N"
 * and "n" or "s" and "S" are different constants.
 */
package pams.grades;

import PamsCoreLib.grades.EnumeratedType;

public class grPrefType extends EnumeratedType {

    /**
     * The fully qualified class name serves as the shared key that ties every constructor call to
     * parseValue.
     */
    private static final String type = grPrefType.class.getName();

    /**
     * grPrefType Enumerated Types
     *
     */
    public static grPrefType NORMAL_CELL = new grPrefType("N", "Normal Cell");
    public static grPrefType MODIFIED_CELL = new grPrefType("M", "Modified Cell");
    public static grPrefType INVALID_CELL = new grPrefType("I", "Invalid Cell");
    public static grPrefType GB_NORMAL_CELL = new grPrefType("n", "Normal Grade Cell");
    public static grPrefType GB_MODIFIED_CELL = new grPrefType("m", "Modified Grade Cell");
    public static grPrefType GB_EMPTY_CELL = new grPrefType("e", "Empty Grade Cell");
    public static grPrefType GB_LOCKED_CELL = new grPrefType("l", "Locked Grade Cell");

    public static grPrefType GB_STUDENT_CELL = new grPrefType("s", "Student Cell");
    public static grPrefType GB_LEP_STUDENT_CELL = new grPrefType("L", "LEP Student Cell");
    public static grPrefType GB_DROPPED_STUDENT_CELL = new grPrefType("S", "Dropped Student Cell");
    public static grPrefType GB_DROPPED_GRADE_CELL = new grPrefType("g", "Dropped Grade Cell");

    public static grPrefType GB_FINAL_GRADE_CELL = new grPrefType("f", "Final Grade Cell");

    /**
     * Its text matches GB_STUDENT_CELL, but it uses a different code, "a" rather than "s".
     */
    public static grPrefType AT_STUDENT_CELL = new grPrefType("a", "Student Cell");
    public static grPrefType AT_WEEKOF_CELL = new grPrefType("w", "Week Of Cell");
    public static grPrefType AT_ABSENCE_CELL = new grPrefType("A", "Absence Cell");
    public static grPrefType AT_DAYABSENCE_CELL = new grPrefType("D", "Day Absence Cell");

    /**
     * Constructor
     *
     * @param value
     * @param text
     */
    public grPrefType(String value, String text) {
        super(type, value, text);
    }

    /**
     * Passes the shared type key and the code to parseValueOf, then casts the result back to
     * grPrefType.
     */
    public static grPrefType parseValue(String s) {
        return (grPrefType) parseValueOf(type, s);
    }

} // End of grPrefType

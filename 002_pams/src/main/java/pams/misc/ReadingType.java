/*
 * Defines fixed reading-type constants, each pairing a stored value with display text, and finds
 * them by either one through superclass lookups keyed by this class's name.
 */
package pams.misc;

import PamsCoreLib.grades.EnumeratedType;

class ReadingType extends EnumeratedType {
    /**
     * The same key goes to the superclass constructor and to both parse methods, so each lookup
     * searches this group of constants.
     */
    private static final String type = ReadingType.class.getName();
    public static ReadingType BLANK = new ReadingType("","   ");
    public static ReadingType ABV = new ReadingType("ABV","ABV");
    public static ReadingType BAS = new ReadingType("BAS","BAS");
    public static ReadingType BLW = new ReadingType("BLW","BLW");
    public static ReadingType EXE = new ReadingType("EXE","EXE");
    
    public ReadingType(String value, String text) {
        super(type,value,text);
    }

    public static ReadingType parseText(String text) {
        return (ReadingType) parseTextOf(type, text);
    }

    public static ReadingType parseValue(String v) {
        return (ReadingType) parseValueOf(type, v);
    }
}

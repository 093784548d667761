/*
 * Defines named assignment-ordering modes as EnumeratedType constants, each built with this
 * class's name as its type key and a display string. parseValue hands the same key and a string to
 * parseValueOf and casts the result back to this type.
 */
package pams.grades;

import PamsCoreLib.grades.EnumeratedType;

public class grArrangeType extends EnumeratedType
{
    private static final String type = grArrangeType.class.getName();
    
    public static grArrangeType USER_SELECTION = new grArrangeType("User Selection");
    public static grArrangeType ALPHA = new grArrangeType("Alphabetical");
    public static grArrangeType DATE_DUE = new grArrangeType("Date Due");
    public static grArrangeType TYPE = new grArrangeType("Assignment Type");
    public static grArrangeType DATE_ASSIGNED = new grArrangeType("Date Assigned");
    
    public grArrangeType(String value)
    {
        super(type, value);
    }
    
    public static grArrangeType parseValue(String s)
    {
        return (grArrangeType)parseValueOf(type, s);
    }
}

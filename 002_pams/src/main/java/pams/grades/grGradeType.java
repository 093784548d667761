/*
 * Defines four fixed grade types as enumerated constants. Each has a one-letter code and a display
 * text and is registered under this class's name, and the parse methods look up a code or text
 * under that name and cast the result.
 */
package pams.grades;

public class grGradeType extends grEnumeratedType {

	/**
	 * Shared by the constructor and both parse methods, so the constants and the lookups use the
	 * same key.
	 */
	private static final String type = grGradeType.class.getName();
	public static grGradeType ALPHA = new grGradeType("A", "Letter Grade");
	public static grGradeType NUMERIC = new grGradeType("N", "Numerical Grade");
	public static grGradeType SNUALP = new grGradeType("S", "SNU Letter Grade");
	public static grGradeType SNUNUM = new grGradeType("U", "SNU Numeric Grade");

	public grGradeType(String value, String text) {
		super(type, value, text);
	}
	public static grGradeType parseText(String s) {
		return (grGradeType)parseTextOf(type, s);
	}
	public static grGradeType parseValue(String s) {
		return (grGradeType)parseValueOf(type, s);
	}
}

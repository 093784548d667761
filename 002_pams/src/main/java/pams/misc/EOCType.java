/*
 * Defines a fixed set of named values, each with a stored value and display text, registered with
 * EnumeratedType under this class's name so the two parse methods can find them by text or by
 * value.
 */
package pams.misc;

import PamsCoreLib.grades.EnumeratedType;

class EOCType extends EnumeratedType
{
	private static final String type = EOCType.class.getName();

	/**
	 * An empty value with three spaces as its text.
	 */
	public static EOCType BLANK = new EOCType("", "   ");
	public static EOCType EXCELLENT = new EOCType("EXCELLENT", "EXCELLENT");
	public static EOCType GOOD = new EOCType("GOOD", "GOOD");
	public static EOCType FAIR = new EOCType("FAIR", "FAIR");
	public static EOCType NEEDS_IMPROVEMENT = new EOCType("NEEDS IMPROVEMENT",
			"NEEDS IMPROVEMENT");
	public static EOCType ALTERNATE = new EOCType("ALTERNATE", "ALTERNATE");
	public static EOCType GROWTH = new EOCType("GROWTH", "GROWTH");
	public static EOCType PENDING = new EOCType("PENDING", "PENDING");
	public static EOCType EXEMPT = new EOCType("EXEMPT", "EXEMPT");

	public EOCType(String value, String text)
	{
		super(type, value, text);
	}

	/**
	 * Looks up the display text among the values registered under this class name and casts the
	 * result.
	 */
	public static EOCType parseText(String s)
	{
		return (EOCType)EnumeratedType.parseTextOf(type, s);
	}

	public static EOCType parseValue(String s)
	{
		return (EOCType)EnumeratedType.parseValueOf(type, s);
	}
}

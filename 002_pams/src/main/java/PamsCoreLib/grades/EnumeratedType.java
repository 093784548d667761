package PamsCoreLib.grades;

import pams.grades.grEnumeratedType;

/**
 * A named value of a family of constants (its type), with the text shown for it. Every instance
 * registers under "type:value", so parseValueOf and parseTextOf find the constant a stored value
 * or a shown text stands for (see grEnumeratedType, which holds the registry).
 */
public class EnumeratedType extends grEnumeratedType
{
	public EnumeratedType(String type, String value)
	{
		super(type, value);
	}

	/**
	 * Use this form when the shown text differs from the stored value; parseTextOf finds the
	 * constant by the text.
	 */
	public EnumeratedType(String type, String value, String text)
	{
		super(type, value, text);
	}
}

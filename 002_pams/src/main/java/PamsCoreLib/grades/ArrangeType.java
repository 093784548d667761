package PamsCoreLib.grades;

/**
 * The orders the gradebook can arrange its assignment columns in. A value's text is the value
 * itself, so parseValue takes back what toString shows.
 */
public class ArrangeType extends EnumeratedType
{
	private static final String type = ArrangeType.class.getName();

	/**
	 * Each constant's value is also its shown text, so parseValue takes back exactly these
	 * strings.
	 */
	public static ArrangeType USER_SELECTION = new ArrangeType("User Selection");
	public static ArrangeType ALPHA = new ArrangeType("Alphabetical");
	public static ArrangeType DATE_DUE = new ArrangeType("Date Due");
	public static ArrangeType TYPE = new ArrangeType("Assignment Type");
	public static ArrangeType DATE_ASSIGNED = new ArrangeType("Date Assigned");

	public ArrangeType(String value)
	{
		super(type, value);
	}

	public static ArrangeType parseValue(String s)
	{
		// The cast holds because only ArrangeType constants register under this class's name.
		return (ArrangeType)parseValueOf(type, s);
	}
}

package PamsCoreLib.grades;

/**
 * How grades are posted. The value is the one-letter code kept in the GRADE_TYPE columns and the
 * grade post type of the course settings: A letter, N numeric, S and U SNU letter and numeric,
 * T and V SNU+ letter and numeric, O and Z OSN letter and numeric, X and Y OSNU letter and
 * numeric (the codes grGradeValidator takes); the text is what the screens show.
 */
public class GradeType extends EnumeratedType
{
	private static final String type = GradeType.class.getName();

	public static GradeType ALPHA = new GradeType("A", "Letter Grade");
	public static GradeType NUMERIC = new GradeType("N", "Numerical Grade");
	public static GradeType SNUALP = new GradeType("S", "SNU Letter Grade");
	public static GradeType SNUNUM = new GradeType("U", "SNU Numeric Grade");
	/**
	 * letterPoints reads T like S (the SNU scale) and X like O (the OSN scale), though OSNU is the
	 * X family here.
	 */
	public static GradeType SNUPLUSNUM = new GradeType("V", "SNU+ Numeric Grade");
	public static GradeType SNUPLUSALP = new GradeType("T", "SNU+ Letter Grade");
	public static GradeType OSNNUM = new GradeType("Z", "OSN Numeric Grade");
	public static GradeType OSNALP = new GradeType("O", "OSN Letter Grade");
	public static GradeType OSNUNUM = new GradeType("Y", "OSNU Numeric Grade");
	public static GradeType OSNUALP = new GradeType("X", "OSNU Letter Grade");

	public GradeType(String value, String text)
	{
		// Codes must be unique within this type, as parseValue maps each code to a single
		// constant.
		super(type, value, text);
	}

	/** The constant for a stored code, e.g. "A"; null for an unknown code. */
	public static GradeType parseValue(String s)
	{
		// The code is trimmed, so a padded stored value still finds its constant.
		return (GradeType)parseValueOf(type, s == null ? null : s.trim());
	}
}

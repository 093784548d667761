/*
 * A registry of typed code/label pairs. Every instance adds itself on construction to a static map
 * keyed by type and value. Lookups go either straight through the key (parseValueOf) or by
 * scanning all entries for a matching type and text (parseTextOf).
 */
package pams.grades;

import java.util.HashMap;
import java.util.Iterator;

public class grEnumeratedType
{
	/**
	 * Shared by all instances for the life of the class. A new instance with an existing type and
	 * value replaces the earlier entry.
	 */
	private static HashMap entries = new HashMap();

	private String type;
    private String text;
	private String value;

	public grEnumeratedType(String type, String value)
	{
		this(type, value, value);
	}

	public grEnumeratedType(String type, String value, String text)
	{
		this.type = type;
		this.value = value;
        this.text = text;

		String key = makeKey(type, value);
		// The map stores this object under its key. Example: type "G" and value "A" give the key
		// "G:A".
		entries.put(key, this);
	}

	private static String makeKey(String type, String value)
	{
		return type + ":" + value;
	}

	public String getValue()
	{
		return value;
	}
	
	public String getText()
	{
		return text;
	}

	public String getType()
	{
		return type;
	}

    public String toString()
    {
        return getText();
    }

    public static grEnumeratedType parseValueOf(String type, String s)
	{
		// Returns null when no instance with that type and value has been constructed.
		grEnumeratedType et = (grEnumeratedType) entries.get(makeKey(type, s));
		return et;
	}

    /** very slow method */
    public static grEnumeratedType parseTextOf(String type, String s)
    {
		System.err.println("Parsing text!!! VERY SLOW, TRY TO OPTIMIZIE");
        Iterator it = entries.values().iterator();
        while (it.hasNext())
        {
            grEnumeratedType et = (grEnumeratedType) it.next();
            if (type.equals(et.getType()) && s.equals(et.getText())){
                return et;
            }
        }
        // When nothing matches, a new instance is built, and building it also registers it under
        // key "N:100", replacing any entry already there.
        return new grEnumeratedType("N","100","NUMERICAL");
    }

	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}

		if (!(obj instanceof grEnumeratedType))
		{
			return false;
		}

		grEnumeratedType eto = (grEnumeratedType) obj;
		// Only value is compared, so instances of different types that share a value are equal.
		return eto.getValue().equals(getValue());
	}

}

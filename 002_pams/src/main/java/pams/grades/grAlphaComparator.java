package pams.grades;

import java.util.Comparator;

/**
 * Orders texts alphabetically without regard to case or surrounding spaces; a null sorts first.
 */
class grAlphaComparator implements Comparator
{
	public int compare(Object o1, Object o2)
	{
		if (o1 == null || o2 == null)
			return (o1 == null) ? ((o2 == null) ? 0 : -1) : 1;
		return o1.toString().trim().compareToIgnoreCase(o2.toString().trim());
	}
}

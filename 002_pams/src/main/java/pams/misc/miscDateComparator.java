package pams.misc;

import java.util.Comparator;

/**Comparator for compairing dates.*/
public class miscDateComparator implements Comparator
{
	/**Overrides the Comparator class method.
	 * @param obj1 First Object to compaire.
	 * @param obj2 Second Object to compaire.
	 * @return an int that represents which is greater.
	 */
	public int compare(Object obj1, Object obj2)
	{
		// The first object must be a miscCDate, or a ClassCastException is thrown; the second is
		// passed to its compareTo unchanged.
		return((miscCDate)obj1).compareTo(obj2);
	}
}

/*
 * Orders assignments, given as Integer indices, by a key chosen at construction: name or type text
 * through grAlphaComparator, or due or assigned date through miscDateComparator. Each index is
 * looked up to a grAssignment on every comparison, so the indices must stay valid for the whole
 * sort.
 */
package pams.grades;

import PamsCoreLib.grades.ArrangeType;

import java.text.ParseException;
import java.util.Comparator;

import pams.misc.miscCDate;
import pams.misc.miscDateComparator;

public class grAssignmentComparator implements Comparator
{
	private Comparator alphaComp, dateComp;
	private grCenterModel cm;
	private ArrangeType sortType;
	
	public grAssignmentComparator(grCenterModel cm, ArrangeType sortType)
	{
		this.sortType = sortType;
		this.cm = cm;
		alphaComp = new grAlphaComparator();
		dateComp = new miscDateComparator();
	}
	
	/**
	 * Both arguments must be Integer, or the cast fails. A sort type outside the four handled ones
	 * makes every pair equal, so a stable sort keeps the input order.
	 */
	public int compare(Object o1, Object o2)
	{
		int i1 = ((Integer) o1).intValue();
		int i2 = ((Integer) o2).intValue();
		if (sortType.equals(ArrangeType.ALPHA))
		{
			return alphaComp.compare(getName(i1), getName(i2));
		}
		else if (sortType.equals(ArrangeType.DATE_DUE))
		{
			return dateComp.compare(getDateDue(i1), getDateDue(i2));
		}
		else if (sortType.equals(ArrangeType.DATE_ASSIGNED))
		{
			return dateComp.compare(getDateAssigned(i1), getDateAssigned(i2));
		}
		else if (sortType.equals(ArrangeType.TYPE))
		{
			return alphaComp.compare(getType(i1), getType(i2));
		}
		else
		{
			return 0;
		}
	}
	
	private String getName(int index)
	{
		return getAssignment(index).getName();
	}
	
	private String getType(int index)
	{
		return getAssignment(index).getAssign_Type_Name();
	}
	
	// Warning: ParseException ignored
	private miscCDate getDateDue(int index)
	{
		// A date string that fails to parse gives null, and that null goes to miscDateComparator
		// as it is.
		try
		{
			return new miscCDate(getAssignment(index).getDateDue());
		}
		catch (ParseException pe)
		{
			return null;
		}
	}
	
	// Warning: ParseException ignored
	private miscCDate getDateAssigned(int index)
	{
		try
		{
			return new miscCDate(getAssignment(index).getDateAssigned());
		}
		catch (ParseException pe)
		{
			return null;
		}
	}
	
	private grAssignment getAssignment(int index)
	{
		return cm.getAssignment(index);
	}
}

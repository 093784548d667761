/*
 * Parses fixed-width student records into fields and maps the raw lunch digit to "LU1", "LU2" or
 * three blanks. Students are ordered and compared by trimmed ssn alone. updateLunchCode writes the
 * code through the parent's individualBlank statement and counts blank-code students in
 * parent.noFreeLunch when the parent accepts them as valid.
 */
package pams.sis;

import java.sql.SQLException;
import java.util.Vector;

class Student400 	implements Comparable
{
	String firstName, middleName, lastName, ssn, lunchCode, school, deleteFlag, priorYearCode, grade, error = "";
	boolean isActiveAndCurrent;
	siBonAppetitAS400 parent;

	Student400(String tmp, siBonAppetitAS400 s)
	{
		parent = s;
		// fixed-width record fields
		grade 			= tmp.substring(4,6).trim();
		school 			= tmp.substring(0,4).trim();
		firstName 		= tmp.substring(40,51).trim();
		middleName		= tmp.substring(51,58).trim();
		lunchCode 		= tmp.substring(61,62).trim();
		lastName 		= tmp.substring(26,40).trim();
		ssn 			= tmp.substring(141,151).trim();
		deleteFlag		= tmp.substring(127,128).trim();
		priorYearCode	= tmp.substring(101,102).trim();
		
		// A student counts as active and current only when both the delete flag and the prior-year
		// code are blank.
		isActiveAndCurrent = deleteFlag.equals("") && priorYearCode.equals("");

		String lcode = "  ";
		// Digits 1 or 2 become "LU1" and 3 or 5 become "LU2"; any other value, such as "4" or a
		// blank, ends up as three spaces.
		if(lunchCode.equals("1") || lunchCode.equals("2")) { lunchCode = "LU1"; lcode = "LU1"; }
		else if(lunchCode.equals("3") || lunchCode.equals("5")) { lunchCode = "LU2"; lcode = "LU2"; }

		if(!(lunchCode.equals("LU1") || lunchCode.equals("LU2"))) { lunchCode = "   "; }
	}

	Student400(String id, String sch, siBonAppetitAS400 s)
	{
	    parent = s;
		school = sch;
		ssn = id;
	}

	/**
	 * With isAll, school comes from element 0 and ssn from element 4, and nulls become "".
	 * Otherwise school comes from the argument, ssn from element 3, and nulls become the text
	 * "null".
	 */
	public Student400( Vector v, String schl, boolean isAll, siBonAppetitAS400 s)
	{
	    parent = s;
		if (isAll)
		{
			school = (String) v.get(0);
			ssn = (String) v.get(4);
			if (ssn == null) ssn = "";
			if (school == null) school = "";
			school = school.trim();
			ssn = ssn.trim();
		}
		else
		{
			school = schl;
			ssn = (String) v.get(3);
			if (ssn == null) ssn = "null";
			if (school == null) school = "null";
			school = school.trim();
			ssn = ssn.trim();
		}
	}

	public boolean equals(Object o)
	{
		Student400 stu = (Student400) o;
		if ( compareTo(stu) == 0 ) return true;
		return false;
	}

	/**
	 * Only the trimmed ssn is compared, so two records with the same ssn but different schools are
	 * equal.
	 */
	public int compareTo(Object o)
	{
		Student400 stu = (Student400) o;

		int ret = 0;

		ret = ssn.trim().compareTo( stu.ssn.trim() );

		return ret;
	}//----------end compareTo

	public String toString()
	{
		return school + "|" + firstName + "|" + middleName + "|" + lastName + "|" + lunchCode + "|" + ssn + "|" + deleteFlag + "|" + priorYearCode + "|" + isActiveAndCurrent;
	}

	public boolean updateLunchCode(String year, String district)
	{
		int i = 0;

		if (lunchCode.equals("   "))
		{
			if (parent.isValidStudent(this))
			{
				parent.noFreeLunch++;
			}
		}

		try {
		// The values are bound in the order lunch code, district, year, ssn. If SQLException is
		// thrown, it is printed, i stays 0 and the method returns false.
		parent.individualBlank.setString( 1, lunchCode );
		parent.individualBlank.setString( 2, district );
		parent.individualBlank.setString( 3, year );
		parent.individualBlank.setString( 4, ssn );
		i = parent.individualBlank.executeUpdate();
} catch (SQLException sql) { System.out.println(sql); }

		return i > 0;
	}
}

/*
 * Holds one student's identity, school, grade and lunch code, either cut from a fixed-width text
 * record or taken from a database row. Students are compared and matched by trimmed SSN alone.
 * updateLunchCode writes the lunch code through the parent's individualBlank prepared statement
 * and counts blank codes for valid students in the parent's noFreeLunch.
 */
package pams.sis;

import java.sql.SQLException;
import java.util.Vector;

class pcStudent implements Comparable{
    String firstName, lastName, ssn, lunchCode, school, grade;
    boolean isActiveAndCurrent;
    String error = "";
    siPointCoupee parent;

    pcStudent (String tmp, siPointCoupee s) {
		parent = s;
		// Fixed-width fields use these character positions: SSN 9-17, school 18-20, grade 21-22,
		// lunch code 34, last name 35-54, first name 55-74 and status 77. A record shorter than 78
		// characters throws StringIndexOutOfBoundsException.
		grade = tmp.substring(21,23).trim();
        school = tmp.substring(18,21).trim();
        firstName = tmp.substring(55,75).trim();
        lunchCode = tmp.substring(34,35).trim();
        lastName = tmp.substring(35,55).trim();
        ssn = tmp.substring(9,18).trim();
        isActiveAndCurrent = tmp.substring(77,78).trim().equals("A");
        //take care of lunch code conversions
        String lcode = "   ";
        
        // Maps source codes 1, 3 and 4 to LU1 and 2 to LU2; any other value, including blank,
        // becomes three spaces, the form purgeNonCoded and updateLunchCode treat as no code.
        if(lunchCode.equals("1") || lunchCode.equals("3") || lunchCode.equals("4")) {
            lunchCode = "LU1"; lcode = "LU1";
        } else if(lunchCode.equals("2")) {
            lunchCode = "LU2"; lcode = "LU2";
        }
        if (!lunchCode.equals ("LU1") && !lunchCode.equals ("LU2")) {
            lunchCode="   ";
        }
    }
    
    pcStudent (String id, String sch, siPointCoupee s){
        parent = s;
        school = sch;
        ssn = id;
        
    }
    public pcStudent (Vector v, String schl, boolean isAll, siPointCoupee s){
        parent = s;
        // With isAll the row carries its own school in column 0 and the SSN in column 4; otherwise
        // the school comes from the argument and the SSN from column 3.
        if (isAll) {
            school = (String) v.get (0);
            ssn = (String)  v.get(4);
            if (ssn==null) ssn = "";
            if (school==null) school = "";
            school = school.trim();
            ssn = ssn.trim();
        } else {
            school = schl.trim();
            ssn = (String) v.get(3);
            if (ssn==null) ssn="null";
            if (school==null) ssn ="null";
            ssn = ssn.trim();
        }
        
    }
    /**
     * The cast throws ClassCastException for a non-pcStudent argument, and two students with equal
     * trimmed SSNs are equal whatever their other fields.
     */
    public boolean equals (Object o) {
        pcStudent stu = (pcStudent) o;
        if (compareTo(stu) ==0) return true;
        else return false;
    }
    
    public int compareTo (Object o) {
        pcStudent stu = (pcStudent) o;
        int ret = (ssn.trim()).compareTo(stu.ssn.trim());
        return ret;
    }
    
    public String toString(){
        return school + "|" + firstName + "|" + lastName + "|" + lunchCode + "|" + ssn + "|" + isActiveAndCurrent;
    }

    public boolean updateLunchCode (String year, String district) {
		int i=0;

		// A blank code counts toward noFreeLunch only if the parent accepts the student as valid,
		// and the blank code is still written to the database.
		if (lunchCode.equals ("   ") && parent.isValidStudent(this))
			parent.noFreeLunch++;
		try {
			// The parameters are bound in order as lunch code, district, year and SSN.
			parent.individualBlank.setString(1, lunchCode);
			parent.individualBlank.setString(2, district);
			parent.individualBlank.setString (3, year);
			parent.individualBlank.setString (4, ssn);
			i = parent.individualBlank.executeUpdate();			
		} catch (SQLException sql) {
			System.out.println (sql);		
		}
		// Returns true when at least one row was updated; after an SQLException i stays 0, so the
		// result is false.
		return (i>0);
	}
}

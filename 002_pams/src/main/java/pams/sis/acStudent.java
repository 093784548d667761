/*
 * Holds one student's identity and lunch code, built from a fixed-width text record, from an id
 * and school, or from a table row. Students compare and count as equal by trimmed SSN alone, and
 * updateLunchCode writes the code to the database through the parent's prepared statement.
 */
package pams.sis;

import java.sql.SQLException;
import java.util.Vector;

class acStudent 
  implements Comparable
{
  String firstName, middleName, lastName, ssn, lunchCode, school;
  String error = "";
  String grade;
  boolean isActiveAndCurrent;
  siAccuseries parent;

  // for full text string
  acStudent(String tmp, siAccuseries s)
  {
  	parent = s;
    grade = tmp.substring(167,168).trim();

    // Prefixes a zero so a one-character grade becomes two characters, e.g. "9" becomes "09".
    if(grade.length() != 2)
      grade = "0" + grade;

    school = tmp.substring(190,193).trim();
    firstName = tmp.substring(18,33).trim();
    middleName = tmp.substring(33,48).trim();
    lastName = tmp.substring(48,68).trim();
    lunchCode = tmp.substring(186,187).trim();
    ssn = tmp.substring(9,18).trim();

    // Left-pads with zeros to nine characters, e.g. "12345" becomes "000012345".
    while(ssn.length() < 9)
      ssn = "0" + ssn;

    isActiveAndCurrent = tmp.substring(184,185).trim().equals("A") ? true : false;
    // set default lunch code for students
    if(lunchCode.equals("F"))
      lunchCode = "LU1";
    else if(lunchCode.equals("R"))
      lunchCode = "LU2";

    // P maps to three spaces, the blank code that updateLunchCode counts and purgeNonCoded
    // removes; codes other than F, R and P are kept as read.
    if(lunchCode.equals("P"))
      lunchCode = "   ";
  }

  // from an id and a school
  acStudent(String id, String sch, siAccuseries s)
  {
  	parent = s;
    school = sch;
    ssn = id;
    while(ssn.length() < 9)
      ssn = "0" + ssn;

  }

  public acStudent(Vector v, String schl, boolean isAll, siAccuseries s)
  {
  	parent = s;
  	// treat missing values as empty
    if(isAll)
    {
      school = (String) v.get(0);
      if(school == null)
        school = "";
      school = school.trim();

      ssn = (String) v.get(4);
      if(ssn == null)
        ssn = "";
      ssn =ssn.trim();

        while(ssn.length() < 9)
          ssn = "0" + ssn;
    }
    else
    {
      school = schl.trim();
      ssn = (String) v.get(3);
      ssn =ssn.trim();

      while(ssn.length() < 9)
        ssn = "0" + ssn;

    }
  }

  public boolean equals(Object o)
  {
    acStudent stu = (acStudent) o;
    if(compareTo(stu) == 0)
      return true;
    else
      return false;
  }

  public int compareTo(Object o)
  {
    acStudent stu = (acStudent) o;
    int ret = ssn.trim().compareTo(stu.ssn.trim());
    return ret;
  }

  public String toString()
  {
    return school + "|" + firstName + "|" + middleName + "|" + lastName + "|" + lunchCode + "|" + ssn + "|" + isActiveAndCurrent;
  }

  public boolean updateLunchCode(String year, String district)
  {
    int i = 0;

    if(lunchCode.equals("   ") && parent.isValidStudent(this))
      parent.noFreeLunch++;

    try
    {
      // Parameters bind in the order lunch code, district, year, SSN; a SQLException is printed
      // and leaves i at 0, so the method returns false.
      parent.individualBlank.setString(1, lunchCode);
      parent.individualBlank.setString(2, district);
      parent.individualBlank.setString(3, year);
      parent.individualBlank.setString(4, ssn);
      i = parent.individualBlank.executeUpdate();
    }
    catch(SQLException sql)
    {
      System.out.println(sql);
    }

    return i > 0 ?  true : false;

  }
}

/*
 * Holds one lunch-program student identified by SSN, built from a fixed-width text record, from a
 * bare id, or from a database row Vector. Equality and ordering compare trimmed SSNs only.
 * updateLunchCode writes the student's code through the parent's prepared statement
 * individualBlank.
 */
package pams.sis;

import java.sql.SQLException;
import java.util.Vector;

class lbStudent implements Comparable {
  String firstName = "";
  String lastName = "";
  String ssn = "";
  String lunchCode = "";
  boolean isActiveAndCurrent;
  String error = "";
  siLunchBox parent;

  lbStudent (String tmp, siLunchBox s) {
      isActiveAndCurrent = true;
      parent = s;
      // Fixed-width record: columns 0-8 lunch code, 8-28 last name, 28-40 first name, 79-90 SSN; a
      // line shorter than 90 characters throws StringIndexOutOfBoundsException.
      firstName = tmp.substring(28,40).trim();
      lastName = tmp.substring(8,28).trim();
      lunchCode = tmp.substring(0,8).trim();
      ssn = tmp.substring(79,90).trim();

      // Strips dashes, so "123-45-6789" becomes "123456789".
      String tmpSSN = "";
      for (int i = 0; i < ssn.length(); i++)
        if (ssn.charAt(i) != '-') {
            tmpSSN += ssn.charAt(i);
        }
      ssn = tmpSSN;
      // Fix up lunch code.

      String lcode = "   ";
      // FREE maps to LU1 and REDUCED to LU2 in any case; anything else becomes three spaces.
      if (lunchCode.equalsIgnoreCase("FREE")) {
          lcode = "LU1";
      } else if (lunchCode.equalsIgnoreCase("REDUCED")) {
          lcode = "LU2";
      }
      lunchCode = lcode;
  }

  lbStudent(String id, String schl, siLunchBox s)
  {
    parent = s;
    ssn = id;
  }

  public lbStudent(Vector v, String schl, boolean isAll, siLunchBox s)
  {
      parent = s;
      // isAll picks column 4 for the SSN, otherwise column 3; a null cell becomes an empty string.
      if (isAll) {
          ssn = (String)v.get(4);
          if (ssn == null)
            ssn = "";
          ssn = ssn.trim();
      } else {
          ssn = (String)v.get(3);
          if (ssn == null)
            ssn = "";
          ssn = ssn.trim();
      }
  }

   /**
    * Casts without a type check, so a non-lbStudent argument throws ClassCastException.
    */
   public boolean equals(Object o)
   {
        lbStudent stu = (lbStudent)o;
        if (compareTo(stu) == 0)
            return true;
        return false;
   }

  public int compareTo(Object o)
  {
      lbStudent stu = (lbStudent)o;
      int ret = ssn.trim().compareTo(stu.ssn.trim());
      return ret;
  }

  public String toString()
  {
      return firstName + "|" + lastName + "|" + lunchCode + "|" + ssn + "|" + isActiveAndCurrent;
  }

  /**
   * A blank code counts toward noFreeLunch only if the parent accepts the student. Parameters bind
   * in the order code, district, year, SSN. The result is true if at least one row changed; an
   * SQLException is printed and gives false.
   */
  public boolean updateLunchCode(String year, String district) {
      int i = 0;
      if (lunchCode.equals("   ")) {
          if (parent.isValidStudent(this))
              parent.noFreeLunch++;
      }
      try {
          parent.individualBlank.setString(1, lunchCode);
          parent.individualBlank.setString(2, district);
          parent.individualBlank.setString(3, year);
          parent.individualBlank.setString(4, ssn);
          System.out.println(parent.individualBlank.toString());
          i = parent.individualBlank.executeUpdate();
      } catch (SQLException sql) {
          System.out.println(sql);
          sql.printStackTrace();
      }
      return i > 0;
  }
}

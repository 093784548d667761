/*
 * Student record identified by its ssn; compareTo and equals compare only the trimmed ssn, so two
 * records with the same ssn count as equal. The one-string constructor parses a comma-separated
 * line, and updateLunchCode writes the lunch code through the parent's prepared statement.
 */
package pams.sis;

import java.sql.SQLException;
import java.util.Vector;

class mdStudent implements Comparable {
  String     ssn             = "";

  String     firstName       = "";

  String     lastName        = "";

  String     lunchCode       = "";

  boolean    isActiveAndCurrent;

  String     error           = "";

  siMadison  parent;

  mdStudent(String tmp, siMadison s) {
    isActiveAndCurrent = true;
    parent = s;
    int index = 0;

    // The first field is skipped, then ssn, last name and first name are read up to each comma,
    // and the rest is the lunch code; a line with fewer than four commas makes charAt throw
    // StringIndexOutOfBoundsException.
    while (tmp.charAt(index) != ',') // skip to first comma
      index++;
    index++;
    while (tmp.charAt(index) != ',') {
      ssn = ssn + tmp.charAt(index);
      index++;
    }
    index++;
    while (tmp.charAt(index) != ',') {
      lastName = lastName + tmp.charAt(index);
      index++;
    }
    index++;
    while (tmp.charAt(index) != ',') {
      firstName = firstName + tmp.charAt(index);
      index++;
    }
    index++;
    for (; index < tmp.length(); index++)
      lunchCode = lunchCode + tmp.charAt(index);

    System.out.println("ssn = '" + ssn + "' lunch code = '" + lunchCode + "'");

    // Any code starting with "Free" becomes LU1 and every other code LU2; for example
    // "x,123,Doe,Jan,Free Lunch" gives ssn 123 and LU1.
    if (lunchCode.startsWith("Free"))
      lunchCode = "LU1";
    else
      lunchCode = "LU2";
  }

  mdStudent(String id, String schl, siMadison s) {
    parent = s;
    ssn = id;
  }

  public mdStudent(Vector v, String schl, boolean isAll, siMadison s) {
    parent = s;
    // isAll chooses whether the ssn is read from column 4 or column 3; a null becomes an empty
    // string before trimming.
    if (isAll) {
      ssn = (String) v.get(4);
      if (ssn == null)
        ssn = "";
      ssn = ssn.trim();
    } else {
      ssn = (String) v.get(3);
      if (ssn == null)
        ssn = "";
      ssn = ssn.trim();
    }
  }

  public boolean equals(Object o) {
    mdStudent stu = (mdStudent) o;
    if (compareTo(stu) == 0)
      return true;
    else
      return false;
  }

  public int compareTo(Object o) {
    mdStudent stu = (mdStudent) o;
    int ret = ssn.trim().compareTo(stu.ssn.trim());
    return ret;

  }

  public String toString() {
    return firstName + "|" + lastName + "|" + lunchCode + "|" + ssn + "|"
        + isActiveAndCurrent;
  }

  public boolean updateLunchCode(String year, String district) {

    int i = 0;
    // Counts a student with a three-space code in parent.noFreeLunch only when the parent judges
    // the student valid.
    if (lunchCode.equals("   ") && parent.isValidStudent(this))
      parent.noFreeLunch++;
    try {
      // Parameter order is code, district, year, ssn.
      parent.individualBlank.setString(1, lunchCode);
      parent.individualBlank.setString(2, district);
      parent.individualBlank.setString(3, year);
      parent.individualBlank.setString(4, ssn);

      i = parent.individualBlank.executeUpdate();

    } catch (SQLException sql) {
      System.out.println(sql);
    }

    // True only when at least one row was updated; after an SQLException, i stays 0 and the result
    // is false.
    return (i > 0);

  }

}

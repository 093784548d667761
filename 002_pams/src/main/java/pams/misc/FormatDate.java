package pams.misc;

/**
 * Turns user dates into YYYY/MM/DD; any exception during conversion leaves the result "".
 */
public class FormatDate {
  public String returnFormattedDate = "";

  /**
   * Constructor for the FormatDate object
   *
   * @param usersDate The string is reformatted.
   */
  public FormatDate(String usersDate) {
    try {
      returnFormattedDate = FormatDate(usersDate);
    } catch (Exception e) {
      returnFormattedDate = "";
    }
  }

  /**
   * Method which converts the user's date into the YYYY/MM/DD format used by the database.
   *
   * @param date Date as given by the user.
   * @return Formatted String - To store in database.
   */
  String FormatDate(String date) {
    String tstr = "";
    if ((date == null) || ("".equals(date.trim()))) {
      return "";
    } else if (date.length() < 6) {
      return date; // The date could not possibly be valid.
    }
    if (date.indexOf("-") != -1) { // date.indexOf returns -1 on failure.
      while (date.indexOf("-") != -1) {
        date = date.replace('-', '/');
      }
    }
    // A short slash date like "12/31/99" first gets its century, 50 or less to 20xx, so "12/31/99"
    // becomes "12/31/1999".
    if (date.indexOf("/") != -1) {
      if (date.indexOf("/") == 1) {
        date = "0" + date;
      }
      if (date.lastIndexOf("/") == 4) {
        date = date.substring(0, 3) + "0" + date.substring(3);
      }
      if (date.length() < 10) {
        if (date.length() < 8) {
          return date;
        }
        int tint = Functions.atoi(date.substring(6, 8));
        if (tint <= 50) {
          date = date.substring(0, 6) + "20" + date.substring(6, 8);
        }
        else {
          date = date.substring(0, 6) + "19" + date.substring(6, 8);
        }
      }
      // At this point if the string is in the format MM/DD/YYYY,
      // convert it into YYYY/MM/DD format.
      if ("/".equals(date.substring(2, 3))) {
        date = date.substring(6, 10) + "/" + date.substring(0, 5);
      }
    }
    else {
      // No separator: MMDDYYYY or MMDDYY, e.g. "123199" gives "1999/12/31". A 7-character input
      // takes the two digits at 4-6 and drops the seventh.
      if (date.length() == 8) {
        tstr = date.substring(4, 8);
      }
      else {
        tstr = date.substring(4, 6);
      }
      int tint = Functions.atoi(tstr);
      if (tstr.length() != 4) {
        if (tint <= 50) {
          tstr = "20" + tstr;
        }
        else {
          tstr = "19" + tstr;
        }
      }
      date = tstr + "/" + date.substring(0, 2) + "/" + date.substring(2, 4);
    }
    return date;
  }

}

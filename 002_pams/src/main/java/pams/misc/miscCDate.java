/*
 * Stores a calendar date as separate month, day and year integers, built from a Date, from three
 * ints, or by splitting a slash-separated string, and compares dates field by field.
 */
package pams.misc;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * miscCDate holds a simple month/day/year date.
 */
public class miscCDate {
  // Constants
  private static final String SEPARATOR = "/";
  private static final String DATE_PARSE_MSG = "Could not parse the date: ";

  // Private variables
  private int month; // starts with zero (e.g. zero is January)
  private int day; // starts with 1
  private int year; // e.g. 2007

  /**
   * Reads the fields in the default time zone, so the month is zero-based as Calendar returns it.
   */
  public miscCDate(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    month = cal.get(Calendar.MONTH);
    day = cal.get(Calendar.DAY_OF_MONTH);
    year = cal.get(Calendar.YEAR);
  }

  public miscCDate(int month, int day, int year) {
    this.month = month;
    this.day = day;
    this.year = year;
  }

  /**
   * Parse a date in the format of "month/day/year. That's the only format
   * supported at this time.
   * 
   * @param str
   *          Formatted month/day/year
   */
  public miscCDate(String str) throws ParseException {
    if (str == null)
      throw new ParseException(DATE_PARSE_MSG + str, 0);

    // Splits at the first two slashes and parses each piece; a missing slash throws ParseException
    // with offset -1. Example: 12/25/2007 has slashes at 2 and 5, giving the pieces 12, 25 and
    // 2007.
    int firstSlash = str.indexOf(SEPARATOR);
    if (firstSlash < 0)
      throw new ParseException(DATE_PARSE_MSG + str, firstSlash);

    int secondSlash = str.indexOf(SEPARATOR, firstSlash + 1);
    if (secondSlash < 0)
      throw new ParseException(DATE_PARSE_MSG + str, secondSlash);

    month = miscNumberUtils.parseFirstInt(str.substring(0, firstSlash));
    day = miscNumberUtils.parseFirstInt(str.substring(firstSlash + 1,
        secondSlash));
    year = miscNumberUtils.parseFirstInt(str.substring(secondSlash + 1));
  }

  /**
   * Compares year, then month, then day, so 3/9/2007 is before 2/1/2008 and before 3/10/2007;
   * equal dates are not before each other.
   */
  public boolean before(miscCDate d) {
    if (year < d.getYear())
      return true;
    else if (year == d.getYear()) {
      if (month < d.getMonth())
        return true;
      else if ((month == d.getMonth()) && (day < d.getDay()))
        return true;
    }
    return false;
  }

  public boolean after(miscCDate d) {
    // Also true for equal dates, since it only negates before.
    return !before(d);
  }

  public int compareTo(Object d) {
    // Gives 1 when this date is equal to or later than d and 0 when it is earlier, never a
    // negative value; a non-miscCDate argument throws ClassCastException.
    if (after((miscCDate) d))
      return 1;
    return 0;
  }

  /**
   * Takes a miscCDate parameter, so it overloads Object.equals rather than overriding it.
   */
  public boolean equals(miscCDate d) {
    if ((year == d.getYear()) && (month == d.getMonth()) && (day == d.getDay()))
      return true;
    return false;
  }

  public int getYear() {
    return year;
  }

  public int getMonth() {
    return month;
  }

  public int getDay() {
    return day;
  }

  @Override
  public String toString() {
    return month + "/" + day + "/" + year;
  }
}

package PamsCoreLib.misc;

import java.util.Vector;

/**
 * Builds a list of school years ("2324", "2425", ...) around a given year, oldest first.
 */
public class miscCreateYearVector {

  public miscCreateYearVector() {
  }

  /**
   * The years from yearsBefore before the given year to yearsAfter after it. A year that is not
   * four digits gives an empty list.
   */
  public Vector getYears(String year, int yearsBefore, int yearsAfter) {
    Vector years = new Vector(1, 1);
    String y = year == null ? "" : year.trim();
    int start;
    try {
      if (y.length() != 4) {
        return years;
      }
      // Only the first two digits count, so "2425" and "2499" both start at 24.
      start = Integer.parseInt(y.substring(0, 2));
    } catch (NumberFormatException e) {
      return years;
    }
    for (int i = -yearsBefore; i <= yearsAfter; i++) {
      // The double modulo keeps the result in 0..99: start 00 with one year before gives 99, and
      // the entry "9900".
      int first = ((start + i) % 100 + 100) % 100;
      int second = (first + 1) % 100;
      years.addElement(two(first) + two(second));
    }
    return years;
  }

  private static String two(int n) {
    return (n < 10 ? "0" : "") + n;
  }
}

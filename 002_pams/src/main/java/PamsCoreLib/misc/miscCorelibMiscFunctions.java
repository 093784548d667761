package PamsCoreLib.misc;

import java.util.Calendar;

/**
 * Small shared helpers of the core library.
 */
public class miscCorelibMiscFunctions {

  /**
   * The school year after the current one, by the local clock: a school year starts in July, so
   * in March 2025 (school year 2425) this gives "2526".
   */
  public static String getNextYear() {
    Calendar cal = Calendar.getInstance();
    // MONTH counts from 0 (JANUARY is 0). In August 2025 start is 2026, giving "2627".
    int start = cal.get(Calendar.YEAR) - (cal.get(Calendar.MONTH) < Calendar.JULY ? 1 : 0) + 1;
    int first = start % 100;
    // Wraps at the century: start 2099 gives "9900".
    int second = (start + 1) % 100;
    return (first < 10 ? "0" : "") + first + (second < 10 ? "0" : "") + second;
  }
}

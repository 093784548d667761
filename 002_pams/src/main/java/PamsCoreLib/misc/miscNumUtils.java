package PamsCoreLib.misc;

import pams.misc.miscNumberUtils;

/**
 * Number parsing that never fails: text that is not a number, blank or null gives 0 (see
 * miscNumberUtils).
 */
public class miscNumUtils extends miscNumberUtils {

  public static int parseInt(String s) {
    // Null becomes "" and surrounding spaces are removed before parsing.
    return parseAnyInt(s == null ? "" : s.trim());
  }

  public static float parseFloat(String s) {
    return parseAnyFloat(s == null ? "" : s.trim());
  }
}

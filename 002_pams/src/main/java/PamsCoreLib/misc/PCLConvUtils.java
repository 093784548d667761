package PamsCoreLib.misc;

import com.belbetec.PamsDataTypes.Util.StringUtil;

/**
 * Helpers for the data conversions.
 */
public class PCLConvUtils {

  public PCLConvUtils() {
  }

  /** The value trimmed with its quotes made safe (see StringUtil.scrub); null gives "". */
  public String scrub(String s) {
    // Gives callers that hold an instance a way to reach the static StringUtil.scrub.
    return StringUtil.scrub(s);
  }
}

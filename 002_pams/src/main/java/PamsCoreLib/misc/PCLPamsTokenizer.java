package PamsCoreLib.misc;

import com.belbetec.PamsDataTypes.Util.PamsTokenizerUtil;

/**
 * The core library's name for PamsTokenizerUtil: splits on a delimiter string, keeping empty
 * tokens.
 */
public class PCLPamsTokenizer extends PamsTokenizerUtil {

  public PCLPamsTokenizer(String input, String delimiter) {
    // Adds no behaviour of its own.
    super(input, delimiter);
  }
}

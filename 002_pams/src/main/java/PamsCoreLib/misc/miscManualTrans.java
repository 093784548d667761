package PamsCoreLib.misc;

import java.util.HashMap;
import java.util.Vector;

/**
 * Translates codes through a translation list of the manual, whose lines hold a program code, a
 * space and the code it stands for (for example a state code). hmLeft maps each left-hand code to
 * its translation. An unlisted code translates to itself, or to "" once setReturnOriginalCode(false).
 */
public class miscManualTrans {

  public HashMap hmLeft = new HashMap();
  private boolean returnOriginalCode = true;

  public miscManualTrans(String list) {
    this(list, true);
  }

  public miscManualTrans(String list, boolean returnOriginalCode) {
    this.returnOriginalCode = returnOriginalCode;
    Vector lines = new manReader().getVector(list);
    for (int i = 0; i < lines.size(); i++) {
      String line = String.valueOf(lines.elementAt(i)).trim();
      if (line.equals("")) {
        continue;
      }
      int space = line.indexOf(' ');
      // The code is the text before the first space; a line without a space has an empty
      // translation.
      String left = space == -1 ? line : line.substring(0, space);
      String right = space == -1 ? "" : line.substring(space + 1).trim();
      // The first line for a code wins; later lines with the same code are ignored.
      if (!hmLeft.containsKey(left)) {
        hmLeft.put(left, right);
      }
    }
  }

  public void setReturnOriginalCode(boolean returnOriginalCode) {
    this.returnOriginalCode = returnOriginalCode;
  }

  /** The translation of the code. */
  public String getTranslatedCodeLeft(String code) {
    String c = code == null ? "" : code.trim();
    Object t = hmLeft.get(c);
    // An empty translation counts as unlisted, so the code itself or "" is returned.
    if (t != null && !t.toString().equals("")) {
      return t.toString();
    }
    return returnOriginalCode ? c : "";
  }
}

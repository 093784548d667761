package PamsCoreLib.misc;

/**
 * Gives the description of a code from a code list of the manual ("code description" lines),
 * as a miscManualTrans over that list.
 */
public class miscManDescExtractor extends miscManualTrans {

  public miscManDescExtractor(String list) {
    super(list);
  }

  public miscManDescExtractor(String list, boolean returnOriginalCode) {
    super(list, returnOriginalCode);
  }

  /** The code's description; "" when the list does not hold it. */
  public String getDescription(String code) {
    // Unlike getTranslatedCodeLeft, this never falls back to the code; returnOriginalCode has no
    // effect here.
    Object d = hmLeft.get(code == null ? "" : code.trim());
    return d == null ? "" : d.toString();
  }
}

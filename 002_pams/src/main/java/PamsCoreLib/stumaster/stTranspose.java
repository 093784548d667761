package PamsCoreLib.stumaster;

/**
 * The transposed form of an id sent to the state system: its characters in reverse order, the
 * same transposition the student master keeps in strevsidno and strevssn.
 */
public class stTranspose {

  /**
   * Null gives "". Blanks are trimmed before reversing, so " 123 " gives "321".
   */
  public static String sisTranspose(String id) {
    return id == null ? "" : new StringBuilder(id.trim()).reverse().toString();
  }
}

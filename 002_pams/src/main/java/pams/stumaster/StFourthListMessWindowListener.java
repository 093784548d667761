/*
 * Window adapter that disposes its stFourthList owner when the window is being closed.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** A Window Closer class to allow a user to close out the Fourth List window
 *
 */

class StFourthListMessWindowListener extends WindowAdapter {
  final stFourthList owner;
  /**
   * The owner is stored once and used unchecked, so it must be non-null by the time the window
   * closes.
   */
  StFourthListMessWindowListener(stFourthList _owner) {
    owner = _owner;
  }

  /**
   * Disposing releases the window's native resources; the owner is not hidden first, so nothing
   * else runs before it goes away.
   */
  public void windowClosing(WindowEvent we) {
    /** Closes the window completely.
     */
    owner.dispose();
  }
}

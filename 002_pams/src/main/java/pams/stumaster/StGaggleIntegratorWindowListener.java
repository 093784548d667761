/*
 * Window adapter that, on a close request, has its stGaggleIntegrator owner close everything it
 * holds, then hides and disposes the owner.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** A window closer to shut down the gaggle integrator if the user wishes to quit
 *
 */

class StGaggleIntegratorWindowListener extends WindowAdapter {
  final stGaggleIntegrator owner;
  /**
   * The owner is final and used unchecked when the window closes, so it must be non-null.
   */
  StGaggleIntegratorWindowListener(stGaggleIntegrator _owner) {
    owner = _owner;
  }

  /**
   * Everything the integrator holds is closed before the window is hidden and disposed, so closing
   * work still has a live owner.
   */
  public void windowClosing(WindowEvent e) {
    /** closes everything the integrator holds, makes the window INVISIBLE,
     * and then disposes of it
     */ 
    owner.closeall(); 
    owner.setVisible(false);
    owner.dispose();
  }
}

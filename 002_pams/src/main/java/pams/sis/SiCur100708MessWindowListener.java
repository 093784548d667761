/*
 * Only windowClosing is overridden, so dispose runs on the user's close request and every other
 * window event is left to WindowAdapter's empty handlers.
 */
package pams.sis;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the siCur10_0708 window when the user closes it.
 */
class SiCur100708MessWindowListener extends WindowAdapter {
   private final siCur10_0708 owner;
   SiCur100708MessWindowListener(siCur10_0708 cur10) {
      owner = cur10;
   }
   public void windowClosing(WindowEvent we) {
      owner.dispose();
   }
}

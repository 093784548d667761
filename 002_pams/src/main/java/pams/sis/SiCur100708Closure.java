package pams.sis;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the siCur10_0708 window when the user closes it.
 */
class SiCur100708Closure extends WindowAdapter {
   private final siCur10_0708 owner;
   SiCur100708Closure(siCur10_0708 cur10) {
      owner = cur10;
   }
   public void windowClosing(WindowEvent we) {
      owner.dispose();
   }
}

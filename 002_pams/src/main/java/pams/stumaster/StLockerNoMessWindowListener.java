/*
 * Window adapter that acts only on the closing event; every other window event uses
 * WindowAdapter's empty methods.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that disposes the owning stLockerNo window when the user closes it.
 */
class StLockerNoMessWindowListener extends WindowAdapter {
   final stLockerNo locker;

   StLockerNoMessWindowListener(stLockerNo no) {
      // The explicit super call has the same effect as the implicit one.
      super();
      this.locker = no;
   }

   public void windowClosing(WindowEvent we) {
      this.locker.dispose();
   }
}

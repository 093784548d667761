package pams.system;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window-closing handler that only calls cleanup and leaves disposal to whatever else handles the
 * close.
 */
class SystemadminClosure2 extends WindowAdapter {
   final systemadmin admin;

   SystemadminClosure2(systemadmin admin) {
      this.admin = admin;
   }

   public void windowClosing(WindowEvent we) {
      admin.cleanup();
   }
}

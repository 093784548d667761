/*
 * Runs the systemadmin cleanup when its window begins to close.
 */
package pams.system;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window-closing handler that only calls cleanup and leaves disposal to whatever else handles the
 * close.
 */
class SystemadminWindowListener extends WindowAdapter {
   final systemadmin admin;

   SystemadminWindowListener(systemadmin admin) {
      this.admin = admin;
   }

   public void windowClosing(WindowEvent we) {
      admin.cleanup();
   }
}

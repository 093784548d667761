/*
 * Window-closing handler for the systemadmin frame that runs its cleanup and then disposes the
 * frame.
 */
package pams.system;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the admin window: cleanup runs before dispose so it still sees the live frame.
 */
class SystemadminMessWindowListener extends WindowAdapter {
   final systemadmin admin;

   SystemadminMessWindowListener(systemadmin admin) {
      this.admin = admin;
   }

   public void windowClosing(WindowEvent we) {
      admin.cleanup();
      admin.dispose();
   }
}

/*
 * Rebuilds the employee screens table on an action, using the same two-step refresh that the
 * property listener runs for personnel and jstaff changes.
 */
package pams.system;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemadminScreensTableListener implements ActionListener {
   final systemadmin admin;

   SystemadminScreensTableListener(systemadmin admin) {
      this.admin = admin;
   }

   public void actionPerformed(ActionEvent e) {
      // The select vector is rebuilt first so createScreensTable reads the current emptypesV.
      admin.buildemployeeselectvector();
      admin.createScreensTable(admin.emptypesV);
   }
}

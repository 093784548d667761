package pams.system;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemadminClosure17 implements ActionListener {
   final systemadmin admin;

   SystemadminClosure17(systemadmin admin) {
      this.admin = admin;
   }

   public void actionPerformed(ActionEvent e) {
      // The select vector is rebuilt first so createScreensTable reads the current emptypesV.
      admin.buildemployeeselectvector();
      admin.createScreensTable(admin.emptypesV);
   }
}

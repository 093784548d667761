/*
 * Keeps the systemadmin screen in step with property changes on it. Personnel or jstaff changes
 * rebuild the employee screens table, and every change sets the location options from the panel's
 * process type.
 */
package pams.system;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Reacts to property changes: refreshes the employee screens table for personnel or jstaff
 * changes, then updates location options.
 */
class SystemadminEPanelPropertyChangeListener implements PropertyChangeListener {
   final systemadmin admin;

   SystemadminEPanelPropertyChangeListener(systemadmin admin) {
      this.admin = admin;
   }

   public void propertyChange(PropertyChangeEvent e) {
      if (e.getPropertyName().equals("personnel") || e.getPropertyName().equals("jstaff")) {
         // buildemployeeselectvector runs first so that createScreensTable receives a freshly
         // built emptypesV.
         admin.buildemployeeselectvector();
         admin.createScreensTable(admin.emptypesV);
      }

      // Runs on every property change, not just the two names above; process type 1 disables the
      // location options.
      if (admin.ePanel.getProcessType() == 1) {
         admin.ePanel.setLocationOptionsEnabled(false);
      } else {
         admin.ePanel.setLocationOptionsEnabled(true);
      }

   }
}

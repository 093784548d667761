/*
 * Applies the systemadmin setup dialog. It hides the dialog, saves the setup, and copies year,
 * school number and district from the dialog's controls into the admin's fields. It then reloads
 * school and district data, retitles the frame, shows the log and records the panel's process type
 * and data location.
 */
package pams.system;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SystemadminSetupOkListener implements ActionListener {
   final systemadmin admin;

   SystemadminSetupOkListener(systemadmin admin) {
      this.admin = admin;
   }

   public void actionPerformed(ActionEvent e) {
      // The dialog is hidden and saveSetup runs before the fields below are read back from its
      // controls.
      admin.setupD.setVisible(false);
      admin.saveSetup();
      // The cast expects String items in the year combo. An empty selection stores null in
      // schoolYearS.
      admin.schoolYearS = (String)admin.setupYearB.getSelectedItem();
      admin.schoolNumberS = admin.setupschT.getText();
      // toString needs a selected district item.
      admin.schoolDistrictS = admin.districtC.getSelectedItem().toString();
      // School and district lookups run after the new number and district are stored, so the title
      // below uses the refreshed schoolNameS.
      admin.getSchools();
      admin.getDistricts();
      admin.setTitle("BELBETEC -PASSWORD MANAGER     Site: " + admin.schoolNumberS + " " + admin.schoolNameS + "   " + "systemadmin" + " " + admin.getVersion());
      admin.titleLabelL.setText("Password Manager  " + admin.schoolYearS + "  " + admin.getVersion());
      admin.showLog();
      // Process type and location are copied from the panel last, after the log is shown.
      admin.processType = admin.ePanel.getProcessType();
      admin.location = admin.ePanel.getDataLocation();
   }
}

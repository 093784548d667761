/*
 * When an action fires, fills the setup dialog's school text field with the string miscSchoolList
 * builds for the admin's school year and selected district.
 */
package pams.system;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.miscSchoolList;

class SystemadminSchoolListListener implements ActionListener {
   final systemadmin admin;

   SystemadminSchoolListListener(systemadmin admin) {
      this.admin = admin;
   }

   public void actionPerformed(ActionEvent e) {
      // Builds the school list from the currently selected district; a null selection would throw
      // here.
      miscSchoolList msl = new miscSchoolList(admin.master, admin.setupD, true, admin.schoolYearS, admin.districtC.getSelectedItem().toString(), true);
      // The field's earlier text is replaced, not added to.
      admin.setupschT.setText(msl.getString());
   }
}

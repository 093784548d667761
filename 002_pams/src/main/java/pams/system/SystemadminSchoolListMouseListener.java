/*
 * Refreshes setupschT from miscSchoolList on each mouse press over the linked component.
 */
package pams.system;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import pams.misc.miscSchoolList;

/**
 * Same school-list refresh as the action handler, triggered by a mouse press instead.
 */
class SystemadminSchoolListMouseListener extends MouseAdapter {
   final systemadmin admin;

   SystemadminSchoolListMouseListener(systemadmin admin) {
      this.admin = admin;
   }

   public void mousePressed(MouseEvent me) {
      miscSchoolList msl = new miscSchoolList(admin.master, admin.setupD, true, admin.schoolYearS, admin.districtC.getSelectedItem().toString(), true);
      // Every press rebuilds the list from the district selected at that moment, replacing the
      // previous text.
      admin.setupschT.setText(msl.getString());
   }
}

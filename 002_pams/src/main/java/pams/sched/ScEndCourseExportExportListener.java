/*
 * Action adapter for the export button of scEndCourseExport; all logic, including error handling,
 * lives in cmdExport_actionPerformed, since nothing here catches.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportExportListener implements ActionListener {
    ScEndCourseExportExportListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   /**
    * Forwards the click and its event to the export handler on the owning window.
    */
   public void actionPerformed(ActionEvent e) {
	 adaptee.cmdExport_actionPerformed(e);
   }
}

/*
 * Action adapter for the setup button of scEndCourseExport; it passes the event unchanged to
 * cmdSetup_actionPerformed and catches nothing.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportSetupListener implements ActionListener {
    ScEndCourseExportSetupListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   /**
    * Forwards the click and its event to the setup handler on the owning window.
    */
   public void actionPerformed(ActionEvent e) {
	 adaptee.cmdSetup_actionPerformed(e);
   }
}

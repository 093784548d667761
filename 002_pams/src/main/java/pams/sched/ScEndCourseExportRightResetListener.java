/*
 * Action adapter for the right-side reset button; exceptions from cmdRightReset_actionPerformed
 * are not caught here and go on to the event dispatcher.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportRightResetListener implements ActionListener {
    ScEndCourseExportRightResetListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   /**
    * Forwards the click and its event to the right-side reset handler on the owning window.
    */
   public void actionPerformed(ActionEvent e) {
	 adaptee.cmdRightReset_actionPerformed(e);
   }
}

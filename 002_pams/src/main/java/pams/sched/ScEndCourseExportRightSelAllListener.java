/*
 * Action adapter for the right-side select-all button; unlike the left one, it passes the event on
 * to its handler.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportRightSelAllListener implements ActionListener {
    ScEndCourseExportRightSelAllListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   /**
    * Forwards the click and its event to the right-side select-all handler on the owning window.
    */
   public void actionPerformed(ActionEvent e) {
	 adaptee.cmdRightSelAll_actionPerformed(e);
   }
}

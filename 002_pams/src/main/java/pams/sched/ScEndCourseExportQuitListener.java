/*
 * Action adapter for the quit button of scEndCourseExport, passing the event unchanged to
 * cmdQuit_actionPerformed, which does all the work.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportQuitListener implements ActionListener {
    ScEndCourseExportQuitListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   /**
    * Forwards the click and its event to the quit handler on the owning window.
    */
   public void actionPerformed(ActionEvent e) {
	 adaptee.cmdQuit_actionPerformed(e);
   }
}

/*
 * Action adapter for the OK button of scEndCourseExport; all work, including any error handling,
 * is left to cmdOk_actionPerformed.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportOkListener implements ActionListener {
    ScEndCourseExportOkListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   /**
    * Forwards the click and its event to the OK handler on the owning window.
    */
   public void actionPerformed(ActionEvent e) {
	 adaptee.cmdOk_actionPerformed(e);
   }
}

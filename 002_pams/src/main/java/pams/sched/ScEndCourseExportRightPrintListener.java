/*
 * Action adapter for the right-side print button; it holds no state beyond its owner, so one
 * instance per button is enough.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportRightPrintListener implements ActionListener {
    ScEndCourseExportRightPrintListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   /**
    * Forwards the click and its event to the right-side print handler on the owning window.
    */
   public void actionPerformed(ActionEvent e) {
	 adaptee.cmdRightPrint_actionPerformed(e);
   }
}

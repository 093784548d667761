/*
 * Action adapter for the help button; it adds no behaviour or error handling of its own beyond
 * calling cmdHelp_actionPerformed.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportHelpListener implements ActionListener {
    ScEndCourseExportHelpListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   /**
    * Forwards the click and its event to the help handler on the owning window.
    */
   public void actionPerformed(ActionEvent e) {
	 adaptee.cmdHelp_actionPerformed(e);
   }
}

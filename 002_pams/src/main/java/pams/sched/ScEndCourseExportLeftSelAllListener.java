/*
 * Action adapter for the left select-all button; cmdLeftSelAll_actionPerformed does the work, and
 * any exception it throws goes on to the event dispatcher.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportLeftSelAllListener implements ActionListener {
    ScEndCourseExportLeftSelAllListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   /**
    * Forwards the click to the left-side select-all handler; the event itself is not passed on.
    */
   public void actionPerformed(ActionEvent e) {
	 adaptee.cmdLeftSelAll_actionPerformed();
   }
}

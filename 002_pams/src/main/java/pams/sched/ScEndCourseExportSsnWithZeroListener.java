/*
 * Keeps exportssnzeroBool in step with ssnwithzeroCB; unlike the final-weight checkbox it does not
 * regroup the table, and any exception is only printed.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportSsnWithZeroListener implements ActionListener {
    ScEndCourseExportSsnWithZeroListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   /**
    * Mirrors the checkbox into exportssnzeroBool; nothing else is refreshed here.
    */
   public void actionPerformed(ActionEvent e) {
	   try {
			adaptee.exportssnzeroBool = adaptee.ssnwithzeroCB.isSelected();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
   }
}

/*
 * Handles the final-weight checkbox by storing its state in finwgtBool and then regrouping the
 * export table; a failure in either step is printed.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportFinWeightListener implements ActionListener {
    ScEndCourseExportFinWeightListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   public void actionPerformed(ActionEvent e) {
	   // The flag is copied from the checkbox before regrouping, so the table is rebuilt with the
	   // new setting.
	   try {
			adaptee.finwgtBool = adaptee.finweightCB.isSelected();
			adaptee.groupTableAction();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
   }
}

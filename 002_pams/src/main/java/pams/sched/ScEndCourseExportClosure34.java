package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportClosure34 implements ActionListener {
    ScEndCourseExportClosure34(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   /**
    * Mirrors the agreement checkbox into its flag; nothing else is refreshed here.
    */
   public void actionPerformed(ActionEvent e) {
		  try {
			adaptee.hasPacificMetricAgreeBool = adaptee.pacificmetricsAgreementCB.isSelected();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
   }
}

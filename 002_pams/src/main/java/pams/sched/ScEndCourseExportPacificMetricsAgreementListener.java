/*
 * Copies the agreement checkbox state into a boolean field on the export window each time the box
 * fires; if this listener is not attached, the field keeps its starting value.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportPacificMetricsAgreementListener implements ActionListener {
    ScEndCourseExportPacificMetricsAgreementListener(scEndCourseExport adaptee) {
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

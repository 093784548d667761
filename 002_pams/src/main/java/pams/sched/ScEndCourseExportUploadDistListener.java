/*
 * Enables or disables the export path and TSDL controls when the district upload radio button is
 * used, keeping the user's TSDL choice in tsdlformatBool rather than in the check box itself.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportUploadDistListener implements ActionListener {
    ScEndCourseExportUploadDistListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   public void actionPerformed(ActionEvent e) {
	   // District upload enables the path and TSDL option and restores the saved TSDL choice;
	   // otherwise both are disabled and TSDL unchecked.
	   try {
			if (adaptee.uploadDistRB.isSelected()) {
				adaptee.pathT.setEnabled(true);
				adaptee.tsdlFormatCB.setEnabled(true);
				// Reading tsdlformatBool recovers the choice that a school upload cleared from the
				// box.
				adaptee.tsdlFormatCB.setSelected(adaptee.tsdlformatBool);
			} else {
				adaptee.pathT.setEnabled(false);
				adaptee.tsdlFormatCB.setEnabled(false);
				adaptee.tsdlFormatCB.setSelected(false);
			}
		} catch (Exception sall) {
			sall.printStackTrace();
		}
   }
}

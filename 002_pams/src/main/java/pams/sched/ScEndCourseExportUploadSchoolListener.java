/*
 * Mirror of the district upload handler for the school upload radio button: school upload turns
 * off the path field and TSDL option, and any other state turns them back on.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportUploadSchoolListener implements ActionListener {
    ScEndCourseExportUploadSchoolListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   public void actionPerformed(ActionEvent e) {
	   // School upload disables the path and TSDL option and unchecks TSDL; tsdlformatBool is
	   // kept, so switching back restores it.
	   try {
			if (adaptee.uploadSchoolRB.isSelected()) {
				adaptee.pathT.setEnabled(false);
				adaptee.tsdlFormatCB.setEnabled(false);
				adaptee.tsdlFormatCB.setSelected(false);
			} else {
				adaptee.pathT.setEnabled(true);
				adaptee.tsdlFormatCB.setEnabled(true);
				// This branch does the same restore as the district handler's enabled branch.
				adaptee.tsdlFormatCB.setSelected(adaptee.tsdlformatBool);
			}
		} catch (Exception sall) {
			sall.printStackTrace();
		}
   }
}

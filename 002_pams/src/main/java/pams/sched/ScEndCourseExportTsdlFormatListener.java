/*
 * Reacts to the TSDL format check box on the export window, recording its state in the shared
 * tsdlformatBool flag that the two upload listeners later read back.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportTsdlFormatListener implements ActionListener {
    ScEndCourseExportTsdlFormatListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   public void actionPerformed(ActionEvent e) {
	   // clears the path and, for the TSDL format, forces the district upload option
	   try{
		   // Clearing the path makes the user choose again, because TSDL takes a directory while
		   // other formats take a file.
		   adaptee.pathT.setText("");
		   // The flag is saved from the box here, so the district handler can later put the check
		   // box back the way the user left it.
		   adaptee.tsdlformatBool = adaptee.tsdlFormatCB.isSelected();
		   if (adaptee.tsdlformatBool == true) {
			adaptee.uploadDistRB.setSelected(true);
		   }
	   }
	   catch(Exception e2) {
   			e2.printStackTrace();
	   }

   }
}

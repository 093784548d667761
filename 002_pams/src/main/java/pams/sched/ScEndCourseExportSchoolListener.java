/*
 * Reacts to a school change in the export window by rebuilding the grade list and then regrouping;
 * if buildGradeList throws, the table is not regrouped.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportSchoolListener implements ActionListener {
    ScEndCourseExportSchoolListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   /**
    * Same order as the other grade listener: rebuild the grade list first, then regroup the table.
    */
   public void actionPerformed(ActionEvent e) {
	   try {
			adaptee.buildGradeList();
			adaptee.groupTableAction();
	   }
	   catch (Exception gact) {
		   gact.printStackTrace();
	   }
   }
}

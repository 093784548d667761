/*
 * Refreshes the course export window when the year changes, calling buildGradeList and then
 * groupTableAction on it inside one try block.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportYearListener implements ActionListener {
    ScEndCourseExportYearListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   /**
    * The grade list is rebuilt before the table is regrouped, so grouping sees the current grades;
    * errors are only printed.
    */
   public void actionPerformed(ActionEvent e) {
	   try {
			adaptee.buildGradeList();
			// Not reached if buildGradeList throws.
			adaptee.groupTableAction();
	   }
	   catch (Exception gact) {
		   gact.printStackTrace();
	   }
   }
}

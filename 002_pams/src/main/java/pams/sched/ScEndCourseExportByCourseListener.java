/*
 * Handles the by-course grouping choice of the export window by calling groupTableAction, the same
 * entry point the section and teacher choices use.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScEndCourseExportByCourseListener implements ActionListener {
    ScEndCourseExportByCourseListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   /**
    * Regroups the table without rebuilding the grade list; any failure is printed and ignored.
    */
   public void actionPerformed(ActionEvent e) {
	   try {
			adaptee.groupTableAction();
		} catch (Exception gact) {

			gact.printStackTrace();
		}
   }
}

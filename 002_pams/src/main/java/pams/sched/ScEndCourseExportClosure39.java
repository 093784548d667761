package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ScEndCourseExportClosure39 extends MouseAdapter {
    ScEndCourseExportClosure39(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   /**
    * Regroups the table on a mouse press; any failure is printed and ignored.
    */
   public void mousePressed(MouseEvent me) {
	   try {
			adaptee.groupTableAction();
		} catch (Exception gact) {

			gact.printStackTrace();
		}
   }
}

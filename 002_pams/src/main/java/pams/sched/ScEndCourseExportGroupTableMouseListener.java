/*
 * Mouse hook that regroups the export table whenever the component it is attached to is pressed,
 * using the same groupTableAction as the grouping buttons.
 */
package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ScEndCourseExportGroupTableMouseListener extends MouseAdapter {
    ScEndCourseExportGroupTableMouseListener(scEndCourseExport adaptee) {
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

/*
 * Mouse hook on the export window's as-of date field; it reacts to the press rather than a full
 * click, so the picker opens on the press itself.
 */
package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ScEndCourseExportAsOfDateMouseListener extends MouseAdapter {
    ScEndCourseExportAsOfDateMouseListener(scEndCourseExport adaptee) {
	 this.adaptee = adaptee;
   }
    final scEndCourseExport adaptee;
   /**
    * Opens the date picker for the as-of date field when the field is pressed.
    */
   public void mousePressed(MouseEvent e) {
	   adaptee.showDate(adaptee.txtAsOfDate);
   }
}

/*
 * Hover feedback for the right-side print button; each enter and exit event sets the background
 * from the owning window's pink or ltGreen field.
 */
package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ScEndCourseExportRightPrintMouseListener extends MouseAdapter {
    ScEndCourseExportRightPrintMouseListener (scEndCourseExport adaptee) {
		this.adaptee = adaptee;
	}
    final scEndCourseExport adaptee;
    /**
     * Restores the normal colour when the pointer leaves the button; entering highlights it pink.
     */
    public void mouseExited(MouseEvent e) {
    	adaptee.cmdRightPrint.setBackground(adaptee.ltGreen);
	}
    public void mouseEntered(MouseEvent e) {
    	adaptee.cmdRightPrint.setBackground(adaptee.pink);
	}
}

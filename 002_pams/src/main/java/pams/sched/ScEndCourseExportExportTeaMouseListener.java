/*
 * Hover feedback for cmdExportTea, a second export button; it reads ltGreen and pink from the
 * owning window on every enter and exit, like the other buttons' hover listeners.
 */
package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ScEndCourseExportExportTeaMouseListener extends MouseAdapter {
    ScEndCourseExportExportTeaMouseListener (scEndCourseExport adaptee) {
		this.adaptee = adaptee;
	}
    final scEndCourseExport adaptee;
    /**
     * Restores the normal colour when the pointer leaves the export button; entering highlights it
     * pink.
     */
    public void mouseExited(MouseEvent e) {
    	adaptee.cmdExportTea.setBackground(adaptee.ltGreen);
	}
    public void mouseEntered(MouseEvent e) {
    	adaptee.cmdExportTea.setBackground(adaptee.pink);
	}
}

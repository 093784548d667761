/*
 * Both colours are read from the owning window on every event, so changing its ltGreen or pink
 * fields changes how the export button looks on hover.
 */
package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ScEndCourseExportExportMouseListener extends MouseAdapter {
    ScEndCourseExportExportMouseListener (scEndCourseExport adaptee) {
		this.adaptee = adaptee;
	}
    final scEndCourseExport adaptee;
    /**
     * Restores the normal colour when the pointer leaves the button; entering highlights it pink.
     */
    public void mouseExited(MouseEvent e) {
    	adaptee.cmdExport.setBackground(adaptee.ltGreen);
	}
    public void mouseEntered(MouseEvent e) {
    	adaptee.cmdExport.setBackground(adaptee.pink);
	}
}

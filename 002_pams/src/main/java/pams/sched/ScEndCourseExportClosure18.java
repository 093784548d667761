package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ScEndCourseExportClosure18 extends MouseAdapter {
    ScEndCourseExportClosure18 (scEndCourseExport adaptee) {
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

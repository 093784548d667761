package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ScEndCourseExportClosure4 extends MouseAdapter {
    ScEndCourseExportClosure4 (scEndCourseExport adaptee) {
		this.adaptee = adaptee;
	}
    final scEndCourseExport adaptee;
    /**
     * Restores the normal colour when the pointer leaves the button; mouseEntered sets the
     * highlight colour pink.
     */
    public void mouseExited(MouseEvent e) {
    	adaptee.cmdLeftSelAll.setBackground(adaptee.ltGreen);
	}
    public void mouseEntered(MouseEvent e) {
    	adaptee.cmdLeftSelAll.setBackground(adaptee.pink);
	}
}

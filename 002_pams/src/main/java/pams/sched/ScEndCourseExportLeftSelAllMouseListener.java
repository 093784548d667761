/*
 * Hover feedback for the left select-all button; the colours come from ltGreen and pink on the
 * owning export window and are read afresh on each enter and exit event.
 */
package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ScEndCourseExportLeftSelAllMouseListener extends MouseAdapter {
    ScEndCourseExportLeftSelAllMouseListener (scEndCourseExport adaptee) {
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

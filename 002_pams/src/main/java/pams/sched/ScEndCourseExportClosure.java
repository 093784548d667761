package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScEndCourseExportClosure extends WindowAdapter {
    ScEndCourseExportClosure (scEndCourseExport adaptee) {
		this.adaptee = adaptee;
	}
    final scEndCourseExport adaptee;
	/**
	 * Disposes the owning window on close; this does not touch the processing thread, which
	 * ScEndCourseExportClosure2 handles.
	 */
	public void windowClosing(WindowEvent we) {
		this.adaptee.dispose();
	}
}

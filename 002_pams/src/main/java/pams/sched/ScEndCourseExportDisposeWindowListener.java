/*
 * Window-close hook for scEndCourseExport that releases the window through dispose and does
 * nothing else.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScEndCourseExportDisposeWindowListener extends WindowAdapter {
    ScEndCourseExportDisposeWindowListener (scEndCourseExport adaptee) {
		this.adaptee = adaptee;
	}
    final scEndCourseExport adaptee;
	/**
	 * Disposes the owning window on close; this does not touch the processing thread, which
	 * ScEndCourseExportStopThreadWindowListener handles.
	 */
	public void windowClosing(WindowEvent we) {
		// No separate hide is needed, since dispose also takes the window off screen.
		this.adaptee.dispose();
	}
}

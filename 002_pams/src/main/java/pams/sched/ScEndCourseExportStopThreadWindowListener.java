/*
 * Window-close hook for scEndCourseExport that changes only its thread fields; disposal is left to
 * ScEndCourseExportDisposeWindowListener.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * stops the processing thread when the window is closed
 */
class ScEndCourseExportStopThreadWindowListener extends WindowAdapter {
    ScEndCourseExportStopThreadWindowListener (scEndCourseExport adaptee) {
		this.adaptee = adaptee;
	}
    final scEndCourseExport adaptee;
	/**
	 * Only acts while a thread reference exists, so a second close event is harmless; the flag is
	 * cleared before the reference is dropped.
	 */
	public void windowClosing(WindowEvent e) {
		// clearing threadOpen signals the running thread to stop
		if (adaptee.sidThread != null) {
			adaptee.threadOpen = false;
			System.out.println("closing processing thread.");
			// Nothing here waits for or interrupts the thread, and dropping the reference does not
			// end it.
			adaptee.sidThread = null;
		}
	}
}

/*
 * Binds the close event of a scDelScheduledSection window to a bare dispose;
 * ScDelScheduledSectionWindowListener also tears down thisFrame.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Close handler that only disposes, without calling closeall.
 */
class ScDelScheduledSectionMessWindowListener extends WindowAdapter {
	final scDelScheduledSection section;

	ScDelScheduledSectionMessWindowListener(scDelScheduledSection owner) {
		section = owner;
	}

	public void windowClosing(WindowEvent we) {
		section.dispose();
	}
}

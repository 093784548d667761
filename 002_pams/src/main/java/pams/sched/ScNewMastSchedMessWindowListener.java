/*
 * Disposes the event's window first and then the scNewMastSched owner; no closeall or other
 * cleanup runs on this path.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the "Permission Denied" window ends the screen, which was never built.
 */
class ScNewMastSchedMessWindowListener extends WindowAdapter {
	final scNewMastSched sched;

	ScNewMastSchedMessWindowListener(scNewMastSched owner) {
		sched = owner;
	}

	public void windowClosing(WindowEvent e) {
		e.getWindow().dispose();
		sched.dispose();
	}
}

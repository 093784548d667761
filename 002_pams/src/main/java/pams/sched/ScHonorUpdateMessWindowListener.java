/*
 * On close, disposes the window that fired the event, then runs the owner's closeall before
 * disposing the owner, so the cleanup runs on an owner that is not yet disposed.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the "Permission Denied" window ends the screen, which was never built.
 */
class ScHonorUpdateMessWindowListener extends WindowAdapter {
	final scHonorUpdate update;

	ScHonorUpdateMessWindowListener(scHonorUpdate owner) {
		update = owner;
	}

	public void windowClosing(WindowEvent e) {
		e.getWindow().dispose();
		update.closeall();
		update.dispose();
	}
}

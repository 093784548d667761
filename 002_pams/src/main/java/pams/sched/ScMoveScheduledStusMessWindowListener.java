/*
 * On close, disposes the window that raised the event and then the scMoveScheduledStus owner;
 * unlike the main close handler, this one never calls closeall.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the "Permission Denied" window ends the screen, which was never built.
 */
class ScMoveScheduledStusMessWindowListener extends WindowAdapter {
	final scMoveScheduledStus move;

	ScMoveScheduledStusMessWindowListener(scMoveScheduledStus owner) {
		move = owner;
	}

	public void windowClosing(WindowEvent e) {
		e.getWindow().dispose();
		move.dispose();
	}
}

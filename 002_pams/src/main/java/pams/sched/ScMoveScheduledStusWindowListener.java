/*
 * Close handler for scMoveScheduledStus: closeall runs before hiding and disposal, so the cleanup
 * still acts on a live frame.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Close handler: drops the screen's references, then hides and disposes the window.
 */
class ScMoveScheduledStusWindowListener extends WindowAdapter {
	final scMoveScheduledStus move;

	ScMoveScheduledStusWindowListener(scMoveScheduledStus owner) {
		move = owner;
	}

	public void windowClosing(WindowEvent e) {
		move.closeall();
		move.setVisible(false);
		move.dispose();
	}
}

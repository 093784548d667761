package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the "Permission Denied" window ends the screen, which was never built.
 */
class ScMoveScheduledStusClosure extends WindowAdapter {
	final scMoveScheduledStus move;

	ScMoveScheduledStusClosure(scMoveScheduledStus owner) {
		move = owner;
	}

	public void windowClosing(WindowEvent e) {
		// Disposes both the denial dialog that raised the event and the screen behind it.
		e.getWindow().dispose();
		move.dispose();
	}
}

package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the "Permission Denied" window ends the screen, which was never built.
 */
class ScNewMastSchedClosure2 extends WindowAdapter {
	final scNewMastSched sched;

	ScNewMastSchedClosure2(scNewMastSched owner) {
		sched = owner;
	}

	public void windowClosing(WindowEvent e) {
		// The window raising the event is the denial dialog; the screen is disposed after it.
		e.getWindow().dispose();
		sched.dispose();
	}
}

package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the "Permission Denied" window ends the screen, which was never built.
 */
class ScHonorUpdateClosure extends WindowAdapter {
	final scHonorUpdate update;

	ScHonorUpdateClosure(scHonorUpdate owner) {
		update = owner;
	}

	public void windowClosing(WindowEvent e) {
		// The denial dialog that raised the event is disposed first, then the screen's data is
		// dropped and the screen disposed.
		e.getWindow().dispose();
		update.closeall();
		update.dispose();
	}
}

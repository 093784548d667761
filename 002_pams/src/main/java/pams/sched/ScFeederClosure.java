package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Close handler that only disposes the window.
 */
class ScFeederClosure extends WindowAdapter {
	final scFeeder feeder;

	ScFeederClosure(scFeeder owner) {
		feeder = owner;
	}

	public void windowClosing(WindowEvent we) {
		feeder.dispose();
	}
}

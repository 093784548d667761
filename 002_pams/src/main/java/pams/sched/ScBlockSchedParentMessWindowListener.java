/*
 * Disposes the shared scBlockSched frame when a close is requested from its title bar, and does
 * nothing else on close.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the schedule frame when its window is closed from the title bar.
 */
class ScBlockSchedParentMessWindowListener extends WindowAdapter {

	final scBlockSched sched;

	ScBlockSchedParentMessWindowListener(scBlockSched sched) {
		super();
		this.sched = sched;
	}

	@Override
	public void windowClosing(WindowEvent we) {
		sched.dispose();
	}
}

/*
 * Ties a title-bar close of the scBlockSched frame to dispose, with no other closing work.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the schedule frame when its window is closed from the title bar.
 */
class ScBlockSchedMessWindowListener extends WindowAdapter {

	final scBlockSched sched;

	/**
	 * Keeps the frame so the listener can dispose it later.
	 */
	ScBlockSchedMessWindowListener(scBlockSched sched) {
		super();
		this.sched = sched;
	}

	@Override
	public void windowClosing(WindowEvent we) {
		// Only dispose is called here; closeall is not run.
		sched.dispose();
	}
}

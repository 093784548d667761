/*
 * On a title-bar close, calls closeall on the shared scBlockSched, then shows and disposes the
 * frame in that order.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * On window close, closes the related windows before disposing the schedule frame.
 */
class ScBlockSchedWindowListener extends WindowAdapter {

	final scBlockSched sched;

	ScBlockSchedWindowListener(scBlockSched sched) {
		super();
		this.sched = sched;
	}

	@Override
	public void windowClosing(WindowEvent we) {
		// Closes the other windows before this frame is disposed.
		sched.closeall();
		sched.setVisible(true);
		// Dispose is always the final step of this close.
		sched.dispose();
	}
}

/*
 * Handles a title-bar close of the scBlockSched frame by closing its related windows and then
 * disposing the frame.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * On window close, closes the related windows before disposing the schedule frame.
 */
class ScBlockSchedParentWindowListener extends WindowAdapter {

	final scBlockSched sched;

	ScBlockSchedParentWindowListener(scBlockSched sched) {
		super();
		this.sched = sched;
	}

	@Override
	public void windowClosing(WindowEvent we) {
		// Closes the other windows first, so none are left open once this frame is gone.
		sched.closeall();
		sched.setVisible(true);
		// Dispose comes last, after closeall and setVisible.
		sched.dispose();
	}
}

/*
 * Opens the setup dialog of the shared scBlockSched the first time the mouse moves over a
 * component this listener is registered on, with firstGlance as a one-shot switch.
 */
package pams.sched;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Shows the setup dialog once, on the first mouse movement over the frame.
 */
class ScBlockSchedFirstGlanceMouseMotionListener extends MouseMotionAdapter {

	final scBlockSched sched;

	ScBlockSchedFirstGlanceMouseMotionListener(scBlockSched sched) {
		super();
		this.sched = sched;
	}

	@Override
	public void mouseMoved(MouseEvent me) {
		if (sched.firstGlance) {
			// Clears the flag before showing the dialog, so later moves never open it again.
			sched.firstGlance = false;
			sched.showSetupDialog();
		}
	}
}

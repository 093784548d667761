/*
 * Opens the setup dialog of the shared scBlockSched on the first mouse movement only, with
 * firstGlance acting as a one-shot switch that this listener turns off.
 */
package pams.sched;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Shows the setup dialog once, on the first mouse movement over the frame.
 */
class ScBlockSchedParentFirstGlanceMouseMotionListener extends MouseMotionAdapter {

	final scBlockSched sched;

	ScBlockSchedParentFirstGlanceMouseMotionListener(scBlockSched sched) {
		super();
		this.sched = sched;
	}

	@Override
	public void mouseMoved(MouseEvent me) {
		if (sched.firstGlance) {
			// The flag is cleared first so the dialog never opens twice.
			sched.firstGlance = false;
			sched.showSetupDialog();
		}
	}
}

/*
 * Refreshes the master block list of a scBlockSched when a watched window fires windowClosed,
 * which happens only after that window has been disposed.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Refreshes the master block list once the child window has closed.
 */
class ScBlockSchedBlockDeDialClosedWindowListener extends WindowAdapter {

	final scBlockSched outer;

	ScBlockSchedBlockDeDialClosedWindowListener(scBlockSched outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void windowClosed(WindowEvent we) {
		// Runs after dispose, so the list shows any changes made in that window.
		outer.showMasterBlockList();
	}
}

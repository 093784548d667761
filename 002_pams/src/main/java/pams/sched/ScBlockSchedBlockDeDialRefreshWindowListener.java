/*
 * Calls the owning scBlockSched's showMasterBlockList() once the watched window is closed;
 * windowClosing keeps WindowAdapter's empty body, so it does nothing.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Refreshes the master block list once the child window has closed.
 */
class ScBlockSchedBlockDeDialRefreshWindowListener extends WindowAdapter {

	final scBlockSched outer;

	ScBlockSchedBlockDeDialRefreshWindowListener(scBlockSched outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void windowClosed(WindowEvent we) {
		// Runs on windowClosed, after the window is disposed, not on windowClosing.
		outer.showMasterBlockList();
	}
}

/*
 * Listens on changeBox in the select dialog; a tick disposes that dialog and has the shared
 * scBlockSched rebuild its master block list.
 */
package pams.sched;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A ticked change box acts as a signal to close the select dialog and rebuild the block list.
 */
class ScBlockSchedChangeBoxChangeListener implements ChangeListener {

	final scBlockSched sched;

	ScBlockSchedChangeBoxChangeListener(scBlockSched sched) {
		this.sched = sched;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		if (sched.changeBox.isSelected()) {
			// Unticks the box first, so the next tick fires again and the reset event skips this
			// branch.
			sched.changeBox.setSelected(false);
			sched.selectDialog.dispose();
			// Only a tick reaches this rebuild, never the untick made above.
			sched.showMasterBlockList();
		}
	}
}

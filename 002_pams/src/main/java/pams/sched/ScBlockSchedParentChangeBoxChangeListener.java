/*
 * Reacts to a tick on changeBox by disposing the select dialog and rebuilding the master block
 * list of the shared scBlockSched.
 */
package pams.sched;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A ticked change box closes the select dialog and rebuilds the block list.
 */
class ScBlockSchedParentChangeBoxChangeListener implements ChangeListener {

	final scBlockSched sched;

	ScBlockSchedParentChangeBoxChangeListener(scBlockSched sched) {
		this.sched = sched;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		if (sched.changeBox.isSelected()) {
			// Unticks first, so the reset event does not repeat this branch.
			sched.changeBox.setSelected(false);
			sched.selectDialog.dispose();
			// Runs at most once per tick, after the dialog is gone.
			sched.showMasterBlockList();
		}
	}
}

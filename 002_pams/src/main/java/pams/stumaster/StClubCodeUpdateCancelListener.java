/*
 * Cancel handler for stClubCodeUpdate, which owns two dialogs, setupDial and setupDial2; both are
 * disposed here so neither is left on screen.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel closes the inner dialog first and then the outer one, without reading any input.
 */
class StClubCodeUpdateCancelListener implements ActionListener {

	final stClubCodeUpdate update;

	StClubCodeUpdateCancelListener(stClubCodeUpdate update) {
		this.update = update;
	}

	public void actionPerformed(ActionEvent actionevent) {
		update.setupDial2.dispose();
		update.setupDial.dispose();
	}
}

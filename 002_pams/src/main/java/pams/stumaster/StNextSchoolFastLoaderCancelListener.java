/*
 * Action listener for the setup dialog's cancel button. It changes no loader state and only closes
 * windows.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

import pams.sched.scUtility;

/**
 * Setup cancel action: closes the other windows and then the dialog, ignoring failures in either
 * step.
 */
class StNextSchoolFastLoaderCancelListener implements ActionListener {
	final JDialog setupDial;
	final stNextSchoolFastLoader loader;

	StNextSchoolFastLoaderCancelListener(stNextSchoolFastLoader loader, JDialog setupDial) {
		this.loader = loader;
		this.setupDial = setupDial;
	}


	public void actionPerformed(ActionEvent e) {
		try {
			scUtility.closeAll();
		} catch (Exception closeredbox) {
		}
		try {
			// The dialog is hidden and then disposed. Nothing on the loader is reset, so the
			// earlier setup values remain.
			this.setupDial.setVisible(false);
			this.setupDial.dispose();
		} catch (Exception closedial) {
		}
	}
}

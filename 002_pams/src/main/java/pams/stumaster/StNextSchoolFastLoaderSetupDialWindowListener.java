/*
 * Window listener for the fast loader's setup dialog. When the window closes, scUtility.closeAll
 * runs first, then the stored setupDial is hidden and disposed.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import pams.sched.scUtility;

/**
 * Closing the setup window behaves like cancel: other windows close first, then the dialog is
 * hidden and disposed.
 */
class StNextSchoolFastLoaderSetupDialWindowListener extends WindowAdapter {
	final JDialog setupDial;
	final stNextSchoolFastLoader loader;

	StNextSchoolFastLoaderSetupDialWindowListener(stNextSchoolFastLoader loader, JDialog setupDial) {
		this.loader = loader;
		this.setupDial = setupDial;
	}


	public void windowClosing(WindowEvent e) {
		try {
			scUtility.closeAll();
		} catch (Exception closewin) {
		}
		// This is a separate try, so the dialog is still hidden and disposed even when closeAll
		// throws.
		try {
			this.setupDial.setVisible(false);
			this.setupDial.dispose();
		} catch (Exception closedial) {
		}
	}
}

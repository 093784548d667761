/*
 * Handles the setup dialog's window-close button with the same first step as the cancel button:
 * other windows are closed, then the dialog is disposed.
 */
package pams.health;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import pams.sched.scUtility;

/**
 * Setup dialog close listener; closes open windows and disposes the dialog, ignoring any failure.
 */
class HeConsultationNurseFastLoaderSetupDialogWindowListener extends WindowAdapter {
    final heConsultationNurseFastLoader loader;

    HeConsultationNurseFastLoaderSetupDialogWindowListener(heConsultationNurseFastLoader loader) {
        this.loader = loader;
    }

    public void windowClosing(WindowEvent e) {
        try {
            scUtility.closeAll();
            // There is no second attempt, so if closeAll throws, the dialog is not disposed here.
            this.loader.setupDial.dispose();
        } catch (Exception closeredbox) {
        }
    }
}

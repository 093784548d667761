/*
 * Cancels the setup step by closing other open windows through scUtility.closeAll, then hiding and
 * disposing the setup dialog.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.sched.scUtility;

/**
 * Setup cancel listener; closes open windows and disposes the setup dialog.
 */
class HeConsultationNurseFastLoaderCancelListener implements ActionListener {
    final heConsultationNurseFastLoader loader;

    HeConsultationNurseFastLoaderCancelListener(heConsultationNurseFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            // If closeAll throws, the dispose on the next line is skipped and the error is dropped
            // silently; the second block still closes the dialog.
            scUtility.closeAll();
            this.loader.setupDial.dispose();
        } catch (Exception closeredbox) {
        }
        // Runs even when the first block fails, so the dialog is still hidden and disposed.
        try {
            this.loader.setupDial.setVisible(false);
            this.loader.setupDial.dispose();
        } catch (Exception closesetup) {
            closesetup.printStackTrace();
        }
    }
}

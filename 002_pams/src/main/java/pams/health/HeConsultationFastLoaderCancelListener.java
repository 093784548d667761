/*
 * Handles the setup dialog's cancel button by closing every scUtility window and getting rid of
 * setupDial.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.sched.scUtility;

/**
 * Cancel button: closes the scUtility windows and the setup dialog.
 */
class HeConsultationFastLoaderCancelListener
    implements ActionListener {

    final heConsultationFastLoader loader;

    HeConsultationFastLoaderCancelListener(heConsultationFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        // An error from closeAll is dropped without a trace and also skips the first dispose; the
        // second block repeats the dispose.
        try
        {
            scUtility.closeAll();
            loader.setupDial.dispose();
        }
        catch(Exception closeredbox){ }
        // Runs even when the first block threw, so the dialog is still hidden and disposed.
        try
        {
            loader.setupDial.setVisible(false);
            loader.setupDial.dispose();
        }
        catch(Exception closesetup)
        {
            closesetup.printStackTrace();
        }
    }
}

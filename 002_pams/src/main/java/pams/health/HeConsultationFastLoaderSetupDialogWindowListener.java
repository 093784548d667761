/*
 * Close-box handler for the fast loader's setup dialog; it does the same cleanup as Cancel, in a
 * single step.
 */
package pams.health;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import pams.sched.scUtility;

/**
 * Setup dialog close box: closes the scUtility windows, then disposes the setup dialog.
 */
class HeConsultationFastLoaderSetupDialogWindowListener extends WindowAdapter {

    final heConsultationFastLoader loader;

    HeConsultationFastLoaderSetupDialogWindowListener(heConsultationFastLoader loader) {
        this.loader = loader;
    }

    public void windowClosing(WindowEvent e) {
        try
        {
            // Any failure is swallowed so closing the window never raises an error.
            scUtility.closeAll();
            // If closeAll throws, this dispose is skipped, unlike Cancel, which tries the dispose
            // again in a second block.
            loader.setupDial.dispose();
        }
        catch(Exception closeredbox){}
    }
}

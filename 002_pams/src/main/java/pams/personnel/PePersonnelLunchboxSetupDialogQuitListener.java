/*
 * Serves both the first opening of the lunchbox setup dialog and later reruns. It always hides the
 * dialog. Only while opening is still true, which lasts until the begin action clears it, does it
 * also run closeAction and dispose the main frame.
 */
package pams.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel button listener for the setup dialog.
 */
class PePersonnelLunchboxSetupDialogQuitListener implements ActionListener {
        final pePersonnelLunchbox lunchbox;
        final pePersonnelLunchbox.SetupDialog dialog;
        PePersonnelLunchboxSetupDialogQuitListener(pePersonnelLunchbox.SetupDialog dialog, pePersonnelLunchbox lunchbox) {
            this.dialog=dialog;
            this.lunchbox=lunchbox;
        }
        public void actionPerformed(ActionEvent anEvent) {
            // Hiding keeps the dialog and its inputs for reuse.
            dialog.setVisible(false);
            // While the window is still opening there is nothing to return to, so Cancel also
            // closes and disposes the whole frame.
            if(dialog.lunchbox.opening){
                dialog.lunchbox.closeAction();
                dialog.lunchbox.jframe.dispose();
            }
        }
    }

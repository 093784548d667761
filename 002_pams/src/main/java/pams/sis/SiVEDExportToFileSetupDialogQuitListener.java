/*
 * Cancel handler for the export setup dialog: the dialog is always hidden, and only while the
 * owner's opening flag is still set are the owner's closeAction and frame disposal run as well.
 */
package pams.sis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel handler: hides the dialog and, if it was the first setup, closes the whole export window.
 */
class SiVEDExportToFileSetupDialogQuitListener implements ActionListener {
    siVEDExportToFile.SetupDialog dialog;
    siVEDExportToFile file;
    
    SiVEDExportToFileSetupDialogQuitListener(siVEDExportToFile.SetupDialog dd, siVEDExportToFile vedf) {
        dialog = dd;
        file = vedf;
    }
    
    
    public void actionPerformed(ActionEvent anEvent) {
        dialog.setVisible(false);
        
        
        // On later runs cancelling only hides the dialog and keeps the current results.
        if (dialog.owner.opening) {
            dialog.owner.closeAction();
            dialog.owner.jframe.dispose();
        }
        
    }
    
}

/*
 * Forwards every mouse press on its component to the dialog's setupChooser without looking at the
 * event, so any mouse button and each repeated press call setupChooser again.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the file chooser on mouse press rather than on click.
 */
class SiVEDExportToFileSetupDialogFileChooserMouseListener extends MouseAdapter {
    siVEDExportToFile.SetupDialog dialog;
    siVEDExportToFile file;
    
    SiVEDExportToFileSetupDialogFileChooserMouseListener(siVEDExportToFile.SetupDialog dd, siVEDExportToFile vedf) {
        dialog = dd;
        file = vedf;}
    
    public void mousePressed(MouseEvent ae) {
        dialog.setupChooser();
    }
    
}

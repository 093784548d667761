package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the file chooser on mouse press rather than on click.
 */
class SiVEDExportToFileSetupDialogClosure4 extends MouseAdapter {
    siVEDExportToFile.SetupDialog dialog;
    siVEDExportToFile file;
    
    SiVEDExportToFileSetupDialogClosure4(siVEDExportToFile.SetupDialog dd, siVEDExportToFile vedf) {
        dialog = dd;
        file = vedf;}
    
    public void mousePressed(MouseEvent ae) {
        dialog.setupChooser();
    }
    
}

/*
 * Turns a click on its component into a call to the dialog's showDate, always passing the dialog's
 * asOfDateTXT field as the target, whichever component the listener is attached to.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the as-of date field opens the date picker for that field.
 */
class SiVEDExportToFileSetupDialogAsOfDateMouseListener extends MouseAdapter {
    siVEDExportToFile.SetupDialog dialog;
    siVEDExportToFile file;
    
    SiVEDExportToFileSetupDialogAsOfDateMouseListener(siVEDExportToFile.SetupDialog dd, siVEDExportToFile vedf) {
        dialog = dd;
        file = vedf;
    }
    
    public void mouseClicked(MouseEvent e) {
        dialog.showDate(dialog.asOfDateTXT);
    }
    
}

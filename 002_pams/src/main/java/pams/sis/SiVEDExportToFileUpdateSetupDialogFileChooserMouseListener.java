/*
 * Calls the setup dialog's setupChooser whenever a mouse button is pressed on the component this
 * is attached to. The parent reference is kept but never read.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Pressing the mouse, not a full click, opens the file chooser.
 */
class SiVEDExportToFileUpdateSetupDialogFileChooserMouseListener extends MouseAdapter {
    final siVEDExportToFile_Update update;
    final siVEDExportToFile_Update.SetupDialog dialog;

    SiVEDExportToFileUpdateSetupDialogFileChooserMouseListener(siVEDExportToFile_Update.SetupDialog dialog, siVEDExportToFile_Update parent) {
        this.dialog = dialog;
        this.update = parent;
    }

    public void mousePressed(MouseEvent e) {
        this.dialog.setupChooser();
    }
}

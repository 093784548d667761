/*
 * Cancel handler for the update export's setup dialog. It hides the dialog unconditionally, then
 * reads the parent's opening flag, and only while that flag is still true does it call closeAction
 * and dispose the frame.
 */
package pams.sis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel handler: hides the dialog and, on the first showing, closes the whole window, since no
 * data has been loaded yet.
 */
class SiVEDExportToFileUpdateSetupDialogQuitListener implements ActionListener {
    final siVEDExportToFile_Update update;
    final siVEDExportToFile_Update.SetupDialog dialog;

    SiVEDExportToFileUpdateSetupDialogQuitListener(siVEDExportToFile_Update.SetupDialog dialog, siVEDExportToFile_Update parent) {
        this.dialog = dialog;
        this.update = parent;
    }

    public void actionPerformed(ActionEvent anEvent) {
        this.dialog.setVisible(false);
        // After a successful OK, opening is false and cancel only hides the dialog.
        if (this.update.opening) {
            // Runs before dispose, so closeAction is called while the frame has not yet been
            // disposed.
            this.update.closeAction();
            this.update.jframe.dispose();
        }
    }
}

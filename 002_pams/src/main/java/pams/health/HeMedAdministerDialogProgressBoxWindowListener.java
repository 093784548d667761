/*
 * Signals the medication dialog's processing thread to stop when the progress window closes, by
 * clearing the dialog's threadOpen flag and dropping its sidThread reference. The window itself is
 * not disposed here.
 */
package pams.health;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Stops the dialog's processing thread when the window is closing.
 */
class HeMedAdministerDialogProgressBoxWindowListener extends WindowAdapter {
    private final heMedAdministerDialog dialog;

    HeMedAdministerDialogProgressBoxWindowListener(heMedAdministerDialog dialog) {
        this.dialog = dialog;
    }

    public void windowClosing(WindowEvent e) {
        // The null check keeps a second closing event from logging again.
        if (dialog.sidThread != null) {
            dialog.threadOpen = false;
            System.out.println("closing processing thread.");
            dialog.sidThread = null;
        }
    }
}

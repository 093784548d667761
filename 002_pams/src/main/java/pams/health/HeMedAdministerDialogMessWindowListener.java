/*
 * Disposes the medication dialog when the window-closing event arrives, using the dialog reference
 * fixed at construction. No other window events are handled.
 */
package pams.health;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the medication dialog when its window is closed from the title bar.
 */
class HeMedAdministerDialogMessWindowListener extends WindowAdapter {
    private final heMedAdministerDialog dialog;

    HeMedAdministerDialogMessWindowListener(heMedAdministerDialog dialog) {
        this.dialog = dialog;
    }

    public void windowClosing(WindowEvent we) {
        dialog.dispose();
    }
}

/*
 * Keeps the dialog's window logic in grSSDTesting: each overridden method is one forwarding call,
 * and events not overridden reach WindowAdapter's empty defaults.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Sends window iconify, close and open events on to the dialog's own handlers.
 */
class GrSSDTestingWindowListener extends WindowAdapter {
    final grSSDTesting dialog;

    GrSSDTestingWindowListener(grSSDTesting dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowIconified(WindowEvent we) {
        dialog.mainProgram_windowIconified(we);
    }

    @Override
    public void windowClosing(WindowEvent we) {
        dialog.mainProgram_windowClosing(we);
    }

    @Override
    public void windowOpened(WindowEvent we) {
        dialog.mainProgram_windowOpened(we);
    }
}

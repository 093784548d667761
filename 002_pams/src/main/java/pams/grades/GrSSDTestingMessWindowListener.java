package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Ties the close box of a grSSDTesting dialog directly to dispose, without calling any mainProgram
 * handler.
 */
class GrSSDTestingMessWindowListener extends WindowAdapter {
    final grSSDTesting dialog;

    GrSSDTestingMessWindowListener(grSSDTesting dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosing(WindowEvent we) {
        // Closing the window disposes the dialog with no further action.
        dialog.dispose();
    }
}

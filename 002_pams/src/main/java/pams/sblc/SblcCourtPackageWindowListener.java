/*
 * Forwards the window's iconify, closing and opened events to the matching mainProgram_ handlers
 * of its sblcCourtPackage owner. All other window events fall through to WindowAdapter's empty
 * methods.
 */
package pams.sblc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listener for window Events
 */
class SblcCourtPackageWindowListener extends WindowAdapter {
    final sblcCourtPackage owner;

    SblcCourtPackageWindowListener(sblcCourtPackage scp) {
        this.owner = scp;
    }

    public void windowIconified(WindowEvent we) {
        owner.mainProgram_windowIconified(we);
    }

    public void windowClosing(WindowEvent we) {
        owner.mainProgram_windowClosing(we);
    }

    public void windowOpened(WindowEvent we) {
        owner.mainProgram_windowOpened(we);
    }
}

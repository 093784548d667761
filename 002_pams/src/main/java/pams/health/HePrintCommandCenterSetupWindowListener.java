/*
 * Passes the window-closing event to the setup's mainProgram_windowClosing, so closing from the
 * title bar runs whatever shutdown the setup defines there.
 */
package pams.health;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Closing the setup window disposes it.
class HePrintCommandCenterSetupWindowListener extends WindowAdapter {
    final hePrintCommandCenterSetup setup;

    HePrintCommandCenterSetupWindowListener(hePrintCommandCenterSetup setup) {
        this.setup = setup;
    }

    public void windowClosing(WindowEvent we) {
        setup.mainProgram_windowClosing(we);
    }
}

/*
 * Key listener for the setup dialog's Cancel button. It passes only Enter presses to the dialog's
 * cancel handler and ignores all other keys.
 */
package pams.health;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Enter on the CANCEL button runs CANCEL.
class HePrintCommandCenterSetupCancelKeyListener extends KeyAdapter {
    final hePrintCommandCenterSetup setup;

    HePrintCommandCenterSetupCancelKeyListener(hePrintCommandCenterSetup setup) {
        this.setup = setup;
    }

    public void keyPressed(KeyEvent ke) {
        if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
            setup.cancelButton_KeyEvent(ke);
        }
    }
}

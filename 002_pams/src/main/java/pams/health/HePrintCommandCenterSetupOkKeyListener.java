/*
 * Key listener for the setup dialog's OK button. It passes only Enter presses to the dialog's OK
 * handler, so Enter confirms the same way a click does.
 */
package pams.health;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Enter on the OK button runs OK.
class HePrintCommandCenterSetupOkKeyListener extends KeyAdapter {
    final hePrintCommandCenterSetup setup;

    HePrintCommandCenterSetupOkKeyListener(hePrintCommandCenterSetup setup) {
        this.setup = setup;
    }

    public void keyPressed(KeyEvent ke) {
        if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
            setup.okButton_KeyEvent(ke);
        }
    }
}

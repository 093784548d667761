/*
 * Action listener that disposes the stLaSig2 owner's setup dialog on each action.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel closes the setup without running.
 */
class StLaSig2CancelListener implements ActionListener {
    final stLaSig2 owner;

    /**
     * setupDial must be set before the first press.
     */
    StLaSig2CancelListener(stLaSig2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.setupDial.dispose();
    }
}

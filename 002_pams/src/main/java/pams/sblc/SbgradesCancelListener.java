/*
 * Disposes the owner's setupDial when its action fires. setupDial must already be assigned, or the
 * call throws a NullPointerException.
 */
package pams.sblc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener to handle action events
 */
class SbgradesCancelListener implements ActionListener {
    final sbgrades owner;

    SbgradesCancelListener(sbgrades owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.setupDial.dispose();
    }
}

package pams.sblc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener to handle action events
 */
class SbgradesClosure19 implements ActionListener {
    final sbgrades owner;

    SbgradesClosure19(sbgrades owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.setupDial.dispose();
    }
}

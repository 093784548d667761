/*
 * Action listener that disposes only stTownShip's setupDial. No fields are read and codeList is
 * not called, so nothing is listed.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel closes the setup without running.
 */
class StTownShipCancelListener implements ActionListener {
    final stTownShip owner;

    StTownShipCancelListener(stTownShip owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.setupDial.dispose();
    }
}

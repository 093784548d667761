package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel closes the setup without running.
 */
class StTownShipClosure14 implements ActionListener {
    final stTownShip owner;

    StTownShipClosure14(stTownShip owner) {
        this.owner = owner;
    }

    /**
     * No preferences are written. Ranges already changed by the item listeners stay changed.
     */
    public void actionPerformed(ActionEvent e) {
        owner.setupDial.dispose();
    }
}

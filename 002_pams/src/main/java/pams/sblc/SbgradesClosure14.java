package pams.sblc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener to handle action events
 */
class SbgradesClosure14 implements ActionListener {
    final sbgrades owner;

    SbgradesClosure14(sbgrades owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.spedFlag = false;owner.nonFlag=false;
    }
}

package pams.sblc;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Listener to handle itemEvents
 */
class SbgradesClosure9 implements ItemListener {
    final sbgrades owner;

    SbgradesClosure9(sbgrades owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.scTO = e.getItem().toString();
    }
}

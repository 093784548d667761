package pams.sblc;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Listener to handle itemEvents
 */
class SbgradesClosure11 implements ItemListener {
    final sbgrades owner;

    SbgradesClosure11(sbgrades owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.DistTO = e.getItem().toString();
    }
}

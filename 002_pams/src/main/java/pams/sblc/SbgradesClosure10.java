package pams.sblc;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Listener to handle itemEvents
 */
class SbgradesClosure10 implements ItemListener {
    final sbgrades owner;

    SbgradesClosure10(sbgrades owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.DistFROM = e.getItem().toString();
    }
}

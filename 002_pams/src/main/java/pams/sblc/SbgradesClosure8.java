package pams.sblc;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Listener to handle itemEvents
 */
class SbgradesClosure8 implements ItemListener {
    final sbgrades owner;

    SbgradesClosure8(sbgrades owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.scFROM = e.getItem().toString();
    }
}

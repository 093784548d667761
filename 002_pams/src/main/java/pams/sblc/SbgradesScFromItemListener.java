/*
 * Copies each newly selected from-school item into the owner's scFROM, so the field follows the
 * Choice while the dialog is open.
 */
package pams.sblc;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Listener to handle itemEvents
 */
class SbgradesScFromItemListener implements ItemListener {
    final sbgrades owner;

    SbgradesScFromItemListener(sbgrades owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.scFROM = e.getItem().toString();
    }
}

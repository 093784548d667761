/*
 * Copies each newly selected to-school item into the owner's scTO, so the field follows the Choice
 * while the dialog is open.
 */
package pams.sblc;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Listener to handle itemEvents
 */
class SbgradesScToItemListener implements ItemListener {
    final sbgrades owner;

    SbgradesScToItemListener(sbgrades owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.scTO = e.getItem().toString();
    }
}

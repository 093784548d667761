/*
 * Copies the text of the item in each item event into the owner's DistTO field.
 */
package pams.sblc;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Listener to handle itemEvents
 */
class SbgradesDistToItemListener implements ItemListener {
    final sbgrades owner;

    SbgradesDistToItemListener(sbgrades owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e) {
        // The state change is not checked, so a deselection also writes that item's text into
        // DistTO.
        owner.DistTO = e.getItem().toString();
    }
}
